/*
 * Detail screen contract: the presenter fetches one item and a coin rate and adds the item to the
 * cart, while the view shows both and hides its loading state.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;

public interface GoodsDetailContract {
    interface GoodsDetailView extends MvpContract.View2<GoodsDetailPresenter> {
        void showGoodsDetail(MallGoodsDetailsBean bean);

        void showRate(MallRateBean rateBean);

        void hideLoading5();
    }

    interface GoodsDetailPresenter extends MvpContract.Presenter {
        void requestGoodsDetail(int goodId);

        /**
         * Takes no savetype or isEntrust, which MallRepository.addToCart also needs.
         */
        void addToCart(String token, int id, int count, String spec);

        void requestRate(String coinShortName);
    }
}
