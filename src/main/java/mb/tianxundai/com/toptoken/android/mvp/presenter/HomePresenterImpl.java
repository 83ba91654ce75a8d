/*
 * Fetches data for a home screen through three independent requests and hands each result to the
 * BannerContract view: a named banner list, an integer index, and small-node info for a given
 * index. Each method starts one call on a singleton API and passes an anonymous callback. Every
 * callback checks getView() for null before touching the view, so a response that arrives with no
 * view attached is dropped. The methods share no state and need no particular order.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.HomeApi;
import mb.tianxundai.com.toptoken.android.data.SmallNodeApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.BannerContract;
import mb.tianxundai.com.toptoken.android.mvp.entity.BannerData;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class HomePresenterImpl extends BasePresenter<BannerContract.BannerView> implements BannerContract.BannerPresenter {

    public HomePresenterImpl(BannerContract.BannerView view) {
        super(view);
    }

    @Override
    public void loadBannerByName(String name) {
        // Loading is shown only when a view is attached; both callback branches call the matching
        // hideLoading.
        if (getView() != null){
            getView().showLoading();
        }
        HomeApi.getInstance().getHomeBanner2(name,new DataSource.Callback<TopResult<List<BannerData>>>() {
            @Override
            public void onDataLoaded(TopResult<List<BannerData>> result) {
                if (getView() != null){
                    getView().hideLoading();
                    // The list is passed on exactly as returned, with no null or empty check, so
                    // the view must cope with either.
                    getView().showBanners(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void loadBanners() {
        // This request shows no loading indicator, so neither of its callbacks calls hideLoading.
        HomeApi.getInstance().getRedPacket2(new DataSource.Callback<TopResult<Integer>>() {
            @Override
            public void onDataLoaded(TopResult<Integer> result) {
                // Null data on success is skipped, while a failure still sends 0. The view
                // therefore gets 0 as the fallback index on error, but gets nothing when the
                // payload is empty.
                if (getView() != null && result.getData() != null){
                    getView().showBannerIndex(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().showBannerIndex(0);
                }
            }
        });
    }

    @Override
    public void loadBannerIndex(int index) {
        if (getView() != null){
            getView().showLoading();
        }

        SmallNodeApi.getInstance().getSmallNodeInfo(index,new DataSource.Callback<TopResult<SmallNodeInfoBean>>() {
            @Override
            public void onDataLoaded(TopResult<SmallNodeInfoBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSmallNode(result.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    // This failure shows the original message from CodeMessage; the named-banner
                    // call shows no message at all.
                    getView().showMessage(codeMessage.getOriginalMessage());
                }
            }
        });
    }
}
