/*
 * Handles the cart screen: exchange rate, paged cart contents, removing an item and changing an
 * item's quantity. Each method issues one mall repository request with its own
 * DataSource.Callback. The two loads call hideLoading4 instead of showing data when the reply or
 * its nested data is missing, and a cart-load failure also ends in hideLoading4 with no message;
 * rate, delete and count failures show the error message. Every view call is guarded by a null
 * check on getView().
 */
package mb.tianxundai.com.toptoken.mall.presenter;

import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.MallRepository;
import mb.tianxundai.com.toptoken.mall.contract.CartContract;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;

/**
 * 购物车
 */
public class ShopCarPresenter extends BasePresenter<CartContract.CartView> implements CartContract.CartPresenter {

    public ShopCarPresenter(CartContract.CartView view) {
        super(view);
    }

    @Override
    public void loadRate(String token) {
        MallRepository.getInstance().getExchangeRate(token,new DataSource.Callback<TopResult<MallRateBean>>(){
            @Override
            public void onDataLoaded(TopResult<MallRateBean> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView()!= null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(TopResult<MallRateBean> result) {
                if (getView()!= null){
                   // A null result or null data bean ends in hideLoading4 instead of showRate, so
                   // showRate is never handed null.
                   if (result != null && result.getData() != null){
                       getView().showRate(result.getData());
                   }else {
                       getView().hideLoading4();
                   }
                }
        }
        });
    }

    @Override
    public void loadCart(String token, int page, int pageSize) {
        // page and pageSize go to the repository unchanged; no range check is made here.
        MallRepository.getInstance().getShopCart(token,page,pageSize,new DataSource.Callback<MallResult<MallShopCarBean>>(){
            @Override
            public void onDataLoaded(MallResult<MallShopCarBean> data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView()!= null) {
                    // Load failures show no message, only hideLoading4, the same call used when
                    // the reply comes back empty.
                    getView().hideLoading4();
                }
            }

            public void handleSuccess(MallResult<MallShopCarBean> result) {
                if (getView()!= null){
                    // The chain checks the result, then its data bean, then the list, in that
                    // order, so each getter runs only on a non-null value; an empty but non-null
                    // list still goes to showCartItems.
                    if (result != null && result.getData() != null && result.getData().getList() != null){
                        getView().showCartItems(result.getData().getList());
                    }else {
                        getView().hideLoading4();
                    }
                }
            }
        });
    }

    @Override
    public void deleteCart(int CartId) {
        // Only the cart id is sent; no token goes with this request, unlike loadCart.
        MallRepository.getInstance().deleteCartItem(CartId,new DataSource.Callback<MallResult<Object>>(){
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView()!= null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult result) {
                if (getView()!= null){
                    // onCartUpdated tells the view the delete went through; the presenter does not
                    // reload the cart itself.
                    getView().onCartUpdated();
                }
            }
        });
    }

    @Override
    public void updateCount(int CartId, int goods_num) {
        // goods_num is sent as the new count for CartId; no bounds check is made here, so zero or
        // negative values reach the repository.
        MallRepository.getInstance().updateCartCount(CartId,goods_num,new DataSource.Callback<MallResult<Object>>(){
            @Override
            public void onDataLoaded(MallResult data) {
                handleSuccess(data);
            }

            @Override
            public void onDataFailure(CodeMessage errorCode) {
                if (getView()!= null) {
                    getView().showMessage(errorCode.getMessage());
                }
            }

            public void handleSuccess(MallResult result) {
                if (getView()!= null){
                    // Any successful count change ends in onCartEmpty; neither the reply body nor
                    // the new count is read.
                    getView().onCartEmpty();
                }
            }
        });
    }
}
