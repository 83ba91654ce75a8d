/*
 * Declares one load taking a SupportPayBean and a view callback that receives a raw TopResult, so
 * the view gets no declared payload type.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface SupportPayContract {
    interface SupportPayPresenter extends MvpContract.Presenter {
        void loadSupportPay(SupportPayBean data);
    }

    interface SupportPayView extends MvpContract.View2<SupportPayPresenter> {
        void showSupportPayResult(TopResult result);
    }
}
