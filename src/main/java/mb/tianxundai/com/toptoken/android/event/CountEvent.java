/*
 * Event payload carrying a single count set by the constructor.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 数目类型Event对象
 */
public class CountEvent {
    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
