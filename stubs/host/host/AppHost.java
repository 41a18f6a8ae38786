/*
 * Stand-in for the Android device that hosts the app: Robolectric runs it here. It starts the CRM
 * service stand-in, points Utility.URL at it, starts the activity that the manifest names as the
 * launcher and prints what each screen shows. Lines read from standard input drive it as a user
 * would (see README.md); the tests drive the app through the same steps.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talronix.d_tech.util.Utility;

import crmservice.CrmService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** The app's AsyncTasks handed to an executor and not yet done, counted from hand-over on. */
    private static final AtomicInteger tasks = new AtomicInteger();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The whole run: the app from its launcher, then one command a line until the input ends. */
    @Test
    public void run() throws Exception {
        CrmService service = startService();
        try {
            Activity activity = launch();
            System.out.println(screen(activity));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                // Time passes between a user's steps: messages shown for a short while go.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                String[] words = line.trim().split(" ", 3);
                switch (words[0]) {
                    case "type":
                        ((TextView) view(activity, words[1])).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "click":
                        view(activity, words[1]).performClick();
                        break;
                    case "pick":
                        pick(Integer.parseInt(words[1]));
                        break;
                    case "yes":
                        answer(AlertDialog.BUTTON_POSITIVE);
                        break;
                    case "no":
                        answer(AlertDialog.BUTTON_NEGATIVE);
                        break;
                    case "back":
                        activity.onBackPressed();
                        break;
                    case "swipe":
                        swipe(activity, words[1].equals("left") ? -200 : 200);
                        break;
                    default:
                        System.out.println("commands: type <id> <text> | click <id> | pick <n> | yes | no | back | swipe left|right");
                        continue;
                }
                settle();
                activity = follow(activity);
                System.out.println("> " + line + "\n" + screen(activity));
            }
        } finally {
            service.stop();
        }
    }

    /** Starts the service stand-in on a free loopback port and points the app at it. */
    public static CrmService startService() throws Exception {
        CrmService service = new CrmService(Paths.get("stubs/crmservice/crm-data.txt"));
        Utility.URL = service.url();
        return service;
    }

    /** Starts the activity that the manifest names as the launcher, and what it opens at once. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return follow(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /** Creates, starts and shows the activity that the intent names, as Android would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            tasks.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    tasks.decrementAndGet();
                }
            });
        });
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity the app started last, started in turn, or the given one when it started none. */
    public static Activity follow(Activity activity) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        return activity;
    }

    /** Runs the main looper until no AsyncTask is left running or waiting. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while ((tasks.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks item n of the list in the dialog on screen. */
    public static void pick(int n) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
    }

    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** A quick horizontal fling across the screen: negative dx to the left, positive to the right. */
    public static void swipe(Activity activity, float dx) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
    }

    public static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static Toast shownToast;

    /** What the activity shows, a line a view, then any dialog on top and the last toast. */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        describe(activity.getWindow().getDecorView(), text, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), text, "");
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != shownToast) {
            shownToast = ShadowToast.getLatestToast();
            text.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        }
        return text.toString();
    }

    private static void describe(View view, StringBuilder text, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                text.append(indent).append(id).append("[").append(i).append("]\n");
                describe(list.getAdapter().getView(i, null, list), text, indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text, indent);
            }
        } else if (view instanceof EditText) {
            EditText edit = (EditText) view;
            text.append(indent).append(id).append(" [").append(edit.getText()).append("]")
                    .append(edit.getHint() == null ? "" : " (" + edit.getHint() + ")").append("\n");
        } else if (view instanceof Button) {
            text.append(indent).append(id).append(" <").append(((Button) view).getText()).append(">\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            text.append(indent).append(id.isEmpty() ? "" : id + ": ").append(((TextView) view).getText()).append("\n");
        } else if (!id.isEmpty()) {
            text.append(indent).append(id).append("\n");
        }
    }
}
