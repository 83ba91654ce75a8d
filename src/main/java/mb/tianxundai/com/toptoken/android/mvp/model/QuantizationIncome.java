/*
 * Read-only income entry with amount, coin short name, time text and a nested wallet coin object,
 * plus a writable boolean two.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import mb.tianxundai.com.toptoken.bean.LiangHuaBean;

public class QuantizationIncome {

    private double amount;
    private String coinShortName;
    private String dateTime;
    private LiangHuaBean.DataBean.UserWalletCoinBean userWalletCoin;
    /**
     * The only mutable field; it starts false and changes only through setTwo.
     */
    private boolean two;

    public double getAmount() {
        return amount;
    }

    public String getCoinShortName() {
        return coinShortName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public LiangHuaBean.DataBean.UserWalletCoinBean getUserWalletCoin() {
        return userWalletCoin;
    }

    public boolean isTwo() {
        return two;
    }

    public void setTwo(boolean two) {
        this.two = two;
    }
}
