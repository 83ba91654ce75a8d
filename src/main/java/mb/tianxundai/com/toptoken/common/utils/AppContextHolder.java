package mb.tianxundai.com.toptoken.common.utils;

import android.content.Context;

/**
 * Holds the application context, set once by AppHelper.initialize.
 */
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
