/*
 * Turns a coin on or off for the current chain wallet by asking the server to add it to, or remove
 * it from, the user's fund list, then reports the result to the switch view. Each request shows
 * the loading state first and hides it in whichever callback fires. Every view call is skipped
 * when no view is attached. Enabling and disabling each keep their own in-flight flag: a repeated
 * call of the same kind is ignored while its request is pending, but an enable and a disable can
 * run at the same time. Only a confirmed removal changes local storage.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.database.ChainCoinDao;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinSwitchContract.ChainCoinSwitchPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinSwitchContract.ChainCoinSwitchView;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class CoinPresenter extends BasePresenter<ChainCoinSwitchView> implements ChainCoinSwitchPresenter {

    /**
     * Captured once in the constructor, so later changes to the current wallet are not seen by
     * this presenter. Both requests dereference it, so it must be non-null.
     */
    private ChainWallet wallet;
    private boolean adding = false;
    private boolean removing = false;

    public CoinPresenter(ChainCoinSwitchView view) {
        super(view);
        wallet = WalletHelper.getCurrentWallet();
    }

    @Override
    public void enableChainCoin(final ChainCoin coin) {
        // The flag is cleared only inside a callback, so until the server answers, further enable
        // calls return without showing anything.
        if (adding) return;
        adding = true;
        if (getView() != null) {
            getView().showLoading();
        }
        ChainWalletApi3.getInstance().addCoinToUserFund2(wallet.getUUID(), coin.getShortname(), wallet.getWalletname(), new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult<Object> data) {
                adding = false;
                if (getView() != null) {
                    getView().hideLoading();
                    // On success the view gets true and the same coin that was passed in; no local
                    // row is written on this path.
                    getView().showChainCoinEnabled(true, coin);
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                adding = false;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        });
    }

    @Override
    public void disableChainCoin(final ChainCoin coin) {
        if (removing) return;
        removing = true;
        if (getView() != null) {
            getView().showLoading();
        }
        // The request sends the same three values as the enable call: the wallet UUID, the coin
        // short name and the wallet name.
        ChainWalletApi3.getInstance().deleteCoinToUserFund2(wallet.getUUID(), coin.getShortname(), wallet.getWalletname(),
                new DataSource.Callback<TopResult<Object>>() {
                    @Override
                    public void onDataLoaded(TopResult<Object> data) {
                        removing = false;
                        // The local row is deleted once the server confirms, whether or not the
                        // view is still attached.
                        ChainCoinDao.getInstance().deleteByWalletIdAndName(UserHelper.getWalletIdNumber(), coin.getShortname());
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showChainCoinDisabled(true, coin);
                        }
                    }

                    @Override
                    public void onDataFailure(CodeMessage message) {
                        removing = false;
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showMessage(message.getOriginalMessage());
                        }
                    }
                });
    }
}
