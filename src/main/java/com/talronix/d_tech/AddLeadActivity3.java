/*
 * Runs the last screen of a three-step lead entry. The user picks business type, industry and lead
 * source and, for some sources, a campaign type and campaign or a typed name, and the whole lead
 * is then sent to a SOAP service. Pick lists are filled by background tasks that start one another
 * in a chain: business type, then industry, then lead source; and campaign type, then campaign.
 * Every pick and field is kept in preferanceslead, which onCreate restores the form from and
 * InsertLeadTask reads to build its request. The back arrow, Previous, swipes and logout each
 * leave the screen through their own handlers.
 */
package com.talronix.d_tech;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talronix.d_tech.util.Utility;
import com.talronix.d_tech.util.preferances;
import com.talronix.d_tech.util.preferanceslead;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class AddLeadActivity3 extends AppCompatActivity {
    /**
     * Anchor view for every Snackbar shown by the Next validation and by the tasks' failure
     * branches.
     */
    LinearLayout ll_root;

    EditText editText_busnsType,
            editText_indType,
            editText_indOther,
            editText_leadSrc,
            editText_cmpnType,
            editText_cmpnID,
            editText_empNm,
            editText_leadSrcOther;

    TextView text_aboveCmpn,text_aboveName,text_aboveOther,
            txt_headertitle;

    Button btn_Next,
            btn_Previous;

    ProgressDialog progress;

    /**
     * Each pick list is a pair of parallel lists, with the name and the server ID of a row at the
     * same index. One task fills both lists together, so they stay the same length. The temp ID
     * beside them holds the ID of the current pick and is what Next saves. With names [A, B] and
     * IDs [4, 7], choosing B sets the temp ID to 7.
     */
    private ArrayList<String> arrayListBusnsType = new ArrayList<String>();
    private ArrayList<Integer> arrayListBusnsTypeID = new ArrayList<Integer>();
    int tempBusnsTypeID = 0;

    private ArrayList<String> arrayListIndustry = new ArrayList<String>();
    private ArrayList<Integer> arrayListIndustryID = new ArrayList<Integer>();
    int tempIndustryID = 0;

    private ArrayList<String> arrayListLeadSrc = new ArrayList<String>();
    private ArrayList<Integer> arrayListLeadSrcID = new ArrayList<Integer>();
    int tempLeadSrcID = 0;

    private ArrayList<String> arrayListCmpnType = new ArrayList<String>();
    private ArrayList<Integer> arrayListCmpnTypeID = new ArrayList<Integer>();
    int tempCmpnTypeID = 0;

    /**
     * Filled by GetCmpnTask for whatever campaign type ID was current when that task ran.
     */
    private ArrayList<String> arrayListcmpn = new ArrayList<String>();
    private ArrayList<Integer> arrayListCmpnID = new ArrayList<Integer>();
    int tempCmpnID = 0;

    TextInputLayout textInput_cmpnType,textInput_cmpnID,textInput_nm,textInput_other;
    ImageView img_headerlogout,
            img_headerback;

    /**
     * Fed by onTouchEvent; it turns horizontal flings into calls to onLeftSwipe and onRightSwipe.
     */
    private GestureDetector gestureDetector;


    /**
     * Binds the views, restores the form from preferanceslead, starts the pick-list loading chain
     * and wires every click. Restoring runs before any task starts, so the fields show the stored
     * picks even while the lists behind their dialogs are still empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead3);

        ll_root = (LinearLayout)findViewById(R.id.ll_root);

        editText_busnsType = (EditText)findViewById(R.id.edit_BusiType);
        editText_indType = (EditText)findViewById(R.id.edit_Industry);
        editText_indOther = (EditText)findViewById(R.id.edit_IndustryOthers);
        editText_leadSrc = (EditText)findViewById(R.id.edit_LeadSrc);
        editText_cmpnType = (EditText)findViewById(R.id.edit_CampType);
        editText_cmpnID = (EditText)findViewById(R.id.edit_Campaign);
        editText_empNm = (EditText)findViewById(R.id.edit_EmpNm);
        editText_leadSrcOther = (EditText)findViewById(R.id.edit_LeadSrcOthr);

        text_aboveCmpn = (TextView)findViewById(R.id.text_aboveCmpn);
        text_aboveName = (TextView)findViewById(R.id.text_aboveName);
        text_aboveOther = (TextView)findViewById(R.id.text_aboveOther);

        img_headerlogout = (ImageView)findViewById(R.id.imageviewLogout);
        img_headerback = (ImageView)findViewById(R.id.imageViewback);

        textInput_cmpnType = (TextInputLayout)findViewById(R.id.textInput_cmpnType);
        textInput_cmpnID = (TextInputLayout)findViewById(R.id.textInput_cmpnID);
        textInput_nm = (TextInputLayout)findViewById(R.id.textInput_nm);
        textInput_other = (TextInputLayout)findViewById(R.id.textInput_other);

        btn_Next = (Button) findViewById(R.id.btn_al3_next);
        btn_Previous = (Button)findViewById(R.id.btn_al3_previous);

        txt_headertitle=(TextView) findViewById(R.id.headerTextLbl);
        txt_headertitle.setText("Stage 3 of 3");

        // The back arrow goes to the previous stage without the confirmation that onBackPressed
        // asks for. Dialog picks are already stored by then. Text typed in the industry-other,
        // employee-name and lead-source-other fields is saved only by Next, so it is lost on this
        // path.
        img_headerback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),AddLeadActivity2.class);
                startActivity(i);
                finish();
            }
        });

        img_headerlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLogout();
            }
        });

        // The detector is created before any touch can arrive, because onTouchEvent calls it
        // without a null check.
        gestureDetector = new GestureDetector(new SwipeGestureDetector());

        // Both the stored IDs and the stored names are restored into the temp fields, because Next
        // saves the temp IDs. Without this, a restored name would be saved with ID 0 and fail the
        // zero-ID checks in Next.
        String bsnstype = preferanceslead.getbsnstype(getApplicationContext());
        editText_busnsType.setText(bsnstype);
        tempBusnsTypeID = preferanceslead.getbsnstypeID(getApplicationContext());

        String industry = preferanceslead.getindustry(getApplicationContext());
        editText_indType.setText(industry);
        tempIndustryID = preferanceslead.getindustryID(getApplicationContext());

        // Industry-other is restored whatever industry is stored, and Next saves it back every
        // time, even when it is empty.
        String indothr = preferanceslead.getindustryother(getApplicationContext());
        editText_indOther.setText(indothr);

        String leadsrc = preferanceslead.getleadsrc(getApplicationContext());
        editText_leadSrc.setText(leadsrc);
        tempLeadSrcID = preferanceslead.getleadsrcID(getApplicationContext());

        // Which extra inputs appear follows the stored lead source, compared without case, so
        // "campaign" also matches. The campaign lists stay empty here, because GetCmpnTypeTask
        // runs only when Campaign is picked in the lead-source dialog. After a restore, those two
        // pickers open with no rows until Campaign is picked again.
        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Campaign")){

            textInput_cmpnType.setVisibility(View.VISIBLE);
            textInput_cmpnID.setVisibility(View.VISIBLE);

            String cmpntype = preferanceslead.getcmpntype(getApplicationContext());
            editText_cmpnType.setText(cmpntype);
            tempCmpnTypeID = preferanceslead.getcmpntypeID(getApplicationContext());

            String cmpn = preferanceslead.getcmpn(getApplicationContext());
            editText_cmpnID.setText(cmpn);
            tempCmpnID = preferanceslead.getcmpnID(getApplicationContext());

        }

        // Each branch only shows its own input and hides nothing, so the other inputs keep the
        // visibility the layout gives them.
        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Employee Name")){

            textInput_nm.setVisibility(View.VISIBLE);

            String empnm = preferanceslead.getempnm(getApplicationContext());
            editText_empNm.setText(empnm);

        }

        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Other")){

            textInput_other.setVisibility(View.VISIBLE);

            String leadsrcothr = preferanceslead.getleadsrcothr(getApplicationContext());
            editText_leadSrcOther.setText(leadsrcothr);
        }

        // Starts the chain GetBusnsTypeTask, GetIndustry, GetLeadSrc, where each task starts the
        // next one itself. With no connection nothing loads, and the three pickers open empty.
        if(Utility.isInternetConnected(getApplicationContext())) {
            GetBusnsTypeTask task = new GetBusnsTypeTask();
            task.execute();
        }

        editText_busnsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The items array is a copy of the names taken at click time, so a task that
                // replaces the list later does not change a dialog that is already open.
                String[] items = arrayListBusnsType.toArray(new String[arrayListBusnsType.size()]);
                alertBusinessType(items, v,editText_busnsType);
            }
        });

        editText_indType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String[] items = arrayListIndustry.toArray(new String[arrayListIndustry.size()]);
                alertIndustry(items, v,editText_indType);
            }
        });

        editText_leadSrc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String[] items = arrayListLeadSrc.toArray(new String[arrayListLeadSrc.size()]);
                alertLeadSrc(items, v,editText_leadSrc);
            }
        });

        editText_cmpnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String[] items = arrayListCmpnType.toArray(new String[arrayListCmpnType.size()]);
                alertCmpnType(items, v,editText_cmpnType);
            }
        });

        editText_cmpnID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String[] items = arrayListcmpn.toArray(new String[arrayListcmpn.size()]);
                alertCmpn(items, v,editText_cmpnID);
            }
        });


        // Saves the form to preferanceslead first and then checks only the stored values, so what
        // is checked is exactly what InsertLeadTask will send.
        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Business type, industry, industry-other and lead source are written even when
                // empty, which overwrites any earlier stored value.
                preferanceslead.savebsnstype(getApplicationContext(),editText_busnsType.getText().toString());
                preferanceslead.savebsnstypeID(getApplicationContext(),tempBusnsTypeID);
                preferanceslead.saveindustry(getApplicationContext(),editText_indType.getText().toString());
                preferanceslead.saveindustryID(getApplicationContext(),tempIndustryID);
                preferanceslead.saveindustryother(getApplicationContext(),editText_indOther.getText().toString());
                preferanceslead.saveleadsrc(getApplicationContext(),editText_leadSrc.getText().toString());
                preferanceslead.saveleadsrcID(getApplicationContext(),tempLeadSrcID);

                // Empty optional fields do not overwrite what is stored. If a campaign was stored
                // earlier and the lead source is now Employee Name, that campaign stays in storage
                // and is still sent with the lead.
                if(!editText_cmpnType.getText().toString().equals("")) {
                    preferanceslead.savecmpntype(getApplicationContext(), editText_cmpnType.getText().toString());
                    preferanceslead.savecmpntypeID(getApplicationContext(), tempCmpnTypeID);
                }
                if(!editText_cmpnID.getText().toString().equals("")) {
                    preferanceslead.savecmpn(getApplicationContext(), editText_cmpnID.getText().toString());
                    preferanceslead.savecmpnID(getApplicationContext(), tempCmpnID);
                }
                if(!editText_empNm.getText().toString().equals("")) {
                    preferanceslead.saveempnm(getApplicationContext(), editText_empNm.getText().toString());
                }
                if(!editText_leadSrcOther.getText().toString().equals("")) {
                    preferanceslead.saveleadsrcothr(getApplicationContext(), editText_leadSrcOther.getText().toString());
                }

                // The checks run in a fixed order and only the first failure is shown. Business
                // type, industry and lead source each fail when either the stored name is empty or
                // the stored ID is 0.
                if(preferanceslead.getbsnstype(getApplicationContext()).equalsIgnoreCase("")||
                        preferanceslead.getbsnstypeID(getApplicationContext()) == 0){
                    Snackbar.make(ll_root, "Please Select Business Type*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }else{
                    if(preferanceslead.getindustry(getApplicationContext()).equalsIgnoreCase("")||
                            preferanceslead.getindustryID(getApplicationContext()) == 0){
                        Snackbar.make(ll_root, "Please Select Industry Type*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                    }else{
                        // The industry-other text is required only when the stored industry is
                        // Other, compared without case.
                        if(preferanceslead.getindustry(getApplicationContext()).equalsIgnoreCase("Other")&&
                                preferanceslead.getindustryother(getApplicationContext()).equalsIgnoreCase("")){
                            Snackbar.make(ll_root, "Please Enter Industry Other*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                        }else{
                            if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("")||
                                    preferanceslead.getleadsrcID(getApplicationContext()) == 0){
                                Snackbar.make(ll_root, "Please Select Lead Source*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                            }else{
                                // The two campaign checks fail only when the name is empty and the
                                // ID is 0 at the same time. They are skipped for any lead source
                                // other than Campaign.
                                if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Campaign")&&
                                        preferanceslead.getcmpntype(getApplicationContext()).equalsIgnoreCase("")&&
                                        preferanceslead.getcmpntypeID(getApplicationContext()) == 0){
                                    Snackbar.make(ll_root, "Please Select Campaign Type*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                }else{
                                    if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Campaign")&&
                                            preferanceslead.getcmpn(getApplicationContext()).equalsIgnoreCase("")&&
                                            preferanceslead.getcmpnID(getApplicationContext()) == 0){
                                        Snackbar.make(ll_root, "Please Select Campaign*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                    }else{
                                        // The employee name and other-source text are each
                                        // required only for their own lead source; they have no ID
                                        // to check.
                                        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Employee Name")&&
                                                preferanceslead.getempnm(getApplicationContext()).equalsIgnoreCase("")){
                                            Snackbar.make(ll_root, "Please Enter Employee Name*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                        }else{
                                            if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Other")&&
                                                    preferanceslead.getleadsrcothr(getApplicationContext()).equalsIgnoreCase("")){
                                                Snackbar.make(ll_root, "Please Enter Lead Source Other*", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                            }else{
                                                // Reached only when every check passes. Without a
                                                // connection the click ends here, with the form
                                                // saved and no message shown.
                                                if(Utility.isInternetConnected(getApplicationContext())) {

                                                    InsertLeadTask task = new InsertLeadTask();
                                                    task.execute();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same as the back arrow: the previous stage opens without confirmation, and unsaved typed
        // text is dropped.
        btn_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),AddLeadActivity2.class);
                startActivity(i);
                finish();
            }
        });

    }


    /**
     * Shows the names as a list dialog and maps the chosen name back to its ID. The pick is
     * written to preferanceslead at once, not only on Next.
     */
    private void alertBusinessType(final String[] items, View v, final TextView field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Business Type")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {

                        // Matching is by name, not by index, so the last row with an equal name
                        // wins. If no row matches, the temp ID keeps its earlier value. The loop
                        // bound is the ID list, which is as long as the name list because one task
                        // fills both.
                        for (int i = 0; i < arrayListBusnsTypeID.size(); i++) {
                            if (arrayListBusnsType.get(i).toString().equals(items[which])) {
                                tempBusnsTypeID = arrayListBusnsTypeID.get(i);

                            }
                        }
                        field.setText(items[which]);

                        preferanceslead.savebsnstype(getApplicationContext(),items[which]);
                        preferanceslead.savebsnstypeID(getApplicationContext(),tempBusnsTypeID);

                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Works like alertBusinessType for the industry list. Choosing Other here is what makes Next
     * require the industry-other text.
     */
    private void alertIndustry(final String[] items, View v, final TextView field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Industry")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {

                        for (int i = 0; i < arrayListIndustryID.size(); i++) {
                            if (arrayListIndustry.get(i).toString().equals(items[which])) {
                                tempIndustryID = arrayListIndustryID.get(i);

                            }
                        }
                        field.setText(items[which]);

                        preferanceslead.saveindustry(getApplicationContext(),items[which]);
                        preferanceslead.saveindustryID(getApplicationContext(),tempIndustryID);

                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * Besides saving the pick, switches which extra inputs are shown. The three branches are
     * independent tests on the stored name. A lead source that matches none of them leaves every
     * visibility as it was, so inputs shown for an earlier choice stay on screen.
     */
    private void alertLeadSrc(final String[] items, View v, final TextView field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Lead Source")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {

                        for (int i = 0; i < arrayListLeadSrcID.size(); i++) {
                            if (arrayListLeadSrc.get(i).toString().equals(items[which])) {
                                tempLeadSrcID = arrayListLeadSrcID.get(i);

                            }
                        }
                        field.setText(items[which]);

                        preferanceslead.saveleadsrc(getApplicationContext(),items[which]);
                        preferanceslead.saveleadsrcID(getApplicationContext(),tempLeadSrcID);

                        // Picking Campaign starts GetCmpnTypeTask, which then loads the campaigns.
                        // Picking Campaign again reloads both lists.
                        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Campaign")){

                            textInput_cmpnType.setVisibility(View.VISIBLE);
                            textInput_cmpnID.setVisibility(View.VISIBLE);
                            text_aboveCmpn.setVisibility(View.VISIBLE);
                            // Hiding textInput_nm/textInput_other only hides them. Anything already typed in them stays
                            // in the fields, and Next still saves it when not empty.
                            textInput_nm.setVisibility(View.GONE);
                            textInput_other.setVisibility(View.GONE);

                            GetCmpnTypeTask task = new GetCmpnTypeTask();
                            task.execute();

                        }

                        // Hides the campaign inputs but does not clear them. Values already stored
                        // for campaign type and campaign stay in preferanceslead.
                        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Employee Name")){

                            textInput_cmpnType.setVisibility(View.GONE);
                            textInput_cmpnID.setVisibility(View.GONE);
                            text_aboveCmpn.setVisibility(View.GONE);
                            textInput_nm.setVisibility(View.VISIBLE);
                            textInput_other.setVisibility(View.GONE);

                        }

                        // This branch also hides text_aboveName, which the other two branches
                        // leave as it is.
                        if(preferanceslead.getleadsrc(getApplicationContext()).equalsIgnoreCase("Other")){

                            textInput_other.setVisibility(View.VISIBLE);

                            textInput_cmpnType.setVisibility(View.GONE);
                            textInput_cmpnID.setVisibility(View.GONE);
                            textInput_nm.setVisibility(View.GONE);
                            text_aboveCmpn.setVisibility(View.GONE);
                            text_aboveName.setVisibility(View.GONE);

                        }

                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * Works like alertBusinessType for campaign types, and also reloads the campaign list for the
     * new type.
     */
    private void alertCmpnType(final String[] items, View v, final TextView field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Campaign Type")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {

                        for (int i = 0; i < arrayListCmpnTypeID.size(); i++) {
                            if (arrayListCmpnType.get(i).toString().equals(items[which])) {
                                tempCmpnTypeID = arrayListCmpnTypeID.get(i);

                            }
                        }
                        field.setText(items[which]);

                        // The campaign field is not cleared here. A campaign picked under the old
                        // type stays shown and stored until another campaign is picked.
                        preferanceslead.savecmpntype(getApplicationContext(),items[which]);
                        preferanceslead.savecmpntypeID(getApplicationContext(),tempCmpnTypeID);

                        // Reloads the campaigns for the picked type.
                        GetCmpnTask task = new GetCmpnTask();
                        task.execute();

                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    /**
     * Maps the chosen campaign name to its ID and stores both. The list it searches holds only
     * campaigns of the type current when GetCmpnTask last succeeded.
     */
    private void alertCmpn(final String[] items, View v, final TextView field) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Campaign")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int which) {

                        for (int i = 0; i < arrayListCmpnID.size(); i++) {
                            if (arrayListcmpn.get(i).toString().equals(items[which])) {
                                tempCmpnID = arrayListCmpnID.get(i);

                            }
                        }
                        field.setText(items[which]);


                        preferanceslead.savecmpn(getApplicationContext(),items[which]);
                        preferanceslead.savecmpnID(getApplicationContext(),tempCmpnID);

                        dialog.dismiss();

                    }
                });
        builder.show();
    }


    /**
     * Every touch that reaches the activity goes to the detector first. The default handling is
     * skipped only when the detector reports the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            // The user just swiped
            return true;
        }
        // The user did not swipe. Handle the event as needed.
        return super.onTouchEvent(event);
    }

    /**
     * Treats a fling as a horizontal swipe using its start and end points. Vertical drift over
     * SWIPE_MAX_OFF_PATH rejects it. After that, a horizontal distance over SWIPE_MIN_DISTANCE and
     * a horizontal speed over SWIPE_THRESHOLD_VELOCITY decide the direction.
     */
    private class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_MIN_DISTANCE = 50;
        private static final int SWIPE_MAX_OFF_PATH = 200;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {

                // Example: a fling from (300, 400) to (200, 450) has a vertical drift of 50,
                // within 200, and a diff of 100, over 50. With velocityX -800, whose absolute
                // value is over 200, it counts as a left swipe. Going from 200 to 300 instead
                // gives a diff of -100 and a right swipe.
                float diffAbs = Math.abs(e1.getY() - e2.getY());
                float diff = e1.getX() - e2.getX();

                if (diffAbs > SWIPE_MAX_OFF_PATH)
                    return false;

                // Left swipe
                else if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onLeftSwipe();
                }

                // Right swipe
                else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    onRightSwipe();
                }
            } catch (Exception e) {
                Log.e("Home", "Error on gestures");
            }
            // Returns false even after a swipe handler has run.
            return false;
        }
    }

    /**
     * There is no stage after this one, so a left swipe only shows a message.
     */
    private void onLeftSwipe() {

        Toast.makeText(getApplicationContext(), "It's End.There is no data.", Toast.LENGTH_SHORT).show();
    }

    /**
     * A right swipe does what Previous does: it opens the previous stage and finishes this one.
     */
    private void onRightSwipe() {
        Intent i = new Intent(getApplicationContext(),
                AddLeadActivity2.class);
        startActivity(i);
        finish();
    }

    /**
     * Asks for confirmation. Only YES starts Logout, and no local state changes until the server
     * has replied.
     */
    public void performLogout() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(getResources().getString(R.string.alertlogout));
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Logout task = new Logout();
                        task.execute();
                    }

                });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Calls the logout method with the stored token and machine code. The local login status
     * becomes false only when the server reports success, so any failure leaves the device logged
     * in.
     */
    class Logout extends AsyncTask<Void, Void, SoapObject> {


        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.METHOD_LOGOUT);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 use the encoding expected by .NET services. Every task in this
            // file sets up its envelope the same way.
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                // Transport errors are printed and swallowed here, so bodyIn is read even after a
                // failed call. onPostExecute treats a null result as no connection.
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.METHOD_LOGOUT, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                // A reply that is not a SoapObject makes this cast throw. The outer catch prints
                // the error and result keeps its earlier value.
                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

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

                    // The connection is checked again after the reply arrives. If it dropped in
                    // the meantime, the reply is ignored and only a message is shown.
                    if (!Utility.isInternetConnected(getApplicationContext()))
                    {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Property 0 of the body is the response object, which carries IsSucceed
                        // and ErrorMessage and, for the list methods, Data.
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        // IsSucceed is compared as text, so only the exact string true counts as
                        // success.
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {
                            preferances.saveLoginStatus(getApplicationContext(), "false");
                            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(i);
                            finish();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.logoutsuccess), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), soapObject.getPropertySafelyAsString("ErrorMessage").toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // A null result is always reported as a connection problem, whatever the real
                // cause.
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    /**
     * System back asks for confirmation before going to the previous stage; NO cancels the dialog
     * and stays here. The back arrow, Previous and right swipe go back without asking.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Warning");
        alertDialog.setMessage(getResources().getString(R.string.alertgoback));
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent i = new Intent(getApplicationContext(), AddLeadActivity2.class);
                        startActivity(i);
                        finish();
                    }

                });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();

    }

    /**
     * Runs the default back behaviour and skips the confirmation dialog above.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    //************Get BusnsType Task - with Industry*******
    class GetBusnsTypeTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Owned by this task: created in onPreExecute and dismissed in onPostExecute. It cannot be
         * cancelled, so the screen stays blocked until a reply or a failure arrives.
         */
        private ProgressDialog progress;
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute runs on the UI thread before the background call, so the dialog is up
            // before the request is sent.
            progress = new ProgressDialog(AddLeadActivity3.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            // Asks for the business types. The request carries only the token and the machine
            // code.
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.GET_BUSINESSTYPE);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.GET_BUSINESSTYPE, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            // Dismissing before the try means any exception below still leaves the dialog closed.
            if (result != null) {

                progress.dismiss();

                try {

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            // The rows sit two levels down: property 1 of Data, then property 0 of
                            // that. Its children are the rows, each with Name and ID. A reply of
                            // any other shape throws here and is caught below.
                            SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                            System.out.println("Result1 is : " + Result1.toString());

                            //Business Type
                            SoapObject Result3 = (SoapObject) Result1.getProperty(1);
                            System.out.println("Result3 is : " + Result3.toString());
                            SoapObject Result4 = (SoapObject) Result3.getProperty(0);
                            System.out.println("Result4 is : " + Result4.toString());
                            int count = Result4.getPropertyCount();
                            System.out.println("Count is : " + count);
                            // Both lists are replaced before the loop. A row that fails to parse,
                            // such as an ID that is not a number, leaves them holding only the
                            // rows before it. A missing Name becomes an empty string and a missing
                            // ID becomes 0.
                            arrayListBusnsType = new ArrayList<String>();
                            arrayListBusnsTypeID = new ArrayList<Integer>();
                            for (int i = 0; i < count; i++) {
                                SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                                arrayListBusnsType.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                                arrayListBusnsTypeID.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));

                            }

                            // GetIndustry is started from this branch and from every failure
                            // branch below, so a failed business-type load does not stop the rest
                            // of the chain. Only the dropped-connection branch above does not
                            // start it.
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetIndustry task = new GetIndustry();
                                task.execute();
                            }

                        } else {
                            // The dialog was already dismissed above. This second call is wrapped
                            // so that any error from it is ignored.
                            try {
                                progress.dismiss();
                            } catch (Exception e) {

                            }
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetIndustry task = new GetIndustry();
                                task.execute();
                            }
                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetIndustry task = new GetIndustry();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetIndustry task = new GetIndustry();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (Exception e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetIndustry task = new GetIndustry();
                        task.execute();
                    }
                    e.printStackTrace();
                }
            } else {
                // A null result still closes the dialog and continues the chain before the
                // connection message.
                progress.dismiss();
                if(Utility.isInternetConnected(getApplicationContext())) {
                    GetIndustry task = new GetIndustry();
                    task.execute();
                }
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    //************Get Industry - with Lead Source*******
    class GetIndustry extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Second link of the loading chain. It shows no dialog of its own, because the
         * business-type dialog is already closed on every path that starts this task.
         */
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            // Asks for the industries, again with only the token and the machine code.
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.GET_INDUSTRY);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.GET_INDUSTRY, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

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

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            // The reply has the same nesting as the business types: Data, then
                            // property 1, then property 0, whose children are rows with Name and
                            // ID.
                            SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                            System.out.println("Result1 is : " + Result1.toString());

                            //Industry
                            SoapObject Result3 = (SoapObject) Result1.getProperty(1);
                            System.out.println("Result3 is : " + Result3.toString());
                            SoapObject Result4 = (SoapObject) Result3.getProperty(0);
                            System.out.println("Result4 is : " + Result4.toString());
                            int count = Result4.getPropertyCount();
                            System.out.println("Count is : " + count);
                            // Replaced before the loop, as for business types, so a parse failure
                            // leaves only the rows before it.
                            arrayListIndustry = new ArrayList<String>();
                            arrayListIndustryID = new ArrayList<Integer>();
                            for (int i = 0; i < count; i++) {
                                SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                                arrayListIndustry.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                                arrayListIndustryID.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));

                            }

                            //Lead Source Type
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetLeadSrc task = new GetLeadSrc();
                                task.execute();
                            }


                        } else {
                            try {
                                progress.dismiss();
                            } catch (Exception e) {

                            }
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetLeadSrc task = new GetLeadSrc();
                                task.execute();
                            }
                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetLeadSrc task = new GetLeadSrc();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetLeadSrc task = new GetLeadSrc();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (Exception e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetLeadSrc task = new GetLeadSrc();
                        task.execute();
                    }
                    e.printStackTrace();
                }
            } else {
                if(Utility.isInternetConnected(getApplicationContext())) {
                    GetLeadSrc task = new GetLeadSrc();
                    task.execute();
                }
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    //************Get LeadSource*******
    class GetLeadSrc extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Last link of the first chain: it fills the lead-source lists and starts nothing. On a
         * failed reply it shows the server's message and leaves the lists as they were.
         */
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.GET_LEADSOURCE);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.GET_LEADSOURCE, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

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

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        // The same success test and row nesting as the other list tasks.
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                            System.out.println("Result1 is : " + Result1.toString());

                            //Lead Source
                            SoapObject Result3 = (SoapObject) Result1.getProperty(1);
                            System.out.println("Result3 is : " + Result3.toString());
                            SoapObject Result4 = (SoapObject) Result3.getProperty(0);
                            System.out.println("Result4 is : " + Result4.toString());
                            int count = Result4.getPropertyCount();
                            System.out.println("Count is : " + count);
                            // Replaced before the loop; the lead-source picker reads these at
                            // click time.
                            arrayListLeadSrc = new ArrayList<String>();
                            arrayListLeadSrcID = new ArrayList<Integer>();
                            for (int i = 0; i < count; i++) {
                                SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                                arrayListLeadSrc.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                                arrayListLeadSrcID.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));

                            }


                        } else {

                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    //************Get Campaign Type Task*******
    class GetCmpnTypeTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Started when Campaign is picked as lead source. It shows a blocking dialog and starts
         * GetCmpnTask afterwards on every outcome except a dropped connection.
         */
        private ProgressDialog progress;
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress = new ProgressDialog(AddLeadActivity3.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();

        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            // Asks for the campaign types with only the token and the machine code. The type list
            // does not depend on any pick.
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.GET_CAMPAIGNTYPE);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.GET_CAMPAIGNTYPE, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            if (result != null) {

                progress.dismiss();

                try {

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                            System.out.println("Result1 is : " + Result1.toString());

                            //Campaign Type
                            SoapObject Result3 = (SoapObject) Result1.getProperty(1);
                            System.out.println("Result3 is : " + Result3.toString());
                            SoapObject Result4 = (SoapObject) Result3.getProperty(0);
                            System.out.println("Result4 is : " + Result4.toString());
                            int count = Result4.getPropertyCount();
                            System.out.println("Count is : " + count);
                            // Replaced before the loop, so a failed row leaves only the rows
                            // parsed before it.
                            arrayListCmpnType = new ArrayList<String>();
                            arrayListCmpnTypeID = new ArrayList<Integer>();
                            for (int i = 0; i < count; i++) {
                                SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                                arrayListCmpnType.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                                arrayListCmpnTypeID.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));

                            }

                            //Campaign
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetCmpnTask task = new GetCmpnTask();
                                task.execute();
                            }


                        } else {
                            try {
                                progress.dismiss();
                            } catch (Exception e) {

                            }
                            if(Utility.isInternetConnected(getApplicationContext())) {
                                GetCmpnTask task = new GetCmpnTask();
                                task.execute();
                            }
                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetCmpnTask task = new GetCmpnTask();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetCmpnTask task = new GetCmpnTask();
                        task.execute();
                    }
                    e.printStackTrace();
                } catch (Exception e) {
                    if(Utility.isInternetConnected(getApplicationContext())) {
                        GetCmpnTask task = new GetCmpnTask();
                        task.execute();
                    }
                    e.printStackTrace();
                }
            } else {
                progress.dismiss();
                if(Utility.isInternetConnected(getApplicationContext())) {
                    GetCmpnTask task = new GetCmpnTask();
                    task.execute();
                }
                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    //************Get Campaign*******
    class GetCmpnTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Loads the campaigns for one campaign type. It runs after GetCmpnTypeTask and again after
         * each campaign-type pick, and each successful run replaces the campaign lists.
         */
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.GET_CAMPAIGN);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            // Read when the background work runs, not when the task is created. It sends whatever
            // campaign type is current at that moment; picking a campaign type starts this task
            // again, so the campaigns follow the picked type.
            request.addProperty("CampaignTypeID", tempCmpnTypeID);
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.GET_CAMPAIGN, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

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

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            SoapObject Result1 = (SoapObject) soapObject.getProperty("Data");
                            System.out.println("Result1 is : " + Result1.toString());

                            //Campaign
                            SoapObject Result3 = (SoapObject) Result1.getProperty(1);
                            System.out.println("Result3 is : " + Result3.toString());
                            SoapObject Result4 = (SoapObject) Result3.getProperty(0);
                            System.out.println("Result4 is : " + Result4.toString());
                            int count = Result4.getPropertyCount();
                            System.out.println("Count is : " + count);
                            // Replaced whole on each success. A failed reload keeps the campaigns
                            // of the previous type.
                            arrayListcmpn = new ArrayList<String>();
                            arrayListCmpnID = new ArrayList<Integer>();
                            for (int i = 0; i < count; i++) {
                                SoapObject soapResult = (SoapObject) Result4.getProperty(i);
                                arrayListcmpn.add(soapResult.getPropertySafelyAsString("Name", "").toString());
                                arrayListCmpnID.add(Integer.parseInt(soapResult.getPropertySafelyAsString("ID", "0").toString()));

                            }


                        } else {

                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }

    //************Insert Lead Task*******
    class InsertLeadTask extends AsyncTask<Void, Void, SoapObject> {

        /**
         * Sends the whole lead. That includes values in preferanceslead that this activity never
         * writes: company name, region, first and last name, email, mobile, rating and product
         * group.
         */
        private ProgressDialog progress;
        SoapObject result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progress = new ProgressDialog(AddLeadActivity3.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.show();

        }

        @Override
        protected SoapObject doInBackground(Void... arg0) {
            SoapObject request = new SoapObject(Utility.NAMESPACE, Utility.INSERT_LEAD);
            SoapSerializationEnvelope mySoapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            mySoapEnvelop.dotNet = true;
            // Every field comes from preferanceslead, not from the views. Next saves this screen's
            // fields just before it starts this task.
            request.addProperty("Token", preferances.getAuthenticationTocken(getApplicationContext()));
            request.addProperty("MachineCode", preferances.getmachinecode(getApplicationContext()));
            request.addProperty("CompanyName", preferanceslead.getcmpnynm(getApplicationContext()));
            request.addProperty("RegionID", preferanceslead.getregionID(getApplicationContext()));
            request.addProperty("FirstName", preferanceslead.getfirstname(getApplicationContext()));
            request.addProperty("LastName", preferanceslead.getlastname(getApplicationContext()));
            request.addProperty("EmailID", preferanceslead.getemailid(getApplicationContext()));
            request.addProperty("MobileNo", preferanceslead.getmob(getApplicationContext()));
            request.addProperty("Rating", preferanceslead.getratingID(getApplicationContext()));
            request.addProperty("ProductGroupID", preferanceslead.getprodgrpID(getApplicationContext()));
            // IDs are sent as numbers and names as text. The campaign, employee-name and
            // other-source values are added whatever the lead source is.
            request.addProperty("BussinessTypeID", preferanceslead.getbsnstypeID(getApplicationContext()));
            request.addProperty("IndustryID", preferanceslead.getindustryID(getApplicationContext()));
            request.addProperty("IndustryOthers", preferanceslead.getindustryother(getApplicationContext()));
            request.addProperty("LeadSourceID", preferanceslead.getleadsrcID(getApplicationContext()));
            request.addProperty("CampaignType", preferanceslead.getcmpntypeID(getApplicationContext()));
            request.addProperty("CampaignID", preferanceslead.getcmpnID(getApplicationContext()));
            request.addProperty("EmployeeName", preferanceslead.getempnm(getApplicationContext()));
            request.addProperty("LeadSourceOthers", preferanceslead.getleadsrcothr(getApplicationContext()));
            System.out.println(Utility.URL);
            mySoapEnvelop.setOutputSoapObject(request);
            try {

                HttpTransportSE myAndroidHttpTransport = new HttpTransportSE(Utility.URL);
                try {
                    myAndroidHttpTransport.call(Utility.SOAP_ACTION + Utility.INSERT_LEAD, mySoapEnvelop);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("IO Exception 3");
                }

                result = (SoapObject) mySoapEnvelop.bodyIn;
                System.out.println("exec in try");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(SoapObject result) {
            super.onPostExecute(result);

            if (result != null) {

                // On the non-null path the dialog closes before parsing, so every branch below
                // runs with the screen unblocked.
                progress.dismiss();

                try {

                    if (!Utility.isInternetConnected(getApplicationContext())) {
                        Toast.makeText(getApplicationContext(), "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
                    } else {
                        SoapObject soapObject = (SoapObject) result.getProperty(0);

                        System.out.println(soapObject.getProperty("IsSucceed"));
                        // On success it opens LeadListActivity and finishes. The stored lead
                        // values in preferanceslead are not cleared here.
                        if (soapObject.getProperty("IsSucceed").toString().equals("true")) {

                            Intent i = new Intent(getApplicationContext(),LeadListActivity.class);
                            startActivity(i);
                            finish();

                        } else {

                            // A refused insert keeps the user on this screen with the form intact,
                            // so Next can be pressed again.
                            Snackbar.make(ll_root, soapObject.getProperty("ErrorMessage").toString(), Snackbar.LENGTH_SHORT).show();

                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null result closes the dialog and keeps the user here with the form saved.
                progress.dismiss();

                Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();

            }


        }

    }
}
