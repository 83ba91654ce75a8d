/*
 * Submits an offline order through OtcApi and reports the outcome to the given view, without any
 * loading indicator. On success the response content is not inspected: the view is only asked to
 * refresh its bank list, and only if it implements BankContract.BankRefresher. On failure the
 * error message is shown on any non-null view.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class AcceptOrderPresenter {

    public static void acceptOrder(AcceptOrderData orderData, final MvpContract.View2<? extends MvpContract.Presenter> view) {
        OtcApi.getInstance().addOfflineOrder(orderData, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                if (view != null) {
                    String message = codeMsg.getMessage();
                    view.showMessage(message);
                }
            }

            public void handleResult(TopResult result) {
                // Views that do not implement BankRefresher get no notice of success.
                if (view != null && view instanceof BankContract.BankRefresher) {
                    BankContract.BankRefresher intelligentItemListener = (BankContract.BankRefresher) view;
                    intelligentItemListener.refreshBankList();
                }
            }
        });
    }
}
