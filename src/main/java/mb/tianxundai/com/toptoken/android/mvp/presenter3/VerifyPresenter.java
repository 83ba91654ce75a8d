/*
 * Requests a mail code through UserRepository.getMailCode2 and reduces the outcome to a single
 * boolean on a BoolCallback. verify runs without a loading indicator, and verifyWithLoading can
 * show one. The callback is treated as a view only when it also implements View2.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class VerifyPresenter extends BasePresenter {

    public static void verify(String mobile, final BoolErrorCallbacks.BoolCallback callback) {
        boolean showloading = false;
        verifyWithLoading(mobile, callback, showloading);
    }

    public static void verifyWithLoading(String mobile, final BoolErrorCallbacks.BoolCallback callback, boolean showloading) {
        MvpContract.View2 view2 = toView(callback);
        showLoading(view2, showloading);
        UserRepository.getInstance().getMailCode2(mobile, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                hideLoading(showloading, toView(callback));
                // Failure, both the message and the false result, is reported only to callbacks
                // that are also views; a plain BoolCallback is not told that the request failed.
                if (callback != null && callback instanceof MvpContract.View2) {
                    String message = codeMsg.getMessage();
                    ((MvpContract.View2) callback).showMessage(message);
                    callback.onResult(false);
                }
            }

            public void handleResult(TopResult<Object> result) {
                hideLoading(showloading, toView(callback));
                int code = -1;
                if (result != null) {
                    code = result.getCode();
                }
                // Success means result code 101 exactly. A null result maps to -1, and that or any
                // other code, for example 200, yields false.
                if (code == 101) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        });
    }
}
