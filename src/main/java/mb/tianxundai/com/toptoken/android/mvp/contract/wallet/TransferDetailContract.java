/*
 * Pairs a transfer-detail view with a presenter that loads by tranId and chainId or submits a
 * TransferVo. Detail and status both reach the view as plain strings, and showTransferEmpty takes
 * no argument.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 转账详情
 */
public interface TransferDetailContract {

    interface TransferDetailView extends MvpContract.View2<TransferDetailPresenter>{
        void showTransferDetail(String detail);
        void showTransferStatus(String status);
        void showTransferEmpty();
    }

    interface TransferDetailPresenter extends MvpContract.Presenter {
        void loadTransferDetail(String tranId,String chainId);
        void submitTransferDetail(TransferVo vo);
    }
}
