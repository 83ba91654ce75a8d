/*
 * Order confirmation contract: the presenter loads the delivery address and creates, pays or
 * cancels an order, while the view shows the address and a message and handles its loading state.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import java.util.ArrayList;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;

public interface OrderConfirmContract {
    interface OrderConfirmView extends MvpContract.View2<OrderConfirmPresenter> {
        //地址
        void showAddress(MallAddressrBean bean);

        void showLoading2();

        void hideLoading3();

        void showMessage2(String message);
    }

    interface OrderConfirmPresenter extends MvpContract.Presenter {
        //地址
        void loadAddress(String userToken, String addressId);

        //支付
        void payOrder(String token, String passwd, String orderId, String bilCode);

        /**
         * shippingAddress fills the position of addressId in MallRepository.createOrder.
         */
        void createOrder(String token, String shippingAddress, String centralWalletId, ArrayList<MallOrder> ordersDTO);

        /**
         * Takes the same arguments as MallRepository.revokeOrder.
         */
        void cancelOrder(String token, String orderId);
    }
}
