/*
 * Counts the app's activities that are between their started and stopped callbacks, and remembers
 * the last one resumed, once this single shared instance is registered for activity lifecycle
 * callbacks. The count goes up in onActivityStarted and down in onActivityStopped. A count of zero
 * means no activity of the app is visible, and the base activity and fragment read it to skip
 * loading dialogs then.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * Activity追踪器，记录已启动的Activity数目和当前Activity
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly with the class, so every caller gets this same object.
     */
    private static final ActivityTracker instance = new ActivityTracker();

    /**
     * 获取Activity追踪器实例
     *
     * @return ActivityTracker内置实例
     */
    public static ActivityTracker getInstance() {
        return instance;
    }

    private ActivityTracker() {

    }

    /**
     * Example: A starts (1), A opens B and B starts (2), A stops (1); pressing home then stops B
     * (0).
     */
    private int startedCount = 0;
    private Activity currentActivity;

    /**
     * 获取已经启动的Activity数目
     *
     * @return Activity的数目
     */
    public int getStartedCount() {
        return startedCount;
    }

    /**
     * 获取当前正在显示的Activity
     *
     * @return 当前Activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedCount;
        Logger.log("++++++++ " + activity.getClass().getSimpleName() + " started, StartedCount: " + startedCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedCount;
        Logger.log("-------- " + activity.getClass().getSimpleName() + " stopped, StartedCount: " + startedCount);
        // The field is cleared only at zero, so it can still point at a paused or stopped activity
        // while another one is started.
        if (startedCount == 0) {
            currentActivity = null;
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
