/*
 * Binds a wallet-fee view to its presenter for listing wallets, loading a TxFee, checking an
 * amount and creating a wallet transfer. The view adds BoolCallback and the presenter
 * ErrorCallback, and showFeeEmpty takes no argument.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.ErrorCallback;
import mb.tianxundai.com.toptoken.android.mvp.model.TxFee;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 钱包转账规则
 */
public interface WalletFeeContract {

    interface WalletFeeView extends BoolCallback,MvpContract.View2<WalletFeeContract.WalletFeePresenter> {
        void showWalletList(List<Wallet> wallets);
        void showTxFee(TxFee txFee);
        void showFeeEmpty();
    }

    interface WalletFeePresenter extends ErrorCallback, MvpContract.Presenter{
        void loadWalletList(String address);
        void loadTxFee(String address);
        void checkWalletFee(String amount);

        /**
         * All ten arguments are strings passed by position, including both passwords and three
         * amount-like values. Callers must keep sendAmount, allAmount and fee in this exact order,
         * since swapping any two still compiles.
         */
        void createWalletTransfer(String chainId,
                                  String sendWalletId,
                                  String sendPassword,
                                  String receiveWalletId,
                                  String receivePassword,
                                  String sendAmount,
                                  String note,
                                  String channel,
                                  String allAmount,
                                  String fee);

    }
}
