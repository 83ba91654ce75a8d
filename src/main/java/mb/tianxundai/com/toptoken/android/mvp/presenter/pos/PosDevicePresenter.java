package mb.tianxundai.com.toptoken.android.mvp.presenter.pos;

import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.action.PosDeviceLoader;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceListContract;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

/**
 * Presenter for the POS device list. It uses the same shared loader and current wallet id as
 * PosUnbindPresenter, and shows no loading state of its own.
 */
public class PosDevicePresenter extends BasePresenter<PosDeviceListContract.PosDeviceListView> implements PosDeviceListContract.PosDeviceListPresenter {

    public PosDevicePresenter(PosDeviceListContract.PosDeviceListView deviceListView) {
        super(deviceListView);
    }

    @Override
    public void loadDeviceList() {
        PosDeviceLoader.loadPosDevices(UserHelper.getWalletId(), getView());
    }

}
