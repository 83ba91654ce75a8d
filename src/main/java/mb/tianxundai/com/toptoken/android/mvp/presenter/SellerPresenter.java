/*
 * Presenter that loads a seller's profile through OtcApi.getSeller2 and passes the SellerBean to
 * the view. It sends error strings to VerifyPresenter.verify. A loading indicator is shown before
 * the request and hidden on both outcomes.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerContract;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class SellerPresenter extends BasePresenter<SellerContract.SellerView> implements SellerContract.SellerPresenter {
    public SellerPresenter(SellerContract.SellerView sellerView) {
        super(sellerView);
    }

    /**
     * On failure no message is shown. The view only gets hideLoading and onSellerRefresh, so the
     * CodeMessage text is never displayed.
     */
    @Override
    public void loadSeller(String userId) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcApi.getInstance().getSeller2(userId, new DataSource.Callback<TopResult<SellerBean>>() {
            @Override
            public void onDataLoaded(TopResult<SellerBean> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {

                if (getView() != null) {
                    getView().hideLoading();
                    getView().onSellerRefresh();
                }
            }

            public void handleResult(TopResult<SellerBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSeller(result.getData());
                }
            }
        });
    }

    /**
     * Passes the message and the current view, which may be null, to the static
     * VerifyPresenter.verify. This method does not touch the view itself.
     */
    @Override
    public void onError(String message) {
        VerifyPresenter.verify(message, getView());
    }

}
