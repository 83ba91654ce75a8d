package mb.tianxundai.com.toptoken.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.annotation.Config;

import java.time.Duration;

import mb.tianxundai.com.toptoken.backend.PointApp;



/**
 * The start for a person (not a test: its name does not end in Test, so `mvn test` skips it).
 * The app is pointed at the backend stand-in (src/test/.../backend), started on this machine.
 * Run: mvn -q test -Dtest=Start [-Dsteps=step,step,...]
 * It starts the manifest's launcher with the real TopApp, lets the clock run, follows each started
 * activity and prints every visible view (class, @id, text). Each step of -Dsteps is done on the
 * current screen in turn: "id=text" types into the EditText with that id, "id" clicks the view with
 * that id, "text=..." clicks the view showing that text; the screen is printed after each click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) continue;
            int eq = step.indexOf('=');
            String target = eq > 0 && !step.startsWith("text=") ? step.substring(0, eq) : step;
            View v = find(current, target);
            if (v == null) {
                System.out.println("== no view " + target + " on " + current.getClass().getSimpleName());
                break;
            }
            if (v instanceof EditText && eq > 0 && !step.startsWith("text=")) {
                System.out.println("== type into @id/" + target);
                ((EditText) v).setText(step.substring(eq + 1));
                continue;
            }
            System.out.println("== click " + target);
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
        if (idName.startsWith("text=")) {
            View v = findText(activity.getWindow().getDecorView(), idName.substring(5));
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            text += " hint=\"" + ((EditText) view).getHint() + "\"";
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = " items=" + ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbour pages laid out beside the one shown: print that one.
                if (group instanceof ViewPager && child.getLeft() != group.getScrollX()) continue;
                print(child, indent + "  ");
            }
        }
    }
}
