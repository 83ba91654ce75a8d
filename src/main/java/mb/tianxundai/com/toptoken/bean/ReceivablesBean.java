/*
 * Holds a status code, a message and one nested DataBean, and converts that DataBean into a Wallet
 * model. toWallet reads each DataBean value through its getter, turns doubles into Strings by
 * concatenation, and casts the Object-typed values to String, most of them inside their own try
 * blocks so that a failed cast skips only that one setter. When a TopCoinBean is present, toWallet
 * builds a Wallet.TopCoin the same way and attaches it last. No state is shared between calls:
 * each toWallet call creates a fresh Wallet from the values set at that moment.
 */
package mb.tianxundai.com.toptoken.bean;

import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;

public class ReceivablesBean {

    /**
     * code and message are set apart from data; data stays null until setData is called, and until
     * then getData returns null.
     */
    private int code;
    private DataBean data;
    private String message;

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
     * Holds one coin entry, with amounts as doubles, ids as longs and two values typed Object;
     * toWallet is its only logic.
     */
    public static class DataBean {

        /**
         * coinAddress and coinShortName are Strings that toWallet copies to Wallet as they are,
         * null included.
         */
        private String coinAddress;
        private long coinId;
        private String coinShortName;
        private double currentCny;
        private double currentUsd;
        private String enable;
        private double fee;
        private double gasPrice;
        private double price;
        private double priceBlock;
        private double quantization;
        private boolean selected;
        /**
         * May be null; in that case toWallet returns a Wallet whose topCoin setter was never
         * called.
         */
        private TopCoinBean topCoin;
        /**
         * Typed Object, so any value is kept as set; toWallet passes it on only when it is a
         * String or null.
         */
        private Object userName;

