/*
 * Posts every toast to the main looper, so it can be called from any thread. setGravity stores a
 * position shared by all later toasts; while it stays unset, the system default position is used.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * One short Toast on the application context, shown on the UI thread; show, showToast and toast are
 * the same.
 */
public class ToastUtils {

    /**
     * Posting through the main looper's handler is what lets background threads show toasts.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * -1 means no gravity has been set, so the toast keeps its default placement.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(final CharSequence message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Text and position are read when the post runs, so a setGravity call made before
                // then also applies to this toast.
                Toast toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        });
    }

    public static void show(int resId) {
        // The string resource is resolved on the calling thread, before posting.
        show(AppContextHolder.getContext().getString(resId));
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void toast(String message) {
        show(message);
    }
}
