/*
 * Read-only rule values: a conversion rate, a daily release ratio, a multiple and investment
 * amounts, each 0 when absent.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class SmallNodeRuleBean {

    private double acttToUsdt;
    private double dayReleaseRatio;
    private double enlargeMultiple;
    /**
     * The only int here, so this field cannot hold a fractional amount.
     */
    private int oneInvestmentAmount;
    private double totalInvestmentAmount;

    public double getActtToUsdt() {
        return acttToUsdt;
    }

    public double getDayReleaseRatio() {
        return dayReleaseRatio;
    }

    public double getEnlargeMultiple() {
        return enlargeMultiple;
    }

    public int getOneInvestmentAmount() {
        return oneInvestmentAmount;
    }

    public double getTotalInvestmentAmount() {
        return totalInvestmentAmount;
    }
}
