/*
 * Declares three banner loads on the presenter: by language name, by numeric id, or all at once.
 * The view shows a list of BannerData, an index and a SmallNodeInfoBean.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.entity.BannerData;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface BannerContract {
    interface BannerPresenter extends MvpContract.Presenter {
        void loadBannerByName(String language);
        void loadBannerIndex(int bannerInfoId);
        void loadBanners();
    }

    interface BannerView extends MvpContract.View2<BannerPresenter> {
        void showBannerIndex(int index);
        void showBanners(List<BannerData> banners);
        void showSmallNode(SmallNodeInfoBean smallNodeInfoBean);
    }
}
