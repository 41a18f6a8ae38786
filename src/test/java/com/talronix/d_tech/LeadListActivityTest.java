/*
 * Signs in through AppTestBase, then drives the lead list to check that starting a new lead wipes
 * the stored draft and that a token the service rejects puts the service's error in a snackbar.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import org.junit.Test;

public class LeadListActivityTest extends AppTestBase {

    @Test
    public void aNewLeadStartsStage2FromAnEmptyDraft() throws Exception {
        Activity list = signIn();
        // Draft values are seeded after sign-in, so only the add-lead click can have cleared them.
        preferanceslead.savecmpnynm(context(), "Old Company");
        preferanceslead.saveregionID(context(), 3);
        Activity stage2 = click(list, R.id.btn_addlead);
        assertTrue(stage2 instanceof AddLeadActivity2);
        assertEquals("", text(stage2, R.id.edit_CmpnyNm));
        assertEquals(0, preferanceslead.getregionID(context()));
        // PreferencesTest shows this reads null when never saved, so "" means the click wrote
        // empty strings.
        assertEquals("", preferanceslead.getleadsrc(context()));
        assertEquals("", preferanceslead.getleadsrcothr(context()));
    }

    @Test
    public void aRefusedTokenShowsTheServiceError() throws Exception {
        // The service only knows the UUID tokens it hands out at sign-in, so this one is refused.
        preferances.saveAuthenticationTocken(context(), "ended");
        Activity list = open(LeadListActivity.class);
        assertEquals("Invalid or expired token, please login again", snackbar(list));
    }
}
