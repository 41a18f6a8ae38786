/*
 * Collects the second stage of a new lead and keeps it as a draft in preferanceslead. onCreate
 * first copies the draft back into the fields. When online, it then runs one chain of GetListTask
 * calls that fills the region, rating and product group lists one after another. Clicking one of
 * those three fields opens alertPick over its lists, which puts the picked label in the field and
 * the label's ID in the field's tag. Next reads every field and tag back into the draft and checks
 * the stored values in screen order.
 */
package com.talronix.d_tech;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talronix.d_tech.util.Utility;
import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

/**
 * Second stage of adding a lead: company, contact person, region, rating and product group. Next
 * saves them to preferanceslead, where InsertLeadTask of stage 3 reads them.
 */
public class AddLeadActivity2 extends AppCompatActivity {
    /**
     * Anchor view for every Snackbar on this screen, both from Next's checks and from a list load
     * that the service reports as failed.
     */
    LinearLayout ll_root;

    /**
     * Region, rating and product group are filled by alertPick and carry an Integer ID in their
     * tag, which Next reads back; the other five fields are plain text.
     */
    EditText editText_cmpnyNm,
            editText_region,
            editText_firstNm,
            editText_lastNm,
            editText_email,
            editText_mob,
            editText_rating,
            editText_prodGrp;

    TextView txt_headertitle;

    Button btn_Next;

    /**
     * Parallel name and ID lists, as in stage 3. A picker keeps the picked name's ID in its field's
     * tag, and 0 there means nothing picked.
     */
    private ArrayList<String> arrayListRegion = new ArrayList<String>();
    /**
     * Entry i of an ID list belongs to entry i of its name list; GetListTask adds to both in the
     * same loop step, so they keep the same length.
     */
    private ArrayList<Integer> arrayListRegionID = new ArrayList<Integer>();

    private ArrayList<String> arrayListRating = new ArrayList<String>();
    private ArrayList<Integer> arrayListRatingID = new ArrayList<Integer>();

