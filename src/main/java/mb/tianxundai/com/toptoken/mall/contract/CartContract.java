/*
 * Cart contract: the presenter loads a page of cart items and a coin's rate, and deletes or
 * recounts items. The view shows items and the rate, hides loading, and reacts to an empty or
 * updated cart.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;

public interface CartContract {
    interface CartView extends MvpContract.View2<CartPresenter> {
        void showCartItems(List<MallShopCarBean.ListBean> data);

        void showRate(MallRateBean rateBean);

        void hideLoading4();

        void onCartEmpty();

        void onCartUpdated();
    }

    interface CartPresenter extends MvpContract.Presenter {
        void loadCart(String token, int pageNum, int pageSize);

        void loadRate(String coinShortName);

        void deleteCart(int cartId);

        void updateCount(int cartId, int count);
    }
}
