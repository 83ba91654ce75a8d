/*
 * Loads a wallet's center address for a coin and submits transfers, choosing the ChainWalletApi3
 * transfer call by coin name. loadTransferDetail passes the address string from the TopResult to
 * showTransferDetail, or the failure's original message to showTransferStatus.
 * submitTransferDetail builds one callback shared by every transfer route, so every coin ends the
 * same way: a toast of the server message followed by showTransferEmpty on success, or the
 * original failure message on error. Each view call waits on a non-null getView().
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.TransferDetailContract;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class TransferPresenter2 extends BasePresenter<TransferDetailContract.TransferDetailView> implements TransferDetailContract.TransferDetailPresenter {

    public TransferPresenter2(TransferDetailContract.TransferDetailView mView) {
        super(mView);
    }

    @Override
    public void loadTransferDetail(String walletId, String coinName) {
        if (getView() != null) {
            getView().showLoading();
        }

        ChainWalletApi3.getInstance().getCenterAddress2(walletId, coinName, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // The unchecked cast checks only that the payload is a TopResult; the String type
                // of its data is not verified here.
                handleResult((TopResult<String>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Failures use getOriginalMessage() rather than getMessage(), and go to
                    // showTransferStatus instead of a plain message.
                    getView().showTransferStatus(response.getOriginalMessage());
                }
            }

            public void handleResult(TopResult<String> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTransferDetail(response.getData());
                }
            }
        });
    }

    @Override
    public void submitTransferDetail(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
        }

        // The callback is built once before dispatch so the branch below only picks the endpoint;
        // any change to the result handling here applies to every coin.
        DataSource.Callback callback = new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<Object>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(response.getOriginalMessage());
                }
            }

            public void handleResult(TopResult<Object> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The response data is never read; only its message is shown before
                    // showTransferEmpty is called.
                    getView().showToast(response.getMessage());
                    getView().showTransferEmpty();
                }
            }
        };

        // Matching is case-insensitive and the literal is the receiver, so a null coin name
        // matches no branch and reaches transferErc202. For example "eth" goes to transferEth2,
        // "ltc" to transferFiveCoin2, and an unlisted name such as "XYZ" to transferErc202.
        if ("BTC".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferBtc2(vo, callback);
        } else if ("ETC".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferEtc2(vo, callback);
        } else if ("ETH".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferEth2(vo, callback);
        } else if ("PAP".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferAcct(vo, callback);
        } else if ("USDT".equalsIgnoreCase(vo.getCoinName())
                || "LTC".equalsIgnoreCase(vo.getCoinName())
                || "DASH".equalsIgnoreCase(vo.getCoinName())
                || "DOGE".equalsIgnoreCase(vo.getCoinName())
                || "QTUM".equalsIgnoreCase(vo.getCoinName())
                || "MOC".equalsIgnoreCase(vo.getCoinName())
                ) {
            // The six names in this condition share transferFiveCoin2; adding a name here takes
            // that coin off the default transferErc202 route.
            ChainWalletApi3.getInstance().transferFiveCoin2(vo, callback);
        } else {
            ChainWalletApi3.getInstance().transferErc202(vo, callback);
        }

    }

}
