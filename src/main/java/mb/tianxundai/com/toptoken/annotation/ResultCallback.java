/*
 * Callback pair: onResult receives a result string, onError an error message.
 */
package mb.tianxundai.com.toptoken.annotation;

public interface ResultCallback {
    public void onResult(String result);
    public void onError(String errorString);
}
