/*
 * Order list contract: the presenter loads orders for a status and a coin's rate, and the view
 * shows both and hides its loading state.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;

public interface OrderListContract {
    interface OrderListView extends MvpContract.View2<OrderListPresenter> {
        void showOrders(List<OrderListBean> data);

        void showRate(MallRateBean rateBean);

        void hideOrderLoading();
    }

    interface OrderListPresenter extends MvpContract.Presenter {
        /**
         * MallRepository.getOrderList parses status as an integer.
         */
        void loadOrderList(String token, String status);

        void loadExchangeRate(String coinShortName);
    }
}
