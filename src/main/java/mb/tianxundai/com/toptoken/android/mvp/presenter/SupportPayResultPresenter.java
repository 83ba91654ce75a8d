/*
 * Presenter that submits a payment update for an order with OtcRemoteDataSource.updateOrder2 and
 * reports the reply to SupportPayContract.SupportPayView. A loading indicator is shown before the
 * call and hidden on either outcome.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.SupportPayContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class SupportPayResultPresenter extends BasePresenter<SupportPayContract.SupportPayView> implements SupportPayContract.SupportPayPresenter {
    public SupportPayResultPresenter(SupportPayContract.SupportPayView supportPayView) {
        super(supportPayView);
    }

    /**
     * Makes the same updateOrder2 request as CoinPresenter2.loadCoinPay. It passes the whole
     * TopResult to showSupportPayResult instead of just its data, so the view also gets the code
     * and message. Failure shows only the message and calls no extra view method.
     */
    @Override
    public void loadSupportPay(SupportPayBean bean) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().updateOrder2(bean, new DataSource.Callback<TopResult<MyOrderData.ListBean>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData.ListBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult<MyOrderData.ListBean> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSupportPayResult(data);
                }
            }
        });
    }


}
