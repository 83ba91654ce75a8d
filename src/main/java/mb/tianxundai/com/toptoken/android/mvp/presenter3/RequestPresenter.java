/*
 * Requests an SMS code for a mobile number through QuantizationApi and routes the response to the
 * view according to the contract interface it implements. request runs without a loading
 * indicator; requestWithLoading lets the caller ask for one, which is hidden again on both success
 * and failure. Failures show the server message on the view, and successes are dispatched by type
 * in a fixed order.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.contract.transfer.TransferContract;
import mb.tianxundai.com.toptoken.android.mvp.contract.IntelligentContract;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class RequestPresenter extends BasePresenter {

    public static void request(String mobile, final MvpContract.View2<? extends MvpContract.Presenter> view) {
        boolean showloading = false;
        requestWithLoading(mobile, view, showloading);
    }

    public static void requestWithLoading(String mobile, final MvpContract.View2<? extends MvpContract.Presenter> view, boolean showloading) {
        // The view is passed straight through; BasePresenter uses its own indicator when it is
        // non-null, else the global dialog on the current activity.
        showLoading(view, showloading);
        QuantizationApi.getInstance().getSmsCode2(mobile, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                hideLoading(showloading, view);
                if (view != null) {
                    String message = codeMsg.getMessage();
                    view.showMessage(message);
                }
            }

            // Only the first matching interface in this chain is notified, so a view implementing
            // several gets just the earliest one. The item, seller and bank selectors receive the
            // numeric result code. The transfer and private key views are switched on regardless
            // of that code. A TopResultCallback gets the whole result.
            public void handleResult(TopResult<Object> result) {
                hideLoading(showloading, view);
                if (view != null && view instanceof IntelligentContract.ItemListener) {
                    IntelligentContract.ItemListener intelligentItemListener = (IntelligentContract.ItemListener) view;
                    intelligentItemListener.onItemChanged(result.getCode());
                } else if (view != null && view instanceof SellerContract.SellerIndexCallback) {
                    SellerContract.SellerIndexCallback intelligentItemListener = (SellerContract.SellerIndexCallback) view;
                    intelligentItemListener.onSellerIndex(result.getCode());
                } else if (view != null && view instanceof BankContract.BankIndexSelector) {
                    BankContract.BankIndexSelector intelligentItemListener = (BankContract.BankIndexSelector) view;
                    intelligentItemListener.selectBankIndex(result.getCode());
                } else if (view != null && view instanceof TransferContract.TransferView) {
                    TransferContract.TransferView transferView = (TransferContract.TransferView) view;
                    // Called with true without looking at the result code, so any response that
                    // reaches onDataLoaded counts as success here.
                    transferView.showCancelState(true);
                } else if (view != null && view instanceof PrivateKeyContract.PrivateKeyView) {
                    PrivateKeyContract.PrivateKeyView privateKeyView = (PrivateKeyContract.PrivateKeyView) view;
                    privateKeyView.setPrivateKeyVisible(true);
                } else if (view != null && view instanceof TopResultCallbacks.TopResultCallback) {
                    TopResultCallbacks.TopResultCallback topResultCallback = (TopResultCallbacks.TopResultCallback) view;
                    topResultCallback.onTopResult(result);
                }
            }
        });
    }
}
