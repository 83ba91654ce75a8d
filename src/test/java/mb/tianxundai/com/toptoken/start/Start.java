package mb.tianxundai.com.toptoken.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import mb.tianxundai.com.toptoken.backend.PointApp;



/**
 * The start for a person (not a test: its name does not end in Test, so `mvn test` skips it).
 * The app is pointed at the backend stand-in (src/test/.../backend), started on this machine.
 * Run: mvn -q test -Dtest=Start [-Dtype=id:text,id:text] [-Dclick=id,id]
 * It starts the manifest's launcher with the real TopApp, lets the clock run, follows each started
 * activity and prints every visible view (class, @id, text). -Dtype fills views by id before the
 * clicks; -Dclick clicks views by id, one after the other, printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        System.out.println("== backend stand-in: " + PointApp.startAndPoint());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        Activity current = follow(launch);
        for (String pair : System.getProperty("type", "").split(",")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split(":", 2);
            View v = find(current, kv[0]);
            if (v instanceof EditText) ((EditText) v).setText(kv.length > 1 ? kv[1] : "");
        }
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) continue;
            View v = find(current, id);
            if (v == null) {
                System.out.println("== no view @id/" + id + " on " + current.getClass().getSimpleName());
                break;
            }
            System.out.println("== click @id/" + id);
            v.performClick();
            Intent next = nextStarted(current);
            if (next != null) {
                current = follow(next);
            } else {
                idle();
                print(current);
            }
        }
    }

    private Activity follow(Intent intent) {
        Activity activity = null;
        for (int hops = 0; intent != null && hops < 10; hops++) {
            ActivityController<? extends Activity> controller = startActivity(intent);
            activity = controller.get();
            idle();
            print(activity);
            intent = nextStarted(activity);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> startActivity(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not built: " + intent.getComponent().getClassName(), e);
        }
    }

    /**
     * The activity the screen starts next, waiting up to 8 s of real time too (timers such as the
     * splash delay run on their own threads); null when it starts none.
     */
    private static Intent nextStarted(Activity activity) {
        for (int i = 0; i < 80; i++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return null;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " @id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
