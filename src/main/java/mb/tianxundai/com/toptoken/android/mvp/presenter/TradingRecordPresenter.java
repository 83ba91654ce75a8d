/*
 * Presenter that loads one page of a wallet's transfer records for one coin through
 * WalletRemoteDataSource. It passes the list to TradingRecordContract.TradingRecordView, showing
 * loading before the request and hiding it when the reply or failure arrives.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.TradingRecordContract;
import mb.tianxundai.com.toptoken.android.mvp.model.TradingRecord;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class TradingRecordPresenter extends BasePresenter<TradingRecordContract.TradingRecordView> implements TradingRecordContract.TradingRecordPresenter {
    public TradingRecordPresenter(TradingRecordContract.TradingRecordView tradingRecordView) {
        super(tradingRecordView);
    }

    /**
     * walletAddr, coinName and page go unchanged to getTransferRecordListPaging2. Nothing here
     * tracks or advances the page, so callers paging forward must pass the next number themselves.
     * Each page goes to showTradingRecords as received, and the view decides whether to append it
     * or replace the list.
     */
    @Override
    public void loadTradingRecords(String walletAddr, String coinName, int page) {
        if (getView() != null) {
            getView().showLoading();
        }

        WalletRemoteDataSource.getInstance().getTransferRecordListPaging2(walletAddr, coinName, page, new DataSource.Callback<TopResult<List<TradingRecord>>>() {
            @Override
            public void onDataLoaded(TopResult<List<TradingRecord>> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult<List<TradingRecord>> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTradingRecords(result.getData());
                }
            }
        });

    }
}
