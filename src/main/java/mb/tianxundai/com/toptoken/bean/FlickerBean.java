/*
 * Mutable data holder with no logic of its own: every method is a plain getter or setter, so
 * values go in through setters and come out through getters unchanged. The outer object carries an
 * int code, a message, a list of ListCoinBean groups and a list of DataBean entries. Each DataBean
 * describes one coin entry with prices, amounts and identifiers, and may hold a nested
 * TopCoinBean. Fields not yet set keep Java defaults (0, 0.0, false or null), and the setters can
 * be called in any order.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class FlickerBean {

    /**
     * Starts at 0 until setCode is called; nothing in this class gives any code value a meaning.
     */
    private int code;
    private String message;

    /**
     * Null until set; the getter and setter hand over the same list reference, so changes made
     * through that list are seen by every holder of this bean.
     */
    private List<ListCoinBean> listCoin;

    /**
     * Like listCoin, held by reference and null when never set; each element may carry its own
     * TopCoinBean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<ListCoinBean> getListCoin() {
        return listCoin;
    }

    public void setListCoin(List<ListCoinBean> listCoin) {
        this.listCoin = listCoin;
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

    /**
     * Pairs a name with a list of strings; being static, it is created without a FlickerBean
     * instance and shares no state with the outer bean.
     */
    public static class ListCoinBean {
        private String coinName;
        /**
         * Null until set; an empty list and a null list are different states here, and callers
         * iterating it must handle both.
         */
        private List<String> coinList;

        public String getCoinName() {
            return coinName;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public List<String> getCoinList() {
            return coinList;
        }

        public void setCoinList(List<String> coinList) {
            this.coinList = coinList;
        }
    }

    /**
     * Static nested type distinct from ItelligentBean.DataBean despite the same simple name, so
     * code using both needs qualified names; it has fee but no priceCny, priceUsd or quantization
     * bounds.
     */
    public static class DataBean {
        /**
         * fee, price, quantization and the current amounts are doubles, so decimal amounts are
         * binary approximations; for example, 0.1 is not stored exactly.
         */
        private double fee;
        /**
         * Starts false; only setSelected changes it, and it is independent of the selected flag
         * inside topCoin.
         */
        private boolean selected;
        private double currentUsd;
        /**
         * Null unless set, so callers reading nested coin details through getTopCoin need a null
         * check.
         */
        private TopCoinBean topCoin;
        private double quantization;
        private long userWalletCoinId;//智能存币 子币id
        /**
         * Stored as given; nothing here derives it from price and quantization, so it can disagree
         * with them.
         */
        private double currentCny;//兑换成cny 金额
        private long userWalletId;
        /**
         * A long, so only whole numbers fit; a fractional value has to be converted before it can
         * be passed to setGasPrice.
         */
        private long gasPrice;
        private long coinId;
        private double price;
        private String coinShortName;//币种
        private String coinAddress;//币种地址
        /**
         * A String here while TopCoinBean.enable is an Object, so the two are not interchangeable
         * without a type check or conversion.
         */
        private String enable;

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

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

        public long getGasPrice() {
            return gasPrice;
        }

        public void setGasPrice(long gasPrice) {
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        /**
         * Carries per-coin details and its own selected flag; it is nested inside DataBean but
         * holds no link back to the DataBean that owns it.
         */
        public static class TopCoinBean {
            private long unit;
            private long coinId;
            private String shortName;
            private String url;

            /**
             * Java lets a method read a field declared later in the class body, so placing this
             * getter before selected is legal.
             */
            public boolean isSelected() {
                return selected;
            }

            private boolean selected;

            /**
             * minOut and maxExchange are doubles here but Object in ItelligentBean's TopCoinBean,
             * so code copying between the two types needs a conversion.
             */
            private double minOut;
            private double maxExchange;
            /**
             * These Object fields accept any value, including null, so readers test the runtime
             * type before casting, or a ClassCastException follows.
             */
            private Object decimals;
            private Object conversionCny;
            private Object enable;
            private Object tradingLimit;
            private Object outLimit;
            private Object status;
            private Object affirm;
            private Object outcommission;
            private long orderNumber;

            public long getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(long orderNumber) {
                this.orderNumber = orderNumber;
            }

            public Object getOutcommission() {
                return outcommission;
            }

            public void setOutcommission(Object outcommission) {
                this.outcommission = outcommission;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public long getUnit() {
                return unit;
            }

            public void setUnit(long unit) {
                this.unit = unit;
            }

            public long getCoinId() {
                return coinId;
            }

            public void setCoinId(long coinId) {
                this.coinId = coinId;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public double getMinOut() {
                return minOut;
            }

            public void setMinOut(double minOut) {
                this.minOut = minOut;
            }

            public double getMaxExchange() {
                return maxExchange;
            }

            public void setMaxExchange(double maxExchange) {
                this.maxExchange = maxExchange;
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
