/*
 * Each instance is bound to one preferences file name and reads or writes longs and booleans in
 * it.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file of the application.
 */
public class SpUtils {

    private final String name;

    public SpUtils(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        // The preferences are fetched on every call, so AppContextHolder must already hold a
        // context.
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply commits in memory at once and writes to disk in the background.
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
