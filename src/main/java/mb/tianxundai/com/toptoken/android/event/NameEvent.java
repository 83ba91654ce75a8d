/*
 * Event payload carrying one name string fixed by the constructor.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 姓名类型Event对象
 */
public class NameEvent {
    private String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
