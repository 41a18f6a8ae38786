/*
 * Checks Utility's formatters, parsers, digit matcher and network checks with worked values,
 * including leap days, a rolled-over date and the output when no network is active.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.talronix.d_tech.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void secondsFormatAsMinutesBelowAnHourAndWithHoursAbove() {
        // 3725 s is 1 h, 2 min and 5 s. Below an hour the hours part is dropped, so 125 s gives
        // "02:05". Above 24 h it does not wrap, so 90000 s gives "25:00:00".
        assertEquals("01:02:05", Utility.formatIntoHHMMSS(3725));
        assertEquals("02:05", Utility.formatIntoHHMMSS(125));
        assertEquals("00:00", Utility.formatIntoHHMMSS(0));
        assertEquals("25:00:00", Utility.formatIntoHHMMSS(90000));
        // formatIntoHHMMSS1 splits the same way but joins with dots.
        assertEquals("01.02.05", Utility.formatIntoHHMMSS1(3725));
        assertEquals("02.05", Utility.formatIntoHHMMSS1(125));
        assertEquals("00.00", Utility.formatIntoHHMMSS1(0));
    }

    @Test
    public void datesParseAndFormatAndABadDateGivesNull() throws Exception {
        assertEquals("2024-02-29", Utility.dateToString(Utility.strToDate("2024-02-29")));
        // February 2020 has 29 days, so the 30th rolls over to 1 March rather than failing.
        assertEquals("2020-03-01", Utility.dateToString(Utility.strToDate("2020-02-30")));
        // A string not in yyyy-MM-dd form gives null here, whereas getFormattedDate throws.
        assertNull(Utility.strToDate("29/02/2024"));
        assertEquals("05/03/2024", Utility.getFormattedDate("2024-03-05", "yyyy-MM-dd"));
        // The month is passed 1-based, and both overloads print dd/MM/yyyy.
        assertEquals("05/03/2024", Utility.getFormattedDate(2024, 3, 5));
        // Hour and minute are zero-padded to two digits.
        assertEquals("09:05", Utility.getFormattedTime(9, 5));
        try {
            Utility.getFormattedDate("March 5", "yyyy-MM-dd");
            fail();
        } catch (ParseException expected) {
        }
    }

    @Test
    public void onlyWholeDigitStringsMatch() {
        assertTrue(Utility.patternMatchDigit("123"));
        assertFalse(Utility.patternMatchDigit("12a"));
        // The empty string fails, so a match needs at least one digit and nothing else.
        assertFalse(Utility.patternMatchDigit(""));
    }

    @Test
    public void theNetworkCountsOnlyWhenAnActiveOneIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with an active, connected network, so both checks pass.
        assertTrue(Utility.isInternetConnected(context));
        assertTrue(Utility.isNetworkAvailable(context));
        // With no active network info, both methods report no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utility.isInternetConnected(context));
        assertFalse(Utility.isNetworkAvailable(context));
    }
}
