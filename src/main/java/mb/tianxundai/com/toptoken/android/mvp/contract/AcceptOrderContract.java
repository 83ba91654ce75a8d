/*
 * Pairs a presenter that accepts an order by data or by id, or cancels one by id, with a view that
 * receives banks, an order list, an integer status and a loaded signal. View2 is typed with this
 * presenter.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface AcceptOrderContract {
    interface AcceptOrderPresenter extends MvpContract.Presenter {
        void acceptOrder(AcceptOrderData data);
        void acceptOrderById(String id);
        void cancelAcceptOrder(String id);
    }

    interface AcceptOrderView extends MvpContract.View2<AcceptOrderPresenter> {
        void onAcceptLoaded();
        /**
         * Takes the full TopResult wrapper, while showAcceptOrders takes a bare list.
         */
        void showAcceptBanks(TopResult<List<BankDataBean>> data);
        void showAcceptOrders(List<MyOrderData.ListBean> data);
        void showAcceptStatus(int data);
    }
}
