/*
 * Fetches one zero-transaction detail by its currency transaction id through
 * CenterWalletRepository and shows it. Loading is shown first and hidden on either outcome; the
 * unpacked ZeroRansactionDetail goes to showZeroTransactionDetail, or the failure message to
 * showMessage. Each view call is skipped when getView() returns null.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.ZeroTransactionContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ZeroRansactionDetail;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class ZeroTransactionPresenter extends BasePresenter<ZeroTransactionContract.ZeroTransactionView> implements ZeroTransactionContract.ZeroTransactionPresenter {

    public ZeroTransactionPresenter(ZeroTransactionContract.ZeroTransactionView mView) {
        super(mView);
    }

    @Override
    public void loadZeroTransactionDetail(String currencyTranId) {
        if (getView() != null) {
            getView().showLoading();
        }
        CenterWalletRepository.getInstance().getZeroTransactionDetail(currencyTranId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // The unchecked cast verifies only TopResult; data of another type would fail
                // later, where the view uses it as a ZeroRansactionDetail.
                handleResult((TopResult<ZeroRansactionDetail>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(response.getMessage());
                }
            }

            public void handleResult(TopResult<ZeroRansactionDetail> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Only the data is passed on; the response's code and message are dropped
                    // here.
                    getView().showZeroTransactionDetail(response.getData());
                }
            }
        });
    }

}
