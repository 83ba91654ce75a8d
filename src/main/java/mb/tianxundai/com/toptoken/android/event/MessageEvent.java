/*
 * Event payload carrying one message string that is set at construction and only read afterwards.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 消息类型Event对象
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
