/*
 * Ties a lock-position view to its presenter for revoking an appended lock, loading revoke detail
 * and listing lock records. The view also extends BoolCallback and the presenter extends
 * ErrorCallback, so implementations owe those callbacks on top of MvpContract's base view and
 * presenter.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.ErrorCallback;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 撤销追加锁仓
 */
public interface LockPositionContract {

    interface LockPositionView extends BoolCallback,MvpContract.View2<LockPositionContract.LockPositionPresenter> {
        void showRevokeResult(UserLockInfoBean resultData);
        void showLockRecords(List<TopLockPositionRecordEntityListBean> recordBeans);
    }

    interface LockPositionPresenter extends ErrorCallback, MvpContract.Presenter{
        /**
         * Every argument is a String, including password, chainId and lockId, so this interface
         * itself does no parsing or range check on any of them.
         */
        void revokeAppendLock(String password,String address, String chainId, String lockId, String option);
        void loadRevokeDetail(String tranId);
        void loadLockRecords(String address);
    }
}