    private ArrayList<String> arrayListProdGrp = new ArrayList<String>();
    private ArrayList<Integer> arrayListProdGrpID = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead2);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);

        editText_cmpnyNm = (EditText) findViewById(R.id.edit_CmpnyNm);
        editText_region = (EditText) findViewById(R.id.edit_Region);
        editText_firstNm = (EditText) findViewById(R.id.edit_FirstNm);
        editText_lastNm = (EditText) findViewById(R.id.edit_LastNm);
        editText_email = (EditText) findViewById(R.id.edit_Email);
        editText_mob = (EditText) findViewById(R.id.edit_Mob);
        editText_rating = (EditText) findViewById(R.id.edit_Rating);
        editText_prodGrp = (EditText) findViewById(R.id.edit_ProdGrp);

        btn_Next = (Button) findViewById(R.id.btn_al2_next);

        txt_headertitle = (TextView) findViewById(R.id.headerTextLbl);
        txt_headertitle.setText("Stage 2 of 3");

        // Restores the draft, for example when stage 3's Previous comes back here.
        editText_cmpnyNm.setText(preferanceslead.getcmpnynm(getApplicationContext()));
        editText_region.setText(preferanceslead.getregion(getApplicationContext()));
        // A fresh draft from the lead list's Add button holds 0 here, so Region counts as not
        // picked until the dialog sets a new tag.
        editText_region.setTag(preferanceslead.getregionID(getApplicationContext()));
        editText_firstNm.setText(preferanceslead.getfirstname(getApplicationContext()));
        editText_lastNm.setText(preferanceslead.getlastname(getApplicationContext()));
        editText_email.setText(preferanceslead.getemailid(getApplicationContext()));
        editText_mob.setText(preferanceslead.getmob(getApplicationContext()));
        editText_rating.setText(preferanceslead.getrating(getApplicationContext()));
        editText_rating.setTag(preferanceslead.getratingID(getApplicationContext()));
        editText_prodGrp.setText(preferanceslead.getprodgrp(getApplicationContext()));
        editText_prodGrp.setTag(preferanceslead.getprodgrpID(getApplicationContext()));

        // Region, then rating, then product group; each task starts the next one on every path.
        if (Utility.isInternetConnected(getApplicationContext())) {
            // Built from the inside out: the product group task is the rating task's next, and the
            // rating task is the region task's next, so only the outer task is executed here; an
            // AsyncTask instance can run only once, so each chain is used for a single load.
            GetListTask task = new GetListTask(Utility.GET_REGION, arrayListRegion, arrayListRegionID,
                    new GetListTask(Utility.GET_RATING, arrayListRating, arrayListRatingID,
                            new GetListTask(Utility.GET_PRODGRP, arrayListProdGrp, arrayListProdGrpID, null)));
            task.execute();
        }

        // The lists may still be loading when the field is clicked; the dialog shows whatever the
        // list holds at that moment.
        editText_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPick("Region", arrayListRegion, arrayListRegionID, editText_region);
            }
        });

        editText_rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPick("Rating", arrayListRating, arrayListRatingID, editText_rating);
            }
        });

        editText_prodGrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPick("Product Group", arrayListProdGrp, arrayListProdGrpID, editText_prodGrp);
            }
        });

        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved first and checked from preferences, as stage 3's Next does.
                preferanceslead.savecmpnynm(getApplicationContext(), editText_cmpnyNm.getText().toString());
                preferanceslead.saveregion(getApplicationContext(), editText_region.getText().toString());
                // The cast expects an Integer tag, either the ID restored in onCreate or one set
                // by alertPick.
                preferanceslead.saveregionID(getApplicationContext(), (Integer) editText_region.getTag());
                preferanceslead.savefirstname(getApplicationContext(), editText_firstNm.getText().toString());
                preferanceslead.savelastname(getApplicationContext(), editText_lastNm.getText().toString());
                preferanceslead.saveemailid(getApplicationContext(), editText_email.getText().toString());
                preferanceslead.savemob(getApplicationContext(), editText_mob.getText().toString());
                preferanceslead.saverating(getApplicationContext(), editText_rating.getText().toString());
                preferanceslead.saveratingID(getApplicationContext(), (Integer) editText_rating.getTag());
                preferanceslead.saveprodgrp(getApplicationContext(), editText_prodGrp.getText().toString());
                preferanceslead.saveprodgrpID(getApplicationContext(), (Integer) editText_prodGrp.getTag());

                // Screen order; only the first missing value is reported.
                if (preferanceslead.getcmpnynm(getApplicationContext()).equals("")) {
                    Snackbar.make(ll_root, "Please Enter Company Name*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getregion(getApplicationContext()).equals("") ||
                        preferanceslead.getregionID(getApplicationContext()) == 0) {
                    // Region needs both a label and a non-zero ID; for example, a label with ID 0
                    // still lands here.
                    Snackbar.make(ll_root, "Please Select Region*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getfirstname(getApplicationContext()).equals("")) {
                    Snackbar.make(ll_root, "Please Enter First Name*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getlastname(getApplicationContext()).equals("")) {
                    Snackbar.make(ll_root, "Please Enter Last Name*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getemailid(getApplicationContext()).equals("")) {
                    Snackbar.make(ll_root, "Please Enter Email ID*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getmob(getApplicationContext()).equals("")) {
                    Snackbar.make(ll_root, "Please Enter Mobile No*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getrating(getApplicationContext()).equals("") ||
                        preferanceslead.getratingID(getApplicationContext()) == 0) {
                    Snackbar.make(ll_root, "Please Select Rating*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (preferanceslead.getprodgrp(getApplicationContext()).equals("") ||
                        preferanceslead.getprodgrpID(getApplicationContext()) == 0) {
                    Snackbar.make(ll_root, "Please Select Product Group*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else {
                    // Because this screen finishes, stage 3 cannot return to this instance; the
                    // draft in preferanceslead carries the values into the new one.
                    Intent i = new Intent(getApplicationContext(), AddLeadActivity3.class);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    /**
     * Stage 3's picker pattern: the picked label is looked up by name to find its ID, which goes
     * to the field's tag.
     */
    private void alertPick(String title, final ArrayList<String> names, final ArrayList<Integer> ids, final EditText field) {
        // A snapshot of the names when the dialog opens; the dialog's index which points into this
        // array, not into the live list.
        final String[] items = names.toArray(new String[names.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {
                        // The ID comes from a search by label over the lists, not from the index.
                        // With duplicate names the last match wins: names [A, B, A] with IDs [4,
                        // 5, 6] give tag 6 for either A. If no name matches, the tag keeps its old
                        // value while the text still changes.
                        for (int i = 0; i < ids.size(); i++) {
                            if (names.get(i).equals(items[which])) {
                                field.setTag(ids.get(i));
                            }
                        }
                        field.setText(items[which]);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    //************Get Region / Rating / Product Group Task*******
    class GetListTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Stays null when the call throws, so doInBackground returns null and onPostExecute shows
         * the connection toast.
         */
        SoapObject result;
        String method;
        ArrayList<String> names;
        ArrayList<Integer> ids;
        /**
         * Task started once this one finishes; null ends the chain.
         */
        GetListTask next;

        /**
         * names and ids are the activity's own lists, filled in place, so the pickers see new
         * items without any rebinding.
         */
        GetListTask(String method, ArrayList<String> names, ArrayList<Integer> ids, GetListTask next) {
            this.method = method;
            this.names = names;
            this.ids = ids;
            this.next = next;
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            // The SOAP method name comes from the constructor, so one class serves all three
            // lists; the same name is added to SOAP_ACTION for the call.
            SoapObject request = new SoapObject(Utility.NAMESPACE, method);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 format the request in the .NET style.
            mySoapEnvelop.dotNet = true;
            // Token and MachineCode are the session values LoginActivity stored after sign-in.
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            mySoapEnvelop.setOutputSoapObject(request);
            try {
                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                myAndroidHttpTransport.call(Utility.SOAP_ACTION + method, mySoapEnvelop);
                result = (SoapObject) mySoapEnvelop.bodyIn;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            // The next load starts before this reply is parsed, so an exception while parsing
            // below does not stop the chain.
            if (next != null && Utility.isInternetConnected(getApplicationContext())) {
                next.execute();
            }
            if (result != null) {
                try {
                    // The first property of the body holds IsSucceed, ErrorMessage and Data.
                    SoapObject soapObject = (SoapObject) result.getProperty(0);
                    if (soapObject.getProperty("IsSucceed").toString().equals("true")) {
                        SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                        // Property 1 of Data, then its first child, whose children are one row
                        // each. The lists are cleared only after these casts succeed, so a reply
                        // that lacks this nesting leaves the earlier items in place.
                        SoapObject Result4 = (SoapObject) ((SoapObject) Result1.getProperty(1)).getProperty(0);
                        names.clear();
                        ids.clear();
                        for (int i = 0; i < Result4.getPropertyCount(); i++) {
                            SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                            // A missing Name becomes "" and a missing ID becomes 0, the same value
                            // Next treats as not picked.
                            names.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                            ids.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));
                        }
                    } else {
                        // The service reported a failure; its own message is shown and the list
                        // keeps its earlier content.
                        Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Null covers both a failed call and an exception caught in doInBackground.
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
