/*
 * Loads a transfer from a ChainWallet and a ChainCoin, with a paged variant that adds a page
 * number and a dialog flag. Submission takes only address, amount and remark strings. The view
 * receives start and end signals, a CoinBalance, recommended and maximum fee strings, and a
 * ChainTxRecord list with a success flag. The record presenter and view declare no methods of
 * their own.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ChainTransferContract {
    interface ChainTransferView extends MvpContract.View2<ChainTransferPresenter> {
        void onTransferEnd();
        void onTransferStart();
        void showCoinBalance(CoinBalance data);
        void showTransferFee(String recommend, String maximum);
        void showTxRecords(List<ChainTxRecord> data, boolean sucess);
    }

    interface ChainTransferPresenter extends MvpContract.Presenter {
        void loadChainTransfer(ChainWallet chainWallet, ChainCoin chainCoin);
        void loadChainTransferPage(ChainWallet chainWallet, ChainCoin chainCoin, int page, boolean showDialog);
        void submitChainTransfer(String address, String amount, String remark);
    }

    interface ChainTxRecordPresenter extends MvpContract.Presenter {
    }

    interface ChainTxRecordView extends MvpContract.View2<ChainTxRecordPresenter> {

    }
}
