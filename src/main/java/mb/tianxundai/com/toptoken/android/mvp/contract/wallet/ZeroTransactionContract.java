/*
 * Links a transaction-detail view to a presenter whose loadZeroTransactionDetail takes a hash
 * string. The view receives a ZeroRansactionDetail through showZeroTransactionDetail.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import mb.tianxundai.com.toptoken.android.mvp.model.ZeroRansactionDetail;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 零钱交易明细
 */
public interface ZeroTransactionContract {

    interface ZeroTransactionView extends MvpContract.View2<ZeroTransactionContract.ZeroTransactionPresenter>{
        void showZeroTransactionDetail(ZeroRansactionDetail detail);
    }

    interface ZeroTransactionPresenter extends MvpContract.Presenter {
        void loadZeroTransactionDetail(String hash);
    }
}
