/*
 * Event payload holding one boolean flag, fixed at construction.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 布尔值类型Event对象
 */
public class BooleanEvent {
    private boolean flag;

    public BooleanEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
