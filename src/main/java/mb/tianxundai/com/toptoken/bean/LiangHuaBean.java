/*
 * Holds another list response as plain mutable objects. The top level has an int code, a message
 * and a list of DataBean records. Each record has one amount, ids, a datetime string, an operate
 * string, a fee and a serial number both typed Object, and one nested wallet coin object that
 * nests a top coin object. There is no logic, only fields and accessors, so unset fields keep Java
 * defaults (0, false or null), and callers must null-check the list and nested objects.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class LiangHuaBean {

    private int code;
    private String message;
    /**
     * Stored and returned by reference, like the list in JiaoYiJiLuBean: changes made through the
     * list a caller passed in, or got back, show up in this bean.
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
       /**
        * Has no private modifier, so code in the same package can read or write it directly,
        * without going through isTwo() and setTwo(). The explicit false is the same value a
        * boolean field gets by default.
        */
       boolean isTwo =false;
        /**
         * A double, so sums of amounts carry binary rounding error: 0.1 plus 0.2 is not exactly
         * 0.3, and an exact equality test between computed amounts can fail.
         */
        private double amount;
        private long qlid;
        private long userWalletId;
        private long userWalletCoinId;
        private String datetime;
        /**
         * Held as a plain string with no fixed set of values here, so checks on it must use
         * equals, not ==.
         */
        private String operate;
        /**
         * fee and serialNumber are typed Object here, whereas JiaoYiJiLuBean keeps fee as double
         * and serialNumber as String. Values cannot be moved between the two beans without a type
         * check and conversion.
         */
        private Object fee;
        private Object serialNumber;
        /**
         * Independent of userWalletCoinId above; nothing keeps the id equal to the
         * userWalletCoinId inside this object, and the object may be null.
         */
        private UserWalletCoinBean userWalletCoin;

        public boolean isTwo() {
            return isTwo;
        }

        public void setTwo(boolean two) {
            isTwo = two;
        }

        public UserWalletCoinBean getUserWalletCoin() {
            return userWalletCoin;
        }

        public void setUserWalletCoin(UserWalletCoinBean userWalletCoin) {
            this.userWalletCoin = userWalletCoin;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getQlid() {
            return qlid;
        }

        public void setQlid(long qlid) {
            this.qlid = qlid;
        }

        public long getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(long userWalletId) {
            this.userWalletId = userWalletId;
        }

        public long getUserWalletCoinId() {
            return userWalletCoinId;
        }

        public void setUserWalletCoinId(long userWalletCoinId) {
            this.userWalletCoinId = userWalletCoinId;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public Object getFee() {
            return fee;
        }

        public void setFee(Object fee) {
            this.fee = fee;
        }

        public Object getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(Object serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
         * Same field list as the coin beans in JiaoYiJiLuBean, but a separate type, so instances
         * cannot be shared between the two response classes.
         */
        public static class UserWalletCoinBean {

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
            private TopCoinBean topCoin;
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
             * Has the same simple name as the TopCoinBean in JiaoYiJiLuBean but is a different
             * class. Code that imports both must qualify them by their outer classes, or the wrong
             * one is picked.
             */
            public static class TopCoinBean {

                private long coinId;
                private String shortName;
                private String url;
                /**
                 * Like the other top coin beans, the Object-typed fields from minOut to
                 * outcommission can hold any value or null and need instanceof checks before use.
                 */
                private Object minOut;
                /**
                 * Capital-M field name; the property seen through getMaxExchange and
                 * setMaxExchange is maxExchange.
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
