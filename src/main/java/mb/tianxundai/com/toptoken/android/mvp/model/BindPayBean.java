/*
 * Write-only, Serializable set of eleven payment-binding fields, each filled through its own
 * setter and never read back here. None of the setters checks or fills in another field. realName
 * is kept apart from firstName and lastName, and bankName apart from branchBankName, so a caller
 * must set every one it needs.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class BindPayBean implements Serializable {

    private String bankName;
    private String branchBankName;
    private String country;
    private String firstName;
    private String lastName;
    private String payNo;
    private String qrcodeId;
    private String realName;
    private String supportCurrencyCode;
    /**
     * The only non-String field: it stays 0 if setType is never called, while every String field
     * stays null.
     */
    private int type;
    private String userId;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSupportCurrencyCode(String supportCurrencyCode) {
        this.supportCurrencyCode = supportCurrencyCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
