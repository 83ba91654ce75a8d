/*
 * Serializable order request holding an order id, a password and a type as strings; it has setters
 * only, so nothing here reads them back.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String orderId;
    private String passwd;
    private String type;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setType(String type) {
        this.type = type;
    }
}
