/*
 * Sends phone, code, face path and nickname to UserWalletApi.createUserWallet2 and reports the
 * outcome on a UserInfoContract view. Loading is shown first and hidden in both callbacks, and
 * each callback checks that a view is attached.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.UserWalletApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.UserInfoContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public class UserInfoPresenterImpl extends BasePresenter<UserInfoContract.UserInfoView> implements UserInfoContract.UserInfoPresenter {

    public UserInfoPresenterImpl(UserInfoContract.UserInfoView view) {
        super(view);
    }

    @Override
    public void updateUserInfo(String phone, String code, String facePath, String nickName) {
        if (getView() != null){
            getView().showLoading();
        }

        UserWalletApi.getInstance().createUserWallet2(phone, code, facePath, nickName, new DataSource.Callback<TopResult<UserInfo>>() {
            @Override
            public void onDataLoaded(TopResult<UserInfo> result) {
                if (getView() != null){
                    getView().hideLoading();
                    // Loading is hidden even when data is null, but showUserInfo is called only
                    // for non-null data. It receives the whole TopResult rather than just its
                    // data.
                    if (result.getData() != null){
                        getView().showUserInfo(result);
                    }
                }

            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    // On failure no user info is sent; the view gets only the message, after
                    // loading is hidden.
                    getView().showMessage(codeMessage.getMessage());
                }
            }
        });
    }
}
