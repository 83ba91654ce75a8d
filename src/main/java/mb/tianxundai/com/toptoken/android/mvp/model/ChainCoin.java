/*
 * Holds one coin's data within a wallet: the owning wallet id, its address, short name, held
 * amount, contract address, wealth and unit price in several currencies, three gas price tiers and
 * a selection flag. Every numeric value is stored as a String. Each one has a matching ...Double
 * getter that parses it with BigDecimal and returns 0 when the text is null or not a number, so
 * display code can call these getters without guarding. equals and hashCode rest on shortname
 * alone, so a coin built from just a name matches a fully populated one in lists, sets and maps.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.math.BigDecimal;
import java.util.Objects;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseDbModel;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class ChainCoin extends BaseDbModel<ChainCoin> {
    private long id;

    /**
     * Same key that ChainCoinDetails_Table uses as its primary key, which lets coins be grouped
     * with the totals of the wallet they belong to.
     */
    private long userWalletId;
    private String address;

    /**
     * This is the only field read by equals and hashCode. Changing it while the object is a
     * HashSet member or HashMap key changes its hash, and the entry can no longer be found.
     */
    private String shortname;

    private String coinAddrType;

    /**
     * Kept as text so the stored digits stay exactly as received; getAmountDouble converts them
     * when asked.
     */
    private String amount;

    private String contractaddress;

    private String url;

    /**
     * The wealth set covers MYR but not JPY, while the price set below covers JPY but not MYR.
     * Each field has a plain getter and setter plus a parsing getter.
     */
    private String wealthycny;
    private String wealthyusd;
    private String wealthyeur;
    private String wealthygbp;
    private String wealthyhkd;
    private String wealthymyr;
    private String wealthykrw;
    private String wealthythb;

    private String priceCNY;
    private String priceUSD;
    private String priceEUR;
    private String priceGBP;
    private String priceHKD;
    private String priceJPY;
    private String priceKRW;
    private String priceTHB;

    /**
     * Gas price tiers, stored as strings like the other numbers and parsed on demand by their own
     * ...Double getters.
     */
    private String normal_Gas_Price;
    private String fast_Gas_Price;
    private String slow_Gas_Price;

    /**
     * Only setSelect changes this flag, and it plays no part in equals, so two coins that differ
     * only in selection still compare equal.
     */
    private boolean isSelect;

    public ChainCoin() {
    }

    /**
     * Sets only shortname. That is enough to build a key that equals any loaded coin with the same
     * name, for lookups such as indexOf or contains.
     */
    public ChainCoin(String coin) {
        this.shortname = coin;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getCoinAddrType() {
        return coinAddrType;
    }

    public void setCoinAddrType(String coinAddrType) {
        this.coinAddrType = coinAddrType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * new BigDecimal accepts text like "1.50" or "1E3", giving 1.5 and 1000.0. A null amount
     * throws NullPointerException and text like "abc" throws NumberFormatException; both are
     * caught, the exception goes to Logger.d, and 0 is returned.
     */
    public double getAmountDouble() {
        try {
            // doubleValue does not throw for huge values: anything beyond double range comes out
            // as Infinity. Long decimals are rounded to the nearest double.
            return new BigDecimal(amount).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWealthycny() {
        return wealthycny;
    }

    /**
     * Same parse-or-zero pattern as getAmountDouble. A 0 result cannot be told apart from a stored
     * "0" or from text that failed to parse.
     */
    public double getWealthycnyDouble() {
        try {
            return new BigDecimal(wealthycny).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthycny(String wealthycny) {
        this.wealthycny = wealthycny;
    }

    public String getWealthyusd() {
        return wealthyusd;
    }

    public double getWealthyusdDouble() {
        try {
            return new BigDecimal(wealthyusd).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthyusd(String wealthyusd) {
        this.wealthyusd = wealthyusd;
    }

    public String getWealthyeur() {
        return wealthyeur;
    }

    public double getWealthyeurDouble() {
        try {
            return new BigDecimal(wealthyeur).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthyeur(String wealthyeur) {
        this.wealthyeur = wealthyeur;
    }

    public String getWealthygbp() {
        return wealthygbp;
    }

    public double getWealthygbpDouble() {
        try {
            return new BigDecimal(wealthygbp).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthygbp(String wealthygbp) {
        this.wealthygbp = wealthygbp;
    }

    public String getWealthyhkd() {
        return wealthyhkd;
    }

    public double getWealthyhkdDouble() {
        try {
            return new BigDecimal(wealthyhkd).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthyhkd(String wealthyhkd) {
        this.wealthyhkd = wealthyhkd;
    }

    public String getWealthymyr() {
        return wealthymyr;
    }

    public double getWealthymyrDouble() {
        try {
            return new BigDecimal(wealthymyr).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthymyr(String wealthymyr) {
        this.wealthymyr = wealthymyr;
    }

    public String getWealthykrw() {
        return wealthykrw;
    }

    public double getWealthykrwDouble() {
        try {
            return new BigDecimal(wealthykrw).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthykrw(String wealthykrw) {
        this.wealthykrw = wealthykrw;
    }

    public String getWealthythb() {
        return wealthythb;
    }

    public double getWealthythbDouble() {
        try {
            return new BigDecimal(wealthythb).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setWealthythb(String wealthythb) {
        this.wealthythb = wealthythb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContractaddress() {
        return contractaddress;
    }

    public void setContractaddress(String contractaddress) {
        this.contractaddress = contractaddress;
    }

    public String getPriceCNY() {
        return priceCNY;
    }

    /**
     * Null or unparsable text gives 0 here too, so a missing price looks the same as a free coin
     * to any caller that multiplies by it.
     */
    public double getPriceCNYDouble() {
        try {
            return new BigDecimal(priceCNY).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceCNY(String priceCNY) {
        this.priceCNY = priceCNY;
    }

    public String getPriceUSD() {
        return priceUSD;
    }

    public double getPriceUSDDouble() {
        try {
            return new BigDecimal(priceUSD).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceUSD(String priceUSD) {
        this.priceUSD = priceUSD;
    }

    public String getPriceEUR() {
        return priceEUR;
    }

    public double getPriceEURDouble() {
        try {
            return new BigDecimal(priceEUR).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceEUR(String priceEUR) {
        this.priceEUR = priceEUR;
    }

    public String getPriceGBP() {
        return priceGBP;
    }

    public double getPriceGBPDouble() {
        try {
            return new BigDecimal(priceGBP).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceGBP(String priceGBP) {
        this.priceGBP = priceGBP;
    }

    public String getPriceHKD() {
        return priceHKD;
    }

    public double getPriceHKDDouble() {
        try {
            return new BigDecimal(priceHKD).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceHKD(String priceHKD) {
        this.priceHKD = priceHKD;
    }

    public String getPriceJPY() {
        return priceJPY;
    }

    public double getPriceJPYDouble() {
        try {
            return new BigDecimal(priceJPY).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceJPY(String priceJPY) {
        this.priceJPY = priceJPY;
    }

    public String getPriceKRW() {
        return priceKRW;
    }

    public double getPriceKRWDouble() {
        try {
            return new BigDecimal(priceKRW).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceKRW(String priceKRW) {
        this.priceKRW = priceKRW;
    }

    public String getPriceTHB() {
        return priceTHB;
    }

    public double getPriceTHBDouble() {
        try {
            return new BigDecimal(priceTHB).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setPriceTHB(String priceTHB) {
        this.priceTHB = priceTHB;
    }

    public String getNormal_Gas_Price() {
        return normal_Gas_Price;
    }

    /**
     * Each of the three gas getters parses its own field separately, so one bad tier gives 0
     * without affecting the others.
     */
    public double getNormal_Gas_PriceDouble() {
        try {
            return new BigDecimal(normal_Gas_Price).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setNormal_Gas_Price(String normal_Gas_Price) {
        this.normal_Gas_Price = normal_Gas_Price;
    }

    public String getFast_Gas_Price() {
        return fast_Gas_Price;
    }

    public double getFast_Gas_PriceDouble() {
        try {
            return new BigDecimal(fast_Gas_Price).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setFast_Gas_Price(String fast_Gas_Price) {
        this.fast_Gas_Price = fast_Gas_Price;
    }

    public String getSlow_Gas_Price() {
        return slow_Gas_Price;
    }

    public double getSlow_Gas_PriceDouble() {
        try {
            return new BigDecimal(slow_Gas_Price).doubleValue();
        } catch (Exception e) {
            Logger.d(e);
            return 0d;
        }
    }

    public void setSlow_Gas_Price(String slow_Gas_Price) {
        this.slow_Gas_Price = slow_Gas_Price;
    }

    @Override
    public boolean isSame(ChainCoin o) {
        return false;
    }

    @Override
    public boolean isUiContentSame(ChainCoin o) {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so an instance of a subclass never
        // equals a ChainCoin, even when the shortname matches.
        if (o == null || getClass() != o.getClass()) return false;
        ChainCoin chainCoin = (ChainCoin) o;
        // Two null shortnames compare equal. Wallet id, address and amounts are ignored, so coins
        // from different wallets that share a name count as equal.
        return Objects.equals(shortname, chainCoin.shortname);
    }

    @Override
    public int hashCode() {
        // Hashes only shortname to stay consistent with equals; a null shortname hashes to one
        // fixed value.
        return Objects.hash(shortname);
    }
}