        /**
         * Builds a new Wallet on every call and caches nothing, so later changes to this bean show
         * only in the next result.
         */
        public Wallet toWallet() {
            final Wallet wallet = new Wallet();

            wallet.setCoinAddress(getCoinAddress());
            wallet.setCoinId(getCoinId());
            wallet.setCoinShortName(getCoinShortName());
            // Concatenation with an empty string uses Double.toString: 5 gives "5.0", 0.0001 gives
            // "1.0E-4" and 12345678 gives "1.2345678E7", and Wallet receives exactly these
            // strings. The same holds for fee, gasPrice, price, priceBlock and quantization.
            wallet.setCurrentCny("" + getCurrentCny());
            wallet.setCurrentUsd("" + getCurrentUsd());
            wallet.setEnable(getEnable());
            wallet.setFee("" + getFee());
            // Reads the field directly instead of calling getGasPrice; both give the same value.
            wallet.setGasPrice("" + gasPrice);
            wallet.setPrice("" + getPrice());
            wallet.setPriceBlock("" + getPriceBlock());
            wallet.setQuantization("" + getQuantization());
            // selected is a boolean copied directly; it is false if it was never set.
            wallet.setSelected(isSelected());

            // Casting null to String succeeds and passes null on; only a value of another type,
            // such as a Double, throws ClassCastException, which is printed, and the setter is
            // then skipped while the rest of the copy goes on.
            try {
                wallet.setUserName((String) getUserName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both ids are longs on this bean and go to Wallet without conversion.
            wallet.setUserWalletCoinId(getUserWalletCoinId());
            wallet.setUserWalletId(getUserWalletId());
            try {
                wallet.setYestodayProceed((String) getYestodayProceed());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Built only when a TopCoinBean is present; each field is read through getTopCoin(),
            // which returns the same object every time.
            if (getTopCoin() != null) {
                Wallet.TopCoin topCoin = new Wallet.TopCoin();
                try {
                    // Each cast of an Object field to String sits in its own try block, so one
                    // failing value still leaves the others copied.
                    topCoin.setAffirm((String) getTopCoin().getAffirm());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                topCoin.setCoinId(getTopCoin().getCoinId());
                try {
                    topCoin.setConversionCny((String) getTopCoin().getConversionCny());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topCoin.setDecimals((String) getTopCoin().getDecimals());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                topCoin.setEnable((String) getTopCoin().getEnable());
                // maxExchange, minExchange and minOut are doubles turned into Strings the same way
                // as above, so 100 becomes "100.0".
                topCoin.setMaxExchange("" + getTopCoin().getMaxExchange());
                topCoin.setMinExchange("" + getTopCoin().getMinExchange());
                topCoin.setMinOut("" + getTopCoin().getMinOut());
                try {
                    // Narrowing a double to long truncates toward zero, so 3.9 gives 3 and -3.9
                    // gives -3; values beyond the long range clamp to Long.MAX_VALUE or
                    // Long.MIN_VALUE, and NaN gives 0.
                    topCoin.setOrderNumber((long) getTopCoin().getOrderNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topCoin.setOutcommission((String) getTopCoin().getOutcommission());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topCoin.setOutLimit((String) getTopCoin().getOutLimit());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // selected, shortName, unit and url already have matching types and are passed
                // straight through.
                topCoin.setSelected(getTopCoin().isSelected());
                topCoin.setShortName(getTopCoin().getShortName());
                try {
                    topCoin.setStatus((String) getTopCoin().getStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    topCoin.setTradingLimit((String) getTopCoin().getTradingLimit());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                topCoin.setUnit(getTopCoin().getUnit());
                topCoin.setUrl(getTopCoin().getUrl());

                // Attached only after every TopCoin field has been set.
                wallet.setTopCoin(topCoin);
            }

            return wallet;
        }

        private long userWalletCoinId;
        private long userWalletId;
        /**
         * Typed Object; toWallet passes it to Wallet only when it is a String or null, and drops
         * any other type after printing the stack trace.
         */
        private Object yestodayProceed;

        public long getUserWalletCoinId() {
            return userWalletCoinId;
        }

        public void setUserWalletCoinId(long userWalletCoinId) {
            this.userWalletCoinId = userWalletCoinId;
        }

        public long getCoinId() {
            return coinId;
        }

        public void setCoinId(long coinId) {
            this.coinId = coinId;
        }

        public Object getYestodayProceed() {
            return yestodayProceed;
        }

        public void setYestodayProceed(Object yestodayProceed) {
            this.yestodayProceed = yestodayProceed;
        }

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

        public double getPriceBlock() {
            return priceBlock;
        }

        public void setPriceBlock(double priceBlock) {
            this.priceBlock = priceBlock;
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

        public double getGasPrice() {
            return gasPrice;
        }

        public void setGasPrice(double gasPrice) {
            this.gasPrice = gasPrice;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public long getUserWalletId() {
            return userWalletId;
        }

        public void setUserWalletId(long userWalletId) {
            this.userWalletId = userWalletId;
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

        /**
         * enable is a String here, unlike the Object enable of TopCoinBean, so toWallet passes it
         * through without a cast.
         */
        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        /**
         * Holds the limits and details for one coin. Eight of its fields are typed Object and
         * toWallet casts them to String; the three exchange and output limits are doubles that it
         * turns into Strings, and it narrows orderNumber to long.
         */
        public static class TopCoinBean {
            private Object affirm;
            private long coinId;
            private Object conversionCny;
            private Object decimals;
            private Object enable;
            private double maxExchange;
            private double minExchange;
            private double minOut;
            /**
             * A double, but toWallet narrows it to long, so any fractional part is lost there.
             */
            private double orderNumber;
            private Object outLimit;
            private Object outcommission;
            private boolean selected;
            private String shortName;
            private Object status;
            private Object tradingLimit;
            /**
             * A long passed to Wallet.TopCoin unchanged, unlike the double limits above.
             */
            private long unit;
            private String url;

            public double getMinExchange() {
                return minExchange;
            }

            public void setMinExchange(double minExchange) {
                this.minExchange = minExchange;
            }

            public double getMaxExchange() {
                return maxExchange;
            }

            public void setMaxExchange(double maxExchange) {
                this.maxExchange = maxExchange;
            }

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

            public double getMinOut() {
                return minOut;
            }

            public void setMinOut(double minOut) {
                this.minOut = minOut;
            }

            public double getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(double orderNumber) {
                this.orderNumber = orderNumber;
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
        }
    }
}
