/*
 * Holds one wallet coin's balances, fees, limits and per-currency prices as raw strings, alongside
 * ids, flags and a nested coin description. Numeric callers use the getXxxDouble methods, which
 * hand the stored text to the inherited parseDouble on every call; display code can read the same
 * text unchanged through the plain getters. TopCoin carries the coin's own settings and limits and
 * follows the same string-plus-parsed-getter pattern through its own BaseModel parent. Coin and
 * TxRecord are separate Serializable holders that do not use BaseModel parsing.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;
import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

/**
 * Extends BaseModel parameterised with itself, which is where the parseDouble helper used by every
 * getXxxDouble method comes from.
 */
public class Wallet extends BaseModel<Wallet> {
    /**
     * Fields declared as String keep the value exactly as it was set; nothing is converted or
     * checked when it is stored, so a malformed number only shows up when a getXxxDouble method
     * parses it.
     */
    private String enable;
    private String pocketBalance;
    private String sellerLock;
    private String lockPositionAmount;
    private String fee;
    private String price;
    private String quantization;
    private String quantizationMin;
    private String quantizationMax;
    /**
     * The eight priceXxx fields are exposed only as raw strings; unlike the currentXxx fields they
     * have no parsed getter, so any arithmetic on them must parse at the call site.
     */
    private String priceUsd;
    private String priceCny;
    private String priceKrw;
    private String priceHkd;
    private String priceMyr;
    private String priceThb;
    private String priceEur;
    private String priceGbp;
    /**
     * Each of the eight currentXxx fields has both a raw String getter and a getXxxDouble getter
     * that parses the same stored text.
     */
    private String currentUsd;
    private String currentCny;
    private String currentKrw;
    private String currentHkd;
    private String currentMyr;
    private String currentThb;
    private String currentEur;
    private String currentGbp;

    /**
     * The getter and setter follow the bean pattern for a boolean property called showCny, while
     * the backing field itself is named isShowCny and is declared below these methods.
     */
    public boolean isShowCny() {
        return isShowCny;
    }

    public void setShowCny(boolean showCny) {
        isShowCny = showCny;
    }

    /**
     * Defaults to false until setShowCny is called; nothing else in this class reads or changes
     * it.
     */
    private boolean isShowCny;
    /**
     * Kept as a primitive double rather than text, so no parsing is involved and it reads 0.0
     * until setTotalAmount stores a value.
     */
    private double totalAmount;

    /**
     * The spelling yestoday is used the same way in the field, its getter and its setter, so
     * renaming one without the others would break the pairing.
     */
    private String yestodayProceed;

    /**
     * Selection flag, false by default; it sits beside the data fields but changes only through
     * setSelected.
     */
    private boolean selected;
    private String priceBlock;

    private String gasPrice;
    /**
     * The three ids are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long coinId;
    private long userWalletId;
    private long userWalletCoinId;
    private String userName;
    private String coinShortName;
    private String coinAddress;

    private String bkPrice;
    /**
     * Nested coin details; null until setTopCoin is called, so callers reaching into getTopCoin()
     * must allow for that.
     */
    private TopCoin topCoin;
    /**
     * Overwrites the stored total with no check on sign or range.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Parses the quantization text again on each call, so a later setQuantization is reflected at
     * once; the raw text stays available through getQuantization.
     */
    public double getQuantizationDouble() {
        return parseDouble(quantization);
    }

    public void setQuantization(String quantization) {
        this.quantization = quantization;
    }

    /**
     * Same parse-on-read pattern as getQuantizationDouble, applied to the lower bound text.
     */
    public double getQuantizationMinDouble() {
        return parseDouble(quantizationMin);
    }

    public void setQuantizationMin(String quantizationMin) {
        this.quantizationMin = quantizationMin;
    }

    /**
     * Upper bound counterpart of getQuantizationMinDouble; nothing here checks that the max is at
     * least the min.
     */
    public double getQuantizationMaxDouble() {
        return parseDouble(quantizationMax);
    }

