/*
 * Write-only, Serializable triple of order id, password and user id; with no getters, the fields
 * are read only through serialization or reflection.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class CoinData implements Serializable {

    private String orderId;
    private String password;
    private String userId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
