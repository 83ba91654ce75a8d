/*
 * Loads the POS devices bound for a parameter through PosRepository and hands the list to
 * whichever device view is passed in. The view's loading indicator is shown unconditionally before
 * the request and hidden again on both success and failure. Errors are shown as a message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.PosRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceContract;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceListContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PosDevicePresenter {

    public static void loadPosDevices(String param,  final MvpContract.View2<? extends MvpContract.Presenter> view) {
        if (view != null) {
            view.showLoading();
        }
        PosRepository.getInstance().getBindPosList2(param, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                TopResult result = (TopResult) data;
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMsg) {
                if (view != null) {
                    view.hideLoading();
                    String message = codeMsg.getMessage();
                    view.showMessage(message);
                }
            }

            // Dispatch is by interface: a PosDeviceListView gets showDeviceList, otherwise a
            // PosDeviceView gets showDevices. A view implementing both receives only the first,
            // and a view implementing neither only has its loading hidden.
            public void handleResult(TopResult<List<PosDevice>> result) {
                if (view != null) {
                    view.hideLoading();
                    if (view instanceof PosDeviceListContract.PosDeviceListView) {
                        // The list is passed on exactly as returned, so an empty or null list
                        // reaches the view unchanged.
                        List<PosDevice> data = result.getData();
                        ((PosDeviceListContract.PosDeviceListView) view).showDeviceList(data);
                    } else if (view instanceof PosDeviceContract.PosDeviceView) {
                        List<PosDevice> data = result.getData();
                        ((PosDeviceContract.PosDeviceView) view).showDevices(data);
                    }
                }
            }
        });
    }
}
