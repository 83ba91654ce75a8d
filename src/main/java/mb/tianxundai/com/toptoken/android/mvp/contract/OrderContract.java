/*
 * Pairs load and cancel requests that both take an OrderData with a view that receives a list of
 * MyOrderData.ListBean and a separate signal once orders are loaded.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface OrderContract {
    interface OrderPresenter extends MvpContract.Presenter {
        void cancelOrder(OrderData vo);

        void loadOrder(OrderData vo);
    }

    interface OrderView extends MvpContract.View2<OrderPresenter> {
        void onOrdersLoaded();

        void showOrders(List<MyOrderData.ListBean> data);
    }
}
