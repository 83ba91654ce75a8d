/*
 * Sends offline-order actions to the OTC API and reflects the results in the order view. Each
 * method shows loading, issues one request and hides loading in both callbacks. The success paths
 * differ: a new order refreshes the list, a cancel calls showError, and the cancel check calls
 * hideLoading2. Two of the three failure paths also call onFindStart after showing the message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.MyOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineCancelBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class OrderPresenter2 extends BasePresenter<MyOrderContract.MyOrderView> implements MyOrderContract.MyOrderPresenter {

    public OrderPresenter2(MyOrderContract.MyOrderView view) {
        super(view);
    }

    @Override
    public void submitAcceptOrder(AcceptOrderData data) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcApi.getInstance().addOfflineOrder(data, new DataSource.Callback<TopResult<MyOrderData>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrders(data.getData().getList());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getMessage());
                    getView().onFindStart();
                }
            }
        });
    }

    /**
     * Cancels an offline order. The success response body is never read; only showError is called
     * after loading is hidden.
     */
    @Override
    public void cancelOfflineOrder(OfflineCancelBean data) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcApi.getInstance().cancelOfflineOrder(data, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getMessage());
                    getView().onFindStart();
                }
            }
        });
    }

    /**
     * Sends the order id to checkCanCancel. On success both loading indicators are hidden and
     * nothing is read from the response. On failure only the message is shown, without the
     * onFindStart call the other two failure paths make.
     */
    @Override
    public void acceptOrder(String orderId) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcApi.getInstance().checkCanCancel(orderId, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().hideLoading2();
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }

}
