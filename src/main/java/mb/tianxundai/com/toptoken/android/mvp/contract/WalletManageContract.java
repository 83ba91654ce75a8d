/*
 * Declares a create call taking six strings and a toggle taking an action string and a checked
 * flag. The view receives a Wallet list, a Wallet.Coin list and a success flag, plus a loaded
 * signal.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface WalletManageContract {
    interface WalletManagePresenter extends MvpContract.Presenter {
        void createWalletManage(String pwd, String name, String walletType, String phrase, String brandId, String walletId);
        void setWalletManage(String action, boolean isChecked);
    }

    interface WalletManageView extends MvpContract.View2<WalletManagePresenter> {
        void onWalletManageLoaded();
        void showWalletList(List<Wallet> wallets, List<Wallet.Coin> coins, boolean sucess);
    }
}
