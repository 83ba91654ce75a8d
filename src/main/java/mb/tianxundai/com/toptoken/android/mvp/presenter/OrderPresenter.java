/*
 * Presenter that fills the order list screen from two OtcRemoteDataSource queries. Both queries
 * take an OrderData filter and return a MyOrderData page. Both methods run the same steps: show
 * loading, send the request, then hide loading. On success they pass the page's list to
 * showOrders; on failure they show the error text and call onOrdersLoaded. The two methods differ
 * only in which data source method they call, so both feed the same list view.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.OrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class OrderPresenter extends BasePresenter<OrderContract.OrderView> implements OrderContract.OrderPresenter {
    public OrderPresenter(OrderContract.OrderView orderView) {
        super(orderView);
    }

    /**
     * Queries getOrderList2. On success only the list inside MyOrderData, from getList(), reaches
     * the view, not the wrapper object.
     */
    @Override
    public void loadOrder(OrderData orderData) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().getOrderList2(orderData, new DataSource.Callback<TopResult<MyOrderData>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                    // Runs only on failure, after the message, so the view learns the request
                    // ended even though no list arrived. The success path calls showOrders
                    // instead.
                    getView().onOrdersLoaded();
                }
            }

            public void handleResult(TopResult<MyOrderData> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrders(result.getData().getList());
                }
            }
        });
    }

    /**
     * Queries getOrderListBySeller2 with the OrderData and shows the list through showOrders, the
     * same way loadOrder does with getOrderList2.
     */
    @Override
    public void cancelOrder(OrderData orderData) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().getOrderListBySeller2(orderData, new DataSource.Callback<TopResult<MyOrderData>>() {
            @Override
            public void onDataLoaded(TopResult<MyOrderData> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                    getView().onOrdersLoaded();
                }
            }

            public void handleResult(TopResult<MyOrderData> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrders(result.getData().getList());
                }
            }
        });
    }
}
