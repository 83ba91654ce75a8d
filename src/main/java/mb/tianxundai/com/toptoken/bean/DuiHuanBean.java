/*
 * Wraps an int code, a String message and a list of DataBean records. Each record holds ids, out
 * and in amounts, a fee, a date string and a serial number. It also holds a nested
 * OutUserWalletCoinBean and InUserWalletCoinBean, and each of those embeds its own coin
 * descriptor, TopCoinBean or TopCoinBeanX. The paired classes have nearly the same fields but are
 * separate types, so moving data between them means copying field by field. Every accessor only
 * stores or returns a field. Consistency between plain ids and nested objects, such as
 * outUserWalletCoinId against outUserWalletCoin.getUserWalletCoinId(), is not checked here.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class DuiHuanBean {

    private int code;
    private String message;
    /**
     * getData and setData hand over the same List reference, not a copy. The field is null until
     * set, so callers iterating it need a null check.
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
     * One record in the data list. Its nested out and in objects are held apart from the plain id
     * fields beside them and are not derived from them.
     */
    public static class DataBean {

        /**
         * long ids start at 0 when never set, and that cannot be told apart from a real id of 0.
         */
        private long erid;
        private long outUserWalletCoinId;
        private long inUserWalletCoinId;
        /**
         * Amounts are doubles, so decimal values are stored approximately; adding 0.1 ten times
         * gives 0.9999999999999999 rather than 1.0.
         */
        private double outAmount;
        private double inAmount;
        /**
         * No relation between fee and the two amounts is enforced here.
         */
        private double fee;
        private long userWalletId;
        /**
         * dateTime is an unparsed String with no format check. Comparing two values with compareTo
         * orders them as text, e.g. "9" sorts after "10".
         */
        private String dateTime;
        /**
         * currentRate is an Object, so it may hold a Number, a String or null; cast only after an
         * instanceof check.
         */
        private Object currentRate;
        /**
         * Both nested objects are null until set, so a chained read such as
         * getOutUserWalletCoin().getCoinShortName() needs a null check first.
         */
        private OutUserWalletCoinBean outUserWalletCoin;
        private InUserWalletCoinBean inUserWalletCoin;
        private String serialNumber;


        /**
         * Returns the stored reference, not a copy, so a change such as setSelected(true) on the
         * result is visible through this record.
         */
        public OutUserWalletCoinBean getOutUserWalletCoin() {
            return outUserWalletCoin;
        }

        public void setOutUserWalletCoin(OutUserWalletCoinBean outUserWalletCoin) {
            this.outUserWalletCoin = outUserWalletCoin;
        }

        public InUserWalletCoinBean getInUserWalletCoin() {
            return inUserWalletCoin;
        }

        public void setInUserWalletCoin(InUserWalletCoinBean inUserWalletCoin) {
            this.inUserWalletCoin = inUserWalletCoin;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
         * Reads the same field that setDateTime, placed further down, writes.
         */
        public String getDateTime() {
            return dateTime;
        }

        public long getErid() {
            return erid;
        }

        public void setErid(long erid) {
            this.erid = erid;
        }

        public long getOutUserWalletCoinId() {
            return outUserWalletCoinId;
        }

        public void setOutUserWalletCoinId(long outUserWalletCoinId) {
            this.outUserWalletCoinId = outUserWalletCoinId;
        }

        public long getInUserWalletCoinId() {
            return inUserWalletCoinId;
        }

        public void setInUserWalletCoinId(long inUserWalletCoinId) {
            this.inUserWalletCoinId = inUserWalletCoinId;
        }

        public double getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(double outAmount) {
            this.outAmount = outAmount;
        }

        public double getInAmount() {
            return inAmount;
        }

        public void setInAmount(double inAmount) {
            this.inAmount = inAmount;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public long getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(long userWalletId) {
            this.userWalletId = userWalletId;
        }


        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * Hands back whatever object was set, with no conversion.
         */
        public Object getCurrentRate() {
            return currentRate;
        }

        public void setCurrentRate(Object currentRate) {
            this.currentRate = currentRate;
        }


        /**
         * Wallet-coin data for the out side of a record. It differs from InUserWalletCoinBean only
         * in two ways: gasPrice is a double here rather than a long, and it nests TopCoinBean
         * instead of TopCoinBeanX.
         */
        public static class OutUserWalletCoinBean {

            private long userWalletCoinId;
            private long userWalletId;
            private double price;
            /**
             * enable is a String here, while the nested TopCoinBean keeps its own enable as an
             * Object. The two are separate fields and are not synced.
             */
            private String enable;
            private TopCoinBean topCoin;
            private String coinShortName;
            private String coinAddress;
            private long coinId;
            private double quantization;
            private double currentCny;
            /**
             * gasPrice is a double on this side, so fractions are kept. Copying it into the in
             * side needs a cast that drops the fraction, e.g. (long) 2.5 gives 2.
             */
            private double gasPrice;
            private double currentUsd;
            private long priceBlock;

            private boolean selected;  //false：未被选中状态，true：被选中状态

            /**
             * This flag is separate from topCoin's own selected flag; setting one leaves the other
             * unchanged.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public long getPriceBlock() {
                return priceBlock;
            }

            public void setPriceBlock(long priceBlock) {
                this.priceBlock = priceBlock;
            }

            public double getCurrentUsd() {
                return currentUsd;
            }

            public void setCurrentUsd(double currentUsd) {
                this.currentUsd = currentUsd;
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

            /**
             * Returns a double, while the in-side getter returns a long, so shared code must
             * handle the two types apart.
             */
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

            /**
             * Returns the embedded TopCoinBean by reference; it is null until setTopCoin is
             * called.
             */
            public TopCoinBean getTopCoin() {
                return topCoin;
            }

            public void setTopCoin(TopCoinBean topCoin) {
                this.topCoin = topCoin;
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
             * Coin descriptor for the out side. It has the same fields as TopCoinBeanX and
             * CoinListBean.DataBean, but the types are distinct and not assignable to each other.
             */
            public static class TopCoinBean {

                private long coinId;
                /**
                 * The unit accessors here use a primitive long, unlike CoinListBean.DataBean whose
                 * getUnit returns a boxed Long, so null cannot reach this field.
                 */
                private long unit;
                private String shortName;
                private String url;
                /**
                 * These Object fields may hold any type or null; check with instanceof before
                 * casting to avoid a ClassCastException.
                 */
                private Object minOut;
                private Object MaxExchange;
                private Object decimals;
                private Object conversionCny;
                private Object enable;
                private Object tradingLimit;
                private Object outLimit;
                private Object status;
                private Object affirm;
                private long orderNumber;
                private Object outcommission;
                /**
                 * Starts false and is independent of the enclosing OutUserWalletCoinBean's own
                 * selected flag.
                 */
                private boolean selected;

                public long getCoinId() {
                    return coinId;
                }

                public void setCoinId(long coinId) {
                    this.coinId = coinId;
                }

                public boolean isSelected() {
                    return selected;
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

                public Object getAffirm() {
                    return affirm;
                }

                public void setAffirm(Object affirm) {
                    this.affirm = affirm;
                }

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
            }
        }

        /**
         * Counterpart of OutUserWalletCoinBean for the in side; gasPrice below is the one field
         * whose type differs.
         */
        public static class InUserWalletCoinBean {

            private long userWalletCoinId;
            private long userWalletId;
            private double price;
            private String enable;
            /**
             * Nests TopCoinBeanX rather than TopCoinBean, so a descriptor taken from the out side
             * cannot be passed to setTopCoin here.
             */
            private TopCoinBeanX topCoin;
            private String coinShortName;
            private String coinAddress;
            private long coinId;
            private double quantization;
            private double currentCny;
            /**
             * gasPrice is a long here, so a fractional value must be cast before setGasPrice. The
             * cast truncates toward zero, e.g. (long) 2.9 gives 2.
             */
            private long gasPrice;
            private double currentUsd;
            private long priceBlock;
            /**
             * Works like the out-side flag: false until set, and separate from topCoin's flag.
             */
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public long getPriceBlock() {
                return priceBlock;
            }

            public void setPriceBlock(long priceBlock) {
                this.priceBlock = priceBlock;
            }

            public double getCurrentUsd() {
                return currentUsd;
            }

            public void setCurrentUsd(double currentUsd) {
                this.currentUsd = currentUsd;
            }

            public TopCoinBeanX getTopCoin() {
                return topCoin;
            }

            public void setTopCoin(TopCoinBeanX topCoin) {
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

            /**
             * Returns a long. Assigning it to a double, to match the out side, keeps the exact
             * value for magnitudes up to 2^53.
             */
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
             * Same fields and accessor types as TopCoinBean but a separate class, so an instance
             * of one cannot be assigned to the other.
             */
            public static class TopCoinBeanX {

                private long coinId;
                private long unit;
                private String shortName;
                private String url;
                private Object minOut;
                private Object MaxExchange;
                private Object decimals;
                private Object conversionCny;
                private Object enable;
                private Object tradingLimit;
                private Object outLimit;
                private Object status;
                private Object affirm;
                private long orderNumber;
                private Object outcommission;
                //  false:未被选择状态，true: 被选择状态
                private boolean selected;

                /**
                 * The flag belongs to this descriptor object alone; toggling it leaves other
                 * descriptors and the enclosing InUserWalletCoinBean unchanged.
                 */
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

                /**
                 * MaxExchange keeps its capital M in the field, getter and setter alike.
                 */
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

                public Object getAffirm() {
                    return affirm;
                }

                public void setAffirm(Object affirm) {
                    this.affirm = affirm;
                }

                /**
                 * unit is a primitive long here and starts at 0 when not set.
                 */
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

                /**
                 * orderNumber is a long starting at 0. Nothing in this class sorts or compares by
                 * it.
                 */
                public long getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(long orderNumber) {
                    this.orderNumber = orderNumber;
                }

                /**
                 * Returns the raw Object as set; the caller must check its type before using it as
                 * a number or text.
                 */
                public Object getOutcommission() {
                    return outcommission;
                }

                public void setOutcommission(Object outcommission) {
                    this.outcommission = outcommission;
                }
            }
        }
    }
}
