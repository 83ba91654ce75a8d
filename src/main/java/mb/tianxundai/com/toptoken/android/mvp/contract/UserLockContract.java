/*
 * Ties a personal lock view to its presenter for locking a balance and loading lock info and
 * records. The view adds BoolCallback and the presenter ErrorCallback. showLockEmpty is a
 * no-argument path separate from showLockPositions.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks.ErrorCallback;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 个人锁仓
 */
public interface UserLockContract {

    interface UserLockView extends BoolCallback,MvpContract.View2<UserLockContract.UserLockPresenter> {
        void showUserLockInfo(UserLockInfoBean userLockInfo);
        void showLockPositions(List<UserLockInfoBean.TopLockPositionRecordEntityListBean> li);
        void showLockEmpty();
    }

    interface UserLockPresenter extends ErrorCallback, MvpContract.Presenter{
        /**
         * balance and lockTime are plain strings, so nothing here fixes their unit or format.
         */
        void lockPosition(String chainId, String address, String balance, String lockTime);
        void loadUserLockInfo(String address);
        void loadLockPositionRecords(String address);
    }
}
