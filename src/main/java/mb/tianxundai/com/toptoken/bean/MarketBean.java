/*
 * Holds a list of market entries as plain mutable objects with no logic. Each entry pairs two ids
 * and a coin short name with USD and CNY values, an icon URL string and a percent change, and
 * unset fields keep Java defaults.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class MarketBean {

    private int code;
    private String message;
    /**
     * The list reference is kept and returned as is, so the caller and this bean share one list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long userWalletMarketCoinId;
        private long userWalletId;
        private String coinShortName;
        private double currentUsd;
        private double currentCny;
        private String iconUrl;
        /**
         * A double that is only stored; no scaling or rounding is applied, so its display format
         * is left to the reader.
         */
        private double percentChange;

        public long getUserWalletMarketCoinId() {
            return userWalletMarketCoinId;
        }

        public void setUserWalletMarketCoinId(long userWalletMarketCoinId) {
            this.userWalletMarketCoinId = userWalletMarketCoinId;
        }

        public long getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(long userWalletId) {
            this.userWalletId = userWalletId;
        }

        public double getCurrentUsd() {
            return currentUsd;
        }

        public void setCurrentUsd(double currentUsd) {
            this.currentUsd = currentUsd;
        }

        public double getCurrentCny() {
            return currentCny;
        }

        public void setCurrentCny(double currentCny) {
            this.currentCny = currentCny;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public double getPercentChange() {
            return percentChange;
        }

        public void setPercentChange(double percentChange) {
            this.percentChange = percentChange;
        }

        /**
         * An int overload beside the long one. A call with an int argument, such as
         * setUserWalletMarketCoinId(7), binds here and is widened, storing 7L, the same as the
         * long version would. A value beyond int range, like 5000000000L, can only bind to the
         * long overload.
         */
        public void setUserWalletMarketCoinId(int marketCoinId) {
            this.userWalletMarketCoinId = marketCoinId;
        }

        /**
         * Same widening pattern: setUserWalletId(5) with an int stores 5L, matching what the long
         * setter stores.
         */
        public void setUserWalletId(int walletId) {
            this.userWalletId = walletId;
        }

        public String getCoinShortName() {
            return coinShortName;
        }

        public void setCoinShortName(String coinShortName) {
            this.coinShortName = coinShortName;
        }
    }
}
