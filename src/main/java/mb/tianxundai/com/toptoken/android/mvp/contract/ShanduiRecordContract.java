/*
 * Declares one record load taking a WalltetRecordBody and the view callback that receives the
 * resulting ShanduiRecord. Every query input travels inside that body object.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.ShanduiRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ShanduiRecordContract {
    interface ShanduiRecordPresenter extends MvpContract.Presenter {
        void loadShanduiRecord(WalltetRecordBody data);
    }

    interface ShanduiRecordView extends MvpContract.View2<ShanduiRecordPresenter> {
        void showShanduiRecord(ShanduiRecord data);
    }
}
