/*
 * Carries the fields of a buy order as text, one property per value, and can be passed whole
 * through Java serialization.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

/**
 * No field is transient, so serialization writes every one of them, password included.
 */
public class BuyOrderData implements Serializable {
    /**
     * totalPrice
     * password
     * offlineOrderId
     * fee
     * toUserId
     * toUserWalletId
     */

    private String totalPrice;
    private String password;
    private String offlineOrderId;
    private String fee;
    private String toUserId;
    private String toUserWalletId;
    /**
     * volume and supportPay are not in the field list in the comment above, which covers only the
     * first six fields.
     */
    private String volume;
    private String supportPay;

    /**
     * Amounts such as totalPrice and fee stay Strings. This class neither parses nor checks them,
     * so number handling and formatting are up to callers.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOfflineOrderId() {
        return offlineOrderId;
    }

    public void setOfflineOrderId(String offlineOrderId) {
        this.offlineOrderId = offlineOrderId;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserWalletId() {
        return toUserWalletId;
    }

    public void setToUserWalletId(String toUserWalletId) {
        this.toUserWalletId = toUserWalletId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getSupportPay() {
        return supportPay;
    }

    public void setSupportPay(String supportPay) {
        this.supportPay = supportPay;
    }
}
