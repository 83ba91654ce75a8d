/*
 * Connects the intelligent-trade view to QuantizationApi. Each request method shows the loading
 * indicator and calls the API singleton with an anonymous callback. In that callback it hides the
 * indicator and passes either the result or the error message to the view. Every view call is
 * guarded by getView() != null, so a result that arrives after the view is gone is dropped.
 * onError and onValue hand their string to the shared VerifyPresenter and RequestPresenter helpers
 * instead.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.intelligent;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.intelligent.IntelligentTradeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class IntelligentPresenter extends BasePresenter<IntelligentTradeContract.IntelligentView>
        implements IntelligentTradeContract.IntelligentPresenter {


    /**
     * The view is passed to BasePresenter, and getView() reads it back later.
     */
    public IntelligentPresenter(IntelligentTradeContract.IntelligentView view) {
        super(view);
    }

    @Override
    public void onError(String message) {
        // Delegates with the current view, which may be null, and the flag set to true; the helper
        // decides what to do with them.
        VerifyPresenter.verifyWithLoading(message, getView(), true);
    }

    @Override
    public void onValue(String value) {
        RequestPresenter.requestWithLoading(value, getView(), true);
    }


    @Override
    public void loadIntelligent(String coinName, String type) {
        // Loading is shown before the request starts, so each callback path, success or failure,
        // must hide it again.
        if (getView() != null)
            getView().showLoading();
        QuantizationApi.getInstance().getBondWalletCoinListByType(coinName, type, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object Data) {
                // Unchecked cast: only the raw TopResult type is checked at run time, so a wrong
                // element type shows up later when the view reads the list.
                handleList((TopResult<List<ItelligentBean>>) Data);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(code.getMessage());
                }
            }

            // Declared on the anonymous callback, so it is reachable only from onDataLoaded above.
            public void handleList(TopResult<List<ItelligentBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showIntelligentList(data);
                }
            }
        });
    }

    @Override
    public void submitIntelligent(String coinName, String type, String addressWallet, String amount) {
        if (getView() != null)
            getView().showLoading();
        QuantizationApi.getInstance().openQuantizationByType(coinName, type, addressWallet, amount, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object Data) {
                handleSubmit((TopResult<Object>) Data);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(code.getMessage());
                }
            }

            public void handleSubmit(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Code 202 goes to the view; any other code is handled as a failure
                    if (data.getCode() == 202) {
                        getView().showIntelligentError(data);
                    } else {
                        // CodeMapper turns the result into a CodeMessage, and the callback's own
                        // onDataFailure shows it, so both kinds of failure reach the view through
                        // one path.
                        onDataFailure(CodeMapper.resolveServerMessage(data));
                    }
                }
            }
        });
    }

    @Override
    public void submitIntelligentDetail(String billDescribe, String capitalPwd, String coinName, String id, String profitIncome, String profitWallet, boolean isSuccess) {
        if (getView() != null)
            getView().showLoading();
        QuantizationApi.getInstance().closeQuantizationByType(billDescribe, capitalPwd, coinName, id, profitIncome, profitWallet, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object Data) {
                handleDetail((TopResult<Object>) Data);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(code.getMessage());
                }
            }

            public void handleDetail(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showIntelligentResult(data, isSuccess);
                }
            }
        });
    }
}
