/*
 * Goods list contract: the presenter loads one page of goods of a given type, and the view shows
 * them and hides its loading state.
 */
package mb.tianxundai.com.toptoken.mall.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface GoodsListContract {
    interface GoodsListView extends MvpContract.View2<GoodsListPresenter> {
        void showGoods(List<HomeFragmentGoodsBean.ListBean> list);

        void hideLoading6();
    }

    interface GoodsListPresenter extends MvpContract.Presenter {
        void loadGoods(int lastType, int page, int pageSize);
    }
}
