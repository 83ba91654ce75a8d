/*
 * Declares one paged request for a coin at an address, with the boolean showDialog passed beside
 * the page number, and a view callback that receives the resulting ChainCoinDetails.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ChainCoinDetailsContract {
    interface ChainCoinDetailsPresenter extends MvpContract.Presenter {
        void loadChainCoinDetails(String coin, String address, int page, boolean showDialog);
    }

    interface ChainCoinDetailsView extends MvpContract.View2<ChainCoinDetailsPresenter> {
        void showChainCoinDetails(ChainCoinDetails data);
    }
}
