/*
 * Holds a wallet's portfolio summary: total wealth in eight currencies, kept as strings, and the
 * list of ChainCoin holdings. Each ..._Double getter passes its string to ParseUtils.parseDouble.
 * ChainCoinDetails_Table stores userWalletId as the primary key and the eight totals, but has no
 * column for funds, so an instance loaded from the database keeps funds null until setFunds is
 * called.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseDbModel;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;

public class ChainCoinDetails extends BaseDbModel<ChainCoinDetails> {

    /**
     * Primary key in ChainCoinDetails_Table; update, delete and exists all match rows on this
     * value alone.
     */
    private long userWalletId;

    /**
     * Kept as text, so the stored digits are exactly the ones that were set.
     */
    private String total_Wealthy_USD;
    private String total_Wealthy_CNY;
    private String total_Wealthy_GBP;
    private String total_Wealthy_MYR;
    private String total_Wealthy_EUR;
    private String total_Wealthy_HKD;
    private String total_Wealthy_KRW;
    private String total_Wealthy_THB;
    /**
     * Not a column in ChainCoinDetails_Table: insert, update and load all skip it, so the list
     * exists only in memory.
     */
    private List<ChainCoin> funds;

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getTotal_Wealthy_USD() {
        return total_Wealthy_USD;
    }

    /**
     * Leaves all parsing, including null or non-numeric text, to ParseUtils.parseDouble, whereas
     * ChainCoin parses with BigDecimal inline.
     */
    public double getTotal_Wealthy_USD_Double() {
        return ParseUtils.parseDouble(total_Wealthy_USD);
    }

    public void setTotal_Wealthy_USD(String total_Wealthy_USD) {
        this.total_Wealthy_USD = total_Wealthy_USD;
    }

    public String getTotal_Wealthy_CNY() {
        return total_Wealthy_CNY;
    }

    public double getTotal_Wealthy_CNY_Double() {
        return ParseUtils.parseDouble(total_Wealthy_CNY);
    }

    public void setTotal_Wealthy_CNY(String total_Wealthy_CNY) {
        this.total_Wealthy_CNY = total_Wealthy_CNY;
    }

    public String getTotal_Wealthy_GBP() {
        return total_Wealthy_GBP;
    }

    public double getTotal_Wealthy_GBP_Double() {
        return ParseUtils.parseDouble(total_Wealthy_GBP);
    }

    public void setTotal_Wealthy_GBP(String total_Wealthy_GBP) {
        this.total_Wealthy_GBP = total_Wealthy_GBP;
    }

    public String getTotal_Wealthy_MYR() {
        return total_Wealthy_MYR;
    }

    public double getTotal_Wealthy_MYR_Double() {
        return ParseUtils.parseDouble(total_Wealthy_MYR);
    }

    public void setTotal_Wealthy_MYR(String total_Wealthy_MYR) {
        this.total_Wealthy_MYR = total_Wealthy_MYR;
    }

    public String getTotal_Wealthy_EUR() {
        return total_Wealthy_EUR;
    }

    public double getTotal_Wealthy_EUR_Double() {
        return ParseUtils.parseDouble(total_Wealthy_EUR);
    }

    public void setTotal_Wealthy_EUR(String total_Wealthy_EUR) {
        this.total_Wealthy_EUR = total_Wealthy_EUR;
    }

    public String getTotal_Wealthy_HKD() {
        return total_Wealthy_HKD;
    }

    public double getTotal_Wealthy_HKD_Double() {
        return ParseUtils.parseDouble(total_Wealthy_HKD);
    }

    public void setTotal_Wealthy_HKD(String total_Wealthy_HKD) {
        this.total_Wealthy_HKD = total_Wealthy_HKD;
    }

    public String getTotal_Wealthy_KRW() {
        return total_Wealthy_KRW;
    }

    public double getTotal_Wealthy_KRW_Double() {
        return ParseUtils.parseDouble(total_Wealthy_KRW);
    }

    public void setTotal_Wealthy_KRW(String total_Wealthy_KRW) {
        this.total_Wealthy_KRW = total_Wealthy_KRW;
    }

    public String getTotal_Wealthy_THB() {
        return total_Wealthy_THB;
    }

    public double getTotal_Wealthy_THB_Double() {
        return ParseUtils.parseDouble(total_Wealthy_THB);
    }

    public void setTotal_Wealthy_THB(String total_Wealthy_THB) {
        this.total_Wealthy_THB = total_Wealthy_THB;
    }

    public List<ChainCoin> getFunds() {
        return funds;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list are visible
     * through getFunds.
     */
    public void setFunds(List<ChainCoin> funds) {
        this.funds = funds;
    }

    @Override
    public boolean isSame(ChainCoinDetails o) {
        return false;
    }

    @Override
    public boolean isUiContentSame(ChainCoinDetails o) {
        return false;
    }
}
