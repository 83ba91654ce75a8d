/*
 * Sends wallet-account requests: creating a user wallet, and reading an app's authorization data
 * and app info by appId. Each method builds a string map with HttpParams and makes a Retrofit call
 * on TopApp.api(). It enqueues the call with CommonCallback, so the typed TopResult reaches the
 * caller asynchronously.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthAppInfo;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.realm.UserInfo;

import retrofit2.Call;

public class UserWalletApi extends BaseDbEntity {

    private static UserWalletApi instance;

    private UserWalletApi() {
    }

    /**
     * Lazy singleton; the second null check inside the lock keeps two concurrent first calls from
     * creating two instances.
     */
    public static UserWalletApi getInstance() {
        if (null == instance) {
            synchronized (UserWalletApi.class) {
                if (null == instance) {
                    instance = new UserWalletApi();
                }
            }
        }
        return instance;
    }

    /**
     * 创建钱包
     */
    public void createUserWallet2(String name, String password, String memo, String isPrimary, final DataSource.Callback<TopResult<UserInfo>> callback) {
        // isPrimary is passed as a string under primaryKey, and memo and password go unchanged
        // into the same map.
        Map<String, String> request = new HttpParams()
                .put("userName", name)
                .put("password", password)
                .put("memo", memo)
                .put("primaryKey", isPrimary)
                .params();
        // 请求参数含密码与密钥，不写入日志
        Logger.info("http request => createUserWallet");
        Call<TopResult<UserInfo>> call = TopApp.api().createUserWallet(request);
        call.enqueue(new CommonCallback<>(callback));
    }

    public void getAuthUserInfo(String appId, final DataSource.Callback<TopResult<String>> callback) {
        Map<String, String> request = new HttpParams().put("appId", appId).params();
        // Only appId is in this map, so it is written to the log in full.
        Logger.info("http request => authUserInfo: " + request);
        Call<TopResult<String>> call = TopApp.api().authUserInfo(request);
        call.enqueue(new CommonCallback<>(callback));
    }

    public void getAppInfo(String appId, final DataSource.Callback<TopResult<AuthAppInfo>> callback) {
        Map<String, String> request = new HttpParams().put("appId", appId).params();
        Logger.info("http request => appInfo: " + request);
        Call<TopResult<AuthAppInfo>> call = TopApp.api().appInfo(request);
        call.enqueue(new CommonCallback<>(callback));
    }
}
