// Stand-in for the theantsgo helper module (not served by Maven Central): only what this project calls.
package com.ants.theantsgo;

import android.app.Activity;

import java.util.Stack;

/** Holds the activity stack the app shares with its own ActivityManager2. */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void setActivityStack(Stack<Activity> activityStack) {
        this.activityStack = activityStack;
    }
}
