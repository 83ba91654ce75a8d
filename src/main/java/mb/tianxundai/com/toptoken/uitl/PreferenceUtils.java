/*
 * Reads and writes strings and booleans in the app's default SharedPreferences, looked up afresh
 * from the given Context on every call.
 */
package mb.tianxundai.com.toptoken.uitl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences. The library prefs helpers read and write the same store.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putString(Context context, String key, String value) {
        // apply() commits to memory at once and writes to disk in the background, so a following
        // read in this process already sees the value, but a failed disk write is not reported.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string here, not null.
        return getString(context, key, "");
    }

    public static String getString3(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static String getString4(Context context, String key) {
        return getString(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean3(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
