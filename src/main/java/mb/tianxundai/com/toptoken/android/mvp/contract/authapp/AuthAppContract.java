/*
 * Pairs an app-authorization view with a presenter that loads AuthAppInfo and authorizes or
 * revokes an app by its string id. The view gets the info, a result string and an error string
 * through separate methods.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.authapp;

import mb.tianxundai.com.toptoken.android.mvp.model.AuthAppInfo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 应用授权
 */
public interface AuthAppContract {

    interface AuthAppView extends MvpContract.View2<AuthAppPresenter>{
        void showAuthAppInfo(AuthAppInfo authAppInfos);
        void showAuthResult(String val);
        void showAuthError(String err);
    }

    interface AuthAppPresenter extends MvpContract.Presenter{
        void loadAuthAppInfo();
        void authorizeApp(String appId);
        void revokeAuthApp(String appId);
    }
}
