/*
 * Holds four double amounts with plain getters and setters. sumProceed is stored on its own and is
 * not computed from the other three, so nothing here keeps it equal to their total.
 */
package mb.tianxundai.com.toptoken.bean;

public class CodeProfitCountBean {

    /**
     * Doubles start at 0.0 and carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double nodeProceed;
    private double nodeInfiniteProceed;
    private double helpProceed;
    private double sumProceed;

    public double getNodeProceed() {
        return nodeProceed;
    }

    public void setNodeProceed(double nodeProceed) {
        this.nodeProceed = nodeProceed;
    }

    public double getNodeInfiniteProceed() {
        return nodeInfiniteProceed;
    }

    public void setNodeInfiniteProceed(double nodeInfiniteProceed) {
        this.nodeInfiniteProceed = nodeInfiniteProceed;
    }

    public double getHelpProceed() {
        return helpProceed;
    }

    public void setHelpProceed(double helpProceed) {
        this.helpProceed = helpProceed;
    }

    public double getSumProceed() {
        return sumProceed;
    }

    public void setSumProceed(double sumProceed) {
        this.sumProceed = sumProceed;
    }
}
