/*
 * Makes two asynchronous order calls through TopApp.api(): looking up a pending order by its
 * preId, and paying it with a filled-in OrderPayForm. Both enqueue a CommonCallback that reports
 * to the DataSource callback, and both return at once.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderPayForm;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * 订单数据仓库
 */
public class OrderRepository {
    private static OrderRepository instance = null;

    private OrderRepository() {
    }

    /**
     * Creates the shared instance lazily. The second null check inside the class lock prevents a
     * duplicate when two threads race on first use.
     */
    public static OrderRepository getInstance() {
        if (instance == null) {
            synchronized (OrderRepository.class) {
                if (instance == null) {
                    instance = new OrderRepository();
                }
            }
        }
        return instance;
    }

    public void queryOrderInfo2(String preId, DataSource.Callback<TopResult<PayOrder>> callback) {
        Map<String, String> params = new HttpParams().put("preId", preId).params();
        Logger.debug("http request => queryOrderInfo: " + params);
        TopApp.api().queryOrderInfo(params).enqueue(new CommonCallback<>(callback));
    }

    public void payOrder2(OrderPayForm payForm, DataSource.Callback<TopResult<PayOrder.OrderInfo>> callback) {
        // Overwrites the form's password in place with the SecureStorage.signWithSalt result, so a
        // form passed a second time would be signed again. Pass in a fresh form for each payment.
        payForm.setPassword(SecureStorage.signWithSalt(payForm.getPassword()));
        Logger.debug("http request => payOrder: " + payForm.toString());
        TopApp.api().payOrder(payForm).enqueue(new CommonCallback<>(callback));
    }
}
