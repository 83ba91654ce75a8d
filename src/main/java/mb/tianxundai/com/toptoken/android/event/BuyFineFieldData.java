/*
 * Plain holder for one upgrade level; every value except min is kept as the text it arrives in, so
 * readers parse it themselves.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * One upgrade level of the fine field list (a Gson bean, also filled by hand from the machine list).
 */
public class BuyFineFieldData {
    private String id;
    private String type;
    private String price;
    private String rate;
    private String createTime;
    /**
     * The only numeric field; it reads 0.0 until it is set.
     */
    private double min;
    /**
     * It has no setter, so a bean filled by hand leaves it null; Gson can still fill it.
     */
    private String todayNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMin() {
        return min;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public String getTodayNum() {
        return todayNum;
    }
}
