package mb.tianxundai.com.toptoken.android.mvp.model;

public class TxFee {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /** value as a number (a rate unless type is "fixedAmount"); 0 when it is missing or not a number. */
    public double getValueDouble() {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
