/*
 * Shows the signed-in user's leads and is where a new lead begins. When online, onCreate runs
 * GetLeadsTask, which sends the stored token and machine code, turns each row of the reply into a
 * Lead and binds the whole list to the ListView through a new LeadAdapter. The Add button first
 * resets every draft key through saveEmptyDraft, then opens stage 2 and finishes this screen.
 */
package com.talronix.d_tech;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.talronix.d_tech.adapter.LeadAdapter;
import com.talronix.d_tech.model.Lead;
import com.talronix.d_tech.util.Utility;
import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

/**
 * Lists the leads from GetAllLeads through LeadAdapter, and starts a new lead at stage 2.
 */
public class LeadListActivity extends AppCompatActivity {
    LinearLayout ll_root;
    ListView list_leads;
    Button btn_AddLead;

    /**
     * Replaced, not cleared, on each successful load, and a new adapter is built over the new
     * list.
     */
    private ArrayList<Lead> arrayListLeads = new ArrayList<Lead>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_list);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        list_leads = (ListView) findViewById(R.id.list_leads);
        btn_AddLead = (Button) findViewById(R.id.btn_addlead);

        btn_AddLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before stage 2 opens, because stage 2's onCreate fills its fields from
                // these keys; without it the previous lead's values would reappear.
                saveEmptyDraft();
                Intent i = new Intent(getApplicationContext(), AddLeadActivity2.class);
                startActivity(i);
                // Once finished, the list is only seen again through a new LeadListActivity, which
                // reloads the leads in its onCreate.
                finish();
            }
        });

        // Offline, no adapter is set and no message is shown.
        if (Utility.isInternetConnected(getApplicationContext())) {
            GetLeadsTask task = new GetLeadsTask();
            task.execute();
        }
    }

    /**
     * Every text value "" and every ID 0: stage 3 calls equalsIgnoreCase on the lead source and
     * its extra fields, which are null until saved.
     */
    private void saveEmptyDraft() {
        preferanceslead.savecmpnynm(getApplicationContext(), "");
        preferanceslead.saveregion(getApplicationContext(), "");
        // The three stage 2 picker IDs go back to 0, so stage 2's Next keeps reporting them until
        // a pick is made.
        preferanceslead.saveregionID(getApplicationContext(), 0);
        preferanceslead.savefirstname(getApplicationContext(), "");
        preferanceslead.savelastname(getApplicationContext(), "");
        preferanceslead.saveemailid(getApplicationContext(), "");
        preferanceslead.savemob(getApplicationContext(), "");
        preferanceslead.saverating(getApplicationContext(), "");
        preferanceslead.saveratingID(getApplicationContext(), 0);
        preferanceslead.saveprodgrp(getApplicationContext(), "");
        preferanceslead.saveprodgrpID(getApplicationContext(), 0);
        // The remaining keys are the ones stage 3 uses, reset so a new lead also starts that stage
        // empty.
        preferanceslead.savebsnstype(getApplicationContext(), "");
        preferanceslead.savebsnstypeID(getApplicationContext(), 0);
        preferanceslead.saveindustry(getApplicationContext(), "");
        preferanceslead.saveindustryID(getApplicationContext(), 0);
        preferanceslead.saveindustryother(getApplicationContext(), "");
        preferanceslead.saveleadsrc(getApplicationContext(), "");
        preferanceslead.saveleadsrcID(getApplicationContext(), 0);
        preferanceslead.savecmpntype(getApplicationContext(), "");
        preferanceslead.savecmpntypeID(getApplicationContext(), 0);
        preferanceslead.savecmpn(getApplicationContext(), "");
        preferanceslead.savecmpnID(getApplicationContext(), 0);
        preferanceslead.saveempnm(getApplicationContext(), "");
        preferanceslead.saveleadsrcothr(getApplicationContext(), "");
    }

    //************Get All Leads Task*******
    class GetLeadsTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Stays null when the call throws, which sends onPostExecute to the connection toast.
         */
        SoapObject result;

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            // The request carries only the session token and machine code saved at sign-in.
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.METHOD_LEADS);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            mySoapEnvelop.setOutputSoapObject(request);
            try {
                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.METHOD_LEADS, mySoapEnvelop);
                result = (SoapObject) mySoapEnvelop.bodyIn;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            if (result != null) {
                try {
                    SoapObject soapObject = (SoapObject) result.getProperty(0);
                    if (soapObject.getProperty("IsSucceed").toString().equals("true")) {
                        SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                        arrayListLeads = new ArrayList<Lead>();
                        // With no leads the diffgram is empty and holds no NewDataSet.
                        SoapObject Result4 = Result1.getProperty(1) instanceof SoapObject
                                ? (SoapObject) ((SoapObject) Result1.getProperty(1)).getProperty(0) : new SoapObject("", "NewDataSet");
                        for (int i = 0; i < Result4.getPropertyCount(); i++) {
                            SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                            // LeadID, Name, CmpnyName, Rating and Status go to the Lead
                            // constructor in that order; the adapter test expects name, company,
                            // rating and status as a row's four texts.
                            arrayListLeads.add(new Lead(soapResult.getPropertySafelyAsString("LeadID").toString(),
                                    soapResult.getPropertySafelyAsString("Name").toString(),
                                    soapResult.getPropertySafelyAsString("CmpnyName").toString(),
                                    soapResult.getPropertySafelyAsString("Rating").toString(),
                                    soapResult.getPropertySafelyAsString("Status").toString()));
                        }
                        // Set only after every row has been parsed, so an exception partway
                        // through leaves the list showing what it had before.
                        list_leads.setAdapter(new LeadAdapter(LeadListActivity.this, arrayListLeads));
                    } else {
                        // The service reported a failure, for example an expired token after
                        // logout, and its message is shown.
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
