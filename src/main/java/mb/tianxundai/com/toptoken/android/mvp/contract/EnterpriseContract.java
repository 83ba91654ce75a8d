/*
 * Pairs an enterprise view with its presenter. Both load methods take no arguments and return
 * void, so whatever they fetch has to come back through callbacks such as showEnterprise and
 * showUnReadInfo.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.mvp.model.UnReadInfo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface EnterpriseContract {

    interface EnterpriseView extends MvpContract.View2<EnterprisePresenter>{
        void showEnterprise(Enterprise data);
        void showUnReadInfo(UnReadInfo unReadInfo);
    }

    interface EnterprisePresenter extends MvpContract.Presenter{
        void loadEnterprise();
        void loadUnReadInfo();
    }
}
