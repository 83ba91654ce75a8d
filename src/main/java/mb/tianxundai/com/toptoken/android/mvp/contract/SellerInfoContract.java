/*
 * Declares a seller info load with no parameters and a string query. The view receives a
 * SellerBean detail, a plain string and a refresh signal.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface SellerInfoContract {
    interface SellerInfoPresenter extends MvpContract.Presenter {
        void loadSellerInfo();
        void querySellerInfo(String data);
    }

    interface SellerInfoView extends MvpContract.View2<SellerInfoPresenter> {
        void showSellerDetail(SellerBean data);
        void showSellerInfo(String data);
        void onSellerInfoRefresh();
    }
}
