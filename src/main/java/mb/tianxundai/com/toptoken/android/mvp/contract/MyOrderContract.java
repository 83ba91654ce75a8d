/*
 * Connects an order-list view with a presenter that accepts an order by takerId, cancels an
 * offline order and submits an AcceptOrderData. Presenter methods return void, so outcomes reach
 * the view through callbacks such as showOrders, showError, onFindStart and hideLoading2, besides
 * what View2 declares.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineCancelBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 我的订单
 */
public interface MyOrderContract {

    interface MyOrderView extends MvpContract.View2<MyOrderContract.MyOrderPresenter>{
        void showOrders(List<MyOrderData.ListBean> orders);
        void showError();
        void onFindStart();
        void hideLoading2();
    }

    interface MyOrderPresenter extends MvpContract.Presenter{
        void acceptOrder(String takerId);
        void cancelOfflineOrder(OfflineCancelBean bean);
        void submitAcceptOrder(AcceptOrderData orderData);
    }
}
