package mb.tianxundai.com.toptoken.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PointApp;
import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.VerifyCode;



/**
 * The start for a person (not a test: its name does not end in Test, so `mvn test` skips it).
 * The app is pointed at the backend stand-in (src/test/.../backend), started on this machine.
 * Run: mvn -q test -Dtest=Start [-Dsteps=step,step,...]
 * It starts the manifest's launcher with the real TopApp, lets the clock run, follows each started
 * activity and prints every visible view (class, @id, text). Each step of -Dsteps is done on the
 * current screen in turn: "id=text" types into the EditText with that id, "id" clicks the view with
 * that id, "text=..." clicks the view showing that text; the screen is printed after each click.
 * "screen=.pkg.Class?key=value&..." starts a declared activity (relative to the app's package) with
 * string extras, as the system would; "fragment=.pkg.Class" shows a fragment in a plain activity of
 * the start's own, as MainActivity's pager would; "back" presses Back. -Dstandin.account=phone:password
 * has the stand-in hold that account with a chain wallet, whose words it prints for the import screen;
 * -Dstandin.deposit=COIN:amount,... puts chain funds into that wallet, as a deposit from outside would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    /** The screens started so far, the current one on top, with the request code each was started for. */
    private final Deque<Object[]> stack = new ArrayDeque<>();

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        System.out.println("== backend stand-in: " + PointApp.startAndPoint());
        String account = System.getProperty("standin.account");
        if (account != null) {
            String[] a = account.split(":", 2);
            System.out.println("== stand-in account " + a[0] + ", wallet words: "
                    + BackendStandIn.state.seedAccount(a[0], a[1], System.getProperty("standin.deposit", "")));
        }
        // The user allows what the app asks for (camera, storage ...), as on a phone.
        try {
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        follow(launch, -1);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) continue;
            Activity current = current();
            if (step.startsWith("screen=") || step.startsWith("fragment=")) {
                String[] name = step.substring(step.indexOf('=') + 1).split("\\?", 2);
                Intent intent = new Intent();
                if (step.startsWith("screen=")) {
                    intent.setClassName(app.getPackageName(), app.getPackageName() + name[0]);
                } else {
                    intent.setClass(app, FragmentHost.class).putExtra(FragmentHost.FRAGMENT, app.getPackageName() + name[0]);
                }
                for (String extra : name.length > 1 ? name[1].split("&") : new String[0]) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
                legacyParameter(intent);
                follow(intent, -1);
                continue;
            }
            if (step.equals("back")) {
                System.out.println("== back");
                current.onBackPressed();
                afterAction(current);
                continue;
            }
            int eq = step.indexOf('=');
            String target = eq > 0 && !step.startsWith("text=") ? step.substring(0, eq) : step;
            View v = find(current, target);
            if (v == null) {
                System.out.println("== no view " + target + " on " + current.getClass().getSimpleName());
                break;
            }
            if (v instanceof EditText && eq > 0 && !step.startsWith("text=")) {
                System.out.println("== type into @id/" + target);
                String value = step.substring(eq + 1); // "@id" types what that view draws, as a person reads it
                ((EditText) v).setText(value.startsWith("@") ? drawnText(find(current, value.substring(1))) : value);
                continue;
            }
            System.out.println("== click " + target);
            v.performClick();
            afterAction(current);
        }
    }

    private Activity current() {
        return ((ActivityController<?>) stack.peek()[0]).get();
    }

    /** Follows the screen the action started, or, when the screen finished, returns to the one below. */
    private void afterAction(Activity current) {
        Intent next = nextStarted(current);
        if (next != null) {
            follow(next, requestCode(current, next));
        } else if (current.isFinishing() && stack.size() > 1) {
            Object[] top = stack.pop();
            ((ActivityController<?>) top[0]).pause().stop().destroy();
            ActivityController<?> below = (ActivityController<?>) stack.peek()[0];
            if ((int) top[1] >= 0) {
                ShadowActivity shadow = Shadows.shadowOf(current);
                Shadows.shadowOf(below.get()).receiveResult(current.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().resume();
            idle();
            print(below.get());
            Intent again = nextStarted(below.get());
            if (again != null) follow(again, requestCode(below.get(), again));
        } else {
            idle();
            print(current);
        }
    }

    /** The request code the screen started the intent for, or -1 for a plain start. */
    private static int requestCode(Activity from, Intent started) {
        ShadowActivity.IntentForResult r = Shadows.shadowOf(from).getNextStartedActivityForResult();
        return r != null && r.intent.filterEquals(started) ? r.requestCode : -1;
    }

    private void follow(Intent intent, int requestCode) {
        for (int hops = 0; intent != null && hops < 10; hops++) {
            if (intent.getComponent() == null && intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()) == null) {
                System.out.println("== started outside the app: " + intent);
                return;
            }
            if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            if (!stack.isEmpty()) ((ActivityController<?>) stack.peek()[0]).pause().stop();
            ActivityController<? extends Activity> controller = startActivity(intent);
            stack.push(new Object[]{controller, requestCode});
            Activity activity = controller.get();
            idle();
            print(activity);
            intent = nextStarted(activity);
            requestCode = intent == null ? -1 : requestCode(activity, intent);
        }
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

    /** The view on the dialog the screen shows, if any, else on the screen. */
    private static View find(Activity activity, String idName) {
        View shown = dialog() == null ? null : find(dialog().getWindow().getDecorView(), activity, idName);
        return shown != null ? shown : find(activity.getWindow().getDecorView(), activity, idName);
    }

    private static View find(View root, Activity activity, String idName) {
        if (idName.startsWith("text=")) {
            View v = findText(root, idName.substring(5));
            while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** How many toasts were printed so far. */
    private static int toasts;

    /** The dialog showing now, or null. */
    private static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view showing the text on the page shown (as print walks it), or null. */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group instanceof ViewPager && group.getChildAt(i).getLeft() != group.getScrollX()) continue;
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        if (dialog() != null) {
            System.out.println("== dialog: " + dialog().getClass().getName());
            print(dialog().getWindow().getDecorView(), "  ");
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            System.out.println("== toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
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
        if (view instanceof VerifyCode) text = " draws \"" + drawnText(view) + "\"";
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

    /** A legacy screen (BaseActivity) reads what jump() hands it, not extras: the extras are handed that way too. */
    private static void legacyParameter(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            if (intent.getExtras() == null || !BaseActivity.class.isAssignableFrom(cls)) return;
            ParamMap parameter = new ParamMap();
            for (String key : intent.getExtras().keySet()) parameter.put(key, intent.getStringExtra(key));
            BaseActivity.prepareJump(cls, parameter, null);
        } catch (ClassNotFoundException ignored) {
        }
    }

    /** The text a view draws, as a person reads it off the picture (an image captcha). */
    public static String drawnText(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) text.append(shadow.getDrawnTextEvent(i).text);
        return text.toString();
    }

    /** A plain activity of the start's own that shows one fragment, made visible as a pager page is. */
    public static class FragmentHost extends AppCompatActivity {
        static final String FRAGMENT = "fragment";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setUserVisibleHint(true);
        }
    }
}
