/*
 * Declares three OTC order calls on the presenter: load, cancel by address, and confirm with a
 * payment password and address. The view receives OTCData, an OrderData detail and a price as a
 * double.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface OtcOrderContract {
    interface OtcOrderPresenter extends MvpContract.Presenter {
        void cancelOtcOrder(String address);
        void confirmOtcOrder(String paymentPassword, String address);
        void loadOtcOrder();
    }

    interface OtcOrderView extends MvpContract.View2<OtcOrderPresenter> {
        void showOtcOrder(OTCData data);
        void showOrderDetail(OrderData data);
        void showOtcPrice(double data);
    }
}
