/*
 * Keys five wallet operations on an address or a phrase: backup, create, delete, load and rename,
 * with create and rename also taking a name. The view receives a ChainWallet both as the wallet
 * and as its detail, an integer status with a phrase, the UserInfo and a loaded signal.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public interface WalletContract {
    interface WalletPresenter extends MvpContract.Presenter {
        void backupWallet(String address);
        void createWallet(String phrase, String name);
        void deleteWallet(String address);
        void loadWallet(String phrase);
        void renameWallet(String address, String name);
    }

    interface WalletView extends MvpContract.View2<WalletPresenter> {
        void showWalletDetail(ChainWallet wallet);
        void showWalletStatus(int status, String phrase);
        void showWallet(ChainWallet wallets);
        void showWalletUser(UserInfo userInfo);
        void onWalletLoaded();
    }
}
