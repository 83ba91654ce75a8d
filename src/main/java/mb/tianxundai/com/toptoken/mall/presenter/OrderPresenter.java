/*
 * Drives order confirmation: loading a delivery address, creating an order from a cart list,
 * paying an order and cancelling one. Each method makes one mall repository request with its own
 * DataSource.Callback, and every failure shows the error message on the view. Success paths
 * differ: address and created-order data go to showAddress and showMessage2, while cancel and pay
 * only call showLoading2 and hideLoading3. payOrder is the only method that transforms an argument
 * before sending it. All view calls check getView() for null first.
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.OrderConfirmContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;

public class OrderPresenter extends BasePresenter<OrderConfirmContract.OrderConfirmView>
        implements OrderConfirmContract.OrderConfirmPresenter {

    public OrderPresenter(OrderConfirmContract.OrderConfirmView orderConfirmView) {
        super(orderConfirmView);
    }

    @Override
    public void loadAddress(String token, String addressId) {
        MallRepository.getInstance().getAddress(token, addressId, new DataSource.Callback<MallResult<MallAddressrBean>>() {
            @Override
            public void onDataLoaded(MallResult<MallAddressrBean> data) {
                 handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }
            public void handleSuccess(MallResult<MallAddressrBean> result) {
                if (getView() != null) {
                    // The address bean is handed on without a null check, so the view receives
                    // whatever getData() returns.
                    getView().showAddress(result.getData());
                }
            }
        });
    }

    @Override
    public void cancelOrder(String token, String orderId) {
        // revokeOrder is the repository call behind cancelOrder; orderId names the order to
        // revoke.
        MallRepository.getInstance().revokeOrder(token, orderId, new DataSource.Callback<MallResult<Object>>() {
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }
            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    // A successful cancel triggers showLoading2; the reply body is not read.
                    getView().showLoading2();
                }
            }
        });
    }

    @Override
    public void createOrder(String token, String addressId, String buyer_msg, ArrayList<MallOrder> shopcart) {
        // shopcart is passed on as the caller's own list reference, not a copy made here, so
        // changes to it before the request uses it would carry through.
        MallRepository.getInstance().createOrder(token, addressId, buyer_msg, shopcart, new DataSource.Callback<MallResult<String>>() {
            @Override
            public void onDataLoaded(MallResult<String> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult<String> result) {
                if (getView() != null) {
                    // The reply's String data goes to showMessage2 unchanged.
                    getView().showMessage2(result.getData());
                }
            }
        });
    }

    @Override
    public void payOrder(String token, String orderSn, String signature, String salt) {
        // The signature is run through SecureStorage.signWithSalt before the request; salt, token
        // and orderSn are forwarded as received.
        String encryptedSignature = SecureStorage.signWithSalt(signature);
        MallRepository.getInstance().payOrder(token, orderSn, encryptedSignature, salt, new DataSource.Callback<MallResult<Object>>() {
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    // A successful payment only calls hideLoading3; the reply body is not read.
                    getView().hideLoading3();
                }
            }
        });
    }

}
