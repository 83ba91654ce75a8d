/*
 * Loads quantization income for a wallet and receive code and pushes it to one income view. Two
 * list loaders fetch a page of income records. One works by day through the wallet data source,
 * the other by date range through the quantization API, and both deliver to the same
 * showIncomeList. Two total loaders fetch a single number each, the range total and today's
 * figure. They touch no loading state and show 0.0 instead of an error when the request fails.
 * Every callback checks that a view is still attached before using it.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.QuantizationContract.QuantizationPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.QuantizationContract.QuantizationView;
import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class QuantizationIncomePresenter extends BasePresenter<QuantizationView> implements QuantizationPresenter {

    public QuantizationIncomePresenter(QuantizationView view) {
        super(view);
    }

    /**
     * Only the list for the requested page is passed to the view; nothing here keeps earlier
     * pages.
     */
    @Override public void loadIncomeByDay(String walletId, String receiveCode, String date, int page) {
        if (getView() != null) {
            getView().showLoading();
        }
        WalletRemoteDataSource.getInstance().getProfitListPaging2(walletId, receiveCode, date, page,  new DataSource.Callback<TopResult<List<QuantizationIncome>>>() {
            @Override public void onDataLoaded(final TopResult<List<QuantizationIncome>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showIncomeList(data.getData());
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }
        });
    }

    @Override
    public void loadIncomeByMonth(String walletId, String receiveCode, String start, String end) {
        // No loading state is shown here, so this can run alongside a list load without touching
        // the shared loading indicator.
        WalletRemoteDataSource.getInstance().countProfit2(walletId, receiveCode, start, end, new DataSource.Callback<TopResult<Double>>() {
            @Override
            public void onDataLoaded(final TopResult<Double> data) {
                if (getView() != null) {
                    // The payload is unboxed to build a new Double, so the server must send a
                    // non-null total. For example, a total of 12.5 reaches the view as 12.5, while
                    // a failed call shows 0.0.
                    getView().showTotalIncome(new Double(data.getData()));
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().showTotalIncome(0.0);
                }
            }
        });
    }

    @Override public void requestQuantization(String walletId, String receiveCode, String start, String end) {
        // Same shape as loadIncomeByMonth, but it calls the bond count endpoint and sends the
        // value to showTodayIncome.
        QuantizationApi.getInstance().getBondCountProfit(walletId, receiveCode, start, end, new DataSource.Callback<TopResult<Double>>() {
            @Override public void onDataLoaded(final TopResult<Double> data) {
                if (getView() != null) {
                    getView().showTodayIncome(new Double(data.getData()));
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().showTodayIncome(0.0);
                }
            }
        });
    }

    @Override public void loadIncomePage(String walletId, String receiveCode, String start, String end, int page) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Uses the bond profit list endpoint with both a date range and a page number, unlike
        // loadIncomeByDay, which takes a single date.
        QuantizationApi.getInstance().getBondProfitList(walletId, receiveCode, start, end, page, new DataSource.Callback<TopResult<List<QuantizationIncome>>>() {
            @Override public void onDataLoaded(TopResult<List<QuantizationIncome>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    List<QuantizationIncome> incomes = data.getData();
                    getView().showIncomeList(incomes);
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Unlike the totals, a failed page load shows the error message rather than
                    // substituting an empty list.
                    getView().showMessage(message.getMessage());
                }
            }
        });
    }
}
