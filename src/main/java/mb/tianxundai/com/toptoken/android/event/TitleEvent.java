/*
 * Event payload carrying one title string, set only by the constructor.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 标题类型Event对象
 */
public class TitleEvent {
    private String title;

    public TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
