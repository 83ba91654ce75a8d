/*
 * Declares a single request that submits AuthData, plus the view callbacks for it; showAuthResult
 * receives a raw, untyped TopResult.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.android.mvp.model.AuthData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface AuthContract {
    interface AuthPresenter extends MvpContract.Presenter {
        void submitAuth(AuthData data);
    }

    interface AuthView extends MvpContract.View2<AuthPresenter> {
        void onAuthLoaded();

        void showAuthResult(TopResult bankList);
    }
}
