/*
 * Read-only app version info: a force-update flag and version kept as text, a tips string, and
 * three feature switches. The switches are booleans that read false when absent, so a missing
 * value looks the same as a disabled one.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class Version {

    private String isForceUpdating;
    private String tips;
    private String versionForce;
    private boolean openExchange;
    private boolean openQuantization;
    private boolean openWorldCancel;

    public String getIsForceUpdating() {
        return isForceUpdating;
    }

    public String getTips() {
        return tips;
    }

    public String getVersionForce() {
        return versionForce;
    }

    public boolean isOpenExchange() {
        return openExchange;
    }

    public boolean isOpenQuantization() {
        return openQuantization;
    }

    public boolean isOpenWorldCancel() {
        return openWorldCancel;
    }
}
