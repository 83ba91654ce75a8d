/*
 * Carries one market entry for a wallet. The USD and CNY values and the percent change are stored
 * as strings and can be read either raw or as doubles, alongside an icon URL, two ids and the
 * coin's short name.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseModel;

public class MarketInfo extends BaseModel<MarketInfo>{
    /**
     * The three values stay as text so the raw form survives for display, and the numeric readers
     * convert on every call instead of caching a result.
     */
    private String currentUsd, currentCny, percentChange;
    private String iconUrl;
    private long userWalletMarketCoinId;
    private long userWalletId;
    private String coinShortName;

    public String getCurrentUsd() {
        return currentUsd;
    }

    public String getCurrentCny() {
        return currentCny;
    }


    public String getPercentChange() {
        return percentChange;
    }

    /**
     * Converts through parseDouble inherited from BaseModel, so that method decides what null or
     * non-numeric text yields. The same holds for the CNY and percent-change readers.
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public double getPercentChangeDouble() {
        return parseDouble(percentChange);
    }

    public void setPercentChange(String percentChange) {
        this.percentChange = percentChange;
    }

    public long getUserWalletMarketCoinId() {
        return userWalletMarketCoinId;
    }

    public void setUserWalletMarketCoinId(long userWalletMarketCoinId) {
        this.userWalletMarketCoinId = userWalletMarketCoinId;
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
}
