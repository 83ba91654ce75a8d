/*
 * Binds an asset view to its presenter for chain amounts, coin details and wallet pages. Unlike
 * the other contracts here, its extra callbacks come from presenter3.PresenterCallbacks: the view
 * adds ResultCallback and the presenter adds SimpleCallback.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.presenter3.PresenterCallbacks.ResultCallback;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.PresenterCallbacks.SimpleCallback;
import mb.tianxundai.com.toptoken.android.mvp.model.AmountData;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 我的资产
 */
public interface AmountContract {

    interface AmountView extends ResultCallback, MvpContract.View2<AmountContract.AmountPresenter>{
        void showAmount(AmountData amount);
        void showCoinDetails(ChainCoinDetails details);
        void showWallets(List<Wallet> wallets);
        void showDetailsEmpty();
    }

    interface AmountPresenter extends SimpleCallback, MvpContract.Presenter{
        void loadAmount(String chainId);
        /**
         * state and tranType are plain ints with no range set here, so callers must pass values
         * the implementing presenter accepts.
         */
        void loadCoinDetails(int state, int tranType, String chainId);
        void loadWalletPage(String chainId,String address,int tradeType);
    }
}
