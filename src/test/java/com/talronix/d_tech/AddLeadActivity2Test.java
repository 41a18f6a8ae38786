/*
 * Tests stage 2's Next: a complete form is saved to preferanceslead and opens stage 3, and an
 * incomplete one keeps the screen open and reports the first missing value.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talronix.d_tech.util.preferanceslead;

import org.junit.Test;

public class AddLeadActivity2Test extends AppTestBase {

    @Test
    public void nextSavesTheDraftAndOpensStage3() throws Exception {
        // stage3() reaches stage 3 through stage 2, and the values asserted below show that Next
        // wrote every text field and each picked ID before opening it.
        assertTrue(stage3() instanceof AddLeadActivity3);
        assertEquals("Acme Ltd", preferanceslead.getcmpnynm(context()));
        assertEquals("South", preferanceslead.getregion(context()));
        assertEquals(2, preferanceslead.getregionID(context()));
        assertEquals("Jane", preferanceslead.getfirstname(context()));
        assertEquals("Doe", preferanceslead.getlastname(context()));
        assertEquals("jane@acme.test", preferanceslead.getemailid(context()));
        assertEquals("5550100", preferanceslead.getmob(context()));
        assertEquals(1, preferanceslead.getratingID(context()));
        assertEquals("Services", preferanceslead.getprodgrp(context()));
        assertEquals(3, preferanceslead.getprodgrpID(context()));
    }

    @Test
    public void theFirstMissingValueIsReportedAndStage3IsNotOpened() throws Exception {
        Activity stage2 = click(signIn(), R.id.btn_addlead);
        fillStage2(stage2, 5);
        // assertSame shows the click stayed on stage 2; the message must follow the order of the
        // checks in Next.
        assertSame(stage2, click(stage2, R.id.btn_al2_next));
        assertEquals("Please Enter Last Name*", snackbar(stage2));
        fillStage2(stage2, 1);
        assertSame(stage2, click(stage2, R.id.btn_al2_next));
        assertEquals("Please Select Product Group*", snackbar(stage2));
    }
}
