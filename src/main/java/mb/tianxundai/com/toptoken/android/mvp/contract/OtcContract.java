/*
 * Declares one OTC load with no parameters and the view callback that receives the resulting
 * OTCData.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface OtcContract {
    interface OtcPresenter extends MvpContract.Presenter {
        void loadOtc();
    }

    interface OtcView extends MvpContract.View2<OtcPresenter> {
        void showOtc(OTCData data);
    }
}
