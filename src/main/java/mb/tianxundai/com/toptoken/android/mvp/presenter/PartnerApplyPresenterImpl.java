/*
 * Presenter that sends lock-position requests through LockPositionRepository and reports them to a
 * ShareView. Both methods pass their three strings straight to a repository call. In that call's
 * callback they hide loading, then call a share result method on success or show the failure
 * message on failure. Each view step is skipped when getView() returns null.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.LockPositionRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.ShareContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PartnerApplyPresenterImpl extends BasePresenter<ShareContract.ShareView> implements ShareContract.SharePresenter {

    public PartnerApplyPresenterImpl(ShareContract.ShareView view) {
        super(view);
    }

    /**
     * Shows loading before calling applyLockPosition2; any loaded result ends in showShareSuccess,
     * since the TopResult itself is never read.
     */
    @Override
    public void shareContent(String remark, String content, String data) {
        if (getView() != null) {
            getView().showLoading();
        }
        LockPositionRepository.getInstance().applyLockPosition2(remark, content, data, new DataSource.Callback() {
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
                    getView().showShareSuccess();
                }
            }
        });
    }

    /**
     * Unlike shareContent, this shows no loading first; a loaded result is ignored and the view's
     * showShareFailure is called after hideLoading.
     */
    @Override
    public void shareImage(String remark, String content, String data) {
        LockPositionRepository.getInstance().appendLockPosition2(remark, content, data, new DataSource.Callback() {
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
                    getView().showShareFailure();
                }
            }
        });
    }
}
