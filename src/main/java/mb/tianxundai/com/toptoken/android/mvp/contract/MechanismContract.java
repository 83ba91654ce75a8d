/*
 * Declares a paged record load, taking limit, page, an address and a type string, and a view
 * callback that receives a single MechanismRecord.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface MechanismContract {
    interface MechanismPresenter extends MvpContract.Presenter {
        void loadMechanismRecords(int limit, int page, String mechanismAddress, String type);
    }

    interface MechanismView extends MvpContract.View2<MechanismPresenter> {
        void showMechanismRecord(MechanismRecord data);
    }
}
