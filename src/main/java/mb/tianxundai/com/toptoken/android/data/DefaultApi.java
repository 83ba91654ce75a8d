/*
 * Supplies ApiManager with the default backend: each request goes to the main or the sub endpoint,
 * and CodeMapper decides when a status needs a re-login.
 */
package mb.tianxundai.com.toptoken.android.data;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class DefaultApi extends ApiManager {

    /**
     * isSubApi为true时请求子API，否则请求主API
     */
    @Override
    protected Call<ResponseBody> buildCall(ApiParam param, boolean isSubApi) {
        // Sub requests go to subApi and all others go to api, both on the same TopApp.api()
        // service.
        if (isSubApi) {
            return TopApp.api().subApi(param);
        } else {
            return TopApp.api().api(param);
        }
    }

    @Override
    protected boolean isWalletInvalid(final int status) {
        return CodeMapper.isNeedReLogin(status);
    }
}
