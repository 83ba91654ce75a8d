/*
 * Trace contract: the presenter requests tracking for a logistics number, and the view shows a
 * URL.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface TraceContract {
    interface TraceView extends MvpContract.View2<TracePresenter> {
        void showTrace(String url);
    }

    interface TracePresenter extends MvpContract.Presenter {
        void requestTrace(String logisticsOn);
    }
}
