// Stand-in for DBFlow 4.x (not served by Maven Central): only what this project calls, backed by Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

/**
 * Logs the stand-in's SQL (at V) and failures (at E) to logcat, under the tag "FlowLog".
 */
public final class FlowLog {

    /**
     * Same order as android.util.Log's priorities VERBOSE..ERROR.
     */
    public enum Level {
        V, D, I, W, E
    }

    private static volatile Level minimumLevel = Level.E;

    private FlowLog() {
    }

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }

    public static void log(Level level, String message, Throwable throwable) {
        if (level.ordinal() >= minimumLevel.ordinal()) {
            Log.println(Log.VERBOSE + level.ordinal(), "FlowLog",
                    throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }

}
