/*
 * Presenter for a user's lock positions. loadUserLockInfo and lockPosition go through
 * LockPositionRepository, with callbacks that update the view only when getView() is non-null.
 * loadLockPositionRecords and onError hand their string and the current view to RequestPresenter
 * and VerifyPresenter.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.LockPositionRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.UserLockContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PartnerPresenter extends BasePresenter<UserLockContract.UserLockView> implements UserLockContract.UserLockPresenter {

    public PartnerPresenter(UserLockContract.UserLockView view) {
        super(view);
    }

    @Override
    public void loadUserLockInfo(String userId) {
        if (getView() != null) {
            getView().showLoading();
        }
        LockPositionRepository.getInstance().getUserLockPositionInfo2(userId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                // The raw cast lets the generic handleSuccess below receive the result; the type
                // argument is not checked at runtime.
                handleSuccess((TopResult) result);
            }

            // A failure here only clears loading; unlike the other calls, no message is shown.
            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // getData() is dereferenced without a check, so the loaded result must carry a
            // UserLockInfoBean; its record list is shown first, then the whole bean.
            public void handleSuccess(TopResult<UserLockInfoBean> rawResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showLockPositions(rawResult.getData().getTopLockPositionRecordEntityList());
                    getView().showUserLockInfo(rawResult.getData());
                }
            }
        });
    }

    @Override
    public void loadLockPositionRecords(String value) {
        // Delegates with the current view, which may be null since getView() is not checked here.
        RequestPresenter.request(value, getView());
    }

    @Override
    public void onError(String value) {
        VerifyPresenter.verify(value, getView());
    }

    /**
     * Forwards the four strings in order to revokeLockPosition2 without showing loading first; a
     * loaded result is ignored and showLockEmpty follows hideLoading.
     */
    @Override
    public void lockPosition(String value, String remark, String version, String msg) {
        LockPositionRepository.getInstance().revokeLockPosition2(value, remark, version, msg, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<Object> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showLockEmpty();
                }
            }
        });
    }
}
