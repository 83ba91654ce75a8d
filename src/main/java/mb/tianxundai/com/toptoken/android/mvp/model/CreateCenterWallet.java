/*
 * Serializable wallet-creation record of twelve fields, each with a setter. Only mobile, password
 * and walletId also have getters, so the other nine are read only through serialization or
 * reflection. Nothing here checks that fields agree with each other or that any field was set at
 * all.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class CreateCenterWallet implements Serializable {

    private String mobile;
    private String password;
    private String walletId;
    private String account;
    private String email;
    private String memo;
    private String primaryKey;
    private String recommendCode;
    /**
     * Like walletType below, this int stays 0 when its setter is not called, while every String
     * field stays null.
     */
    private int registerType;
    private String smscode;
    private String userName;
    private int walletType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * From here on, each field has a setter and no getter.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }
}
