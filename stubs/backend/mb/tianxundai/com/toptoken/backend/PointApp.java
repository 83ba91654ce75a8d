// Part of the stand-in for the app's own backend (see BackendStandIn): points the running app at it the
// way the hidden ConfigActivity's "custom" choice does (ApiEnv.DEV's three URLs, then initHttpClient),
// so no address is ever written into the app's code.
package mb.tianxundai.com.toptoken.backend;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.view.UrlConfig;

public final class PointApp {

    private PointApp() {
    }

    /** Starts the stand-in (once per JVM) and points the app at it; returns its base URL. */
    public static String startAndPoint() {
        String baseUrl = BackendStandIn.start();
        pointAppAt(baseUrl);
        return baseUrl;
    }

    /** Call after the Application exists (initHttpClient reads device facts through it). */
    public static void pointAppAt(String baseUrl) {
        AppConfig.apiEnv = ApiEnv.DEV;
        ApiEnv.DEV.setApiUrl(baseUrl);
        ApiEnv.DEV.setChainApiUrl(baseUrl);
        ApiEnv.DEV.setMallUrl(baseUrl);
        XApi.PAP_API = baseUrl + "pap/";
        AppConfig.apkUrl = baseUrl + "apk/app.apk";
        AppConfig.apkDownloadUrl = baseUrl + "apk/app.apk";
        UrlConfig.devBaseUrl = baseUrl; // the LAN address the unreachable second-phase screens use
        AppConfig.initHttpClient(true);
        AppConfig.initLogger(true);
        // DEV reads license.key (not license_formal.key): drop a key read under another environment.
        SecureStorage.clearSecretKey();
    }
}
