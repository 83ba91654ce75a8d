/*
 * Loads paged coin details for a wallet and coin. On the first page it shows the locally cached
 * copy first, and it replaces that cache whenever the server returns data. Nothing happens at all
 * unless the user is logged in. Whether a loading indicator appears depends on whether cached
 * content is already on screen. Errors are shown as a message only on the first page or on a
 * pull-to-refresh, and every failure ends with the view receiving null details.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.database.ChainCoinDetailsDao;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinDetailsContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class CoinDetailsPresenter extends BasePresenter<ChainCoinDetailsContract.ChainCoinDetailsView> implements ChainCoinDetailsContract.ChainCoinDetailsPresenter {
    public CoinDetailsPresenter(ChainCoinDetailsContract.ChainCoinDetailsView view) {
        super(view);
    }

    @Override
    public void loadChainCoinDetails(String walletId,String coinName, final int page,final boolean isSwipeRefresh) {
        if (!UserHelper.isLoggedIn()) {
            return;
        }
        // details stays null for any page above 0, because the cache is read only on the first
        // page.
        ChainCoinDetails details = null;
        if (page == 0) {
            // show cached details first
            details = ChainCoinDetailsDao.getInstance().getDetails();
            if (details != null) {
                getView().showChainCoinDetails(details);
            }
        }
        // The spinner is shown for a pull-to-refresh, or for page 0 when there was no cached copy
        // to display. For example, page 0 with a cache hit and no swipe shows none, and page 3
        // without a swipe shows none.
        if (getView() != null && (isSwipeRefresh || (page == 0 && details == null))) {
            getView().showLoading();
        }

        // Page 0 is mapped to 1 and every other page is passed through, so page 0 and page 1
        // request the same data.
        ChainWalletApi3.getInstance().getUserFund2(walletId,coinName, (page == 0) ? 1 : page, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleCoinDetailsResult((TopResult<ChainCoinDetails>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Later pages that fail without a swipe stay silent apart from the null
                    // details below.
                    if (page == 0 || isSwipeRefresh) {
                        getView().showMessage(codeMessage.getOriginalMessage());
                    }
                    getView().showChainCoinDetails((ChainCoinDetails) null);
                }
            }

            void handleCoinDetailsResult(TopResult<ChainCoinDetails> result) {
                if (getView() != null) {
                    ChainCoinDetails data = result.getData();
                    // Stored details are replaced only when new data arrived, whatever page was
                    // requested. The old entry is deleted before the fresh one is saved, so the
                    // next page-0 load reads this response. A null result keeps the old cache but
                    // still shows null.
                    if (data != null) {
                        ChainCoinDetailsDao.getInstance().deleteDetails();
                        ChainCoinDetailsDao.getInstance().save(new ChainCoinDetails[]{data});
                    }
                    getView().hideLoading();
                    getView().showChainCoinDetails(data);
                }
            }
        });
    }

}
