/*
 * Validates an SMS code for a mobile number through QuantizationApi.validateSmsCode and passes the
 * full result to the view according to the interface it implements. submit runs without a loading
 * indicator; submitWithLoading can show one and hides it on both outcomes. Failures show the
 * server message on the view.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class WalletPresenter extends BasePresenter {

    public static void submit(String mobile, String code, final MvpContract.View2<? extends MvpContract.Presenter> view) {
        boolean showloading = false;
        submitWithLoading(mobile, code, view, showloading);
    }

    public static void submitWithLoading(String mobile, String code, final MvpContract.View2<? extends MvpContract.Presenter> view, boolean showloading) {
        // The view is converted with toView, so a null view falls back to the global loading
        // dialog when loading is requested.
        MvpContract.View2 view2 = toView(view);
        showLoading(view2, showloading);
        QuantizationApi.getInstance().validateSmsCode(mobile, code, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                hideLoading(showloading, toView(view));
                if (view != null) {
                    String message = codeMsg.getMessage();
                    view.showMessage(message);
                }
            }

            public void handleResult(TopResult<Object> result) {
                hideLoading(showloading, toView(view));

                // Checked in this order, first match only: SellerResultCallback, then
                // TopResultCallback, then BankView. The whole result is forwarded, so the receiver
                // must inspect its code itself. A null view fails every instanceof check and
                // receives nothing.
                if (view instanceof SellerContract.SellerResultCallback) {
                    SellerContract.SellerResultCallback contract = (SellerContract.SellerResultCallback) view;
                    contract.onSellerResult(result);
                } else if (view instanceof TopResultCallbacks.TopResultCallback) {
                    TopResultCallbacks.TopResultCallback callback = (TopResultCallbacks.TopResultCallback) view;
                    callback.onTopResult(result);
                } else if (view instanceof BankContract.BankView) {
                    BankContract.BankView bankView = (BankContract.BankView) view;
                    bankView.onBankResult(result);
                }
            }
        });
    }
}
