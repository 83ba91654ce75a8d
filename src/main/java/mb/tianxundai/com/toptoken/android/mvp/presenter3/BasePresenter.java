/*
 * Shared loading-indicator helpers for the static presenters. When a View2 is available, its own
 * showLoading and hideLoading are used. Otherwise the global LoadingDialog is shown on the
 * activity tracked by ActivityTracker and later dismissed. Both helpers do nothing when the flag
 * is false.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter3;

import mb.tianxundai.com.toptoken.android.base.ActivityTracker;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public class BasePresenter {
    protected static void showLoading(MvpContract.View2 view2, boolean flag) {
        if (flag) {
            if (view2 != null && view2 instanceof MvpContract.View2) {
                view2.showLoading();
            } else if (ActivityTracker.getInstance().getCurrentActivity() != null) {
                LoadingDialog.show(ActivityTracker.getInstance().getCurrentActivity());
            }
        }
    }

    /**
     * Takes the flag first, the reverse of showLoading's argument order.
     */
    protected static void hideLoading(boolean flag, MvpContract.View2 view2) {
        if (flag) {
            if (view2 != null && view2 instanceof MvpContract.View2) {
                view2.hideLoading();
            } else {
                LoadingDialog.dismiss();
            }
        }
    }

    /**
     * Lets presenters accept callbacks that may or may not also be views: any object that is not a
     * View2, null included, yields null, so loading falls back to the global dialog.
     */
    protected static MvpContract.View2 toView(Object callback) {
        if (callback == null) {
            return null;
        } else if (callback instanceof MvpContract.View2) {
            return (MvpContract.View2) callback;
        } else {
            return null;
        }
    }
}
