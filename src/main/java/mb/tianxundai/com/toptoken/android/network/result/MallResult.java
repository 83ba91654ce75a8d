/*
 * Wraps a mall backend response of status, message and typed payload; callers should test
 * isSuccess, which holds only when status equals STATUS_SUCCESS, before reading getData.
 */
package mb.tianxundai.com.toptoken.android.network.result;

/**
 * Envelope of the mall backend: {status, msg, data}; status 200 is success.
 */
public class MallResult<T> {

    public static final int STATUS_SUCCESS = 200;

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    /**
     * A status of 0, the default before any setter runs, counts as failure.
     */
    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }
}
