/*
 * Declares the view and presenter pair for pay orders. The presenter creates an order from five
 * strings or cancels one given a single string, and it also implements onError and onValue. The
 * view shows a PayOrder or its OrderInfo and implements onResult and onTopResult.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.pay;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PayOrderContract {

    interface PayOrderView extends BoolErrorCallbacks.BoolCallback, TopResultCallbacks.TopResultCallback, MvpContract.View2<PayOrderPresenter> {

        void showOrderInfo(PayOrder.OrderInfo value);

        void showOrder(PayOrder value);
    }

    interface PayOrderPresenter extends BoolErrorCallbacks.ErrorCallback, TopResultCallbacks.StringCallback, MvpContract.Presenter {


        void createPayOrder(String orderId, String code, String amount, String address, String remark);

        void cancelPayOrder(String value);
    }
}
