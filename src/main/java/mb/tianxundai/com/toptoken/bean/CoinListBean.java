/*
 * Wraps an int code, a String message and a list of DataBean entries. Each entry describes one
 * coin by id, unit, short name, url and a set of loosely typed Object fields. Each entry also
 * carries a selected flag that lives next to the received values. Because getData returns the
 * stored list, toggling that flag on an entry changes the entry the bean holds.
 */
package mb.tianxundai.com.toptoken.bean;

import java.util.List;

public class CoinListBean {

    private int code;
    private String message;
    /**
     * getData and setData pass the same List reference in and out, so changes made through either
     * side are seen by the bean. The field is null until set.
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
     * Static nested, so an entry can be created without an outer CoinListBean instance.
     */
    public static class DataBean {

        private long coinId;
        private long unit;
        private String shortName;
        private String url;
        /**
         * Object-typed fields accept any value, including numbers, strings or null. Check the
         * runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object minOut;
        /**
         * The capitalised name is used as is by the getter and setter below.
         */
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
        //是否被选中
        private boolean selected;

        /**
         * Returns false until setSelected(true) is called on this entry.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Boxes the primitive long into a Long on return, so the result is never null.
         */
        public Long getUnit() {
            return unit;
        }

        /**
         * Unboxes the argument into the long field, so passing null throws a NullPointerException.
         */
        public void setUnit(Long unit) {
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
