/*
 * Read-only record of a bound payment device: brand, model, name, number, id, a wallet id,
 * creation time and the names of coins it accepts. It implements Serializable for Java
 * serialization.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;
import java.util.List;

public class PosDevice implements Serializable {

    /**
     * Returns the stored list itself, not a copy, and null when never filled.
     */
    private List<String> coinNames;
    private String createTime;
    private String deviceBrand;
    private String deviceModel;
    private String deviceName;
    private String deviceNo;
    private String id;
    private String userWalletId;

    public List<String> getCoinNames() {
        return coinNames;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getId() {
        return id;
    }

    public String getUserWalletId() {
        return userWalletId;
    }
}
