/*
 * Declares a presenter and view pair with no methods beyond the MvpContract base types.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface EmptyContract {
    interface EmptyPresenter extends MvpContract.Presenter {
    }

    interface EmptyView extends MvpContract.View2<EmptyPresenter> {
    }
}
