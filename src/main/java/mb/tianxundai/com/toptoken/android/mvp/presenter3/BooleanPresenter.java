/*
 * Checks a password pair through UserRepository.checkTransPwd2 and reports a boolean to a
 * ResultCallback, optionally with a loading indicator. The callback gets a view's own loading
 * treatment only if it also implements View2; otherwise the global dialog is used. The password
 * and the confirmation are passed back unchanged with the result, so the caller can tell which
 * input it concerns.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class BooleanPresenter extends BasePresenter {

    public static void check(String pass, String confirm, final PresenterCallbacks.ResultCallback callback, boolean showloading) {
        MvpContract.View2 view2 = toView(callback);
        showLoading(view2, showloading);
        UserRepository.getInstance().checkTransPwd2(pass, confirm, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult<Boolean>) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                // A failed request is reported as false, the same as a negative answer from the
                // server.
                hideLoading(showloading, toView(callback));
                if (callback != null) {
                    callback.onResult(pass, confirm, false);
                }
            }

            public void handleResult(TopResult<Boolean> result) {
                hideLoading(showloading, toView(callback));
                if (callback != null) {
                    boolean flag = false;
                    // A null result also counts as false.
                    if (result != null) {
                        flag = result.getData();
                    }
                    callback.onResult(pass, confirm, flag);
                }
            }
        });
    }
}
