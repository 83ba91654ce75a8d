/*
 * Loads income figures for a wallet through three QuantizationApi calls and sends each result to a
 * different IncomeContract view method: a total, a total over an interval, and the list of
 * coin-type names. Every call follows the same pattern. It shows loading first; then either
 * callback hides it and either passes the data on or shows codeMessage.getMessage(). Each callback
 * checks getView() for null first, and the methods share no state.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.IncomeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Income;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class IncomePresenterImpl extends BasePresenter<IncomeContract.IncomeView> implements IncomeContract.IncomePresenter {

    public IncomePresenterImpl(IncomeContract.IncomeView view) {
        super(view);
    }

    @Override
    public void loadIncome(String walletId) {
        if (getView() != null){
            getView().showLoading();
        }
        // walletId is forwarded unchanged, and the result's data reaches showIncome without a null
        // check.
        QuantizationApi.getInstance().getProfitCount(walletId,new DataSource.Callback<TopResult<Income>>() {
            @Override
            public void onDataLoaded(TopResult<Income> result) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showIncome(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void loadIncomeRange(String walletId, String interval) {
        if (getView() != null){
            getView().showLoading();
        }
        // This uses the same Income result type as loadIncome but delivers it to showIncomeDetail,
        // which keeps the two displays apart. interval is passed on as given, with no check or
        // conversion here.
        QuantizationApi.getInstance().getBondProfitCount(walletId, interval, new DataSource.Callback<TopResult<Income>>() {
            @Override
            public void onDataLoaded(TopResult<Income> result) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showIncomeDetail(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void loadIncomeDetail(String walletId) {
        if (getView() != null){
            getView().showLoading();
        }

        QuantizationApi.getInstance().getProfitListCoinType(walletId,new DataSource.Callback<TopResult<List<String>>>() {
            @Override
            public void onDataLoaded(TopResult<List<String>> result) {
                if (getView() != null){
                    getView().hideLoading();
                    // walletId is passed back alongside the names so the view knows which wallet
                    // the list belongs to. The anonymous callback can read the parameter because
                    // it is effectively final.
                    getView().showIncomeNames(walletId, result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }
        });
    }
}
