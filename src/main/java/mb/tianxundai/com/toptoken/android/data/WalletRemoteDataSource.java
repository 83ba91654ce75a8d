/*
 * Requests wallet balances, prices, profits, records, transfers and coin exchanges, choosing a
 * transport per call through AppConfig.isFeatureAEnabled(). When the flag is true, a method sends
 * an ApiParam with a server path through the inherited requestObject or requestList, or enqueues a
 * Retrofit call directly for coin prices. When the flag is false, it sends an HttpParams string
 * map or a value object through TopApp.api() or TopApp.walletApi(). Several of these fallback
 * calls attach a CacheTag from CacheKeyHelper, built from the call, a parameter map and the full
 * generic result type. Three profit and record queries skip the flag and always use the map path.
 */
package mb.tianxundai.com.toptoken.android.data;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.AmountData;
import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.android.mvp.model.ShanduiRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.TradingRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.callback.ListCoinCallback;
import mb.tianxundai.com.toptoken.android.network.result.ListCoinResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("all")
public class WalletRemoteDataSource extends DefaultApi {
    /**
     * Holds the one shared instance; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static WalletRemoteDataSource instance = null;

    private WalletRemoteDataSource() {
    }

    /**
     * Checks for null before and inside the class lock, so threads that race on the first call
     * still end up sharing one instance.
     */
    public static WalletRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (WalletRemoteDataSource.class) {
                if (instance == null) {
                    instance = new WalletRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * The expression currPage == 1 is passed to requestList, which is the same test the other
     * branch uses to decide whether to build a cache entry. For example, page 1 with pageSize 20
     * gets the true flag, while page 2 gets false.
     */
    public void getUserWalletCoinBalanceList2(int currPage, int pageSize, String userWalletId,
                                              DataSource.Callback<TopResult<List<Wallet>>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam params = new ApiParam.Builder()
                    .name("/Api/Wallet/getUserWalletCoinBalanceList")
                    .addParam("userWalletId", userWalletId)
                    .addParam("pageSize", pageSize)
                    .addParam("currPage", currPage)
                    .build();
            requestList(params, Wallet.class, false, currPage == 1, callback);
        } else {
            // Each number is turned into a string by concatenation before it goes into the map, so
            // currPage 1 becomes "1".
            Map<String, String> map = new HttpParams().
                    put("currPage", currPage + "").
                    put("pageSize", pageSize + "").
                    put("userWalletId", userWalletId).
                    params();
            Logger.log("http request => getUserWalletCoinBalanceList: " + map.toString());
            Call<TopResult<List<Wallet>>> call = TopApp.api().getUserWalletCoinBalanceList(map);
            // only the first page is cached
            CacheTag cacheTag = null;
            if (currPage == 1) {
                // The anonymous TypeToken subclass keeps the full generic type
                // TopResult<List<Wallet>>, which a plain class literal would lose to erasure.
                // CacheKeyHelper receives this type together with the call and the parameter map.
                cacheTag = CacheKeyHelper.createCacheEntry(call, map,
                        new TypeToken<TopResult<List<Wallet>>>() {
                        }.getType());
            }
            // For pages after the first, cacheTag is still null, so CommonCallback receives a null
            // tag on those requests.
            call.enqueue(new CommonCallback<>(cacheTag, callback));
        }

    }

    /**
     * The balance list caches only its first page, but this method builds a cache entry on every
     * fallback request, since it has no paging.
     */
    public void getTotalAmount2(String userWalletId,
                                DataSource.Callback<TopResult<AmountData>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/Wallet/genTotalAmount")
                    .addParam("userWalletId", userWalletId)
                    .build(), AmountData.class, callback);
        } else {
            Map<String, String> map = new HttpParams()
                    .put("userWalletId", userWalletId).params();
            Logger.log("http request => genTotalAmount: " + map.toString());
            Call<TopResult<AmountData>> call = TopApp.api().getTotalAmount(map);
            CacheTag cacheTag = CacheKeyHelper.createCacheEntry(call, map,
                    new TypeToken<TopResult<AmountData>>() {
                    }.getType());
            call.enqueue(new CommonCallback<>(cacheTag, callback));
        }
    }

    /**
     * Unlike the other methods, this one delivers a ListCoinResult rather than a TopResult. On the
     * flag path it therefore handles the Retrofit response itself instead of going through
     * requestObject.
     */
    public void getUserWalletCoinPriceList2(String userWalletId, DataSource.Callback<ListCoinResult> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam params = new ApiParam.Builder()
                    .name("/Api/Wallet/getUserWalletCoinPriceList")
                    .addParam("userWalletId", userWalletId)
                    .build();
            TopApp.api().apiForListCoinResult(params).enqueue(new retrofit2.Callback<ListCoinResult>() {
                @Override
                public void onResponse(Call<ListCoinResult> call, Response<ListCoinResult> response) {
                    // Retrofit returns a null body for a non-success HTTP status. That case is
                    // passed to onFailure with a null throwable, so the caller receives either
                    // data or a failure, never a null result.
                    ListCoinResult result = response.body();
                    if (result == null) {
                        onFailure(call, null);
                    } else {
                        callback.onDataLoaded(result);
                    }

                }

                @Override
                public void onFailure(Call<ListCoinResult> call, Throwable t) {
                    // Every failure, including the null-body case, reaches the caller as a
                    // CodeMessage with the fixed code 9999 and whatever text
                    // AppHelper.getErrorMessage gives for the throwable.
                    CodeMessage codeMessage = new CodeMessage();
                    codeMessage.setCode(9999);
                    codeMessage.setMessage(AppHelper.getErrorMessage(t));
                    callback.onDataFailure(codeMessage);
                }
            });

        } else {
            Map<String, String> map = new HttpParams()
                    .put("userWalletId", userWalletId).params();
            Logger.log("http request => getUserWalletCoinPriceList: " + map.toString());
            // On the fallback path, ListCoinCallback feeds the response to the same ListCoinResult
            // callback, so callers see one result type from either branch.
            TopApp.api().getUserWalletCoinPriceList(map)
                    .enqueue(new ListCoinCallback(callback));
        }
    }

    /**
     * There is no flag check here. This method and the next two queries always use the map path,
     * and nothing is cached. The page number is sent under "currentPage", not "currPage" as in the
     * balance list.
     */
    public void getProfitListPaging2(String userWalletId, String type, String time, int currentPage, DataSource.Callback<TopResult<List<QuantizationIncome>>> callback) {
        Map<String, String> map = new HttpParams().
                put("userWalletId", userWalletId).
                put("type", type).
                put("time", time).
                put("currentPage", currentPage + "").
                params();
        Logger.log("http request => getProfitListPaging: " + map.toString());

        TopApp.api().getProfitListPaging(map)
                .enqueue(new CommonCallback<>(callback));

    }


    /**
     * All four filters are sent as strings under their own names, and the result is a single
     * Double inside a TopResult rather than a list.
     */
    public void countProfit2(String userWalletId, String coinShortName, String type, String time, DataSource.Callback<TopResult<Double>> callback) {
        Map<String, String> map = new HttpParams().
                put("userWalletId", userWalletId).
                put("coinShortName", coinShortName).
                put("type", type).
                put("time", time).
                params();
        Logger.log("http request => countProfit: " + map.toString());

        TopApp.api().countProfit(map)
                .enqueue(new CommonCallback<>(callback));
    }

    /**
     * Pages by "currentPage" like getProfitListPaging2, but filters only by wallet and time.
     */
    public void getTransferRecordListPaging2(String userWalletId, String time, int currentPage, DataSource.Callback<TopResult<List<TradingRecord>>> callback) {
        Map<String, String> map = new HttpParams().
                put("userWalletId", userWalletId).
                put("time", time).
                put("currentPage", currentPage + "").
                params();
        Logger.log("http request => getTransferRecordListPaging: " + map.toString());

        TopApp.api().getTransferRecordListPaging(map)
                .enqueue(new CommonCallback<>(callback));
    }

    public void transfer2(TransferVo vo, DataSource.Callback<TopResult<Object>> callback) {
        // Changes the caller's vo in place: its password is replaced with
        // SecureStorage.signWithSalt's result before the branch. Both transports therefore send
        // the same transformed value, and the vo no longer holds the value passed in, so passing
        // the same vo a second time transforms it again.
        vo.setPassword(SecureStorage.signWithSalt(vo.getPassword()));
        if (AppConfig.isFeatureAEnabled()) {
            // Passes the same two extra false arguments as exchangeCoin, the other write call
            // here, while the read calls use the shorter requestObject overload.
            requestObject(new ApiParam.Builder()
                    .name("/Api/zero/wallet/transfer")
                    .addParam("transferForm", vo)
                    .build(), Object.class, false, false, callback);
        } else {
            // Only the method name is logged on this path; the vo and its password are not.
            Logger.log("http request => transfer");
            TopApp.walletApi().transfer(vo).enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Page 1 gets special handling on both paths: it is passed as true to requestObject, and on
     * the fallback path it is given a cache entry.
     */
    public void getExchangeRecords(WalltetRecordBody body, DataSource.Callback<TopResult<ShanduiRecord>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            ApiParam params = new ApiParam.Builder()
                    .name("/Api/zero/wallet/flash/exchange/records")
                    .addParam("transactionRecordQueryVo", body)
                    .build();
            requestObject(params, ShanduiRecord.class,
                    false, body.getCurrPage() == 1, callback);
        } else {
            Call<TopResult<ShanduiRecord>> call = TopApp.walletApi().getExchangeRecord(body);
            if (body.getCurrPage() == 1) {
                // The cache key comes from a one-entry map whose value is body.toString(). The
                // entry therefore depends on whatever WalltetRecordBody.toString() includes,
                // unlike the balance list, which keys on its real parameters.
                Map<String, String> params = new HashMap<>();
                params.put("params", body.toString());
                call.enqueue(new CommonCallback<>(CacheKeyHelper.
                        createCacheEntry(call, params,
                                new TypeToken<TopResult<ShanduiRecord>>() {
                                }.getType()), callback));
            } else
                call.enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Each amount and the fee are taken as strings and sent unchanged, with no parsing or
     * validation in this method.
     */
    public void exchangeCoin(String outUserWalletCoinId,
                             final String inUserWalletCoinId,
                             String outCount,
                             String inCount,
                             String fee,
                             String password,
                             DataSource.Callback<TopResult<Object>> callback) {
        // Reassigns the local password parameter to its transformed form, so both branches send
        // the same value while the caller's own string reference is left as it was.
        password = SecureStorage.signWithSalt(password);
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                            .name("/Api/zero/wallet/flash/exchange")
                            .addParam("outUserWalletCoinId", outUserWalletCoinId)
                            .addParam("inUserWalletCoinId", inUserWalletCoinId)
                            .addParam("outCount", outCount)
                            .addParam("inCount", inCount)
                            .addParam("fee", fee)
                            .addParam("password", password)
                            .build()
                    , Object.class, false, false, callback);
        } else {
            // Sends the same six fields as a flat string map to walletApi().runCenterCoinToCoin,
            // using the key names of the flag path.
            Map<String, String> params = new HttpParams()
                    .put("outUserWalletCoinId", outUserWalletCoinId)
                    .put("inUserWalletCoinId", inUserWalletCoinId)
                    .put("outCount", outCount)
                    .put("inCount", inCount)
                    .put("fee", fee)
                    .put("password", password)
                    .params();
            TopApp.walletApi().runCenterCoinToCoin(params).enqueue(new CommonCallback<>(callback));
        }

    }

    /**
     * Reuses TransferVo as the query object, sending it under "walletInfoForm" on the flag path.
     */
    public void getWalletInfo(TransferVo vo, DataSource.Callback<TopResult<Wallet>> callback) {
        if (AppConfig.isFeatureAEnabled()) {
            requestObject(new ApiParam.Builder()
                    .name("/Api/zero/wallet/info")
                    .addParam("walletInfoForm", vo)
                    .build(), Wallet.class, callback);
        } else {
            Call<TopResult<Wallet>> call = TopApp.walletApi().getWaleltInfo(vo);
            // As in getExchangeRecords, the cache key input is vo.toString() under "params". Here,
            // though, a cache entry is built on every fallback request, not only for a first page.
            Map<String, String> params = new HashMap<>();
            params.put("params", vo.toString());
            call.enqueue(new CommonCallback<>(CacheKeyHelper.
                    createCacheEntry(call, params,
                            new TypeToken<TopResult<Wallet>>() {
                            }.getType()), callback));
        }
    }
}
