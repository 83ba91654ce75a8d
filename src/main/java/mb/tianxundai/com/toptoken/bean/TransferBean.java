/*
 * Serializable holder of money, name, pass and type strings that callers fill one at a time; it
 * has no getters.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class TransferBean implements Serializable {

    private String money;
    private String name;
    private String pass;
    private String type;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setType(String type) {
        this.type = type;
    }
}
