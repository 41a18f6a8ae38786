/*
 * Tests stage 3 of the lead flow from end to end through the AppTestBase helpers and AppHost. The
 * tests cover restoring the draft, the pick lists and their saved IDs, and the fields that depend
 * on the lead source. They also cover Next's checks and the send, a service error, the ways back
 * to stage 2, the left-swipe notice and logout. Most tests start from stage3(), which reaches this
 * screen from a filled stage 2.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import host.AppHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AddLeadActivity3Test extends AppTestBase {

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks Next and returns the message it gave; the screen must stay. */
    static String next(Activity stage3) throws Exception {
        // assertSame fails the test if Next moved to another screen, so each message is read from
        // the same screen.
        assertSame(stage3, click(stage3, R.id.btn_al3_next));
        return snackbar(stage3);
    }

    @Test
    public void openingRestoresTheDraftAndLoadsThePickLists() throws Exception {
        // The first stage3() call only builds the draft; the extra values are saved afterward, and
        // a second instance is opened to test the restore.
        stage3();
        preferanceslead.savebsnstype(context(), "Retailer");
        preferanceslead.savebsnstypeID(context(), 3);
        preferanceslead.saveleadsrc(context(), "Employee Name");
        preferanceslead.saveempnm(context(), "Sam");
        Activity stage3 = open(AddLeadActivity3.class);
        assertEquals("Retailer", text(stage3, R.id.edit_BusiType));
        assertEquals("Sam", text(stage3, R.id.edit_EmpNm));
        // A saved lead source of Employee Name must show the name field as soon as the screen
        // opens, not only after a pick.
        assertTrue(shown(stage3, R.id.textInput_nm));
        assertEquals(Arrays.asList("Manufacturer", "Distributor", "Retailer"), offered(stage3, R.id.edit_BusiType));
        assertEquals(Arrays.asList("Information Technology", "Healthcare", "Education", "Other"), offered(stage3, R.id.edit_Industry));
        assertEquals(Arrays.asList("Website", "Campaign", "Employee Name", "Other"), offered(stage3, R.id.edit_LeadSrc));
    }

    @Test
    public void pickersSaveTheNameAndItsId() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_BusiType, "Distributor");
        choose(stage3, R.id.edit_Industry, "Education");
        assertEquals("Distributor", preferanceslead.getbsnstype(context()));
        // In this data the ID matches the position in the offered list: Distributor is second and
        // saves 2, Education is third and saves 3.
        assertEquals(2, preferanceslead.getbsnstypeID(context()));
        assertEquals("Education", text(stage3, R.id.edit_Industry));
        assertEquals(3, preferanceslead.getindustryID(context()));
    }

    @Test
    public void theCampaignListFollowsThePickedCampaignType() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_LeadSrc, "Campaign");
        assertTrue(shown(stage3, R.id.textInput_cmpnType) && shown(stage3, R.id.textInput_cmpnID));
        choose(stage3, R.id.edit_CampType, "Event");
        assertEquals(2, preferanceslead.getcmpntypeID(context()));
        // Picking a campaign type reloads the campaign list for that type; AppHost.pick(0) then
        // takes its only entry.
        assertEquals(Arrays.asList("Trade Fair 2026"), offered(stage3, R.id.edit_Campaign));
        AppHost.pick(0);
        assertEquals(3, preferanceslead.getcmpnID(context()));
        // Changing the type replaces the campaign list instead of adding to it.
        choose(stage3, R.id.edit_CampType, "Email");
        assertEquals(Arrays.asList("Spring Newsletter", "Product Launch Mail"), offered(stage3, R.id.edit_Campaign));
    }

    @Test
    public void employeeNameAndOtherShowTheirFieldsInsteadOfTheCampaigns() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_LeadSrc, "Campaign");
        choose(stage3, R.id.edit_LeadSrc, "Employee Name");
        // Each lead source choice hides the fields of the previous one.
        assertTrue(shown(stage3, R.id.textInput_nm) && !shown(stage3, R.id.textInput_cmpnType));
        choose(stage3, R.id.edit_LeadSrc, "Other");
        assertTrue(shown(stage3, R.id.textInput_other) && !shown(stage3, R.id.textInput_nm));
    }

    @Test
    public void nextSendsTheLeadAndTheListShowsIt() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_BusiType, "Manufacturer");
        choose(stage3, R.id.edit_Industry, "Healthcare");
        choose(stage3, R.id.edit_LeadSrc, "Website");
        // A successful send opens a new lead list, and its row must show the lead built from the
        // stage 2 draft.
        Activity list = click(stage3, R.id.btn_al3_next);
        assertTrue(list instanceof LeadListActivity);
        assertEquals("Jane Doe", text(list, R.id.txt_name));
        assertEquals("Acme Ltd", text(list, R.id.txt_cmpnynm));
        assertEquals("Hot", text(list, R.id.txt_rating));
        assertEquals("New", text(list, R.id.txt_status));
    }

    @Test
    public void nextReportsTheFirstMissingValueInScreenOrder() throws Exception {
        Activity stage3 = stage3();
        assertEquals("Please Select Business Type*", next(stage3));
        choose(stage3, R.id.edit_BusiType, "Retailer");
        assertEquals("Please Select Industry Type*", next(stage3));
        choose(stage3, R.id.edit_Industry, "Other");
        // An industry of Other adds a required text field, which is checked before the lead
        // source.
        assertEquals("Please Enter Industry Other*", next(stage3));
        type(stage3, R.id.edit_IndustryOthers, "Mining");
        assertEquals("Please Select Lead Source*", next(stage3));
    }

    @Test
    public void nextChecksTheChosenLeadSourcesDetails() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_BusiType, "Retailer");
        choose(stage3, R.id.edit_Industry, "Education");
        choose(stage3, R.id.edit_LeadSrc, "Campaign");
        assertEquals("Please Select Campaign Type*", next(stage3));
        choose(stage3, R.id.edit_CampType, "Email");
        assertEquals("Please Select Campaign*", next(stage3));
        // Changing the lead source changes which detail is required, so the campaign checks no
        // longer apply.
        choose(stage3, R.id.edit_LeadSrc, "Employee Name");
        assertEquals("Please Enter Employee Name*", next(stage3));
        choose(stage3, R.id.edit_LeadSrc, "Other");
        assertEquals("Please Enter Lead Source Other*", next(stage3));
    }

    @Test
    public void aServiceErrorIsShownAndTheScreenStays() throws Exception {
        Activity stage3 = stage3();
        choose(stage3, R.id.edit_BusiType, "Retailer");
        choose(stage3, R.id.edit_Industry, "Education");
        choose(stage3, R.id.edit_LeadSrc, "Website");
        // The service does not accept this token and reports failure; Next shows its ErrorMessage
        // and stays on the screen.
        preferances.saveAuthenticationTocken(context(), "ended");
        assertEquals("Invalid or expired token, please login again", next(stage3));
    }

    @Test
    public void previousHeaderBackRightSwipeAndConfirmedBackOpenStage2WithTheDraft() throws Exception {
        Activity stage2 = click(stage3(), R.id.btn_al3_previous);
        assertTrue(stage2 instanceof AddLeadActivity2);
        assertEquals("Acme Ltd", text(stage2, R.id.edit_CmpnyNm));
        assertEquals("South", text(stage2, R.id.edit_Region));
        // Next from stage 2, then the header's back image, returns to stage 2 again.
        stage2 = click(click(stage2, R.id.btn_al2_next), R.id.imageViewback);
        assertTrue(stage2 instanceof AddLeadActivity2);

        Activity stage3 = click(stage2, R.id.btn_al2_next);
        // A positive swipe distance goes back to stage 2, as Previous does.
        AppHost.swipe(stage3, 200);
        stage2 = AppHost.follow(stage3);
        assertTrue(stage2 instanceof AddLeadActivity2);

        stage3 = click(stage2, R.id.btn_al2_next);
        // Back opens a dialog, and answering it with the positive button leads to stage 2.
        stage3.onBackPressed();
        AppHost.answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.settle();
        assertTrue(AppHost.follow(stage3) instanceof AddLeadActivity2);
    }

    @Test
    public void aLeftSwipeOnlyShowsTheNotice() throws Exception {
        Activity stage3 = stage3();
        AppHost.swipe(stage3, -200);
        assertEquals("It's End.There is no data.", ShadowToast.getTextOfLatestToast());
        assertSame(stage3, AppHost.follow(stage3));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        Activity stage3 = click(stage3(), R.id.imageviewLogout);
        AppHost.answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.settle();
        assertTrue(AppHost.follow(stage3) instanceof LoginActivity);
        // Logout stores "false" as the login status, so LoginActivity shows its form on the next
        // launch, and the old token is refused: the lead list then shows the service's error.
        assertEquals("false", preferances.getLoginStatus(context()));
        assertEquals("Invalid or expired token, please login again", snackbar(open(LeadListActivity.class)));
    }
}
