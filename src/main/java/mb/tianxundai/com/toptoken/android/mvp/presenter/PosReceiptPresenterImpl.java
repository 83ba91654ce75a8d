/*
 * Submits a PosReceiptParam to PosRepository and shows the returned income pager on a
 * PosReceiptContract view, or the failure message on error. The loading indicator is hidden in
 * both cases, and only when a view is still attached.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.PosRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.PosReceiptContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncomePager;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosReceiptParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PosReceiptPresenterImpl extends BasePresenter<PosReceiptContract.PosReceiptView> implements PosReceiptContract.PosReceiptPresenter {

    public PosReceiptPresenterImpl(PosReceiptContract.PosReceiptView view) {
        super(view);
    }

    @Override
    public void submitPosReceipt(PosReceiptParam posReceiptParam) {
        if (getView() != null){
            getView().showLoading();
        }
        // The param object is handed over whole. The success payload is a PosIncomePager, which
        // goes to showPosReceipt without a null check.
        PosRepository.getInstance().getReceiptDetail2(posReceiptParam,new DataSource.Callback<TopResult<PosIncomePager>>() {
            @Override
            public void onDataLoaded(TopResult<PosIncomePager> result) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showPosReceipt(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    // A failure sends no data to the view, only the message from codeMessage,
                    // after loading is hidden.
                    getView().showMessage(codeMessage.getMessage());
                }
            }
        });
    }
}
