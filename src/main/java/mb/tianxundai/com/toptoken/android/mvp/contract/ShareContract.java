/*
 * Pairs a share view with a presenter whose two void share methods take the same title, tag and
 * activity strings. The view hears back through showShareSuccess or showShareFailure.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface ShareContract {

    interface ShareView extends MvpContract.View2<ShareContract.SharePresenter> {
        void showShareSuccess();
        void showShareFailure();
    }

    interface SharePresenter extends MvpContract.Presenter{
        void shareImage(String title, String tag, String activity);
        void shareContent(String title, String tag, String activity);
    }
}
