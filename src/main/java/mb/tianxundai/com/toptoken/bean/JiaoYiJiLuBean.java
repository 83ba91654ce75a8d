/*
 * Holds one list response as plain mutable objects. The top level has an int code, a message
 * string and a list of DataBean records. Each record carries two amounts, a fee, two wallet coin
 * ids, and nested out-side and in-side wallet coin objects, each of which nests a top coin object.
 * Every class has only fields with getters and setters, with no logic, validation or derived
 * values, so whatever fills the objects decides what they contain. A field that is never set keeps
 * the Java default: 0 for numbers, false for booleans, and null for strings, lists and nested
 * objects. Readers must therefore check the list and each nested level for null before walking
 * down the tree.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves code at 0 and message and
 * data at null until the setters run.
 */
public class JiaoYiJiLuBean {

    /**
     * Because code is a primitive int, a response that never set it reads as 0, and that cannot be
     * told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * The list is stored and returned by reference: setData keeps the caller's list and getData
     * hands back that same object. Adding to or clearing it afterwards changes what this bean
     * holds.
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
     * One record. outAmount, inAmount and fee are doubles, so they are binary floating point: 0.1
     * plus 0.2 gives 0.30000000000000004. This matters if a caller sums fee and outAmount, or
     * compares amounts with ==.
     */
    public static class DataBean {

        private String serialNumber;
        private long erid;
        /**
         * outUserWalletCoinId and inUserWalletCoinId are separate from the nested
         * outUserWalletCoin and inUserWalletCoin objects. Nothing here keeps an id equal to the
         * userWalletCoinId inside the matching object, so either can be set without the other.
         */
        private long outUserWalletCoinId;
        private long inUserWalletCoinId;
        private double outAmount;
        private double inAmount;
        /**
         * Kept as a raw string with no parsing or format check, so any sorting by time or
         * reformatting must be done by the reader.
         */
        private String dateTime;
        private double fee;
        /**
         * This userWalletId and the userWalletId inside each nested coin object are independent
         * fields; nothing ties their values together.
         */
        private long userWalletId;
        /**
         * Typed Object, so it holds whatever was assigned, whether a number, a string or null.
         * Callers must test its runtime type before casting, or a ClassCastException follows.
         */
        private Object currentRate;
        private OutUserWalletCoinBean outUserWalletCoin;
        private InUserWalletCoinBean inUserWalletCoin;
        /**
         * Starts false. Its accessors are named isTwo and setTwo, so under JavaBean naming the
         * property is called two while the field is isTwo, and tools matching by field name and by
         * accessor see different names.
         */
        private boolean isTwo;

        public boolean isTwo() {
            return isTwo;
        }

        public void setTwo(boolean two) {
            isTwo = two;
        }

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

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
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

        public Object getCurrentRate() {
            return currentRate;
        }

        public void setCurrentRate(Object currentRate) {
            this.currentRate = currentRate;
        }

        /**
         * Has exactly the same fields as InUserWalletCoinBean below, but the two are distinct
         * types, so an instance of one cannot be passed where the other is expected. Code that
         * handles both sides alike must copy field by field or be written once per type.
         */
        public static class OutUserWalletCoinBean {

            private long userWalletCoinId;
            private long userWalletId;
            private long coinId;
            private String coinShortName;
            private String coinAddress;
            /**
             * price, quantization, currentUsd and currentCny default to 0.0, so a reading of 0.0
             * may mean a real zero or a value that was never set; the bean does not tell them
             * apart.
             */
            private double price;
            private double quantization;
            private double currentUsd;
            private double currentCny;
            /**
             * A String here, while the nested top coin keeps its own enable as an Object; the two
             * are separate values and need not agree.
             */
            private String enable;
            private double gasPrice;
            /**
             * May be null. Chaining getTopCoin().getShortName() without a check throws
             * NullPointerException whenever it was never set.
             */
            private TopCoinBean topCoin;
            /**
             * The selected flag on this coin and the selected flag on its topCoin are separate
             * booleans; setting one leaves the other unchanged.
             */
            private boolean selected;
            private long priceBlock;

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

            public double getQuantization() {
                return quantization;
            }

            public void setQuantization(double quantization) {
                this.quantization = quantization;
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

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public double getGasPrice() {
                return gasPrice;
            }

            public void setGasPrice(double gasPrice) {
                this.gasPrice = gasPrice;
            }

            public TopCoinBean getTopCoin() {
                return topCoin;
            }

            public void setTopCoin(TopCoinBean topCoin) {
                this.topCoin = topCoin;
            }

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

            /**
             * Shares its field list with TopCoinBeanX under InUserWalletCoinBean, yet each is its
             * own type, so neither can stand in for the other.
             */
            public static class TopCoinBean {

                private long coinId;
                private String shortName;
                private String url;
                /**
                 * Ten fields, minOut through outcommission, are typed Object. Readers must check
                 * them with instanceof before using them as numbers or strings, and any of them
                 * may be null.
                 */
                private Object minOut;
                /**
                 * The field is spelled MaxExchange with a capital M, but its accessors are
                 * getMaxExchange and setMaxExchange, so the JavaBean property is maxExchange.
                 * Anything that matches on field names sees a different spelling from anything
                 * that matches on accessors.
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
                /**
                 * orderNumber and unit are primitive longs defaulting to 0, so an unset value
                 * reads as 0 rather than null.
                 */
                private long orderNumber;
                private long unit;
                private boolean selected;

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

                public Object getOutcommission() {
                    return outcommission;
                }

                public void setOutcommission(Object outcommission) {
                    this.outcommission = outcommission;
                }

                public long getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(long orderNumber) {
                    this.orderNumber = orderNumber;
                }
            }
        }

        /**
         * Counterpart of OutUserWalletCoinBean for the in side of a record, with the same fields
         * except that topCoin is typed TopCoinBeanX instead of TopCoinBean.
         */
        public static class InUserWalletCoinBean {

            private long userWalletCoinId;
            private long userWalletId;
            private long coinId;
            private String coinShortName;
            private String coinAddress;
            private double price;
            private double quantization;
            private double currentUsd;
            private double currentCny;
            private String enable;
            private double gasPrice;
            /**
             * Typed TopCoinBeanX, so a TopCoinBean taken from the out side cannot be assigned here
             * without copying each field; it may also be null.
             */
            private TopCoinBeanX topCoin;
            private boolean selected;
            private long priceBlock;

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

            public double getQuantization() {
                return quantization;
            }

            public void setQuantization(double quantization) {
                this.quantization = quantization;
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

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public double getGasPrice() {
                return gasPrice;
            }

            public void setGasPrice(double gasPrice) {
                this.gasPrice = gasPrice;
            }

            public TopCoinBeanX getTopCoin() {
                return topCoin;
            }

            public void setTopCoin(TopCoinBeanX topCoin) {
                this.topCoin = topCoin;
            }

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

            /**
             * Field-for-field copy of TopCoinBean, including the Object-typed fields and the
             * capitalised MaxExchange field, kept as a separate class.
             */
            public static class TopCoinBeanX {

                private long coinId;
                private String shortName;
                private String url;
                private Object minOut;
                /**
                 * Same capital-M spelling as in TopCoinBean; the accessors still expose it as
                 * maxExchange.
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
                private long unit;
                private boolean selected;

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

                public Object getOutcommission() {
                    return outcommission;
                }

                public void setOutcommission(Object outcommission) {
                    this.outcommission = outcommission;
                }

                public long getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(long orderNumber) {
                    this.orderNumber = orderNumber;
                }
            }
        }
    }
}
