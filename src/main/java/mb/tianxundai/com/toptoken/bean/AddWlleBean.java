/*
 * Holds a String item and a boolean flag in public mutable fields, both set by the constructor.
 */
package mb.tianxundai.com.toptoken.bean;

public class AddWlleBean {
    public String item;
    public boolean aBoolean;

    public AddWlleBean(String item, boolean aBoolean) {
        this.item = item;
        this.aBoolean = aBoolean;
    }

}
