/*
 * Holds a medium node summary: block number, one-unit profit, a countdown, redeem time, gross
 * assets, accumulated income and invested block count. Every value is a plain Serializable field,
 * and only the redeem-time getter adds logic.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class MediumNodeInfoBean implements Serializable {

    private int blockNumber;
    private double oneProfit;
    /**
     * countDown is a raw long, and no unit conversion happens here, so callers decide how to read
     * it.
     */
    private long countDown;
    private String redeemTime;
    private double grossAssets;
    private double accumulatedIncome;
    private int investedBlockNums;

    public int getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public double getOneProfit() {
        return oneProfit;
    }

    public void setOneProfit(double oneProfit) {
        this.oneProfit = oneProfit;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    /**
     * Returns an empty string when no redeem time was set, so callers can display or concatenate
     * it without a null check. The setter still stores null as given, so the field itself can be
     * null.
     */
    public String getRedeemTime() {
        if (redeemTime ==null){
            return "";
        }
        return redeemTime;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public double getGrossAssets() {
        return grossAssets;
    }

    public void setGrossAssets(double grossAssets) {
        this.grossAssets = grossAssets;
    }

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public void setAccumulatedIncome(double accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public int getInvestedBlockNums() {
        return investedBlockNums;
    }

    public void setInvestedBlockNums(int investedBlockNums) {
        this.investedBlockNums = investedBlockNums;
    }
}
