/*
 * Connects a wallet-transfer view with a presenter that checks and submits a TransferVo. The view
 * mixes in BoolCallback and TopResultCallback and the presenter ErrorCallback, so implementations
 * must supply those callbacks as well as the show methods. showWalletResult takes
 * TopResult<Object>, which leaves the payload type open.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.ErrorCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks.TopResultCallback;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 钱包转账
 */
public interface WalletTransferContract {

    interface WalletTransferView extends BoolCallback,TopResultCallback, MvpContract.View2<WalletTransferContract.WalletTransferPresenter>{
        void showWallet(Wallet wallet);
        void showWalletResult(TopResult<Object> topResult);
    }

    interface WalletTransferPresenter extends ErrorCallback, MvpContract.Presenter{
        void checkWalletTransfer(TransferVo vo);
        void submitWalletTransfer(TransferVo vo);
    }
}
