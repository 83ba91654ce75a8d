/*
 * Sends the user's center-wallet requests to the server: registration, login, transaction records,
 * wallet info, receive and payment codes, coin lists, transfers, fee coin lookup, center addresses
 * and pocket details. Most methods have two routes. When AppConfig.isFeatureAEnabled() is on, they
 * build an ApiParam naming an endpoint path and hand it to the inherited requestObject or
 * requestList. Otherwise they enqueue a Retrofit call from TopApp.api() or TopApp.walletApi(),
 * wrapped in CommonCallback. Some Retrofit calls also attach a CacheTag from CacheKeyHelper, keyed
 * by the call, a parameter map and the Gson result type. Results reach the caller only through the
 * DataSource.Callback.
 */
package mb.tianxundai.com.toptoken.android.wallet.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.DefaultApi;
import mb.tianxundai.com.toptoken.android.data.HomeApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.TxFee;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.mvp.model.ZeroRansactionDetail;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ChangeDetailsBean;
import mb.tianxundai.com.toptoken.bean.ZeroWalletData;
import mb.tianxundai.com.toptoken.bean.ZeroWalletInfo;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import retrofit2.Call;

public class CenterWalletRepository extends DefaultApi {
    private static CenterWalletRepository instance;

    private CenterWalletRepository() {
    }

