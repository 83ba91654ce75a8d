/*
 * Serves the POS device screen. loadDevices reuses the shared loadPosDevices helper with the
 * current wallet id. renameDevice builds an unbind parameter from the chosen device and a password
 * and sends it through PosRepository.unBindPos2. Success hides loading and calls
 * showLoadState(true); failure hides loading and shows the error message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.pos;

import mb.tianxundai.com.toptoken.android.data.PosRepository;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import static mb.tianxundai.com.toptoken.android.mvp.presenter3.PosDevicePresenter.loadPosDevices;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosUnBindParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PosUnbindPresenter extends BasePresenter<PosDeviceContract.PosDeviceView> implements PosDeviceContract.PosDevicePresenter {

    public PosUnbindPresenter(PosDeviceContract.PosDeviceView deviceView) {
        super(deviceView);
    }

    @Override
    public void loadDevices() {
        loadPosDevices(UserHelper.getWalletId(), getView());
    }

    @Override
    public void renameDevice(PosDevice posDevice, String password) {
        if (getView() != null) {
            getView().showLoading();
        }
        PosUnBindParam param = new PosUnBindParam();
        param.setId(posDevice.getId());
        param.setPassword(password);
        // Here the wallet id comes from the device record, not from UserHelper as it does in
        // loadDevices.
        param.setUserWalletId(posDevice.getUserWalletId());
        // Status is fixed at 0 for every request sent from this method.
        param.setStatus(0);
        PosRepository.getInstance().unBindPos2(param, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    // No showLoadState(false) is sent on failure, so the view learns of the
                    // failure only through the message.
                    getView().showMessage(message.getMessage());
                }
            }

            private void handleResult(TopResult<Void> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showLoadState(true);
                }
            }
        });
    }
}
