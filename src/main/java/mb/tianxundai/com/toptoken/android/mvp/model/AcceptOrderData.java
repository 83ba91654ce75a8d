package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class AcceptOrderData implements Serializable {

    private String password;
    private int currentPage;
    private int exType;
    private String feeVolume;
    private String floatPrice;
    private String floatRate;
    private int pageSize;
    private String price;
    private int queryType;
    private String remarks;
    private String supportCurrencyCode;
    private String supportPay;
    private String supportPayType;
    private String symbol;
    private String totalPrice;
    private String userId;
    private String userWalletId;
    private String volume;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setExType(int exType) {
        this.exType = exType;
    }

    public void setFeeVolume(String feeVolume) {
        this.feeVolume = feeVolume;
    }

    public void setFloatPrice(String floatPrice) {
        this.floatPrice = floatPrice;
    }

    public void setFloatRate(String floatRate) {
        this.floatRate = floatRate;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSupportCurrencyCode(String supportCurrencyCode) {
        this.supportCurrencyCode = supportCurrencyCode;
    }

    public void setSupportPay(String supportPay) {
        this.supportPay = supportPay;
    }

    public void setSupportPayType(String supportPayType) {
        this.supportPayType = supportPayType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
