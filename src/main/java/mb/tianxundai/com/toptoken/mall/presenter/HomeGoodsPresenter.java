/*
 * Fetches one page of home-screen goods for a given id and hands that page's list to the
 * goods-list view. The callback forwards a successful reply to handleSuccess, which unwraps the
 * data bean to its list; a failure shows no message and only calls hideLoading6. Both paths check
 * getView() for null first.
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.GoodsListContract;

public class HomeGoodsPresenter extends BasePresenter<GoodsListContract.GoodsListView> implements GoodsListContract.GoodsListPresenter {

    public HomeGoodsPresenter(GoodsListContract.GoodsListView view) {
        super(view);
    }

    @Override
    public void loadGoods(int id,int pageNo, int pageSize) {
        MallRepository.getInstance().getHomeGoods(id,pageNo, pageSize, new DataSource.Callback<MallResult<HomeFragmentGoodsBean>>() {
            @Override
            public void onDataLoaded(MallResult<HomeFragmentGoodsBean> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                // Errors are not shown to the user here; the view only receives hideLoading6.
                if (getView() != null) {
                    getView().hideLoading6();
                }
            }

            public void handleSuccess(MallResult<HomeFragmentGoodsBean> result) {
                if (getView() != null) {
                    // Only the list inside the bean reaches the view; other fields of
                    // HomeFragmentGoodsBean are not passed on.
                    getView().showGoods(result.getData().getList());
                }
            }
        });
    }
}
