/*
 * Declares enable and disable requests for a single ChainCoin. Each has a view callback that
 * reports a boolean result together with a ChainCoin, so the view can tell which coin the result
 * concerns.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ChainCoinSwitchContract {
    interface ChainCoinSwitchPresenter extends MvpContract.Presenter {
        void disableChainCoin(ChainCoin vo);
        void enableChainCoin(ChainCoin vo);
    }
    interface ChainCoinSwitchView extends MvpContract.View2<ChainCoinSwitchPresenter> {
        void showChainCoinDisabled(boolean result, ChainCoin chainCoin);
        void showChainCoinEnabled(boolean result, ChainCoin chainCoin);
    }
}
