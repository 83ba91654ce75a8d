/*
 * Serializable record of four strings (coin name, device number, wallet type and user wallet id)
 * with a getter and setter for each and a toString that prints all four, each wrapped in quotes.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class ZeroWalletInfo implements Serializable {
    /**
     * Fixed version id lets serialized copies be read back after compatible edits to the class;
     * changing it makes copies written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 9045873030779692964L;
    private String coinName;//币种名称
    private String deviceNo;
    private String type;//钱包类型
    private String userWalletId;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    @Override
    public String toString() {
        // A field that is null prints as the text null inside the quotes, for example
        // coinName='null'.
        return "ZeroWalletInfo{" +
                "coinName='" + coinName + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", type='" + type + '\'' +
                ", userWalletId='" + userWalletId + '\'' +
                '}';
    }
}
