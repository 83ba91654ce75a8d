/*
 * Binds a POS device to the current user. bindPos stamps the request parameter with the user id
 * and wallet id from UserHelper, then sends it through PosRepository.bindPos2. Both callback paths
 * hide loading and end with showBindState, true on success and false on failure. The two id
 * helpers turn UserHelper's string ids into longs, using 0 when parsing fails.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.pos;

import mb.tianxundai.com.toptoken.android.data.PosRepository;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosBindContract;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class PosBindPresenter extends BasePresenter<PosBindContract.PosBindView> implements PosBindContract.PosBindPresenter {

    public PosBindPresenter(PosBindContract.PosBindView bindView) {
        super(bindView);
    }

    @Override
    public void bindPos(PosBindParam param) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The caller's param object is changed in place, so any ids it already held are
        // overwritten before the request goes out.
        param.setUserId(getUserId());
        param.setUserWalletId(getUserWalletId());
        PosRepository.getInstance()
                .bindPos2(param, new DataSource.Callback() {
                    @Override
                    public void onDataLoaded(Object data) {
                        handleResult((TopResult) data);
                    }

                    @Override
                    public void onDataFailure(CodeMessage message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showMessage(message.getMessage());
                            // Besides the message, a failure also pushes showBindState(false), so
                            // the view gets an explicit result on both paths.
                            getView().showBindState(false);
                        }
                    }

                    private void handleResult(TopResult<Void> data) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showBindState(true);
                        }
                    }
                });
    }

    /**
     * Returns 0 when the stored id cannot be parsed. For example, "12a" or null both make
     * Long.parseLong throw NumberFormatException, which is logged and swallowed, so the request is
     * sent with userId 0.
     */
    long getUserId() {
        long userId = 0;
        try {
            userId = Long.parseLong(UserHelper.getUserId2());
        } catch (NumberFormatException e) {
            Logger.d(e);
        }
        return userId;
    }

    /**
     * Uses the same parse-or-0 rule as getUserId, applied to UserHelper.getWalletId().
     */
    long getUserWalletId() {
        long userId = 0;
        try {
            userId = Long.parseLong(UserHelper.getWalletId());
        } catch (NumberFormatException e) {
            Logger.d(e);
        }
        return userId;
    }
}
