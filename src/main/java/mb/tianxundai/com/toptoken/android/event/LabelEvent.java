/*
 * Event payload carrying one label string, set once by the constructor.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 标签事件对象
 */
public class LabelEvent {
    private String label;

    public LabelEvent(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
