/*
 * Declares one profile update taking comment, head, nickname and signature strings, and a view
 * callback that receives the UserInfo wrapped in a TopResult.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public interface UserInfoContract {
    interface UserInfoPresenter extends MvpContract.Presenter {
        void updateUserInfo(String comment, String head, String nickname, String signature);
    }

    interface UserInfoView extends MvpContract.View2<UserInfoPresenter> {
        void showUserInfo(TopResult<UserInfo> bankList);
    }
}
