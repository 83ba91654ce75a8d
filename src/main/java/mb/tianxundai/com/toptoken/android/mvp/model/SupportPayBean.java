/*
 * Serializable form in which batch number, id, password, status and supported pay are write-only,
 * and only the currency code can be read.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class SupportPayBean implements Serializable {

    /**
     * No setter writes this field, so it is filled from outside this class.
     */
    private String supportCurrencyCode;
    private String batchNo;
    private String id;
    private String password;
    private String status;
    private String supportPay;

    public String getSupportCurrencyCode() {
        return supportCurrencyCode;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportPay(String supportPay) {
        this.supportPay = supportPay;
    }
}
