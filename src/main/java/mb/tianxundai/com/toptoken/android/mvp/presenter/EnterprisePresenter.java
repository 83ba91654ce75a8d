/*
 * Connects the enterprise screen's view to two remote calls. One fetches unread-message info for
 * the signed-in wallet, and the other fetches company info. Each method starts one asynchronous
 * request and passes its result to the view's show methods from the callback. Neither method shows
 * a loading indicator, and every callback checks that a view is attached before calling into it.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.EnterpriseApi;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.EnterpriseContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.mvp.model.UnReadInfo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public class EnterprisePresenter extends BasePresenter<EnterpriseContract.EnterpriseView> implements EnterpriseContract.EnterprisePresenter {

    public EnterprisePresenter(EnterpriseContract.EnterpriseView view) {
        super(view);
    }

    @Override
    public void loadEnterprise() {
        // With no signed-in user the wallet id falls back to an empty string, so the request is
        // still sent rather than skipped.
        UserInfo userInfo = UserHelper.getCurrentUser();
        String walletId = userInfo == null ? "" : userInfo.getUserWalletId();
        // The current language value from MultiLangHelper is what goes into the token argument of
        // the unread-info request.
        String token = MultiLangHelper.getLanguageValue();
        UserRepository.getInstance().myUnReadInfo2(walletId, token, new DataSource.Callback<TopResult<UnReadInfo>>() {
            @Override
            public void onDataLoaded(TopResult<UnReadInfo> data) {
                // An empty payload is dropped silently, so the view only ever receives non-null
                // unread info. The failure branch below also leaves the view untouched, so a
                // failed request shows nothing.
                if (getView() != null && data.getData() != null) {
                    getView().showUnReadInfo(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                // failures are ignored
            }
        });
    }

    @Override
    public void loadUnReadInfo() {
        // Unlike the unread request, the payload goes to showEnterprise without a null check. A
        // failure shows the error's getMessage() text.
        EnterpriseApi.getInstance().fetchCompanyInfo(new DataSource.Callback<TopResult<Enterprise>>() {
            @Override
            public void onDataLoaded(TopResult<Enterprise> data) {
                if (getView() != null) {
                    getView().showEnterprise(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if (getView() != null) {
                    getView().showMessage(errorMessage.getMessage());
                }
            }
        });
    }
}
