/*
 * Requests exchange records described by the given body and hands the returned record data to the
 * view. A loading indicator shows from the call until either callback hides it. On failure the
 * error message is shown instead of records. Both callbacks skip all view work if the view has
 * detached.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.ShanduiRecordContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ShanduiRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class ShanduiRecordPresenter extends BasePresenter<ShanduiRecordContract.ShanduiRecordView> implements ShanduiRecordContract.ShanduiRecordPresenter {

    public ShanduiRecordPresenter(ShanduiRecordContract.ShanduiRecordView view) {
        super(view);
    }

    @Override
    public void loadShanduiRecord(WalltetRecordBody body) {
        if (getView() != null) getView().showLoading();
        // The body object is forwarded as is; this presenter adds no parameters of its own.
        WalletRemoteDataSource.getInstance().getExchangeRecords(body, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(obj.getMessage());
                }
            }

            void handleResult(TopResult<ShanduiRecord> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // getData() is passed without a null check, so the view receives whatever the
                    // result holds, null included.
                    getView().showShanduiRecord(result.getData());
                }
            }
        });
    }
}
