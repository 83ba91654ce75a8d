/*
 * Read-only totals for a small node: daily release amount, unreleased amount and two total
 * amounts, all doubles that read 0.0 when absent.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class SmallNodeInfoBean {

    private double dayReleaseAmount;
    private double notReleaseAmount;
    private double totalAmountActt;
    private double totalAmountUsdt;

    public double getDayReleaseAmount() {
        return dayReleaseAmount;
    }

    public double getNotReleaseAmount() {
        return notReleaseAmount;
    }

    public double getTotalAmountActt() {
        return totalAmountActt;
    }

    public double getTotalAmountUsdt() {
        return totalAmountUsdt;
    }
}
