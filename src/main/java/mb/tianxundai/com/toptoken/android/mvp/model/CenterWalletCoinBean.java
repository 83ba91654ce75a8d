/*
 * Describes one coin held in a user wallet: its ids, prices and balances, a selection flag and a
 * link to the coin's base data. The object is Serializable so it can be passed whole. The nested
 * TopCoinBean declared here is a separate, loosely typed shape of coin data whose fields are
 * mostly Object, and it is not the type stored in topCoin.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

import mb.tianxundai.com.toptoken.bean.WalletListBean;

/**
 * Java serialization walks every non-transient field, so serializing this bean succeeds only if
 * the object held in topCoin is itself Serializable or null.
 */
public class CenterWalletCoinBean implements Serializable {


    /**
     * Prices and balances are doubles, so they carry binary rounding error. Code that shows or
     * sums these values should round or format them.
     */
    private double price;
    private String enable;
    private String coinAddress;
    private String coinShortName;
    /**
     * The ids are longs that stay 0 until set, so 0 cannot be told apart from a missing id here.
     */
    private long coinId;
    private long userWalletId;
    private long userWalletCoinId;
    private double gasPrice;
    /**
     * currentCny and currentUsd are stored beside priceCny and priceUsd. Nothing here derives one
     * pair from the other or keeps them in step.
     */
    private double currentCny;
    private double currentUsd;
    private double quantization;

    private double priceUsd;
    private double priceCny;
    private double pocketBalance;

    /**
     * Defaults to false and is written only through setSelect. It lives in the same object as the
     * server values, so it is serialized with them.
     */
    private boolean select;

    /**
     * Typed as WalletListBean.DataBean.TopCoinBean, a different class from the TopCoinBean nested
     * below, so an instance of one cannot be assigned to the other.
     */
    private WalletListBean.DataBean.TopCoinBean topCoin;

    public double getCurrentUsd() {
        return currentUsd;
    }

    public void setCurrentUsd(double currentUsd) {
        this.currentUsd = currentUsd;
    }

    public WalletListBean.DataBean.TopCoinBean getTopCoin() {
        return topCoin;
    }

    public void setTopCoin(WalletListBean.DataBean.TopCoinBean topCoin) {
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
     * Not declared Serializable. Its Object fields hold whatever was set into them, so a reader
     * must test the runtime type and null before casting.
     */
    public static class TopCoinBean {

        /**
         * Capitalized, unlike the other fields. setMaxExchange can assign it without this because
         * the parameter name differs in case.
         */
        private Object MaxExchange;
        private Object affirm;
        private long coinId;
        private Object conversionCny;
        private Object decimals;
        private Object enable;
        private Object minOut;
        private long orderNumber;
        private Object outLimit;
        private Object outcommission;
        private String shortName;
        private Object status;
        private Object tradingLimit;
        /**
         * unit, coinId and orderNumber are the only primitive numbers here and default to 0. The
         * Object and String fields stay null until set.
         */
        private long unit;
        private String url;
        /**
         * Defaults to false and is independent of the outer bean's select field.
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

        public Object getOutcommission() {
            return outcommission;
        }

        public void setOutcommission(Object outcommission) {
            this.outcommission = outcommission;
        }
    }
}
