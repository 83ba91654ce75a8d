/*
 * Joins a presenter callback type and the shared MVP presenter contract in one nested interface
 * that adds no members.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract2;

import mb.tianxundai.com.toptoken.android.mvp.presenter3.PresenterCallbacks;

public interface CallbackContract {

    interface MvpViewContract extends
            PresenterCallbacks.SimpleCallback,
            mb.tianxundai.com.toptoken.common.mvp.MvpContract.Presenter {

    }

}
