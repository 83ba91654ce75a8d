/*
 * Keeps a process-wide stack of live activities so screens can be finished in bulk or the app
 * restarted or exited from anywhere. The stack is not created here: setActivityStack must supply
 * it before any other call, or every method fails on a null field. Activities push themselves when
 * created and remove themselves when destroyed. The bulk operations pop and finish activities
 * under the class lock, then optionally start a fresh screen or kill the process.
 */
package mb.tianxundai.com.toptoken.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.Stack;

import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * Activity管理器
 */

public class ActivityManager2 {

    /**
     * Top of the stack is the most recently created activity that is still registered.
     */
    private static Stack<Activity> activityStack;

    public static void setActivityStack(Stack<Activity> activityStack) {
        ActivityManager2.activityStack = activityStack;
    }

    public static void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Stack.pop on an empty stack throws EmptyStackException, which is logged here, so callers
     * receive null instead of an exception.
     */
    public static Activity popActivity() {
        try {
            return activityStack.pop();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Returns null when the stack is empty, for the same reason as popActivity.
     */
    public static Activity currentActivity() {
        try {
            return activityStack.peek();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Stack.remove drops the first matching entry counted from the bottom, and returns false when
     * the activity was already popped by a bulk finish.
     */
    public static boolean removeActivity(Activity activity) {
        if (activityStack.contains(activity)) {
            return activityStack.remove(activity);
        }
        return false;
    }

    /**
     * 销毁所有Activity后跳转页面
     */
    public synchronized static void startActivity2(Class<? extends Activity> cls, Bundle bundle) {
        // Everything is finished first, so the new activity becomes the only entry in the stack.
        finishAllActivities();
        Intent intent = new Intent(AppContextHolder.getContext(), cls);
        // NEW_TASK is required because the activity is started from the application context, which
        // is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            // The isRestart marker is added only when a bundle is passed, so a null bundle starts
            // the screen with no extras at all.
            intent.putExtra("isRestart", true);
            intent.putExtras(bundle);
        }
        AppContextHolder.getContext().startActivity(intent);
    }

    /**
     * 销毁所有Activity
     */
    public synchronized static void finishAllActivities() {
        // Each activity is popped before it is finished, so its later onDestroy call to
        // removeActivity finds nothing and returns false.
        while (!activityStack.isEmpty()) {
            try {
                Activity activity = activityStack.pop();
                if (activity != null) {
                    Logger.info("exit activity: " + activity.toString());
                    activity.finish();
                }
            } catch (Exception e) {
                Logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * 销毁栈中的非指定类名activity
     */
    public synchronized static void finishAllActivitiesExcept(Class cls) {
        // Activities of the given class are not finished and are put back on the stack in their
        // original order.
        Stack<Activity> kept = new Stack<Activity>();
        while (!activityStack.isEmpty()) {
            try {
                Activity activity = activityStack.pop();
                if (activity != null && !activity.getClass().equals(cls)) {
                    Logger.info("exit activity: " + activity.toString());
                    activity.finish();
                } else if (activity != null) {
                    kept.push(activity);
                }
            } catch (Exception e) {
                Logger.error(e.getMessage(), e);
            }
        }
        // Kept activities were popped top first, so popping them again restores the order: for
        // bottom-to-top A1, B, A2 with A excepted, kept holds A2 then A1, and pushing back yields
        // A1, A2.
        while (!kept.isEmpty()) {
            activityStack.push(kept.pop());
        }
    }

    /**
     * 销毁所有Activity，退出App
     */
    public synchronized static void exitApp() {
        finishAllActivities();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

}
