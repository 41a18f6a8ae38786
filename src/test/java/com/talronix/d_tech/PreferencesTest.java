/*
 * Checks the two preference helpers directly, with no service running. Values are saved and read
 * back, unsaved reads give null for the string values shown and "" or 0 elsewhere, and the
 * first-time flags read true once.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * Every test starts with nothing saved, as the null and default reads at their starts confirm.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionValuesRoundTripAndDefaultWhenNeverSaved() {
        assertNull(preferances.getLoginStatus(context));
        assertNull(preferances.getAuthenticationTocken(context));
        // Unlike login status and token, an unsaved username reads "" rather than null, and an
        // unsaved user ID reads 0.
        assertEquals("", preferances.getusername(context));
        assertEquals(0, preferances.getuserid(context));
        preferances.saveLoginStatus(context, "true");
        preferances.saveAuthenticationTocken(context, "token-1");
        preferances.savemachinecode(context, "machine-1");
        preferances.saveusername(context, "demo");
        preferances.saveuserid(context, 7);
        preferances.savedesignation(context, "Manager");
        assertEquals("true", preferances.getLoginStatus(context));
        assertEquals("token-1", preferances.getAuthenticationTocken(context));
        assertEquals("machine-1", preferances.getmachinecode(context));
        assertEquals("demo", preferances.getusername(context));
        assertEquals(7, preferances.getuserid(context));
        assertEquals("Manager", preferances.getdesignation(context));
    }

    @Test
    public void leadDraftValuesRoundTripBesideTheSession() {
        assertNull(preferanceslead.getleadsrc(context));
        preferanceslead.saveleadsrc(context, "Campaign");
        preferanceslead.saveleadsrcID(context, 2);
        preferanceslead.savecmpn(context, "Spring Newsletter");
        // Saving a session value between the draft writes and reads checks that the two stores
        // don't overwrite each other.
        preferances.saveusername(context, "demo");
        assertEquals("Campaign", preferanceslead.getleadsrc(context));
        assertEquals(2, preferanceslead.getleadsrcID(context));
        assertEquals("Spring Newsletter", preferanceslead.getcmpn(context));
        // The campaign ID was never saved, so it reads the int default 0.
        assertEquals(0, preferanceslead.getcmpnID(context));
    }

    @Test
    public void firstTimeFlagsAreTrueOnceAndShareTheirKey() {
        // The first call reads true and marks the flag, so the second reads false.
        assertTrue(preferances.isFirstime(context));
        assertFalse(preferances.isFirstime(context));
        // The welcome flag already reads false because the isFirstime call above set the same key.
        assertFalse(preferances.isFirstimewelcome(context));

        // Each new instance reads from storage, so the false written through one instance is what
        // the next one sees.
        assertTrue(new preferances(context).isFirstTimeLaunch());
        new preferances(context).setFirstTimeLaunch(false);
        assertFalse(new preferances(context).isFirstTimeLaunch());
    }
}
