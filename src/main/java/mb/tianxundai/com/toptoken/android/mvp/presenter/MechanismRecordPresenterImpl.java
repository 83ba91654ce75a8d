/*
 * Requests one page of mechanism lock-position records for a time range and passes the result to a
 * MechanismContract view. Loading is shown before the call and hidden in either callback.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.LockPositionRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.MechanismContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class MechanismRecordPresenterImpl extends BasePresenter<MechanismContract.MechanismView> implements MechanismContract.MechanismPresenter {

    public MechanismRecordPresenterImpl(MechanismContract.MechanismView view) {
        super(view);
    }

    @Override
    public void loadMechanismRecords(int page, int size, String startTime, String endTime) {
        if (getView() != null){
            getView().showLoading();
        }

        // page, size, startTime and endTime are forwarded as given; this method does not check,
        // convert or default any of them.
        LockPositionRepository.getInstance().getMechanismUserLockPositionRecord2(page, size, startTime, endTime, new DataSource.Callback<TopResult<MechanismRecord>>() {
            @Override
            public void onDataLoaded(TopResult<MechanismRecord> result) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showMechanismRecord(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    // On failure the view still gets showMechanismRecord, called with null. Its
                    // implementation must treat null as a failed or empty page rather than assume
                    // a record.
                    getView().showMechanismRecord(null);
                }
            }
        });
    }
}
