/*
 * Event payload carrying one int value that cannot change after construction.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 整型类型Event对象
 */
public class IntEvent {
    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
