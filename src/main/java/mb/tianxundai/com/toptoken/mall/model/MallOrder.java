/*
 * One item of an order request: computer count, computer id and specs, all held as strings.
 */
package mb.tianxundai.com.toptoken.mall.model;

public class MallOrder {
    private String computerCount;
    private String computerId;
    private String specs;

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getComputerCount() {
        return computerCount;
    }

    public void setComputerCount(String computerCount) {
        this.computerCount = computerCount;
    }

    public String getComputerId() {
        return computerId;
    }

    public void setComputerId(String computerId) {
        this.computerId = computerId;
    }

    /**
     * The only constructor; all three parameters are Strings, so swapping count and id would still
     * compile, and BuildOrderActivity passes them in this order.
     */
    public MallOrder(String computerCount, String computerId , String specs) {
        this.computerCount = computerCount;
        this.computerId = computerId;
        this.specs = specs;
    }
}
