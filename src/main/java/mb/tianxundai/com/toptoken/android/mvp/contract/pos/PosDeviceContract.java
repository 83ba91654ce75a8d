/*
 * Declares a view and presenter for POS devices: the presenter loads devices or renames one given
 * the device and a new string, and the view shows the list and a boolean load state.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.pos;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PosDeviceContract {

    interface PosDeviceView extends MvpContract.View2<PosDevicePresenter> {

        void showDevices(List<PosDevice> value);

        void showLoadState(boolean b);
    }

    interface PosDevicePresenter extends MvpContract.Presenter {

        void loadDevices();

        void renameDevice(PosDevice param, String value);
    }
}
