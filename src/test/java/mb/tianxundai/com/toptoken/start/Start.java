package mb.tianxundai.com.toptoken.start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PacketHandlers;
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
 * the start's own, as MainActivity's pager would; "back" presses Back; "swipe=id" turns the pager
 * with that id to its next page; steps act on a dialog's views first while one shows, and "wheel=N"
 * turns its picker wheels to option N. -Dstandin.account=phone:password
 * has the stand-in hold that account with a chain wallet, whose words it prints for the import screen;
 * -Dstandin.deposit=COIN:amount,... puts chain funds into that wallet, as a deposit from outside would;
 * -Dstandin.credit=COIN:amount,... credits that user's centre wallet. Steps find views in a dialog shown
 * over the screen first; "pick=text" turns a picker's wheel to that option.
 * -Dstandin.notice=title:content,... posts notices, as the operator would. -Dstandin.version=1.0.1[:forced]
 * has the stand-in offer that app version; -Dstandin.news=category:title:content,... and
 * -Dstandin.banners=language:title:url,... publish news and rotation banners. "elsewhere" has the first
 * account (or "elsewhere=phone" that one) log in on another device (this one's token is then unknown);
 * "pattern=0-1-2-5" draws those cells on the pattern view shown, as a finger would; "words" taps, in
 * order, the words the screen below shows (the v1 confirm screen); "shake" hands the screen an
 * accelerometer event as a shaken phone would; "install=package" puts an outside app with a launcher on
 * the phone; "wait=N" lets N seconds pass (polls run). Real time passes only while the app works on its
 * own threads (see settle).
 */
@RunWith(Start.Runner.class)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    /** With -Dshots=DIR the start draws with Robolectric's native graphics and saves each printed screen there as a PNG. */
    public static class Runner extends RobolectricTestRunner {
        static {
            if (System.getProperty("shots") != null) System.setProperty("robolectric.graphicsMode", "NATIVE");
        }

        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }
    }

    /** The number of the last picture saved (-Dshots). */
    private int shots;

    /** The screens started so far, the current one on top, with the request code each was started for. */
    private final Deque<Object[]> stack = new ArrayDeque<>();

    @Test
    public void start() {
        if (System.getProperty("shots") != null) RuntimeEnvironment.setQualifiers("+420dpi"); // drawn as a 1080 px wide phone
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        System.out.println("== backend stand-in: " + PointApp.startAndPoint());
        String account = System.getProperty("standin.account");
        if (account != null) {
            String[] accounts = account.split(";"); // more accounts after ';' (deposits go to the first)
            for (int i = 0; i < accounts.length; i++) {
                String[] a = accounts[i].split(":", 2);
                System.out.println("== stand-in account " + a[0] + ", wallet words: "
                        + BackendStandIn.state.seedAccount(a[0], a[1], i == 0 ? System.getProperty("standin.deposit", "") : ""));
            }
            String first = accounts[0].split(":", 2)[0];
            for (String c : System.getProperty("standin.credit", "").split(",")) { // centre funds, as a deposit would
                if (!c.isEmpty()) BackendStandIn.state.credit(first.startsWith("+") ? first : "+86" + first, c.split(":")[0], c.split(":")[1]);
            }
        }
        for (String n : System.getProperty("standin.news", "").split(",")) {
            if (!n.isEmpty()) PacketHandlers.addNews(n.split(":", 3)[0], n.split(":", 3)[1], n.split(":", 3)[2]);
        }
        for (String b : System.getProperty("standin.banners", "").split(",")) {
            if (!b.isEmpty()) PacketHandlers.addBanner(b.split(":", 3)[0], b.split(":", 3)[1], b.split(":", 3)[2]);
        }
        String version = System.getProperty("standin.version");
        if (version != null) {
            BackendStandIn.state.publishVersion(version.split(":")[0], version.endsWith(":forced"), "修复若干问题");
        }
        // The phone's accelerometer, which the "shake" step moves.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The user allows what the app asks for (camera, storage ...), as on a phone.
        try {
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String notice : System.getProperty("standin.notice", "").split(",")) {
            if (notice.contains(":")) BackendStandIn.state.addNotice(notice.substring(0, notice.indexOf(':')), notice.substring(notice.indexOf(':') + 1));
        }
        try { // the user accepts each permission prompt (camera, storage...)
            Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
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
                    if (name[0].endsWith("+")) intent.putExtras(current.getIntent()); // "+": the current screen's extras handed on
                    intent.setClassName(app.getPackageName(), app.getPackageName() + name[0].replace("+", ""));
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
            if (step.startsWith("elsewhere")) {
                String phone = step.startsWith("elsewhere=") ? step.substring(10) : account.split(":")[0];
                System.out.println("== the stand-in account " + phone + " logs in on another device");
                BackendStandIn.state.loginElsewhere(phone.startsWith("+") ? phone : "+86" + phone);
                continue;
            }
            if (step.equals("shake")) {
                System.out.println("== shake");
                Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20f, 3f, 9.8f})
                        .setTimestamp(System.nanoTime()).build());
                afterAction(current);
                continue;
            }
            if (step.startsWith("wait=")) {
                System.out.println("== wait " + step.substring(5) + " s");
                for (long end = System.currentTimeMillis() + 1000 * Long.parseLong(step.substring(5)); System.currentTimeMillis() < end; ) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                afterAction(current);
                continue;
            }
            if (step.startsWith("install=")) {
                System.out.println("== installed app " + step.substring(8));
                installApp(app, step.substring(8));
                continue;
            }
            if (step.startsWith("image=")) {
                handImage(current, step.substring(6));
                continue;
            }
            if (step.equals("back")) {
                System.out.println("== back");
                current.onBackPressed();
                afterAction(current);
                continue;
            }
            if (step.startsWith("swipe=") || step.startsWith("wheel=")) {
                View pager = find(current, step.substring(6));
                if (step.startsWith("swipe=") && pager instanceof ViewPager) {
                    ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + 1, false);
                } else if (step.startsWith("wheel=") && dialog() != null) {
                    wheel(dialog().getWindow().getDecorView(), Integer.parseInt(step.substring(6)));
                }
                System.out.println("== " + step);
                afterAction(current);
                continue;
            }
            if (step.startsWith("pattern=")) { // a finger drawn through those cells (0..8, row by row) of the pattern view shown
                View lock = find(current, "pattern_lock_view");
                String[] cells = step.substring(8).split("-");
                float sixth = Math.min(lock.getWidth(), lock.getHeight()) / 6f;
                for (int i = 0; i <= cells.length; i++) {
                    int c = Integer.parseInt(cells[Math.min(i, cells.length - 1)]);
                    lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE
                            : MotionEvent.ACTION_UP, sixth * (c % 3 * 2 + 1), sixth * (c / 3 * 2 + 1), 0));
                }
                System.out.println("== draw " + step.substring(8));
                afterAction(current);
                continue;
            }
            if (step.equals("words")) { // taps here, in order, the words the screen below shows in its list (rv), as a person copies them
                ViewGroup shown = ((ActivityController<?>) ((Object[]) stack.toArray()[1])[0]).get().findViewById(R.id.rv);
                StringBuilder words = new StringBuilder();
                for (int i = 0; i < shown.getChildCount(); i++) {
                    String word = ((TextView) shown.getChildAt(i).findViewById(R.id.tv_guanjian)).getText().toString();
                    press(find(current, "text=" + word), false);
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    words.append(' ').append(word);
                }
                System.out.println("== words" + words);
                afterAction(current);
                continue;
            }
            if (step.startsWith("pick=")) { // turns a picker's wheel to the option showing that text
                System.out.println("== pick " + step.substring(5) + (pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), step.substring(5)) ? "" : ": no such option"));
                continue;
            }
            boolean longPress = step.startsWith("long=");
            if (longPress) step = step.substring(5);
            int eq = step.indexOf('=');
            String target = eq > 0 && !step.startsWith("text=") ? step.substring(0, eq) : step;
            View v = find(current, target);
            if (v == null) {
                System.out.println("== no view " + target + " on " + current.getClass().getSimpleName());
                break;
            }
            if (v instanceof EditText && eq > 0 && !step.startsWith("text=")) {
                System.out.println("== type into @id/" + target);
                v.requestFocus();
                String value = step.substring(eq + 1); // "@id" types what that view draws, as a person reads it
                ((EditText) v).setText(value.startsWith("@") ? drawnText(find(current, value.substring(1))) : value);
                Shadows.shadowOf(Looper.getMainLooper()).idle(); // what typing sets off (a list filter)
                continue;
            }
            System.out.println("== " + (longPress ? "long press " : "click ") + target);
            press(v, longPress);
            afterAction(current);
        }
    }

    private Activity current() {
        return ((ActivityController<?>) stack.peek()[0]).get();
    }

    /** Follows the screen the action started, or, when the screen finished, returns to the one below. */
    private void afterAction(Activity current) {
        // A screen that finished gives way to the one below at once, as the phone resumes it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = current.isFinishing() ? started(current) : settle(current);
        if (next != null) {
            follow(next, requestCode(current, next));
        } else if (current.isFinishing() && stack.size() > 1) {
            ((ActivityController<?>) stack.peek()[0]).pause().stop();
            // each screen that finished hands its result to the one below, which may finish on it in turn
            for (Activity done = current; stack.size() > 1 && done.isFinishing(); done = current()) {
                Object[] top = stack.pop();
                ((ActivityController<?>) top[0]).destroy();
                if ((int) top[1] >= 0) {
                    ShadowActivity shadow = Shadows.shadowOf(done);
                    Shadows.shadowOf(current()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
            }
            ActivityController<?> below = (ActivityController<?>) stack.peek()[0];
            below.restart().resume();
            Intent again = settle(below.get());
            print(below.get());
            if (again != null) follow(again, requestCode(below.get(), again));
        } else if (current.isFinishing()) {
            System.out.println("== " + current.getClass().getSimpleName() + " finished with no screen below it: the app is closed");
        } else {
            print(current);
        }
    }

    /** The dialog showing over the screen, or null: steps act on its views first. */
    private Dialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && ownerOf(shown.get(i).getContext()) == current()) return shown.get(i);
        return null;
    }

    /** The activity a dialog or popup was made on (its context, unwrapped). */
    private static Activity ownerOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Puts an outside app's package, with a launcher activity, on the phone, as an installed app is. */
    private static void installApp(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".MainActivity";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /** Turns the wheels (NumberPickers) of a picker dialog to the option at that index. */
    private static void wheel(View view, int index) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(index);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheel(((ViewGroup) view).getChildAt(i), index);
        }
    }

    /** The camera or gallery request the current screen made (intent, request code), or null. */
    private Object[] external;

    /** Hands the screen an image file as the camera (written to its output) or the gallery (its Uri) would. */
    private void handImage(Activity current, String file) {
        if (external == null) {
            System.out.println("== no camera or gallery request on " + current.getClass().getSimpleName());
            return;
        }
        Intent asked = (Intent) external[0];
        Intent data = new Intent();
        try {
            android.net.Uri output = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (java.io.OutputStream out = current.getContentResolver().openOutputStream(output)) {
                    out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(file)));
                }
            } else {
                data.setData(android.net.Uri.fromFile(new java.io.File(file).getAbsoluteFile()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== hand image " + file);
        Shadows.shadowOf(current).receiveResult(asked, Activity.RESULT_OK, data);
        external = null;
        afterAction(current);
    }

    /** The request code the screen started the intent for, or -1 for a plain start. */
    private static int requestCode(Activity from, Intent started) {
        ShadowActivity.IntentForResult r = Shadows.shadowOf(from).getNextStartedActivityForResult();
        return r != null && r.intent.filterEquals(started) ? r.requestCode : -1;
    }

    private void follow(Intent intent, int requestCode) {
        for (int hops = 0; intent != null && hops < 10; hops++) {
            if (intent.getComponent() == null && intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()) != null) {
                intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
            if (intent.getComponent() != null && !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("== leaves the app: " + intent);
                return;
            }
            if (intent.getComponent() == null) {
                String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                if (asked != null) {
                    // The system's permission question, answered "allow": the next tap goes through.
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                    System.out.println("== permissions allowed: " + String.join(", ", asked));
                    idle();
                } else { // the camera or the gallery: an "image=" step answers it
                    external = new Object[]{intent, requestCode};
                    System.out.println("== leaves the app: " + intent.getAction() + " " + intent.getDataString());
                }
                return;
            }
            if (!stack.isEmpty()) ((ActivityController<?>) stack.peek()[0]).pause().stop();
            ActivityController<? extends Activity> controller = startActivity(intent);
            // a screen that finished as it started this one goes, and with CLEAR_TASK every screen the task held
            while (!stack.isEmpty() && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || current().isFinishing())) ((ActivityController<?>) stack.pop()[0]).destroy();
            stack.push(new Object[]{controller, requestCode});
            Activity activity = controller.get();
            intent = settle(activity);
            print(activity);
            requestCode = intent == null ? -1 : requestCode(activity, intent);
        }
    }

    /** The camera a screen asks for a picture: a small JPEG is written where it asked and handed back. */
    private void camera(Intent intent) {
        Activity current = current();
        android.net.Uri uri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.io.File file = new java.io.File(uri.getPath());
        if ("content".equals(uri.getScheme())) { // the roots of res/xml/file_paths
            String root = uri.getPathSegments().get(0);
            String rest = uri.getPath().substring(root.length() + 2);
            file = new java.io.File(root.equals("cache") ? current.getCacheDir() : root.equals("external_files")
                    ? current.getExternalFilesDir(null) : android.os.Environment.getExternalStorageDirectory(), rest);
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== camera: a picture taken");
        Shadows.shadowOf(current).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        print(current);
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
     * Runs the screen until the app has nothing pending, and returns the activity it started then, or
     * null. Main-looper tasks run on the paused clock (up to 5 s ahead); real time passes only while
     * the app's own threads work (a timer due, HTTP calls in flight, callbacks on OkHttp, RxJava or
     * xUtils threads), for 8 s at most.
     */
    private static Intent settle(Activity activity) {
        long end = System.currentTimeMillis() + 8000;
        boolean ranAhead = false;
        for (int quiet = 0; ; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = started(activity);
            if (next != null) return next;
            quiet = appBusy() && System.currentTimeMillis() < end ? 0 : quiet + 1;
            if (quiet == 2) {
                if (ranAhead) return null;
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                ranAhead = true;
                quiet = 0;
            }
            try {
                Thread.sleep(quiet == 0 ? 50 : 20);
            } catch (InterruptedException e) {
                return null;
            }
        }
    }

    private static Intent started(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * True while a thread of the app works: an app's java.util.Timer ("Timer-n"; the stand-in's server
     * has timers of its own) holds a task, or app/HTTP code runs or sleeps.
     */
    private static boolean appBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = e.getKey().getState();
            if (e.getKey() == Thread.currentThread() || state == Thread.State.NEW) continue;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                boolean busy = state == Thread.State.TIMED_WAITING && c.equals("java.util.TimerThread") && e.getKey().getName().startsWith("Timer-")
                        || state == Thread.State.TIMED_WAITING && c.startsWith("mb.tianxundai.")
                        || (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED) && (c.startsWith("okhttp3.")
                        || c.startsWith("io.reactivex.") || c.startsWith("org.xutils.") || c.startsWith("mb.tianxundai."));
                if (busy) return true;
            }
        }
        return false;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The view on the dialog the screen shows, if any, else on the screen. */
    private static View find(Activity activity, String idName) {
        for (View root : windows(activity)) { // a dialog or popup above the screen first
            View v = find(root, idName);
            if (v != null) return v;
        }
        return null;
    }

    /** A click, or a long press ("long=" steps); a list row without a listener of its own is clicked as its list does it. */
    private static void press(View v, boolean longPress) {
        if (v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else if (longPress) {
            v.performLongClick();
        } else {
            v.performClick();
        }
    }

    /** The screen's window and the windows it shows above it (dialogs, popups; a finished screen's go with it), the newest first. */
    private static List<View> windows(Activity activity) {
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Start.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        List<View> above = new java.util.ArrayList<>(roots.subList(Math.max(0, roots.indexOf(activity.getWindow().getDecorView())), roots.size()));
        java.util.Collections.reverse(above);
        above.removeIf(v -> !v.isShown() || v != activity.getWindow().getDecorView() && ownerOf(v.getContext()) != activity);
        if (above.isEmpty()) above.add(activity.getWindow().getDecorView());
        return above;
    }

    private static boolean pick(View view, String text) {
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null) {
            int i = Arrays.asList(((NumberPicker) view).getDisplayedValues()).indexOf(text);
            if (i >= 0) ((NumberPicker) view).setValue(((NumberPicker) view).getMinValue() + i);
            return i >= 0;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pick(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View find(View root, String idName) {
        if (idName.startsWith("text=")) {
            View v = findText(root, idName.substring(5), 0);
            while (v != null && !v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            return v;
        }
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(idName, "id", "android"); // library screens built in code
        return id == 0 ? null : findText(root, null, id);
    }

    /** The view showing the text (or, with an id, the view of that id) on the page shown (as print walks it), or null. */
    private static View findText(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hidden(group, group.getChildAt(i))) continue;
                View found = findText(group.getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A pager keeps its neighbour pages laid out beside the one shown: steps and the printout see that one only. */
    private static boolean hidden(ViewGroup group, View child) {
        return group instanceof ViewPager && child.getLeft() != ((ViewPager) group).getCurrentItem() * group.getWidth();
    }

    private static Toast lastToast;

    private void print(Activity activity) {
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("== screen: " + activity.getClass().getName());
        activity.getWindow().getDecorView().draw(new Canvas()); // a frame, as the phone draws one: a drawer the app opens slides in
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "  ");
        for (View root : windows(activity)) {
            if (root != activity.getWindow().getDecorView()) {
                System.out.println("== shown above it:");
                print(root, "  ");
            }
        }
        if (System.getProperty("shots") != null) shoot(activity);
    }

    /** Saves the screen as the phone shows it: the activity's window, each dialog, popup or drawer above it where its window puts it. */
    private void shoot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(android.graphics.Color.WHITE);
        frame(decor);
        decor.draw(canvas);
        List<View> above = windows(activity);
        java.util.Collections.reverse(above); // the oldest window first
        for (View root : above) {
            if (root == decor || !(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) continue;
            android.view.WindowManager.LayoutParams window = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            if ((window.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb((int) (255 * window.dimAmount), 0, 0, 0));
            }
            android.graphics.Rect at = new android.graphics.Rect();
            android.view.Gravity.apply(window.gravity == 0 ? android.view.Gravity.TOP | android.view.Gravity.START : window.gravity,
                    root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, picture.getWidth(), picture.getHeight()), window.x, window.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        java.io.File file = new java.io.File(System.getProperty("shots"), String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== picture: " + file);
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
        if (view instanceof WebView) text = " url=" + Shadows.shadowOf((WebView) view).getLastLoadedUrl();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            text = " items=" + ((RecyclerView) view).getAdapter().getItemCount();
        }
        if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!hidden(group, group.getChildAt(i))) print(group.getChildAt(i), indent + "  ");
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

    /** What the phone's renderer asks each view before a frame: a drawer's scrim follows how far it is open. */
    private static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
    }

    /** The text a view draws, as a person reads it off the picture (an image captcha); a canvas of its own notes it in either graphics mode. */
    public static String drawnText(View view) {
        StringBuilder text = new StringBuilder();
        view.draw(new Canvas() {
            @Override
            public void drawText(String drawn, float x, float y, android.graphics.Paint paint) {
                text.append(drawn);
            }
        });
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
