/*
 * Presenter that submits a coin transfer. It chooses the ChainWalletApi3 method by the
 * TransferVo's coin name and shares one callback across all of them. On success the callback hides
 * loading, shows the server's message as a toast, then calls onTransferSuccess. On failure it
 * shows getOriginalMessage rather than getMessage, unlike the other presenters here.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.mvp.contract.TransferContract;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class TransferPresenter extends BasePresenter<TransferContract.TransferView> implements TransferContract.TransferPresenter {
    public TransferPresenter(TransferContract.TransferView transferView) {
        super(transferView);
    }

    @Override
    public void submitTransfer(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Built once and reused by whichever branch below runs, so every coin gets the same
        // success and failure handling.
        DataSource.Callback callback = new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult<Object> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }

            public void handleResult(TopResult<Object> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showToast(result.getMessage());
                    getView().onTransferSuccess();
                }
            }
        };

        // Names are compared ignoring case, so "btc" and "BTC" both take this branch. A name not
        // listed, or a null name, matches no equalsIgnoreCase check and goes to transferErc202.
        // For example, "usdt" goes to transferFiveCoin2, while an unlisted token name goes to
        // transferErc202.
        if ("BTC".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferBtc2(vo, callback);
        } else if ("ETC".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferEtc2(vo, callback);
        } else if ("ETH".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferEth2(vo, callback);
        } else if ("PAP".equalsIgnoreCase(vo.getCoinName())) {
            ChainWalletApi3.getInstance().transferAcct(vo, callback);
        } else if ("USDT".equalsIgnoreCase(vo.getCoinName()) || "LTC".equalsIgnoreCase(vo.getCoinName())
                || "DASH".equalsIgnoreCase(vo.getCoinName()) || "DOGE".equalsIgnoreCase(vo.getCoinName())
                || "MOC".equalsIgnoreCase(vo.getCoinName()) || "QTUM".equalsIgnoreCase(vo.getCoinName())) {
            // This one method serves six names: USDT, LTC, DASH, DOGE, MOC and QTUM.
            ChainWalletApi3.getInstance().transferFiveCoin2(vo, callback);
        } else {
            ChainWalletApi3.getInstance().transferErc202(vo, callback);
        }
    }
}
