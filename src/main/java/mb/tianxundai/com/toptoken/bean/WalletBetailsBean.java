/*
 * Holds a list of record rows and one UserWalletCoin with CNY, USD and unit prices as strings. The
 * rows extend ChainTxRecord and add the other side's address.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;

public class WalletBetailsBean {

    private List<DataBean> data;
    /**
     * Sits beside the list rather than inside each row, so one price set applies to the whole
     * reply.
     */
    private UserWalletCoin userWalletCoin;

    public List<DataBean> getData() {
        return data;
    }

    public UserWalletCoin getUserWalletCoin() {
        return userWalletCoin;
    }

    /** A row of the coin's records: the record JIaoYiJiLuAty shows, with the other side's address. */
    public static class DataBean extends ChainTxRecord {

        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class UserWalletCoin {

        private String currentCny;
        private String currentUsd;
        private String price;

        public String getCurrentCny() {
            return currentCny;
        }

        public String getCurrentUsd() {
            return currentUsd;
        }

        public String getPrice() {
            return price;
        }
    }
}
