/*
 * Requests a string for a user id and shows it as trace text on the view. An empty or missing
 * reply is handled apart from errors: instead of showTrace, the view gets a localized message read
 * from the app's string resources through TopApp's context. Repository failures show the error's
 * message. Both paths check getView() for null first.
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import android.text.TextUtils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.TraceContract;

public class SharePresenter extends BasePresenter<TraceContract.TraceView>
        implements TraceContract.TracePresenter {
    public SharePresenter(TraceContract.TraceView traceView) {
        super(traceView);
    }

    @Override
    public void requestTrace(String user_id) {
        MallRepository.getInstance().requestUser(user_id, new DataSource.Callback<MallResult<String>>() {
            @Override
            public void onDataLoaded(MallResult<String> data) {
                handleSuccess(data);
            }
            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult<String> result) {
                if (getView() != null) {
                   // TextUtils.isEmpty is true for both null and zero-length strings, so either
                   // gives the fallback message; a string of only spaces still counts as text and
                   // goes to showTrace.
                   if (result!= null && !TextUtils.isEmpty(result.getData())) {
                       getView().showTrace(result.getData());
                   }else {
                       getView().showMessage(TopApp.getContext().getResources().getString(R.string.show122));
                   }
                }
            }
        });
    }
}
