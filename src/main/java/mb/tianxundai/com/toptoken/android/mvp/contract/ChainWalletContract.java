/*
 * Declares one lookup of a ChainWallet by wallet name and address, and the view callback that
 * receives the resulting wallet object.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ChainWalletContract {
    interface ChainWalletView extends MvpContract.View2<ChainWalletPresenter> {
        void showChainWallet(ChainWallet wallet);
    }

    interface ChainWalletPresenter extends MvpContract.Presenter {
        void loadChainWallet(String walletName, String walletAddress);
    }
}
