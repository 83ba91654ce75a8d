/*
 * Nested data model made of a response envelope with an int code, a message and a DataBean
 * payload. DataBean carries one coin's ids, short name, address, prices, gas price and
 * quantization, plus a nested TopCoinBean that describes the coin itself. Every class only stores
 * values through getters and setters, with no logic or checks, so any consistency between fields
 * is up to whoever fills them.
 */
package mb.tianxundai.com.toptoken.bean;

public class ZhunBeiZhuanZhangBean {

    /**
     * Until set, code is 0 and message and data are null, so callers reading getData() must handle
     * null before touching DataBean fields.
     */
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive fields fall back to 0 when never set, so a missing price or id cannot be told
     * apart from a real zero; only the String fields and topCoin can be null.
     */
    public static class DataBean {

        private long coinId;
        private String coinShortName;
        private String coinAddress;
        /**
         * Prices are binary doubles, so values such as 0.1 are not exact; AppHelper.formatDouble
         * accepts them and truncates to a chosen number of decimals for display.
         */
        private double price;
        /**
         * Kept as a String here, separate from TopCoinBean.enable, which is an Object; setting one
         * leaves the other unchanged.
         */
        private String enable;
        private double currentCny;
        private double currentUsd;
        /**
         * Wallet and coin ids are longs, so ids beyond the int range still fit.
         */
        private long userWalletId;
        private long userWalletCoinId;
        private double gasPrice;
        private double quantization;
        /**
         * Null until setTopCoin is called; no TopCoinBean is created by default.
         */
        private TopCoinBean topCoin;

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

        /**
         * Most fields are typed Object, so whatever value is assigned is kept as it is, and
         * readers must check the runtime type, for example with instanceof, before using one as a
         * number or string.
         */
        public static class TopCoinBean {

            /**
             * Defaults to false and changes only through setSelected.
             */
            private boolean selected;
            private long coinId;
            private String shortName;
            private String url;
            private Object decimals;
            private Object conversionCny;
            private Object enable;
            private Object tradingLimit;
            private Object outLimit;
            private Object status;
            private long unit;
            private Object affirm;
            private Object outcommission;
            private Object minOut;
            private int orderNumber;
            /**
             * Reached only through getMaxExchange and setMaxExchange, which map to this
             * capitalized field name.
             */
            private Object MaxExchange;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Overload taking an int widens it to long and writes the same field as
             * setCoinId(long); a call with an int argument picks this one, a long argument the
             * other.
             */
            public void setCoinId(int coinId) {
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

            public Object getMinOut() {
                return minOut;
            }

            public void setMinOut(Object minOut) {
                this.minOut = minOut;
            }

            public Object getMaxExchange() {
                return MaxExchange;
            }

            public void setMaxExchange(Object MaxExchange) {
                this.MaxExchange = MaxExchange;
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

            public Object getAffirm() {
                return affirm;
            }

            public void setAffirm(Object affirm) {
                this.affirm = affirm;
            }

            public Object getOutcommission() {
                return outcommission;
            }

            public void setOutcommission(Object outcommission) {
                this.outcommission = outcommission;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(int orderNumber) {
                this.orderNumber = orderNumber;
            }
        }
    }
}
