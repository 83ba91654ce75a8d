/*
 * Presenter for one order's coin flow, with three actions: fetch the order by id, submit a payment
 * update, and confirm release of the coin. Each action calls OtcRemoteDataSource with an anonymous
 * callback that reports to CoinContract.CoinView. loadCoin runs without a loading indicator. The
 * other two show one and hide it on both outcomes. On failure, the payment update calls
 * onCoinLoadStart and the release confirmation calls onCoinLoadEnd after showing the error text,
 * so the view can tell which action failed. Every view call checks getView() for null first.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.CoinContract;
import mb.tianxundai.com.toptoken.android.mvp.model.CoinData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class CoinPresenter2 extends BasePresenter<CoinContract.CoinView> implements CoinContract.CoinPresenter {
    public CoinPresenter2(CoinContract.CoinView coinView) {
        super(coinView);
    }

    /**
     * Fetches the order for outId with getOrderById and passes its ListBean to showCoinOrder. No
     * loading indicator is shown or hidden here, so a failure only shows the message text.
     */
    @Override
    public void loadCoin(String outId) {
        OtcRemoteDataSource.getInstance().getOrderById(outId, new DataSource.Callback<TopResult<MyOrderData.ListBean>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData.ListBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult<MyOrderData.ListBean> result) {
                if (getView() != null) {
                    getView().showCoinOrder(result.getData());
                }
            }
        });
    }

    /**
     * Sends the SupportPayBean through updateOrder2 and shows the updated order with
     * showCoinOrderDetail. SupportPayResultPresenter.loadSupportPay makes the same request but
     * passes the whole TopResult to its view.
     */
    @Override
    public void loadCoinPay(SupportPayBean bean) {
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
                    // Called only on failure, after the message, so the view learns the update
                    // failed. The success path does not call it.
                    getView().onCoinLoadStart();
                }
            }

            public void handleResult(TopResult<MyOrderData.ListBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCoinOrderDetail(result.getData());
                }
            }
        });
    }

    /**
     * Confirms the release with confirmReleaseCoin on the CoinData and shows the returned order
     * through showCoinOrderStatus.
     */
    @Override
    public void loadCoinDetail(CoinData coinData) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().confirmReleaseCoin(coinData, new DataSource.Callback<TopResult<MyOrderData.ListBean>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData.ListBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                    // The failure-only counterpart to onCoinLoadStart in loadCoinPay. The success
                    // path goes straight to showCoinOrderStatus.
                    getView().onCoinLoadEnd();
                }
            }

            public void handleResult(TopResult<MyOrderData.ListBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCoinOrderStatus(result.getData());
                }
            }
        });
    }
}
