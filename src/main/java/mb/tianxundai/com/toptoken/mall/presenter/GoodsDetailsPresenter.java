/*
 * Loads a product's details, adds a product to the cart and fetches the exchange rate for the
 * goods-detail view. Each method passes its arguments to the mall repository with a fresh
 * DataSource.Callback; on success a local handleSuccess hands the reply's data to the view, and on
 * failure the error message is shown. Every view call is guarded by a null check on getView(). The
 * detail and rate loads are separate requests, and nothing in this class orders one before the
 * other.
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.GoodsDetailContract;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;

/**
 * 商品详情
 */
public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailContract.GoodsDetailView> implements GoodsDetailContract.GoodsDetailPresenter {

    public GoodsDetailsPresenter(GoodsDetailContract.GoodsDetailView view) {
        super(view);
    }

    @Override
    public void requestGoodsDetail(int productId) {
        MallRepository.getInstance().getGoodsDetail(productId, new DataSource.Callback<MallResult<MallGoodsDetailsBean>>() {
            @Override
            public void onDataLoaded(MallResult<MallGoodsDetailsBean> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult<MallGoodsDetailsBean> result) {
                if (getView() != null) {
                    // The data is handed on without a null check here, so the view receives
                    // whatever getData() returns.
                    getView().showGoodsDetail(result.getData());
                }
            }
        });
    }


    @Override
    public void addToCart(String token, int productId, int book_num, String spec) {
        // Besides the caller's values, two fixed ints, 0 and 1, are sent after spec; how they are
        // used is up to the repository.
        MallRepository.getInstance().addToCart(token, productId, book_num, spec, 0, 1, new DataSource.Callback<MallResult<Object>>() {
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

            // The only success signal is hideLoading5; nothing from the reply body reaches the
            // view.
            public void handleSuccess(MallResult result) {
                if (getView() != null) {
                    getView().hideLoading5();
                }
            }
        });
    }

    @Override
    public void requestRate(String token) {
        // The rate comes back as a TopResult rather than a MallResult, unlike the other two
        // requests in this class.
        MallRepository.getInstance().getExchangeRate(token, new DataSource.Callback<TopResult<MallRateBean>>() {
            @Override
            public void onDataLoaded(TopResult<MallRateBean> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView() != null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(TopResult<MallRateBean> result) {
                if (getView() != null) {
                    getView().showRate(result.getData());
                }
            }
        });
    }
}
