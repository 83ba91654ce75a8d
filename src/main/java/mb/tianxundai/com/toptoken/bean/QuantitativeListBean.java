/*
 * Holds a list of rows, each with a double amount, a date-time string, a wallet-coin object and a
 * settable boolean two.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class QuantitativeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double amount;
        private String dateTime;
        /**
         * Uses the nested UserWalletCoinBean type from LiangHuaBean, so that class's shape defines
         * this field.
         */
        private LiangHuaBean.DataBean.UserWalletCoinBean userWalletCoin;
        private boolean two;

        public double getAmount() {
            return amount;
        }

        public String getDateTime() {
            return dateTime;
        }

        public LiangHuaBean.DataBean.UserWalletCoinBean getUserWalletCoin() {
            return userWalletCoin;
        }

        public boolean isTwo() {
            return two;
        }

        public void setTwo(boolean two) {
            this.two = two;
        }
    }
}
