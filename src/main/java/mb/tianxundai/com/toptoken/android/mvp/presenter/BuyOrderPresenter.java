/*
 * Presenter that sends two order actions from the buy-order screen to OtcRemoteDataSource and
 * reports each reply back to the view. Each action shows the loading indicator and passes the
 * BuyOrderData to the data source with an anonymous callback. On either outcome the callback hides
 * the indicator, then shows the returned order or the error text. Every view call is inside a
 * getView() null check, so a callback that runs with no view attached does nothing.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.BuyOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class BuyOrderPresenter extends BasePresenter<BuyOrderContract.BuyOrderView> implements BuyOrderContract.BuyOrderPresenter {
    /**
     * Hands the view to BasePresenter. The presenter keeps no state of its own.
     */
    public BuyOrderPresenter(BuyOrderContract.BuyOrderView buyOrderView) {
        super(buyOrderView);
    }

    /**
     * Creates the order with addBuyOrder2. On success the returned ListBean goes to showMyOrder;
     * on failure the CodeMessage text is shown. Both paths hide the loading indicator started
     * here.
     */
    @Override
    public void submitBuyOrder(BuyOrderData data) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().addBuyOrder2(data, new DataSource.Callback<TopResult<MyOrderData.ListBean>>() {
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

            // A plain helper in the anonymous class, not an override. onDataLoaded delegates to
            // it.
            public void handleResult(TopResult<MyOrderData.ListBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMyOrder(result.getData());
                }
            }
        });
    }

    /**
     * Sends the same BuyOrderData through addSellOrder2, not addBuyOrder2. On success it shows the
     * returned ListBean with showMyOrderDetail instead of showMyOrder. Failure is handled the same
     * way as in submitBuyOrder.
     */
    @Override
    public void cancelBuyOrder(BuyOrderData data) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcRemoteDataSource.getInstance().addSellOrder2(data, new DataSource.Callback<TopResult<MyOrderData.ListBean>>() {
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

            public void handleResult(TopResult<MyOrderData.ListBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMyOrderDetail(result.getData());
                }
            }
        });
    }
}
