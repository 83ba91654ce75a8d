/*
 * Checks a password against its repeated entry by passing both strings, the current view and true
 * to BooleanPresenter.check; this presenter keeps no state of its own.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.register;

import mb.tianxundai.com.toptoken.android.mvp.presenter3.BooleanPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.transfer.TransferCallbacks;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class PasswordPresenter extends BasePresenter<TransferCallbacks.TransferViewCallback> implements TransferCallbacks.TransferPresenterCallback {

    public PasswordPresenter(TransferCallbacks.TransferViewCallback passwordView) {
        super(passwordView);
    }

    @Override
    public void onComplete(String password, String again) {
        BooleanPresenter.check(password, again, getView(), true);
    }
}
