/*
 * Holds one wallet coin's smart-quantization data as plain fields, each with its own getter and
 * setter, and no logic links them: setting price does not touch priceCny or priceUsd, and changing
 * quantization is not checked against quantizationMin or quantizationMax. The outer object reaches
 * its coin attributes through topCoin. That field is typed with the class from the bean package,
 * not with the nested TopCoinBean declared here. The nested TopCoinBean is a separate holder for
 * one coin's attributes, and most of its fields are typed Object.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public  class ItelligentBean{
    /**
     * The ids are primitive longs, so a record whose ids were never set reads 0 rather than null.
     */
    private long coinId;
    private long gasPrice;
    private double quantizationSum;//累计量化收益
    private long userWalletId;
    private long userWalletCoinId;
    private String coinShortName;
    private String coinAddress;
    /**
     * This is a String rather than a boolean, so callers compare text to learn whether the feature
     * is on, and unlike the primitive fields it can be null.
     */
    private String enable;//是否开启智能量化
    private double price;//交易价格
    /**
     * The selected flag is stored with the data, and nothing here reads or changes it apart from
     * its own two accessors.
     */
    private boolean selected;
    /**
     * The type is written fully qualified because the simple name ItelligentBean inside this file
     * resolves to this class itself, which would select its nested TopCoinBean. Instances of this
     * file's own TopCoinBean cannot be assigned here.
     */
    private mb.tianxundai.com.toptoken.bean.ItelligentBean.DataBean.TopCoinBean topCoin;//币种属性
    /**
     * The bounds are stored apart from quantization, and no setter enforces min <= quantization <=
     * max, so any range check belongs to the caller.
     */
    private double quantizationMin;//当前量化最小值
    private double quantizationMax;//当前成交量式量化最大值
    private double currentCny;//当前币种cny市值
    private double currentUsd;//当前币种usd市值
    private double quantization;//当前量化
    private double priceCny;//交易最高价格（cny）
    private double priceUsd;//交易最新价格（usd）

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

    public double getQuantizationMin() {
        return quantizationMin;
    }

    public void setQuantizationMin(double quantizationMin) {
        this.quantizationMin = quantizationMin;
    }

    public double getQuantizationMax() {
        return quantizationMax;
    }

    public void setQuantizationMax(double quantizationMax) {
        this.quantizationMax = quantizationMax;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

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

    public mb.tianxundai.com.toptoken.bean.ItelligentBean.DataBean.TopCoinBean getTopCoin() {
        return topCoin;
    }

    public void setTopCoin(mb.tianxundai.com.toptoken.bean.ItelligentBean.DataBean.TopCoinBean topCoin) {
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

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public double getQuantizationSum() {
        return quantizationSum;
    }

    public void setQuantizationSum(double quantizationSum) {
        this.quantizationSum = quantizationSum;
    }

    /**
     * A static nested holder, so it can be created without an outer instance, and it shares no
     * state with the outer fields.
     */
    public static class TopCoinBean{
        private boolean selected;
        private long coinId;
        private long orderNumber;
        private String shortName;
        private String url;

        /**
         * These fields are typed Object, so they keep whatever value is passed in, whether a
         * number, a string, a map or null, and readers must check the runtime type before casting.
         */
        private Object affirm;
        private Object outcommission;
        private Object status;
        private Object minOut;
        /**
         * The field name starts with a capital letter while its accessors are getMaxExchange and
         * setMaxExchange. Tools that map by field name therefore see MaxExchange, and tools that
         * map by bean property see maxExchange.
         */
        private Object MaxExchange;
        private Object decimals;
        private Object conversionCny;
        private Object enable;
        private Object tradingLimit;
        private Object outLimit;

        /**
         * unit is a primitive long, so it reads 0 when never set, whereas decimals above stays
         * null.
         */
        private long unit;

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

        public Object getMaxExchange() {
            return MaxExchange;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment needs no this
         * qualifier.
         */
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
