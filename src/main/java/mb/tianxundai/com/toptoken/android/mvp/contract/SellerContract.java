/*
 * Builds the seller view from BoolErrorCallbacks.BoolCallback plus two local single-method
 * callbacks, one for a TopResult and one for an integer index. The presenter gets the matching
 * ErrorCallback type. Its only request loads a seller by address.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface SellerContract {
    interface SellerResultCallback {
        void onSellerResult(TopResult result);
    }

    interface SellerIndexCallback {
        void onSellerIndex(int dataIndex);
    }

    interface SellerPresenter extends MvpContract.Presenter, BoolErrorCallbacks.ErrorCallback {
        void loadSeller(String address);
    }

    interface SellerView extends MvpContract.View2<SellerPresenter>,
            BoolErrorCallbacks.BoolCallback, SellerIndexCallback, SellerResultCallback {

        void onSellerRefresh();

        void showSeller(SellerBean data);
    }
}
