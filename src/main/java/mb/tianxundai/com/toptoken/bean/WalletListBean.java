/*
 * Models a wallet-list reply: an int code, a message and a list of DataBean entries, one per coin
 * in a wallet. Each entry carries the coin's address, short name, prices and values in two
 * currencies, balance figures, ids, and a nested TopCoinBean with the coin's display data and
 * limits. The classes only store and return values; no method converts, validates or links fields.
 * For example, currentCny is not derived from price and quantization here.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class WalletListBean {

    /**
     * code is numeric in this reply class, and nothing here decides which value means success.
     */
    private int code;
    private String message;
    /**
     * The entry list is null until set, so callers must check it before iterating.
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

        private String coinAddress;
        /**
         * currentCny and currentUsd are stored values; nothing here derives them from price,
         * priceCny, priceUsd or quantization.
         */
        private double currentCny;
        private double currentUsd;
        private double price;
        private double priceCny;
        private double quantization;
        private double priceUsd;
        private double gasPrice;
        private String coinShortName;
        /**
         * The ids are longs, so values beyond the int range are kept whole.
         */
        private long userWalletCoinId;
        private long coinId;
        private long userWalletId;
        /**
         * enable is a String here but an Object in TopCoinBean. They are separate fields and are
         * never kept in step.
         */
        private String enable;
        /**
         * select defaults to false and is independent of topCoin.selected; only callers change it.
         */
        private boolean select;
        /**
         * topCoin is null when never set, so reading getTopCoin().getUrl() needs a null check
         * first.
         */
        private TopCoinBean topCoin;
        /**
         * pocketBalance is a separate stored balance, and no code here relates it to quantization.
         */
        private double pocketBalance;

        public double getCurrentUsd() {
            return currentUsd;
        }

        public void setCurrentUsd(double currentUsd) {
            this.currentUsd = currentUsd;
        }


        public TopCoinBean getTopCoin() {
            return topCoin;
        }

        public void setTopCoin(TopCoinBean topCoin) {
            this.topCoin = topCoin;
        }

        public double getQuantization() {
            return quantization;
        }

        public void setQuantization(double quantization) {
            this.quantization = quantization;
        }

        public double getCurrentCny() {
            return currentCny;
        }

        public void setCurrentCny(double currentCny) {
            this.currentCny = currentCny;
        }

        public double getGasPrice() {
            return gasPrice;
        }

        public void setGasPrice(double gasPrice) {
            this.gasPrice = gasPrice;
        }

        public long getUserWalletCoinId() {
            return userWalletCoinId;
        }

        public void setUserWalletCoinId(long userWalletCoinId) {
            this.userWalletCoinId = userWalletCoinId;
        }

        public long getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(long userWalletId) {
            this.userWalletId = userWalletId;
        }

        public long getCoinId() {
            return coinId;
        }

        public void setCoinId(long coinId) {
            this.coinId = coinId;
        }

        public String getCoinShortName() {
            return coinShortName;
        }

        public void setCoinShortName(String coinShortName) {
            this.coinShortName = coinShortName;
        }

        public String getCoinAddress() {
            return coinAddress;
        }

        public void setCoinAddress(String coinAddress) {
            this.coinAddress = coinAddress;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public double getPriceUsd() {
            return priceUsd;
        }

        public void setPriceUsd(double priceUsd) {
            this.priceUsd = priceUsd;
        }

        public double getPriceCny() {
            return priceCny;
        }

        public void setPriceCny(double priceCny) {
            this.priceCny = priceCny;
        }

        public double getPocketBalance() {
            return pocketBalance;
        }

        public void setPocketBalance(double pocketBalance) {
            this.pocketBalance = pocketBalance;
        }

        /**
         * Display data and limits for the coin itself: a short name, an icon url, ids, and many
         * settings typed only as Object.
         */
        public static class TopCoinBean {

            /**
             * Object fields hold whatever value was stored in them. Callers must check the runtime
             * type before casting, because a number may not arrive as the class they expect.
             */
            private Object affirm;
            private String shortName;
            /**
             * unit is a long, and this class gives it no scale or meaning of its own.
             */
            private long unit;


            /**
             * selected defaults to false and changes only when a caller sets it.
             */
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            private Object minOut;
            /**
             * MaxExchange starts with a capital letter, so name-based mapping needs a key spelled
             * the same way. Its setter's lower-case parameter lets the assignment work without
             * this.
             */
            private Object MaxExchange;
            private Object decimals;
            private Object conversionCny;
            private Object enable;
            private Object outcommission;
            /**
             * coinId repeats DataBean.coinId, but the two are stored separately and nothing keeps
             * them equal.
             */
            private long coinId;
            /**
             * orderNumber is a long; nothing in this class sorts or compares by it.
             */
            private long orderNumber;
            private Object tradingLimit;
            private Object outLimit;
            private Object status;

            public Object getMinOut() {
                return minOut;
            }

            public void setMinOut(Object minOut) {
                this.minOut = minOut;
            }

            public Object getMaxExchange() {
                return MaxExchange;
            }

            public void setMaxExchange(Object maxExchange) {
                MaxExchange = maxExchange;
            }

            public Object getDecimals() {
                return decimals;
            }

            public void setDecimals(Object decimals) {
                this.decimals = decimals;
            }

            public Object getConversionCny() {
                return conversionCny;
            }

            public void setConversionCny(Object conversionCny) {
                this.conversionCny = conversionCny;
            }

            public Object getEnable() {
                return enable;
            }

            public void setEnable(Object enable) {
                this.enable = enable;
            }

            public long getUnit() {
                return unit;
            }

            public void setUnit(long unit) {
                this.unit = unit;
            }

            public Object getOutcommission() {
                return outcommission;
            }

            public void setOutcommission(Object outcommission) {
                this.outcommission = outcommission;
            }

            public long getCoinId() {
                return coinId;
            }

            public void setCoinId(long coinId) {
                this.coinId = coinId;
            }

            public long getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(long orderNumber) {
                this.orderNumber = orderNumber;
            }

            public Object getTradingLimit() {
                return tradingLimit;
            }

            public void setTradingLimit(Object tradingLimit) {
                this.tradingLimit = tradingLimit;
            }

            public Object getOutLimit() {
                return outLimit;
            }

            public void setOutLimit(Object outLimit) {
                this.outLimit = outLimit;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }


            public Object getAffirm() {
                return affirm;
            }

            public void setAffirm(Object affirm) {
                this.affirm = affirm;
            }
        }
    }
}
