/*
 * Drives the enterprise authentication screen: it uploads a chosen file and submits or revises the
 * enterprise auth record. authenticate hands the local path to OssUploader and, when the upload
 * reports back, posts a Runnable through AppHelper that updates the view. saveEnterpriseAuth shows
 * loading, then sends the DTO through one of two EnterpriseApi calls using one shared callback.
 * Every view access first re-reads getView() and skips the update when it is null.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.enterprise;

import mb.tianxundai.com.toptoken.android.data.EnterpriseApi;
import mb.tianxundai.com.toptoken.android.helper.OssUploader;
import mb.tianxundai.com.toptoken.android.mvp.contract.enterprise.EnterpriseAuthContract;
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class EnterpriseAuthPresenter extends BasePresenter<EnterpriseAuthContract.EnterpriseAuthView> implements EnterpriseAuthContract.EnterpriseAuthPresenter {

    public EnterpriseAuthPresenter(EnterpriseAuthContract.EnterpriseAuthView authView) {
        super(authView);
    }

    @Override
    public void authenticate(final String path, final int type) {
        if (getView() != null) {
            getView().showLoading();
        }
        OssUploader.upload(path, new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String realPath, final String lastPath) {
                // The view calls are wrapped in a Runnable and given to AppHelper.post instead of
                // running directly inside the upload callback.
                AppHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked again here because it may have become null between
                        // starting the upload and this Runnable running.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showAuthResult(path, type, lastPath);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void saveEnterpriseAuth(final EnterpriseAuthDto enterprise, boolean revise) {
        if (getView() != null) {
            getView().showLoading();
        }
        DataSource.Callback callback = new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // A value that is not a TopResult would throw ClassCastException here;
                // handleResult ignores the payload and only reports success.
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            private void handleResult(TopResult<Object> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSubmitState(true);
                }
            }
        };
        // revise set to true goes to updateAuth2, false goes to submitAuth; both share the
        // callback, so the view reacts the same way either way.
        if (revise) {
            EnterpriseApi.getInstance().updateAuth2(enterprise, callback);
        } else {
            EnterpriseApi.getInstance().submitAuth(enterprise, callback);
        }
    }
}
