/*
 * Runs payment-order actions: paying a pre-order, looking up a pre-order's details, and relaying
 * code-input events. onError and onValue only pass the string and the current view to the static
 * helpers VerifyPresenter.verify and RequestPresenter.request. createPayOrder and cancelPayOrder
 * follow one pattern: show loading, then call an OrderRepository method with an anonymous
 * DataSource.Callback. On success that callback hides loading and hands the result's data to the
 * view. On failure it hides loading and shows the error message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.payment;

import mb.tianxundai.com.toptoken.android.data.OrderRepository;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.pay.PayOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderPayForm;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PayOrderPresenter extends BasePresenter<PayOrderContract.PayOrderView> implements PayOrderContract.PayOrderPresenter {

    public PayOrderPresenter(PayOrderContract.PayOrderView payOrderView) {
        super(payOrderView);
    }

    @Override
    public void onError(String s) {
        VerifyPresenter.verify(s, getView());
    }

    @Override
    public void onValue(String s) {
        RequestPresenter.request(s, getView());
    }

    @Override
    public void createPayOrder(String preId, String coinType, String assetType, String smsCode, String password) {
        if (getView() != null) {
            getView().showLoading();
        }
        // A new form is built for each call; assetType is stored through setType, and each other
        // argument goes to the setter with the matching name.
        OrderPayForm orderPayForm = new OrderPayForm();
        orderPayForm.setPreId(preId);
        orderPayForm.setCoinType(coinType);
        orderPayForm.setPassword(password);
        orderPayForm.setType(assetType);
        orderPayForm.setSmsCode(smsCode);
        OrderRepository.getInstance().payOrder2(orderPayForm, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // A non-TopResult value would throw ClassCastException here; the declared
                // OrderInfo type of getData() is checked only when it is passed to showOrderInfo.
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(code.getMessage());
                }
            }

            private void handleResult(TopResult<PayOrder.OrderInfo> orderInfo) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrderInfo(orderInfo.getData());
                }
            }
        });
    }

    @Override
    public void cancelPayOrder(String preOrderId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Cancelling here means querying the pre-order by its id through queryOrderInfo2 and
        // showing the returned PayOrder; no other request is sent from this method.
        OrderRepository.getInstance().queryOrderInfo2(preOrderId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                // This handles failure the same way createPayOrder does: loading is hidden and
                // only the server message is shown, with no order pushed to the view.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(code.getMessage());
                }
            }

            private void handleResult(TopResult<PayOrder> orderInfo) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showOrder(orderInfo.getData());
                }
            }

        });
    }
}
