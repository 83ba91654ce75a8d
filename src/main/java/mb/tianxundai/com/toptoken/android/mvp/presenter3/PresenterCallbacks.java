/*
 * Callback interfaces that hand a pair of password strings back, optionally with a boolean
 * outcome.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

public interface PresenterCallbacks {

    interface ResultCallback {
        void onResult(String oldPassword, String newPasswrod, boolean bool);
    }

    interface SimpleCallback {
        void onComplete(String oldPassword, String newPassword);
    }
}
