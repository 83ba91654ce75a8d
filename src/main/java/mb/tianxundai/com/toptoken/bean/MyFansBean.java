/*
 * Wraps one FansBean as data, readable and replaceable through its getter and setter.
 */
package mb.tianxundai.com.toptoken.bean;

import mb.tianxundai.com.toptoken.android.mvp.model.FansBean;

public class MyFansBean {

    private FansBean data;

    public FansBean getData() {
        return data;
    }

    public void setData(FansBean data) {
        this.data = data;
    }
}
