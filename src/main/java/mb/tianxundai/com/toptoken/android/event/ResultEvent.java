/*
 * Mutable result payload with public status, message and data fields; data has no getter.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * 执行结果事件对象，包含状态、消息和数据
 */
public class ResultEvent {

    public int status;
    public String message;
    public String data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
