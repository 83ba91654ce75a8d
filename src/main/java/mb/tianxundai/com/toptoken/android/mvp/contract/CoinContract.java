/*
 * Keys three coin loads on a coin string, a CoinData or a SupportPayBean. The view gets load start
 * and end signals and three callbacks, each receiving a single MyOrderData.ListBean.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.CoinData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface CoinContract {
    interface CoinPresenter extends MvpContract.Presenter {
        void loadCoin(String coin);
        void loadCoinDetail(CoinData vo);
        void loadCoinPay(SupportPayBean data);
    }

    interface CoinView extends MvpContract.View2<CoinPresenter> {
        void onCoinLoadEnd();
        void onCoinLoadStart();
        void showCoinOrder(MyOrderData.ListBean data);
        void showCoinOrderDetail(MyOrderData.ListBean data);
        void showCoinOrderStatus(MyOrderData.ListBean data);
    }
}
