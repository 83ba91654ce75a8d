// Stand-in for the theantsgo helper module (not served by Maven Central): only what this project calls.
package com.ants.theantsgo.util;

import android.content.Context;

/** The same store as SharedPrefUtils (the default SharedPreferences). */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SharedPrefUtils.getBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPrefUtils.putBoolean(context, key, value);
    }
}
