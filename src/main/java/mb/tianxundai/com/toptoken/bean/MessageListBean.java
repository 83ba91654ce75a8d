/*
 * Holds a list of message rows, each with an address, an amount of money, a name and a time as
 * strings, plus a settable boolean two.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class MessageListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        /**
         * A string, so callers parse it before doing any arithmetic.
         */
        private String money;
        private String name;
        private String time;
        /**
         * The only field with a setter; it starts false.
         */
        private boolean two;

        public String getAddress() {
            return address;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public boolean isTwo() {
            return two;
        }

        public void setTwo(boolean two) {
            this.two = two;
        }
    }
}
