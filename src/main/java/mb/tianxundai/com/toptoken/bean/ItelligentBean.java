/*
 * Mutable data holder with no logic: every method only reads or writes one field, so whatever is
 * set is returned unchanged. The outer object holds an int code, a message and a list of DataBean
 * entries. Each entry carries identifiers, several prices and amounts, a quantity with lower and
 * upper bounds, and may hold a nested TopCoinBean. Unset fields keep Java defaults (0, 0.0, false
 * or null), and the setters can be called in any order.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class ItelligentBean {

    /**
     * 0 until setCode runs; no method here checks or interprets it.
     */
    private int code;
    private String message;
    /**
     * Null until set; getData returns the stored reference itself, so changes to that list are
     * visible to every holder of this bean.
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

    /**
     * Distinct from FlickerBean.DataBean despite the same simple name; it adds priceCny, priceUsd,
     * quantizationMin and quantizationMax and has no fee field, so the two are not assignable to
     * each other.
     */
    public static class DataBean {

        private long userWalletCoinId;
        private double price;
        private long userWalletId;
        private long coinId;
        /**
         * priceCny, priceUsd, currentUsd and currentCny are independent fields; none is computed
         * from another, so they agree only if whoever calls the setters keeps them in step.
         */
        private double priceCny;
        private double priceUsd;
        private String coinShortName;
        private String coinAddress;
        /**
         * Whole numbers only, as a long; defaults to 0 when never set.
         */
        private long gasPrice;
        /**
         * A String, whereas TopCoinBean.enable below is an Object, so the two cannot be compared
         * directly without a type check.
         */
        private String enable;
        /**
         * Setters accept any value, so nothing here keeps quantization between quantizationMin and
         * quantizationMax; with min 1.0 and max 5.0, setQuantization(9.0) is stored unchanged.
         */
        private double quantizationMax;

        /**
         * Null until set; callers reading nested fields through getTopCoin need a null check
         * first.
         */
        private TopCoinBean topCoin;
        private double quantizationMin;
        private double currentUsd;
        private double currentCny;

        private  double quantization;//数量

        public double getQuantization() {
            return quantization;
        }

        public void setQuantization(double quantization) {
            this.quantization = quantization;
        }

        /**
         * Declared after the methods that use it, which Java allows; defaults to false and is
         * separate from topCoin's own selected flag.
         */
        private boolean selected;

        public long getUserWalletCoinId() {
            return userWalletCoinId;
        }

        public void setUserWalletCoinId(long userWalletCoinId) {
            this.userWalletCoinId = userWalletCoinId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public double getPriceCny() {
            return priceCny;
        }

        public void setPriceCny(double priceCny) {
            this.priceCny = priceCny;
        }

        public double getPriceUsd() {
            return priceUsd;
        }

        public void setPriceUsd(double priceUsd) {
            this.priceUsd = priceUsd;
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

        public long getGasPrice() {
            return gasPrice;
        }

        public void setGasPrice(long gasPrice) {
            this.gasPrice = gasPrice;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public double getQuantizationMax() {
            return quantizationMax;
        }

        public void setQuantizationMax(double quantizationMax) {
            this.quantizationMax = quantizationMax;
        }

        public TopCoinBean getTopCoin() {
            return topCoin;
        }

        public void setTopCoin(TopCoinBean topCoin) {
            this.topCoin = topCoin;
        }

        public double getQuantizationMin() {
            return quantizationMin;
        }

        public void setQuantizationMin(double quantizationMin) {
            this.quantizationMin = quantizationMin;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Holds per-coin details with no reference back to its owning DataBean; being static, it
         * can be created on its own.
         */
        public static class TopCoinBean {
            private long unit;
            private long coinId;

            public boolean isSelected() {
                return selected;
            }

            private boolean selected;

            private String shortName;
            private String url;
            /**
             * minOut and MaxExchange are Object here but double in FlickerBean's TopCoinBean, so
             * copying between the two needs a type check and conversion.
             */
            private Object minOut;
            /**
             * The capital M is kept; getMaxExchange and setMaxExchange are its accessors, and the
             * field name differs from them only in case.
             */
            private Object MaxExchange;
            private Object decimals;
            private Object conversionCny;
            private Object enable;
            private Object tradingLimit;
            private Object outLimit;
            private Object status;
            private Object affirm;
            private Object outcommission;
            private long orderNumber;

            public void setSelected(boolean selected) {
                this.selected = selected;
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

            public void setMaxExchange(Object maxExchange) {
                // No this. is needed because the parameter maxExchange differs from the field
                // MaxExchange in case; renaming either to match the other would make this line
                // assign the parameter to itself and leave the field untouched.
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

            /**
             * Returns whatever object was set, possibly null, so callers test its type before
             * casting.
             */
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

            public long getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(long orderNumber) {
                this.orderNumber = orderNumber;
            }

            /**
             * Placed apart from getOutLimit, but the pair reads and writes the same outLimit
             * field.
             */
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

            public Object getOutcommission() {
                return outcommission;
            }

            /**
             * Stores the reference as given; like the other Object setters it accepts any value,
             * including null.
             */
            public void setOutcommission(Object outcommission) {
                this.outcommission = outcommission;
            }
        }
    }
}