    public void setQuantizationMax(String quantizationMax) {
        this.quantizationMax = quantizationMax;
    }

    /**
     * Parses the price text each time; getPrice returns the same value unparsed.
     */
    public double getPriceDouble() {
        return parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUsd() {
        return priceUsd;
    }

    public void setPriceUsd(String priceUsd) {
        this.priceUsd = priceUsd;
    }

    public String getPriceCny() {
        return priceCny;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public String getPriceKrw() {
        return priceKrw;
    }

    public void setPriceKrw(String priceKrw) {
        this.priceKrw = priceKrw;
    }

    public String getPriceHkd() {
        return priceHkd;
    }

    public void setPriceHkd(String priceHkd) {
        this.priceHkd = priceHkd;
    }

    public String getPriceMyr() {
        return priceMyr;
    }

    public void setPriceMyr(String priceMyr) {
        this.priceMyr = priceMyr;
    }

    public String getPriceThb() {
        return priceThb;
    }

    public void setPriceThb(String priceThb) {
        this.priceThb = priceThb;
    }

    public String getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(String priceEur) {
        this.priceEur = priceEur;
    }

    public String getPriceGbp() {
        return priceGbp;
    }

    public void setPriceGbp(String priceGbp) {
        this.priceGbp = priceGbp;
    }

    /**
     * Returns the stored text untouched; there is no parsed variant for this field.
     */
    public String getYestodayProceed() {
        return yestodayProceed;
    }

    public void setYestodayProceed(String yestodayProceed) {
        this.yestodayProceed = yestodayProceed;
    }


    /**
     * Fee is kept as text here, while TxRecord stores its fee as a double, so the two are not
     * directly interchangeable.
     */
    public double getFeeDouble() {
        return parseDouble(fee);
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Raw string only; no parsed getter exists for priceBlock.
     */
    public String getPriceBlock() {
        return priceBlock;
    }

    public void setPriceBlock(String priceBlock) {
        this.priceBlock = priceBlock;
    }

    /**
     * Parses currentUsd on each call; the raw text comes from getCurrentUsd.
     */
    public double getCurrentUsdDouble() {
        return parseDouble(currentUsd);
    }

    public void setCurrentUsd(String currentUsd) {
        this.currentUsd = currentUsd;
    }

    public double getCurrentCnyDouble() {
        return parseDouble(currentCny);
    }

    public void setCurrentCny(String currentCny) {
        this.currentCny = currentCny;
    }

    /**
     * Raw text of the KRW value; getCurrentKrwDouble parses the same field.
     */
    public String getCurrentKrw() {
        return currentKrw;
    }

    public double getCurrentKrwDouble() {
        return parseDouble(currentKrw);
    }

    public void setCurrentKrw(String currentKrw) {
        this.currentKrw = currentKrw;
    }

    public double getCurrentHkdDouble() {
        return parseDouble(currentHkd);
    }

    public String getCurrentHkd() {
        return currentHkd;
    }

    public void setCurrentHkd(String currentHkd) {
        this.currentHkd = currentHkd;
    }

    public double getCurrentMyrDouble() {
        return parseDouble(currentMyr);
    }

    public String getCurrentMyr() {
        return currentMyr;
    }

    public void setCurrentMyr(String currentMyr) {
        this.currentMyr = currentMyr;
    }

    /**
     * Same parse-on-read pattern as the other currentXxx getters.
     */
    public double getCurrentThbDouble() {

        return parseDouble(currentThb);
    }

    public String getCurrentThb() {
        return currentThb;
    }

    public void setCurrentThb(String currentThb) {
        this.currentThb = currentThb;
    }

    public double getCurrentEurDouble() {
        return parseDouble(currentEur);
    }

    public String getCurrentEur() {
        return currentEur;
    }

    public void setCurrentEur(String currentEur) {
        this.currentEur = currentEur;
    }

    public double getCurrentGbpDouble() {
        return parseDouble(currentGbp);
    }

    public String getCurrentGbp() {
        return currentGbp;
    }

    public void setCurrentGbp(String currentGbp) {
        this.currentGbp = currentGbp;
    }

    /**
     * Parses the wallet-level gasPrice; TopCoin keeps a separate gasPrice with its own parsed
     * getter, and the two are not linked.
     */
    public double getGasPriceDouble() {
        return parseDouble(gasPrice);
    }

    public void setGasPrice(String gasPrice) {
        this.gasPrice = gasPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The three id getters return the stored longs directly with no lookup.
     */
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
     * Raw text only; bkPrice has no parsed getter.
     */
    public String getBkPrice() {
        return bkPrice;
    }

    public void setBkPrice(String bkPrice) {
        this.bkPrice = bkPrice;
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

    /**
     * Enable is stored as text rather than as a boolean, so callers compare the string value
     * themselves.
     */
    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Returned as stored text; this class attaches no numeric or boolean meaning to it.
     */
    public String getSellerLock() {
        return sellerLock;
    }

    public void setSellerLock(String sellerLock) {
        this.sellerLock = sellerLock;
    }

    /**
     * Parses pocketBalance on each call; the raw text is still available through getPocketBalance.
     */
    public double getPocketBalanceDouble() {
        return parseDouble(pocketBalance);
    }

    public void setPocketBalance(String pocketBalance) {
        this.pocketBalance = pocketBalance;
    }

    public TopCoin getTopCoin() {
        return topCoin;
    }

    public void setTopCoin(TopCoin topCoin) {
        this.topCoin = topCoin;
    }

    /**
     * The raw-text getters from here on mirror the parsed getters declared above, so both views
     * read the same field.
     */
    public String getQuantization() {
        return quantization;
    }

    public String getQuantizationMin() {
        return quantizationMin;
    }

    public String getQuantizationMax() {
        return quantizationMax;
    }

    public String getPrice() {
        return price;
    }

    public String getFee() {
        return fee;
    }

    public String getCurrentUsd() {
        return currentUsd;
    }

    public String getCurrentCny() {
        return currentCny;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getPocketBalance() {
        return pocketBalance;
    }

    public String getLockPositionAmount() {
        return lockPositionAmount;
    }

    /**
     * Parses lockPositionAmount, which otherwise is only set and read as text.
     */
    public double getLockPositionAmountDouble() {
        return parseDouble(lockPositionAmount);
    }

    public void setLockPositionAmount(String lockPositionAmount) {
        this.lockPositionAmount = lockPositionAmount;
    }

    /**
     * Coin-level settings nested under a wallet; extending BaseModel gives it its own parseDouble
     * for the getXxxDouble methods below.
     */
    public static class TopCoin extends BaseModel<TopCoin> {
        private boolean selected;
        private String gasPrice;
        private String contract;
        /**
         * orderNumber, unit and coinId are primitive longs and read 0 when unset.
         */
        private long orderNumber;
        private long unit;
        private long coinId;
        private String shortName;
        private String url;

        /**
         * Limit, status and fee-like values are held as text, parsed on demand where a Double
         * getter exists.
         */
        private String minOut;
        private String maxOut;
        private String decimals;
        private String conversionCny;
        private String enable;
        private String isCanQuantization;
        private String minExchange;
        private String maxExchange;
        private String todayMaxexchange;

        private String tradingLimit;
        private String outLimit;
        private String status;
        private String affirm;
        private String outcommission;

        /**
         * Exposes the isCanQuantization flag as a parsed number, so callers compare a numeric
         * value instead of matching the string; the raw text comes from getIsCanQuantization.
         */
        public double getIsCanQuantizationDouble() {
            return parseDouble(isCanQuantization);
        }

        public void setIsCanQuantization(String isCanQuantization) {
            this.isCanQuantization = isCanQuantization;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        /**
         * Parses the coin's own gasPrice, which is kept apart from the wallet-level gasPrice.
         */
        public double getGasPriceDouble() {
            return parseDouble(gasPrice);
        }

        public void setGasPrice(String gasPrice) {
            this.gasPrice = gasPrice;
        }

        /**
         * minExchange, maxExchange and todayMaxexchange each have a parsed getter; nothing here
         * checks how they relate to one another.
         */
        public double getMinExchangeDouble() {
            return parseDouble(minExchange);
        }

        public void setMinExchange(String minExchange) {
            this.minExchange = minExchange;
        }

        public double getMaxExchangeDouble() {
            return parseDouble(maxExchange);
        }

        public void setMaxExchange(String maxExchange) {
            this.maxExchange = maxExchange;
        }

        public double getTodayMaxexchangeDouble() {
            return parseDouble(todayMaxexchange);
        }

        public void setTodayMaxexchange(String todayMaxexchange) {
            this.todayMaxexchange = todayMaxexchange;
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

        /**
         * Parsed lower withdrawal bound; getMaxOutDouble parses the matching upper bound.
         */
        public double getMinOutDouble() {
            return parseDouble(minOut);
        }

        public void setMinOut(String minOut) {
            this.minOut = minOut;
        }

        public double getMaxOutDouble() {
            return parseDouble(maxOut);
        }

        public void setMaxOut(String maxOut) {
            this.maxOut = maxOut;
        }

        /**
         * Decimals is kept and returned as text; there is no parsed getter for it.
         */
        public String getDecimals() {
            return decimals;
        }

        public void setDecimals(String decimals) {
            this.decimals = decimals;
        }

        public String getConversionCny() {
            return conversionCny;
        }

        public void setConversionCny(String conversionCny) {
            this.conversionCny = conversionCny;
        }


        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }


        /**
         * tradingLimit, outLimit, status, affirm and outcommission are plain text with no parsed
         * getters.
         */
        public String getTradingLimit() {
            return tradingLimit;
        }

        public void setTradingLimit(String tradingLimit) {
            this.tradingLimit = tradingLimit;
        }

        public String getOutLimit() {
            return outLimit;
        }

        public void setOutLimit(String outLimit) {
            this.outLimit = outLimit;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAffirm() {
            return affirm;
        }

        public void setAffirm(String affirm) {
            this.affirm = affirm;
        }

        public String getOutcommission() {
            return outcommission;
        }

        public void setOutcommission(String outcommission) {
            this.outcommission = outcommission;
        }

        public long getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getIsCanQuantization() {
            return isCanQuantization;
        }

        public String getGasPrice() {
            return gasPrice;
        }

        public String getMinExchange() {
            return minExchange;
        }

        public String getMaxExchange() {
            return maxExchange;
        }

        public String getTodayMaxexchange() {
            return todayMaxexchange;
        }

        public String getMinOut() {
            return minOut;
        }

        public String getMaxOut() {
            return maxOut;
        }
    }

    /**
     * Plain Serializable holder that does not extend BaseModel, so it has no parseDouble helper.
     */
    public static class Coin implements Serializable {

        private String coinName;
        /**
         * Java serialization of a Coin only works if the list object actually stored here is
         * itself serializable.
         */
        private List<String> coinList;

        public String getCoinName() {
            return coinName;
        }

        public List<String> getCoinList() {
            return coinList;
        }

        /**
         * Keeps the reference it is given, so later changes the caller makes to that list show
         * through getCoinList.
         */
        public void setCoinList(List<String> coinList) {
            this.coinList = coinList;
        }
    }

    /**
     * Serializable transaction entry with plain fields and no parsing helpers.
     */
    public static class TxRecord implements Serializable {
        private String address;
        private String name;
        private String money;
        private String time;
        /**
         * Primitive int, 0 by default; this class gives its values no meaning.
         */
        private int state;

        /**
         * Stored as a primitive double, unlike Wallet's text fee, and reads 0.0 until set.
         */
        private double fee;
        private String comment;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Money and time are returned as stored text; this class does no number or date parsing.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
