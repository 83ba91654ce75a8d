package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.contract.shared.BoolContract.BoolCallback;
import mb.tianxundai.com.toptoken.android.mvp.contract.shared.BoolContract.ErrorCallback;
import mb.tianxundai.com.toptoken.android.mvp.model.LockPositionRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.RevokeAppendLockBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 撤销追加锁仓
 */
public interface LockPositionContract {

    /**
     * The view extends BoolCallback and the presenter extends ErrorCallback, both from
     * BoolContract.
     */
    interface LockPositionView extends BoolCallback,MvpContract.View2<LockPositionContract.LockPositionPresenter> {
        void showRevokeResult(RevokeAppendLockBean resultData);
        void showLockRecords(List<LockPositionRecordBean> recordBeans);
    }

    interface LockPositionPresenter extends ErrorCallback, MvpContract.Presenter{
        /**
         * Takes five strings in the order password, address, chainId, lockId, option. The compiler
         * cannot catch a swapped argument.
         */
        void revokeAppendLock(String password,String address, String chainId, String lockId, String option);
        void loadRevokeDetail(String tranId);
        void loadLockRecords(String address);
    }
}
