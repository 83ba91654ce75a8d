/*
 * Presenter that turns QuantizationApi calls into view updates. Each request method shows loading
 * and calls one API method with a DataSource.Callback. In that callback it hides loading, then
 * passes the TopResult to a view display method or shows the failure message. getView() is re-read
 * at every step and each view call is skipped when it returns null, so a callback that runs after
 * the view is gone does nothing.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import android.text.TextUtils;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.IntelligentContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class IntelligentPresenterImpl extends BasePresenter<IntelligentContract.IntelligentView> implements IntelligentContract.IntelligentPresenter {

    public IntelligentPresenterImpl(IntelligentContract.IntelligentView view) {
        super(view);
    }

    /**
     * Fetches the list for coinId through getBondWalletCoinList2 and shows it with
     * showItelligentList.
     */
    @Override
    public void queryItelligent(String coinId) {
        if (getView() != null) {
            getView().showLoading();
        }
        QuantizationApi.getInstance().getBondWalletCoinList2(coinId, new DataSource.Callback() {

            @Override
            public void onDataLoaded(Object result) {
                // The raw cast throws ClassCastException if the API returns anything but a
                // TopResult; the generic element type is not checked at runtime.
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<List<ItelligentBean>> rawResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showItelligentList(rawResult);
                }
            }
        });
    }

    /**
     * Passes the four strings unchanged to openBondQuantization and hands any loaded
     * TopResult<Object> to showItelligentError.
     */
    @Override
    public void queryItelligentByIds(String code, String type, String currency, String rate) {
        if (getView() != null) {
            getView().showLoading();
        }
        QuantizationApi.getInstance().openBondQuantization(code, type, currency, rate, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<Object> rawResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showItelligentError(rawResult);
                }
            }
        });
    }

    /**
     * Sends the order through closeBondQuantization. The success flag never reaches the API; the
     * callback captures it and returns it with the result to showItelligentResult.
     */
    @Override
    public void submitItelligentOrder(String code, String type, String currency, String minerId, String rate, String agreement, boolean success) {
        if (getView() != null) {
            getView().showLoading();
        }
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null currency is
        // sent as an empty string and any other value passes through.
        String message = TextUtils.isEmpty(currency) ? "" : currency;
        QuantizationApi.getInstance().closeBondQuantization(code, type, message, minerId, rate, agreement, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<Object> rawResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showItelligentResult(rawResult, success);
                }
            }
        });
    }

    /**
     * Hands the error text and the current view, possibly null, to VerifyPresenter.verify.
     */
    @Override
    public void onError(String error) {
        VerifyPresenter.verify(error, getView());
    }
}
