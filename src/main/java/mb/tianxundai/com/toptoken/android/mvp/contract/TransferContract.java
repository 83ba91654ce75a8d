/*
 * Declares one transfer submit taking a TransferVo. The view declares only a success signal with
 * no arguments.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface TransferContract {
    interface TransferPresenter extends MvpContract.Presenter {
        void submitTransfer(TransferVo vo);
    }

    interface TransferView extends MvpContract.View2<TransferPresenter> {
        void onTransferSuccess();
    }
}
