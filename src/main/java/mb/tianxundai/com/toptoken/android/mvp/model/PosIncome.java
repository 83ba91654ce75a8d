/*
 * Read-only record of one payment received: a numeric amount, coin name, time text, a mobile
 * number and user name, an order number and a type label.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class PosIncome implements Serializable {

    /**
     * A double, so a missing amount reads as 0.0.
     */
    private double amount;
    private String coinName;
    private String createTime;
    private String mobile;
    private String orderNo;
    private String typeDesc;
    private String userName;

    public double getAmount() {
        return amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getUserName() {
        return userName;
    }
}
