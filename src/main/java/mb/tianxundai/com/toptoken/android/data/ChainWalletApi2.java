/*
 * Points ApiManager's shared request flow at the chain-wallet service, and treats only status 420
 * as an invalid wallet.
 */
package mb.tianxundai.com.toptoken.android.data;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.network.ApiParam;

import okhttp3.ResponseBody;

import retrofit2.Call;

public abstract class ChainWalletApi2 extends ApiManager {

    /**
     * 获取chain-wallet环境的API
     */
    @Override
    protected Call<ResponseBody> buildCall(ApiParam param, boolean isSubApi) {
        // isSubApi is ignored, so every request goes to the chain-wallet subApi endpoint.
        return TopApp.chainWalletApi().subApi(param);
    }

    @Override
    protected boolean isWalletInvalid(final int status) {
        // chain-wallet的登录态验证有点不一样
        return status == 420;
    }
}
