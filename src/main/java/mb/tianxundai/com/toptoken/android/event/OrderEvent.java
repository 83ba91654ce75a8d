package mb.tianxundai.com.toptoken.android.event;

/**
 * Posted when the OTC orders change. A non-empty message reloads the order lists; an empty one
 * (a filter change, which also carries the fiat and payment method) reloads the ad lists.
 */
public class OrderEvent {
    private final String message;
    private final String fabi;
    private final String payMethod;

    public OrderEvent(String message, String fabi, String payMethod) {
        this.message = message;
        this.fabi = fabi;
        this.payMethod = payMethod;
    }

    public String getMessage() {
        return message;
    }
}
