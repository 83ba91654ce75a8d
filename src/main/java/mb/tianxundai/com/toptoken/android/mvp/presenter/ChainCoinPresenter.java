/*
 * Loads the full list of chain coins and lets the user add or remove one coin at a time from the
 * current wallet's fund through the remote API. The adding and removing flags are separate
 * in-flight guards. While a request of one kind is pending, further calls of that kind return at
 * once, and each flag is cleared on both success and failure. The wallet is read once when the
 * presenter is built, so a wallet switch afterwards is not seen by this instance. A removal
 * accepted by the server also deletes the coin's row from the local coin table.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.database.ChainCoinDao;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinListContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class ChainCoinPresenter extends BasePresenter<ChainCoinListContract.ChainCoinListView> implements ChainCoinListContract.ChainCoinListPresenter {

    /**
     * Set before an add request and cleared in both of its callbacks; while set,
     * enableChainCoinItem does nothing.
     */
    private boolean adding = false;
    private boolean removing = false;
    /**
     * Read at construction; every add and remove request uses this wallet's UUID and name.
     */
    private ChainWallet wallet = WalletHelper.getCurrentWallet();

    public ChainCoinPresenter(ChainCoinListContract.ChainCoinListView view) {
        super(view);
    }

    @Override
    public void loadChainCoinList() {
        if (getView() != null) getView().showLoading();

        ChainWalletApi3.getInstance().getAllCoinList2(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(obj.getOriginalMessage());
                }
            }

            void handleResult(TopResult<List<ChainCoin>> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The list inside the result goes to the view unchanged, and the view only
                    // hears of it after the loading indicator is hidden.
                    getView().showChainCoinList(result.getData());
                }
            }
        });
    }

    @Override
    public void enableChainCoinItem(final ChainCoin coin) {
        // Returns before showLoading, so a duplicate tap leaves the pending request and its
        // indicator as they are, with no feedback.
        if (adding) return;

        adding = true;

        if (getView() != null) getView().showLoading();

        // The coin is identified to the server by its short name together with the wallet's UUID
        // and name.
        ChainWalletApi3.getInstance().addCoinToUserFund2(wallet.getUUID(), coin.getShortname(), wallet.getWalletname(), new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                adding = false;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(obj.getOriginalMessage());
                }
            }

            void handleResult(TopResult<Object> result) {
                // Cleared before the view check, so the guard resets even when the view has
                // already detached.
                adding = false;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showChainCoinSwitch(true, coin);
                }
            }
        });
    }

    @Override
    public void disableChainCoinItem(final ChainCoin coin) {
        // Independent of the adding flag, so an add and a remove can be pending at the same time.
        if (removing) return;

        removing = true;
        if (getView() != null) getView().showLoading();

        ChainWalletApi3.getInstance().deleteCoinToUserFund2(wallet.getUUID(), coin.getShortname(), wallet.getWalletname(), new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                removing = false;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(obj.getOriginalMessage());
                }
            }

            void handleResult(TopResult<Object> result) {
                removing = false;
                if (getView() != null) {
                    // The local row for the current wallet id and this short name is deleted
                    // inside the view check, so it is removed only when a view is still attached.
                    ChainCoinDao.getInstance().deleteByWalletIdAndName(UserHelper.getWalletIdNumber(), coin.getShortname());
                    getView().hideLoading();
                    getView().showChainCoinToggle(true, coin);
                }
            }
        });
    }
}
