/*
 * Static logging front end over android.util.Log. It shares two flags: enabled, which silences
 * every level, and showThread, which adds the thread name. Most methods end in log for debug, or
 * in info, warn or error. d(Object) sends a Throwable to error so its stack trace is printed. The
 * Builder exists only to set the flags; the border and file options do nothing.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.util.Log;

/**
 * android.util.Log behind an enabled flag. The Builder's setters take effect at once.
 */
public class Logger {

    /**
     * The tag used by every overload that does not take one.
     */
    private static final String TAG = "Wallet";
    /**
     * Logging is on until setEnabled(false).
     */
    private static boolean enabled = true;
    private static boolean showThread;

    public static class Builder {
        public Builder setEnabled(boolean value) {
            enabled = value;
            return this;
        }

        public Builder setShowThread(boolean value) {
            showThread = value;
            return this;
        }

        /** Borders are not drawn in this log. */
        public Builder setShowBorder(boolean value) {
            return this;
        }

        /** Logs are not saved to files. */
        public Builder setSaveLog(boolean value) {
            return this;
        }
    }

    private static String text(Object message) {
        String text = String.valueOf(message);
        // With showThread on, "hi" from the main thread becomes "[main] hi".
        return showThread ? "[" + Thread.currentThread().getName() + "] " + text : text;
    }

    public static void log(String tag, String message) {
        // Messages from log and its aliases go out at debug level.
        if (enabled) Log.d(tag, text(message));
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void logWithTag(String tag, String message) {
        log(tag, message);
    }

    public static void logMessage(String message) {
        log(TAG, message);
    }

    public static void d(Object message) {
        if (message instanceof Throwable) {
            // A Throwable goes to error, so its stack trace is printed rather than just its
            // toString.
            error((Throwable) message);
        } else {
            log(TAG, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    public static void debug(String message) {
        log(TAG, message);
    }

    public static void info(String message) {
        if (enabled) Log.i(TAG, text(message));
    }

    public static void warn(Object message) {
        if (enabled) Log.w(TAG, text(message));
    }

    public static void error(String message) {
        if (enabled) Log.e(TAG, text(message));
    }

    public static void error(Throwable throwable) {
        // An empty message, so the line holds just the stack trace.
        error("", throwable);
    }

    public static void error(String message, Throwable throwable) {
        if (enabled) Log.e(TAG, text(message), throwable);
    }

    public static void logError(Throwable throwable) {
        error(throwable);
    }
}
