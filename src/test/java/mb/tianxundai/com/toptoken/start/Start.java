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



/**
 * The start for a person (not a test: its name does not end in Test, so `mvn test` skips it).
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("The launcher is not built yet: the manifest names no launcher activity (SplashShouAty and TopApp do not compile yet).");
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
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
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
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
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
