/*
 * Ties a wallet-creation view to its presenter, covering status and password checks and the
 * creation and update of a CreateCenterWallet. The view adds BoolCallback and the presenter
 * ErrorCallback. showCreateResult takes a raw TopResult with no type argument, so its payload is
 * unchecked at compile time.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.ErrorCallback;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.realm.UserInfo;

/**
 * 创建钱包
 */
public interface CreateWalletContract {

    interface CreateWalletView extends BoolCallback,MvpContract.View2<CreateWalletPresenter> {
        void showUserInfo(TopResult<UserInfo> reuslt);
        void showUserInfoUpdate(TopResult<UserInfo> result);
        void showCreateStatus(boolean status);
        /**
         * showCreateStart, showCreateLoading, showCreateSuccess and showCreateFailure take no
         * arguments, so they carry no detail about the outcome.
         */
        void showCreateStart();
        void showCreateLoading();
        void showCreateResult(TopResult reuslt);
        void showCreateSuccess();
        void showCreateFailure();
    }

    interface CreateWalletPresenter extends ErrorCallback, MvpContract.Presenter{
        void loadWalletInfo(String chainId);
        void submitCreateWallet(CreateCenterWallet wallet);
        void updateCreateWallet(CreateCenterWallet wallet);
        void createWallet(String chainId,String password);
        void loadCreateStatus(String chainId);
        void checkCreateWallet(String password);
    }
}
