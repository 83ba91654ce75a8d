/*
 * Describes one exchange record between two wallet coins, with what left the out side, what
 * arrived on the in side, the fee, the rate, the time and the user. Each side is held three ways:
 * as a Wallet object, as an id and as a coin short name. The setters keep these apart, so changing
 * one does not update the others. The class extends BaseModel, like MarketInfo, but adds no logic
 * of its own.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

public class TradingRecord extends BaseModel<TradingRecord> {


    /**
     * userWalletId is primitive, so an unset value reads 0.
     */
    private long userWalletId;
    private String mobile;

    /**
     * A Wallet here can be null even when the matching id below is set, because the two are filled
     * separately.
     */
    private Wallet outUserWalletCoin;
    private Wallet inUserWalletCoin;

    private String outCoinShortName;
    private String inCoinShortName;


    private long outUserWalletCoinId;
    private long inUserWalletCoinId;

    /**
     * The amounts and the fee are doubles, while currentRate and dateTime stay strings and are not
     * parsed here.
     */
    private double outAmount;
    private double inAmount;

    private String dateTime;

    private double fee;
    private String currentRate;

    private String userName;

    private String serialNumber;

    /**
     * The field isTwo is read through isTwo() and written through setTwo(), the bean-style names
     * for a boolean property called two.
     */
    private boolean isTwo;

    private long erid;

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Wallet getOutUserWalletCoin() {
        return outUserWalletCoin;
    }

    public void setOutUserWalletCoin(Wallet outUserWalletCoin) {
        this.outUserWalletCoin = outUserWalletCoin;
    }

    public Wallet getInUserWalletCoin() {
        return inUserWalletCoin;
    }

    public void setInUserWalletCoin(Wallet inUserWalletCoin) {
        this.inUserWalletCoin = inUserWalletCoin;
    }

    public String getOutCoinShortName() {
        return outCoinShortName;
    }

    public void setOutCoinShortName(String outCoinShortName) {
        this.outCoinShortName = outCoinShortName;
    }

    public String getInCoinShortName() {
        return inCoinShortName;
    }

    public void setInCoinShortName(String inCoinShortName) {
        this.inCoinShortName = inCoinShortName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getErid() {
        return erid;
    }

    public void setErid(long erid) {
        this.erid = erid;
    }

    public long getOutUserWalletCoinId() {
        return outUserWalletCoinId;
    }

    public void setOutUserWalletCoinId(long outUserWalletCoinId) {
        this.outUserWalletCoinId = outUserWalletCoinId;
    }

    public long getInUserWalletCoinId() {
        return inUserWalletCoinId;
    }

    public void setInUserWalletCoinId(long inUserWalletCoinId) {
        this.inUserWalletCoinId = inUserWalletCoinId;
    }

    public double getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(double outAmount) {
        this.outAmount = outAmount;
    }

    public double getInAmount() {
        return inAmount;
    }

    public void setInAmount(double inAmount) {
        this.inAmount = inAmount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(String currentRate) {
        this.currentRate = currentRate;
    }

    public boolean isTwo() {
        return isTwo;
    }

    public void setTwo(boolean two) {
        isTwo = two;
    }
}
