/*
 * Reads device identity values: the Android ID through the application context, and manufacturer,
 * model and OS release from Build.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {

    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ID becomes an empty string, so callers never get null here.
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
