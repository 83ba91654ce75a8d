/*
 * Groups two single-method callback types: one reports a boolean outcome, the other an error
 * message string.
 */
package mb.tianxundai.com.toptoken.android.mvp.activity;

public interface BoolErrorCallbacks {

    interface BoolCallback {
        void onResult(boolean success);
    }

    interface ErrorCallback {
        void onError(String value);
    }
}
