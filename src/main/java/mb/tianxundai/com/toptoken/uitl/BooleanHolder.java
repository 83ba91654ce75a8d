package mb.tianxundai.com.toptoken.uitl;

/**
 * EventBus event carrying one flag (AddPaymentAty posts it, PaymentActivity reads it).
 */
public class BooleanHolder {

    private final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
