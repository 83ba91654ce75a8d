/*
 * Declares one market load keyed by a coin code and the view callback that receives the resulting
 * list of MarketInfo.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface MarketContract {
    interface MarketPresenter extends MvpContract.Presenter {
        void loadMarket(String coinCode);
    }

    interface MarketView extends MvpContract.View2<MarketPresenter> {
        void showMarkets(List<MarketInfo> data);
    }
}
