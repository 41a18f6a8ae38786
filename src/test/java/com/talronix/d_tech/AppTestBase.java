package com.talronix.d_tech;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import crmservice.CrmService;
import host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each test runs the app against a fresh service stand-in, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    CrmService service;

    @Before
    public void startService() throws Exception {
        service = AppHost.startService();
    }

    /** Time passes so that the last message shown goes: the support library's SnackbarManager outlives the test. */
    @After
    public void stopService() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        service.stop();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppHost.start(new Intent(context(), screen));
    }

    /** A user's step: time passes (shown messages go), then a click; returns the screen now shown. */
    static Activity click(Activity activity, int id) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        AppHost.settle();
        return AppHost.follow(activity);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null || !view.isShown() ? null : view.getText().toString();
    }

    static String snackbar(Activity activity) {
        return text(activity, android.support.design.R.id.snackbar_text);
    }

    /** What the picker on that field offers; the dialog stays open. */
    static List<String> offered(Activity activity, int id) throws Exception {
        click(activity, id);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    static void choose(Activity activity, int id, String item) throws Exception {
        AppHost.pick(offered(activity, id).indexOf(item));
        AppHost.settle();
    }

    static Activity signIn() throws Exception {
        Activity login = AppHost.launch();
        type(login, R.id.edit_username, "demo");
        type(login, R.id.edit_password, "demo123");
        return click(login, R.id.btn_login);
    }

    /** Stage 2 filled in screen order, the last `left` fields left empty. */
    static void fillStage2(Activity stage2, int left) throws Exception {
        Object[][] steps = {{R.id.edit_CmpnyNm, "Acme Ltd"}, {R.id.edit_Region, "South"}, {R.id.edit_FirstNm, "Jane"},
                {R.id.edit_LastNm, "Doe"}, {R.id.edit_Email, "jane@acme.test"}, {R.id.edit_Mob, "5550100"},
                {R.id.edit_Rating, "Hot"}, {R.id.edit_ProdGrp, "Services"}};
        for (int i = 0; i < steps.length - left; i++) {
            int id = (Integer) steps[i][0];
            if (((TextView) stage2.findViewById(id)).isFocusable()) {
                type(stage2, id, (String) steps[i][1]);
            } else {
                choose(stage2, id, (String) steps[i][1]);
            }
        }
    }

    /** Signs in, starts a new lead and passes stage 2. */
    static Activity stage3() throws Exception {
        Activity stage2 = click(signIn(), R.id.btn_addlead);
        fillStage2(stage2, 0);
        return click(stage2, R.id.btn_al2_next);
    }
}
