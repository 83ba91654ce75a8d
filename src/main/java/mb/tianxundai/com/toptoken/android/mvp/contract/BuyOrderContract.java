/*
 * Pairs a presenter that submits or cancels a buy order, both taking the same BuyOrderData, with a
 * view that shows a single MyOrderData.ListBean either as an order or as its detail.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface BuyOrderContract {
    interface BuyOrderPresenter extends MvpContract.Presenter {
        void cancelBuyOrder(BuyOrderData vo);

        void submitBuyOrder(BuyOrderData vo);
    }

    interface BuyOrderView extends MvpContract.View2<BuyOrderPresenter> {
        void showMyOrder(MyOrderData.ListBean data);

        void showMyOrderDetail(MyOrderData.ListBean data);
    }
}
