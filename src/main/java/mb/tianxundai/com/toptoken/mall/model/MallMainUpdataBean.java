/*
 * Serializable holder of one int status, which can be set but not read here.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

public class MallMainUpdataBean implements Serializable {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
