/*
 * Sends authentication data through the user repository and reports the outcome to the view, with
 * a loading indicator shown for the whole request. Each callback hides the indicator first and
 * checks that a view is still attached, so a response arriving after detachment changes nothing.
 * On failure the view gets the error message and then onAuthLoaded; on success it gets the whole
 * result through showAuthResult instead.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.AuthContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class AuthPresenter extends BasePresenter<AuthContract.AuthView> implements AuthContract.AuthPresenter {

    public AuthPresenter(AuthContract.AuthView view) {
        super(view);
    }

    @Override
    public void submitAuth(AuthData authData) {
        if (getView() != null) getView().showLoading();

        UserRepository.getInstance().goAuth2(authData, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // The raw result is forwarded without looking at its code or data.
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(obj.getMessage());
                    getView().onAuthLoaded();
                }
            }

            void handleResult(TopResult<Object> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showAuthResult(result);
                }
            }
        });
    }
}