    /**
     * Lazily builds the one repository on first call; every request method relies on the
     * DefaultApi helpers inherited by that instance.
     */
    public static CenterWalletRepository getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new CenterWalletRepository();
                }
            }
        }
        return instance;
    }

    public void register(CreateCenterWallet params, DataSource.Callback<TopResult<String>> callback) {
        // Overwrites the caller's password with its salted signature before either route, so only
        // the signed form is sent; reusing the same object signs the signed value again.
        params.setPassword(SecureStorage.signWithSalt(params.getPassword()));

        // With the flag on, the request goes through the inherited requestObject as a sub-API
        // named by the endpoint path, and the mobile/mail split below is skipped.
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam subApi = new ApiParam.Builder()
                    .name("/Api/User/createCenterWallet")
                    .addParam("registerWalletVo", params)
                    .buildSubApi();
            requestObject(subApi, String.class, true, false, callback);
            return;
        }
        Call call;
        // A non-empty mobile selects phone registration; a null or empty one falls back to the
        // mail endpoint.
        if (!TextUtils.isEmpty(params.getMobile())) {
            Logger.log("http request => createCenterWallet");
            call = TopApp.api().createCenterWallet(params);
        } else {
            Logger.log("http request => createCenterWalletByMail");
            call = TopApp.api().createCenterWalletByMail(params);
        }
        // Both endpoints receive the same CreateCenterWallet object, already carrying the signed
        // password.
        call.enqueue(new CommonCallback<>(callback));
    }

    public void login(CreateCenterWallet params, DataSource.Callback<TopResult<String>> callback) {
        // Same in-place password signing as register, done before the route is chosen.
        params.setPassword(SecureStorage.signWithSalt(params.getPassword()));

        if (AppConfig.isFeatureAEnabled()) {
            ApiParam subApi = new ApiParam.Builder()
                    .name("/Api/User/loginCenterWallet")
                    .addParam("registerWalletVo", params)
                    .buildSubApi();
            // Unlike register, this uses the requestObject overload with one boolean fewer.
            requestObject(subApi, String.class, true, callback);
            return;
        }
        Logger.log("http request => loginCenterWallet");
        TopApp.api().loginCenterWallet(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * Has no flag branch: it always uses the Retrofit API, and the raw CommonCallback type leaves
     * the result type unchecked.
     */
    public void validateMobile2(String userPhone, DataSource.Callback<TopResult> callback) {
        Logger.log("http request => validateMobile: " + userPhone);
        TopApp.api().validateMobile(userPhone)
                .enqueue(new CommonCallback(callback));
    }


    public void loginByChain(String walletName, DataSource.Callback<TopResult<String>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam subApi = new ApiParam.Builder()
                    .name("/Api/User/loginCenterWalletBychain")
                    .addParam("walletName", walletName)
                    .buildSubApi();
            requestObject(subApi, String.class, true, callback);
            return;
        }

        Logger.log("http request => loginCenterWalletBychain: " + walletName);
        TopApp.api().loginCenterWalletBychain(walletName)
                .enqueue(new CommonCallback<>(callback));
    }

    public void getWalletRecords(WalltetRecordBody body, DataSource.Callback<TopResult<CenterCurrencyDetailsBean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/zero/wallet/transaction/records")
                    .addParam("transactionRecordQueryVo", body)
                    .build();
            // Only page 1 sets this flag for requestObject, in step with the Retrofit route, which
            // caches only the first page.
            boolean cacheFirst = body.getCurrPage() == 1;
            requestObject(api, CenterCurrencyDetailsBean.class, false, cacheFirst, callback);
            return;
        }

        Call call = TopApp.walletApi().getCenterWalletRecords(body);
        CacheTag cacheTag = null;
        // Only the first page gets a cache entry; later pages go out uncached. The key rests on
        // body.toString(), so bodies printing the same string share an entry.
        if (body.getCurrPage() == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("params", body.toString());
            // The anonymous TypeToken subclass keeps the generic
            // TopResult<CenterCurrencyDetailsBean> type at runtime, so the cached entry can be
            // read back as that type.
            cacheTag = CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<CenterCurrencyDetailsBean>>() {
            }.getType());
        }
        call.enqueue(new CommonCallback<>(cacheTag, callback));
    }

    /**
     * 钱包
     */
    public void getWalletInfo(ZeroWalletInfo zeroWalletInfo, DataSource.Callback<TopResult<ZeroWalletData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/zero/wallet/info")
                    .addParam("walletInfoForm", zeroWalletInfo)
                    .build();
            // The flag route passes no booleans, using requestObject's shortest overload.
            requestObject(api, ZeroWalletData.class, callback);
            return;
        }

        Call call = TopApp.walletApi().getzerowalletInfo(zeroWalletInfo);
        Map<String, String> params = new HashMap<>();
        // Every Retrofit wallet-info request is cached, keyed on the form's toString().
        params.put("params", zeroWalletInfo.toString());
        call.enqueue(new CommonCallback<>(CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<ZeroWalletData>>() {
        }.getType()), callback));
    }

    public void receiveCode2(TransferVo vo, DataSource.Callback<TopResult<String>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/zero/wallet/receive/code")
                    .addParam("receiveCodeForm", vo)
                    .build();
            requestObject(api, String.class, callback);
            return;
        }
        // The receive-code request sends the TransferVo as given, with no password signing step.
        TopApp.walletApi().receiveCode(vo)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 付款码
     */
    public void paymentCode2(TransferVo vo, DataSource.Callback<TopResult<String>> callback) {
        // The payment password is signed in place before routing, as in register, so the caller's
        // vo holds the signed value afterwards.
        vo.setPassword(SecureStorage.signWithSalt(vo.getPassword()));
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/zero/wallet/payment/code")
                    .addParam("paymentCodeForm", vo)
                    .build();
            requestObject(api, String.class, callback);
            return;
        }
        TopApp.walletApi().paymentCode(vo)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 币列表
     */
    public void getCoinList2(String userWalletId, DataSource.Callback<TopResult<List<String>>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/zero/wallet/coin/list")
                    .addParam("userWalletId", userWalletId)
                    .build();
            // requestList is used because the result is a list of strings rather than one object.
            requestList(api, String.class, callback);
            return;
        }

        TopApp.walletApi().getCoinList(userWalletId)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 转币  new/runTransaction
     */
    public void runTransaction(String userWalletCoinId, String toAddress, String tsValue, String comment, String password, String walletName, String UUID, String mobile, String smsCode, String tag, DataSource.Callback<TopResult<Object>> callback) {
        String validateType;
        if (mobile != null && mobile.indexOf("@") > 0) {
            validateType = "";
        } else {
            validateType = "";
        }
        // Reassigns only the local parameter to the salted signature, so the caller's value is
        // untouched and both routes send the signed form.
        password = SecureStorage.signWithSalt(password);

        if (AppConfig.isFeatureAEnabled()) {
            // Parameter names here must match the Retrofit map below; both send walletName under
            // the key walletname.
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/Wallet/new/runTransaction")
                    .addParam("userWalletCoinId", userWalletCoinId)
                    .addParam("toAddress", toAddress)
                    .addParam("tsValue", tsValue)
                    .addParam("comment", comment)
                    .addParam("password", password)
                    .addParam("walletname", walletName)
                    .addParam("UUID", UUID)
                    .addParam("mobile", mobile)
                    .addParam("smsCode", smsCode)
                    .addParam("tag", tag)
                    .addParam("validateType", validateType)
                    .build();
            requestObject(api, Object.class, false, false, callback);
            return;
        }
        Map<String, String> params = new HttpParams()
                .put("userWalletCoinId", userWalletCoinId)
                .put("toAddress", toAddress)
                .put("tsValue", tsValue)
                .put("comment", comment)
                .put("password", password)
                .put("walletname", walletName)
                .put("UUID", UUID)
                .put("mobile", mobile)
                .put("validateType", validateType)
                .put("smsCode", smsCode)
                .put("tag", tag)
                .params();
        // The parameters carry the password and SMS code, so they are not logged
        Logger.log("http request => runCenterTransaction");

        // The signed password and the SMS code travel in one form map to txCenterTransaction,
        // whose outcome arrives only in the callback.
        TopApp.api().txCenterTransaction(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 获取手续费专用币种
     */
    public void getGasType2(String symbol, DataSource.Callback<TopResult<TxFee>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/pocket/wallet/getGasType")
                    .addParam("symbol", symbol)
                    .build();
            requestObject(api, TxFee.class, callback);
            return;
        }

        // The Retrofit route caches each fee lookup, keyed by this one-entry symbol map.
        Map<String, String> params = new HttpParams().put("symbol", symbol).params();
        Logger.log("http request => getGasType: " + params.toString());
        Call call = TopApp.api().getGasType(params);
        call.enqueue(new CommonCallback<>(CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<TxFee>>() {
        }.getType()), callback));
    }

    /**
     * 获取中心钱包地址
     */
    public void getCenterAddressByCoinName2(String coinName, String UUID, String conterAddress, boolean edition, DataSource.Callback<TopResult<ChainWallet.Bean>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/Api/Wallet/getCenterAddressByCoinName")
                    .addParam("coinName", coinName)
                    .addParam("conterAddress", conterAddress)
                    .addParam("edition", edition)
                    .addParam("UUID", UUID)
                    .build();
            requestObject(api, ChainWallet.Bean.class, callback);
            return;
        }
        // edition becomes the string true or false because HttpParams holds strings, while the
        // flag route passes the boolean itself.
        Map<String, String> params = new HttpParams()
                .put("coinName", coinName)
                .put("UUID", UUID)
                .put("conterAddress", conterAddress)
                .put("edition", Boolean.toString(edition))
                .params();
        // Logs the whole map, including UUID and the center address.
        Logger.log("http request => getCenterAddressByCoinName: " + params.toString());
        TopApp.api().getCenterAddressByCoinName(params)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * 红包明细
     */
    public void getPocketDetails(ChangeDetailsBean bean, DataSource.Callback<TopResult<ChangeDetails>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam api = new ApiParam.Builder()
                    .name("/packet/pocketDetailWitQuery")
                    .addParam("form", bean)
                    .build();
            // As with wallet records, only page 1 of the pocket query sets the flag passed to
            // requestObject.
            boolean cacheFirst = bean.getCurrentPage() == 1;
            requestObject(api, ChangeDetails.class, false, cacheFirst, callback);

            return;
        }

        Call call = TopApp.api().pocketDetailWitQuery(bean);
        // Page 1 is cached with a key built from bean.toString(); other pages enqueue a plain
        // CommonCallback with no cache entry.
        if (bean.getCurrentPage() == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("params", bean.toString());
            call.enqueue(new CommonCallback<>(CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<ChangeDetails>>() {
            }.getType()), callback));
        } else {
            call.enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 获取红包类型
     */
    public void getPocketDetailWithTypes(DataSource.Callback<TopResult<List<String>>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam params = new ApiParam.Builder()
                    .name("/packet/pocketDetailWithTypes")
                    .build();
            requestList(params, String.class, callback);
            return;
        }

        Call call = TopApp.api().pocketDetailWithTypes();
        // With no parameters the key uses an empty map, so the entry is told apart only by the
        // call and the result type.
        call.enqueue(new CommonCallback<>(CacheKeyHelper.createCacheEntry(call, Collections.<String, String>emptyMap(), new TypeToken<TopResult<List<String>>>() {
        }.getType()), callback));
    }

    /**
     * 用户中心钱包  交易流水详情
     */
    public void getZeroTransactionDetail(String transationId, DataSource.Callback<TopResult<ZeroRansactionDetail>> callback) {
        // Has no flag branch: it always goes through Retrofit and always caches, keyed by the
        // transaction id sent as id.
        Map<String, String> params = new HttpParams()
                .put("id", transationId)
                .params();
        Logger.log("http request => zeroRansactionDetail: " + params.toString());
        Call call = TopApp.api().zeroRansactionDetail(params);
        call.enqueue(new CommonCallback<>(CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<ZeroRansactionDetail>>() {
        }.getType()), callback));
    }
}
