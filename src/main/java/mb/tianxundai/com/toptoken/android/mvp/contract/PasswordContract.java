/*
 * Declares a password submit with no parameters and a view callback that receives an error message
 * string.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PasswordContract {
    interface PasswordView extends MvpContract.View2<PasswordPresenter> {
        void showPasswordError(String msg);
    }

    interface PasswordPresenter extends MvpContract.Presenter {
        void submitPassword();
    }
}
