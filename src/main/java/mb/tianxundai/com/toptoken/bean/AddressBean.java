/*
 * Holds a list of entries, each an address with its comment and time, all as strings. Fields are
 * only read through getters; nothing here sets them.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class AddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String comment;
        private String time;

        public String getAddress() {
            return address;
        }

        public String getComment() {
            return comment;
        }

        public String getTime() {
            return time;
        }
    }
}
