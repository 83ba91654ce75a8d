/*
 * Declares one receipt submit taking a PosReceiptParam and the view callback that receives the
 * resulting PosIncomePager. No other input is declared, so every request value travels inside the
 * param object.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.PosIncomePager;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosReceiptParam;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PosReceiptContract {
    interface PosReceiptPresenter extends MvpContract.Presenter {
        void submitPosReceipt(PosReceiptParam param);
    }

    interface PosReceiptView extends MvpContract.View2<PosReceiptPresenter> {
        void showPosReceipt(PosIncomePager result);
    }
}
