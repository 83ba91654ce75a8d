/*
 * Reads app and device facts through the application context held by AppContextHolder. It gives
 * the installed version name and the Wi-Fi MAC address, with a fixed fallback when no address can
 * be read.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class AppInfo {

    /**
     * What Android gives apps instead of the real Wi-Fi address since 6.0.
     */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    /**
     * Null until AppContextHolder.setContext has run.
     */
    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static String getVersionName() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a package the manager cannot find.
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        // The application context is used to get the Wi-Fi service.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        // A null at any step (no service, no connection info, no address) gives HIDDEN_MAC.
        return mac == null ? HIDDEN_MAC : mac;
    }
}
