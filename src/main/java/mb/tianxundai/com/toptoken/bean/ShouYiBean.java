/*
 * Holds a list of rows, each with a double amount, a comment, a date-time string and a settable
 * boolean two.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class ShouYiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double amount;
        private String comment;
        private String dateTime;
        /**
         * The only field with a setter; it starts false.
         */
        private boolean two;

        public double getAmount() {
            return amount;
        }

        public String getComment() {
            return comment;
        }

        public String getDateTime() {
            return dateTime;
        }

        public boolean isTwo() {
            return two;
        }

        public void setTwo(boolean two) {
            this.two = two;
        }
    }
}
