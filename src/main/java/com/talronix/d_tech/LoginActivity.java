/*
 * Signs the user in, or goes straight to the lead list when a session is already stored. The
 * stored status is checked before any layout is set, so a signed-in user never sees the form.
 * Login checks the two fields. LoginTask then reads them and the device's ANDROID_ID on the UI
 * thread and calls the authentication service off it. On success it saves the token, machine code,
 * user name, user ID and login status that the other screens' requests read.
 */
package com.talronix.d_tech;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talronix.d_tech.util.Utility;
import com.talronix.d_tech.util.preferances;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The launcher. With login status "true" it opens the lead list at once; otherwise it signs in
 * with UserAuthentication and keeps the session in preferances.
 */
public class LoginActivity extends AppCompatActivity {
    LinearLayout ll_root;

    EditText editText_username,
            editText_password;

    Button btn_Login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calling equals on the literal means a missing status (null) counts as signed out instead
        // of throwing.
        if ("true".equals(preferances.getLoginStatus(getApplicationContext()))) {
            Intent i = new Intent(getApplicationContext(), LeadListActivity.class);
            startActivity(i);
            finish();
            // Ends onCreate here; the view lookups below would return null, since no layout was
            // set.
            return;
        }

        setContentView(R.layout.activity_login);

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        editText_username = (EditText) findViewById(R.id.edit_username);
        editText_password = (EditText) findViewById(R.id.edit_password);
        btn_Login = (Button) findViewById(R.id.btn_login);

        btn_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so only the first empty field is reported; offline, the
                // click shows nothing.
                if (editText_username.getText().toString().equals("")) {
                    Snackbar.make(ll_root, "Please Enter User Name*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (editText_password.getText().toString().equals("")) {
                    Snackbar.make(ll_root, "Please Enter Password*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (Utility.isInternetConnected(getApplicationContext())) {
                    LoginTask task = new LoginTask();
                    task.execute();
                }
            }
        });
    }

    //************User Authentication Task*******
    class LoginTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Blocks the screen for the whole call; onPostExecute dismisses it before any branch, so
         * it closes on success, on a service error and on a network error.
         */
        private ProgressDialog progress;
        SoapObject result;
        String username, password, machinecode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Read in onPreExecute, on the UI thread, because doInBackground runs off it and must
            // not touch the views.
            username = editText_username.getText().toString();
            password = editText_password.getText().toString();
            // The device's ANDROID_ID is used as the machine code; it is saved only after a
            // successful sign-in, and later requests send that saved copy.
            machinecode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            progress = new ProgressDialog(LoginActivity.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.METHOD_USER_AUTHENTICATION);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("UserName", username);
            request.addProperty("Password", password);
            request.addProperty("MachineCode", machinecode);
            mySoapEnvelop.setOutputSoapObject(request);
            try {
                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.METHOD_USER_AUTHENTICATION, mySoapEnvelop);
                result = (SoapObject) mySoapEnvelop.bodyIn;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            progress.dismiss();

            if (result != null) {
                try {
                    SoapObject soapObject = (SoapObject) result.getProperty(0);
                    if (soapObject.getProperty("IsSucceed").toString().equals("true")) {
                        // Data -> diffgram -> NewDataSet -> the signed-in user's row.
                        SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                        SoapObject Result4 = (SoapObject) ((SoapObject) Result1.getProperty(1)).getProperty(0);
                        // Only the first row is used; it supplies the Token, UserName and UserID
                        // of the session.
                        SoapObject user = (SoapObject) Result4.getProperty(0);

                        preferances.saveAuthenticationTocken(getApplicationContext(), user.getPropertySafelyAsString("Token").toString());
                        preferances.savemachinecode(getApplicationContext(), machinecode);
                        preferances.saveusername(getApplicationContext(), user.getPropertySafelyAsString("UserName").toString());
                        // A missing UserID is stored as 0. A non-numeric one throws and is caught
                        // below before the login status is saved, so the user stays signed out,
                        // though the token, machine code and user name saved above remain.
                        preferances.saveuserid(getApplicationContext(), Integer.parseInt(user.getPropertySafelyAsString("UserID", "0").toString()));
                        // Saved after the other session values, because onCreate relies on this
                        // flag alone at the next launch.
                        preferances.saveLoginStatus(getApplicationContext(), "true");

                        Intent i = new Intent(getApplicationContext(), LeadListActivity.class);
                        startActivity(i);
                        // Finishing removes the form from the back stack, so Back from the list
                        // does not return to it.
                        finish();
                    } else {
                        Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
