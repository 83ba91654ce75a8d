/*
 * Declares a minimal view and presenter pair in which the presenter loads a list of POS devices
 * and the view shows that list.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.pos;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PosDeviceListContract {

    interface PosDeviceListView extends MvpContract.View2<PosDeviceListPresenter> {

        void showDeviceList(List<PosDevice> value);
    }

    interface PosDeviceListPresenter extends MvpContract.Presenter {

        void loadDeviceList();
    }
}
