/*
 * Supplies the order list screen with the exchange rate and the orders for one status. The two
 * loads are separate repository requests, each with its own DataSource.Callback, and each success
 * path hands the reply's data to the view. The failure paths differ: a rate failure shows the
 * error message and then calls hideOrderLoading, while an order-list failure only calls
 * hideOrderLoading. Every view call waits on a null check of getView().
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.OrderListContract;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;

public class OrderListPresenter extends BasePresenter<OrderListContract.OrderListView>
        implements OrderListContract.OrderListPresenter {

    public OrderListPresenter(OrderListContract.OrderListView orderListView) {
        super(orderListView);
    }

    @Override
    public void loadExchangeRate(String token) {
        MallRepository.getInstance().getExchangeRate(token, new DataSource.Callback<TopResult<MallRateBean>>() {
            @Override
            public void onDataLoaded(TopResult<MallRateBean> data) {
                handleSuccess(data);
            }
            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                    // hideOrderLoading is reached on both failure paths in this class, so the view
                    // gets it whichever request fails.
                    getView().hideOrderLoading();
                }
            }
            public void handleSuccess(TopResult<MallRateBean> result) {
                if (getView() != null) {
                    getView().showRate(result.getData());
                }
            }
        });
    }

    @Override
    public void loadOrderList(String token, String status) {
        // status is passed to the repository as given; this class does not check its value.
        MallRepository.getInstance().getOrderList(token,status,new DataSource.Callback<MallResult<List<OrderListBean>>>() {
            @Override
            public void onDataLoaded(MallResult<List<OrderListBean>> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView()!= null){
                    getView().hideOrderLoading();
                }
            }

            public void handleSuccess(MallResult<List<OrderListBean>> result) {
                if (getView()!= null){
                    // getData() is forwarded even when it is null or empty; no check is made here.
                    getView().showOrders(result.getData());
                }
            }
        });
    }

}
