/*
 * Event payload holding one text string, set only by the constructor.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 字符串类型Event对象
 */
public class StringEvent {
    private String text;

    public StringEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
