/*
 * Handles the wallet transfer screen. One call fetches wallet info for a transfer, another
 * performs the transfer, and onError hands error codes to VerifyPresenter. Both requests wrap the
 * call in show and hide loading, and loading is hidden before any outcome is shown.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletTransferContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class WalletTransferPresenter extends BasePresenter<WalletTransferContract.WalletTransferView> implements WalletTransferContract.WalletTransferPresenter {
    public WalletTransferPresenter(WalletTransferContract.WalletTransferView view) {
        super(view);
    }

    @Override
    public void submitWalletTransfer(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Uses the transfer object to look up the wallet and shows the returned payload through
        // showWallet.
        WalletRemoteDataSource.getInstance().getWalletInfo(vo, new DataSource.Callback<TopResult<Wallet>>() {
            @Override
            public void onDataLoaded(TopResult<Wallet> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showWallet(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

    @Override
    public void checkWalletTransfer(TransferVo vo) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Performs the transfer. On success the whole TopResult, not just its data, goes to
        // showWalletResult.
        WalletRemoteDataSource.getInstance().transfer2(vo, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showWalletResult(data);
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    // For codes 142 and 143 the message and the original message are joined with
                    // no separator. Code 302 replaces the server text with a fixed local string.
                    // Every other code shows getMessage().
                    if (errorMessage.getCode() == 142 || errorMessage.getCode() == 143) {
                        getView().showMessage(errorMessage.getMessage() + errorMessage.getOriginalMessage());
                    } else if(errorMessage.getCode() == 302) {
                        getView().showMessage("该币种暂未开放转账功能");
                    } else {
                        getView().showMessage(errorMessage.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onError(String errorCode) {
        // Passes the code and the current view, which may be null, to the static
        // VerifyPresenter.verify.
        VerifyPresenter.verify(errorCode, getView());
    }

}
