package mb.tianxundai.com.toptoken.common.mvp.model;

/**
 * Failure value handed to DataSource.Callback.onDataFailure: a code, the text to show, and the
 * server's own message when there was one.
 */
public class CodeMessage {
    private int code;
    private String message;
    private String originalMessage;

    public CodeMessage() {
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOriginalMessage() {
        return originalMessage;
    }

    public void setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
    }
}
