/*
 * Loads the POS device list for the current wallet by passing UserHelper's wallet id and the
 * attached view to the statically imported loadPosDevices helper.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.pos;

import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import static mb.tianxundai.com.toptoken.android.mvp.presenter3.PosDevicePresenter.loadPosDevices;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceListContract;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class PosDevicePresenter extends BasePresenter<PosDeviceListContract.PosDeviceListView> implements PosDeviceListContract.PosDeviceListPresenter {

    public PosDevicePresenter(PosDeviceListContract.PosDeviceListView deviceListView) {
        super(deviceListView);
    }

    @Override
    public void loadDeviceList() {
        // getView() is passed on unchecked and may be null, so handling a detached view is up to
        // loadPosDevices.
        loadPosDevices(UserHelper.getWalletId(), getView());
    }

}
