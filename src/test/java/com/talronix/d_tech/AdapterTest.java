/*
 * Robolectric tests for the three list adapters. Each test builds an adapter over a short model
 * list, binds rows through getView and compares the texts of chosen TextViews joined with "|". The
 * rows helper covers both fresh inflation and the convertView recycling path, so a row bound into
 * a reused view must show only its own values.
 */
package com.talronix.d_tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talronix.d_tech.adapter.ContactAdapter;
import com.talronix.d_tech.adapter.DashBoardLeadAdapter;
import com.talronix.d_tech.adapter.LeadAdapter;
import com.talronix.d_tech.model.Contact;
import com.talronix.d_tech.model.DashboardLead;
import com.talronix.d_tech.model.Lead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Each adapter renders a row a list item and reuses a recycled row's views for the next one. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds a "|" after each text, so empty texts still show as separators; for example, four empty
     * texts give "||||".
     */
    static String row(View row, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) row.findViewById(id)).getText()).append("|");
        }
        return text.toString();
    }

    /** Row 0 in a new view, and row 1 bound into a recycled one; a row 2 is then bound into row 1's. */
    static View[] rows(BaseAdapter adapter) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Row 0 is inflated here only to be recycled; the assertSame proves the adapter binds into
        // the convertView it receives instead of inflating a new one.
        View recycled = adapter.getView(0, null, parent);
        assertSame(recycled, adapter.getView(1, recycled, parent));
        // rows[0] is a fresh row 0 view, because the first one now shows row 1.
        View[] rows = {adapter.getView(0, null, parent), recycled, null};
        // The dashboard test has two items, so rows[2] stays null there and is not read.
        if (adapter.getCount() > 2) {
            // Row 2 is bound over a view that already shows row 1, so the adapter must overwrite
            // every field, even with empty strings.
            rows[2] = adapter.getView(2, adapter.getView(1, null, parent), parent);
        }
        return rows;
    }

    @Test
    public void leadAdapterShowsNameCompanyRatingAndStatus() {
        LeadAdapter adapter = new LeadAdapter(context, new ArrayList<Lead>(Arrays.asList(
                new Lead("1", "Jane Doe", "Acme Ltd", "Hot", "New"), new Lead("2", "Raj Iyer", "Globex", "Cold", "Won"),
                new Lead("3", "", "", "", ""))));
        assertEquals(3, adapter.getCount());
        View[] rows = rows(adapter);
        assertEquals("Jane Doe|Acme Ltd|Hot|New|", row(rows[0], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_rating, R.id.txt_status));
        assertEquals("Raj Iyer|Globex|Cold|Won|", row(rows[1], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_rating, R.id.txt_status));
        // The all-empty lead shows that empty strings replace row 1's values in the recycled view.
        assertEquals("||||", row(rows[2], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_rating, R.id.txt_status));
    }

    @Test
    public void contactAdapterShowsNameCompanyAndCity() {
        ContactAdapter adapter = new ContactAdapter(context, new ArrayList<Contact>(Arrays.asList(
                new Contact("1", "Jane Doe", "Acme Ltd", "Pune"), new Contact("2", "Raj Iyer", "Globex", "Delhi"),
                new Contact("3", "", "", ""))));
        View[] rows = rows(adapter);
        assertEquals("Jane Doe|Acme Ltd|Pune|", row(rows[0], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_city));
        assertEquals("Raj Iyer|Globex|Delhi|", row(rows[1], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_city));
        assertEquals("|||", row(rows[2], R.id.txt_name, R.id.txt_cmpnynm, R.id.txt_city));
    }

    @Test
    public void dashboardAdapterShowsNameAmountAndStage() {
        DashBoardLeadAdapter adapter = new DashBoardLeadAdapter(context, new ArrayList<DashboardLead>(Arrays.asList(
                new DashboardLead("1", "Jane Doe", "1500", "Proposal"), new DashboardLead("2", "Raj Iyer", "90", "Won"))));
        View[] rows = rows(adapter);
        // The adapter adds the "Amount : " prefix to the model's amount text.
        assertEquals("Jane Doe|Amount : 1500|Proposal|", row(rows[0], R.id.txt_name, R.id.txt_amt, R.id.txt_stage));
        assertEquals("Raj Iyer|Amount : 90|Won|", row(rows[1], R.id.txt_name, R.id.txt_amt, R.id.txt_stage));
    }
}
