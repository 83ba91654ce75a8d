/*
 * Carries a numeric user id and wallet id plus four device description strings (number, brand,
 * model, name) as one parameter object. It is filled through setters and read through getters, and
 * toString renders every field in one line for logging.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

public class PosBindParam {
    /**
     * The ids are primitive longs, so an id that was never set reads as 0 rather than null.
     */
    private long userId;
    private long userWalletId;
    private String deviceNo;
    private String deviceBrand;
    private String deviceModel;
    private String deviceName;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Ids print unquoted while each string is wrapped in single quotes; a null string prints as
     * 'null' inside those quotes.
     */
    @Override
    public String toString() {
        return "PosBindParam{" +
                "userId=" + userId +
                ", userWalletId=" + userWalletId +
                ", deviceNo='" + deviceNo + '\'' +
                ", deviceBrand='" + deviceBrand + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
