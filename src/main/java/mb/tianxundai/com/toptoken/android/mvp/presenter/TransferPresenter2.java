/*
 * Runs transfer-related requests against the center wallet repository and shares one loading
 * indicator across them. submitTransfer, checkTransfer and transferCoin each add one to
 * pendingCount when they start and subtract one in either callback. The indicator is hidden only
 * when the count returns to zero, so overlapping requests keep it visible until the last one
 * finishes. loadWallet shows no loading and leaves the counter alone.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.TransferContract2;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class TransferPresenter2 extends BasePresenter<TransferContract2.TransferView> implements TransferContract2.TransferPresenter {

    // requests in flight; loading is hidden once the last one finishes
    protected AtomicInteger pendingCount = new AtomicInteger(0);

    public TransferPresenter2(TransferContract2.TransferView view) {
        super(view);
    }

    @Override
    public void submitTransfer(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
            // The count only goes up when a view is attached at send time. The callbacks count
            // down only when a view is attached at response time.
            pendingCount.incrementAndGet();
        }
        CenterWalletRepository.getInstance().receiveCode2(vo, new DataSource.Callback<TopResult<String>>() {
            @Override
            public void onDataLoaded(TopResult<String> data) {
                if (getView() != null) {
                    // Example: calling submitTransfer and then checkTransfer before either returns
                    // takes the count from 0 to 1 to 2. The first response drops it to 1 and
                    // loading stays; the second drops it to 0 and hides loading.
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    // The whole TopResult is passed to the view, not only its data.
                    getView().showTransferResult(data);
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void checkTransfer(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
            pendingCount.incrementAndGet();
        }
        CenterWalletRepository.getInstance().paymentCode2(vo, new DataSource.Callback<TopResult<String>>() {
            @Override
            public void onDataLoaded(TopResult<String> data) {
                if (getView() != null) {
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    getView().showTransferCheck(data);
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the wallet's coin list as strings and passes it to showAddresses. Failures show the
     * message without touching loading or the counter.
     */
    @Override
    public void loadWallet(String walletId) {
        CenterWalletRepository.getInstance().getCoinList2(walletId, new DataSource.Callback<TopResult<List<String>>>() {
            @Override
            public void onDataLoaded(TopResult<List<String>> data) {
                if (getView() != null) {
                    getView().showAddresses(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void transferCoin(String address, String coinName) {
        if (getView() != null) {
            getView().showLoading();
            pendingCount.incrementAndGet();
        }
        // The wallet id comes from the current user through UserHelper rather than from a
        // parameter.
        final String walletId = UserHelper.getWalletId();
        // hasMemo is true only when the address argument is exactly "XRP". Any other casing, or a
        // null address, gives false, because equals is called on the literal.
        final boolean hasMemo = "XRP".equals(address);
        CenterWalletRepository.getInstance().getCenterAddressByCoinName2(address, coinName, walletId, hasMemo, new DataSource.Callback<TopResult<ChainWallet.Bean>>() {
            @Override
            public void onDataLoaded(TopResult<ChainWallet.Bean> data) {
                if (getView() != null) {
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    getView().showChainWallet(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    if (pendingCount.decrementAndGet() == 0) {
                        getView().hideLoading();
                    }
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

}
