/*
 * Drives the sign-in screen as a user would, against the service AppTestBase starts. The tests
 * check what a good sign-in stores, what a wrong password and empty fields show, and that a stored
 * login status skips the sign-in screen.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talronix.d_tech.util.preferances;

import host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInSavesTheSessionAndOpensTheLeadList() throws Exception {
        // signIn types demo/demo123, so the stored user ID of 1 is the one the service returned
        // for that user.
        assertTrue(signIn() instanceof LeadListActivity);
        assertEquals("true", preferances.getLoginStatus(context()));
        assertNotNull(preferances.getAuthenticationTocken(context()));
        assertEquals("demo", preferances.getusername(context()));
        assertEquals(1, preferances.getuserid(context()));
    }

    @Test
    public void aWrongPasswordShowsTheServiceErrorAndStays() throws Exception {
        Activity login = AppHost.launch();
        type(login, R.id.edit_username, "demo");
        type(login, R.id.edit_password, "wrong");
        // click returns the same activity when nothing new was started, so assertSame shows the
        // screen stayed put.
        assertSame(login, click(login, R.id.btn_login));
        assertEquals("Invalid user name or password", snackbar(login));
        assertNull(preferances.getLoginStatus(context()));
    }

    @Test
    public void anEmptyFieldIsReportedBeforeAnyCall() throws Exception {
        // With the service stopped, any call would fail, so these messages show the checks run
        // before the app calls out.
        service.stop();
        Activity login = AppHost.launch();
        click(login, R.id.btn_login);
        assertEquals("Please Enter User Name*", snackbar(login));
        type(login, R.id.edit_username, "demo");
        click(login, R.id.btn_login);
        assertEquals("Please Enter Password*", snackbar(login));
        // No toast appeared either, as a failed call could have produced.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aSignedInStartGoesStraightToTheList() throws Exception {
        preferances.saveLoginStatus(context(), "true");
        // launch follows every started activity, so a saved "true" sends the launcher straight on
        // to the list.
        assertTrue(AppHost.launch() instanceof LeadListActivity);
    }
}
