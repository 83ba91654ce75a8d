/*
 * Single-method callback that receives a response string together with an Exception argument.
 */
package mb.tianxundai.com.toptoken.callback;

public interface ResponseCallback {
    /**
     * 响应回调
     */
    void onResponse(String response, Exception e);
}
