/*
 * Pairs a presenter that loads the chain coin list and enables or disables one ChainCoin with a
 * view that receives the list and two per-coin callbacks, each pairing a boolean with the affected
 * coin.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ChainCoinListContract {
    interface ChainCoinListPresenter extends MvpContract.Presenter {
        void disableChainCoinItem(ChainCoin vo);
        void enableChainCoinItem(ChainCoin vo);
        void loadChainCoinList();
    }

    interface ChainCoinListView extends MvpContract.View2<ChainCoinListPresenter> {
        void showChainCoinList(List<ChainCoin> data);
        void showChainCoinSwitch(boolean add, ChainCoin chainCoin);
        void showChainCoinToggle(boolean result, ChainCoin chainCoin);
    }
}
