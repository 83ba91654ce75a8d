/*
 * Pairs a view and presenter that add no methods of their own, combining
 * PresenterCallbacks.ResultCallback and SimpleCallback with the MvpContract base types.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.transfer;

import mb.tianxundai.com.toptoken.android.mvp.presenter3.PresenterCallbacks;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface TransferCallbacks {

    interface TransferViewCallback extends PresenterCallbacks.ResultCallback, MvpContract.View2<TransferPresenterCallback> {
    }

    interface TransferPresenterCallback extends PresenterCallbacks.SimpleCallback, MvpContract.Presenter {
    }
}
