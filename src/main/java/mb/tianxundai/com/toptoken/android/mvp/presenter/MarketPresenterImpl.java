/*
 * Loads the market list for one wallet from UserRepository and shows it on a MarketContract view,
 * hiding the loading indicator on failure and on a non-null success result.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.MarketContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class MarketPresenterImpl extends BasePresenter<MarketContract.MarketView> implements MarketContract.MarketPresenter {

    public MarketPresenterImpl(MarketContract.MarketView view) {
        super(view);
    }

    @Override
    public void loadMarket(String walletId) {
        if (getView() != null){
            getView().showLoading();
        }

        UserRepository.getInstance().getUserWalletOkexCoinList2(walletId,new DataSource.Callback<TopResult<List<MarketInfo>>>() {
            @Override
            public void onDataLoaded(TopResult<List<MarketInfo>> result) {
                // Both the view and the result are checked, but result.getData() may still be null
                // and goes to showMarkets unchanged.
                if (getView() != null && result != null){
                    getView().hideLoading();
                    getView().showMarkets(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    // A failure only clears the loading state; no message and no list are sent to
                    // the view.
                    getView().hideLoading();
                }
            }
        });
    }
}
