/*
 * Fetches and submits OTC order data, choosing a transport on every call. Each public method
 * checks AppConfig.isFeatureAEnabled() at call time. When the flag is true, the method builds an
 * ApiParam that names a server path, attaches its argument under a fixed key, and passes it with
 * the expected result class to the inherited requestObject. When the flag is false, it enqueues
 * the matching TopApp.api() call wrapped in a CommonCallback. Either way the result reaches the
 * caller through its DataSource.Callback, and nothing is shared between calls except the lazily
 * created singleton.
 */
package mb.tianxundai.com.toptoken.android.data;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.CoinData;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class OtcRemoteDataSource extends DefaultApi {

    /**
     * Holds the one shared instance, created on the first getInstance call; the private
     * constructor stops any other construction.
     */
    private static OtcRemoteDataSource instance = null;
    private OtcRemoteDataSource() {
    }

    /**
     * The outer null test skips locking once the instance exists. The inner test, run under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static OtcRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (OtcRemoteDataSource.class) {
                if (instance == null) {
                    instance = new OtcRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * The flag is read on every call, so a change to it applies from the next request without
     * rebuilding this object.
     */
    public void getOrderCoinInfo(DataSource.Callback<TopResult<OTCData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/Otc/Offline/getOrderCoinInfo")
                    .build(), OTCData.class, callback);
        } else {
            TopApp.api().getOrderCoin()
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * The same AcceptOrderData is either sent as "vo" on the named path or passed whole to
     * getOrders; both branches expect a MyOrderData result.
     */
    public void getOfflineOrderList(AcceptOrderData vo, DataSource.Callback<TopResult<MyOrderData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/Otc/Offline/getOfflineOrderList")
                    .addParam("vo", vo)
                    .build(), MyOrderData.class, callback);
        } else {
            TopApp.api().getOrders(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * This method and getOrderListBySeller2 take the same OrderData and return the same
     * MyOrderData type. They differ only in the server path and the api method they call.
     */
    public void getOrderList2(OrderData vo, DataSource.Callback<TopResult<MyOrderData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/getOrderList")
                    .addParam("vo", vo)
                    .build(), MyOrderData.class, callback);
        } else {
            TopApp.api().getOrderList(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }


    public void getOrderListBySeller2(OrderData vo, DataSource.Callback<TopResult<MyOrderData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/getOrderListBySeller")
                    .addParam("vo", vo)
                    .build(), MyOrderData.class, callback);
        } else {
            TopApp.api().getOrderListBySeller(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * The id goes out as a single "id" parameter, and the result is one MyOrderData.ListBean
     * rather than a list.
     */
    public void getOrderById(String id, DataSource.Callback<TopResult<MyOrderData.ListBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/getOrderById")
                    .addParam("id", id)
                    .build(), MyOrderData.ListBean.class, callback);
        } else {
            TopApp.api().getOrderDetail(id)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    public void addBuyOrder2(BuyOrderData vo, DataSource.Callback<TopResult<MyOrderData.ListBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/addBuyOrder")
                    .addParam("vo", vo)
                    .build(), MyOrderData.ListBean.class, callback);
        } else {
            TopApp.api().addBuyOrder(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Mirrors addBuyOrder2, using the sell path and api().addSellOrder; both return the created
     * order as a ListBean.
     */
    public void addSellOrder2(BuyOrderData vo, DataSource.Callback<TopResult<MyOrderData.ListBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/addSellOrder")
                    .addParam("vo", vo)
                    .build(), MyOrderData.ListBean.class, callback);
        } else {
            TopApp.api().addSellOrder(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Unlike the other methods, this one sends its body under the key "topOtcExchangeOrderVo"
     * rather than "vo".
     */
    public void updateOrder2(SupportPayBean vo, DataSource.Callback<TopResult<MyOrderData.ListBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/updateOrder")
                    .addParam("topOtcExchangeOrderVo", vo)
                    .build(), MyOrderData.ListBean.class, callback);
        } else {
            TopApp.api().updateOrder(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * The named path is confirmReleaseCoin, while the other branch calls api().confirmOrder with
     * the same CoinData; both expect a ListBean back.
     */
    public void confirmReleaseCoin(CoinData vo, DataSource.Callback<TopResult<MyOrderData.ListBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/otc/order/confirmReleaseCoin")
                    .addParam("vo", vo)
                    .build(), MyOrderData.ListBean.class, callback);
        } else {
            TopApp.api().confirmOrder(vo)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
}
