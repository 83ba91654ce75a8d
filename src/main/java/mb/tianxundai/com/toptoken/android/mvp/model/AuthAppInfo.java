/*
 * Read-only pair of an app logo string and an app name, each null until filled.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class AuthAppInfo {

    private String appLogo;
    private String appName;

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }
}
