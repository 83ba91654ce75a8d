/*
 * Declares three presenter calls: add a seller from a SellerAddBean, bind with a BindPayBean, and
 * load bindings. The view receives two integer codes, one for a result and one for a status, plus
 * the list of SupportPayBean.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PayBindContract {
    interface PayBindPresenter extends MvpContract.Presenter {
        void addSeller(SellerAddBean bean);
        void bindPay(BindPayBean bean);
        void loadPayBind();
    }

    interface PayBindView extends MvpContract.View2<PayBindPresenter> {
        void showPayBindResult(int data);
        void showPayBindStatus(int tip);
        void showSupportPayList(List<SupportPayBean> data);
    }
}
