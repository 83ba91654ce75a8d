/*
 * Callback that hands a single string result back to its caller.
 */
package mb.tianxundai.com.toptoken.android.rock;

public interface StringCallback {
    void onResult(String result);
}
