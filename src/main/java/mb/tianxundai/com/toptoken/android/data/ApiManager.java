/*
 * Sends gateway requests, decodes each text body into a TopResult that wraps one object or a list,
 * and hands the outcome to a DataSource callback. Subclasses supply two things: buildCall, which
 * turns an ApiParam into a Retrofit call, and isWalletInvalid, which recognises server codes that
 * should open the invalid-account dialog. requestObject and requestList follow the same path:
 * build and enqueue the call, let ApiGatewayCallback deliver the body string or a CodeMessage,
 * parse the body, then route it to onDataLoaded or handleFailure. requestRaw skips the TopResult
 * envelope, the cache tag and the wallet check. Every local failure is reported with code 9999.
 */
package mb.tianxundai.com.toptoken.android.data;

import android.support.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.callback.ApiGatewayCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.generics.ParameterizedTypeImpl;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for gateway requests whose responses are parsed into {@link TopResult}.
 */
public abstract class ApiManager extends BaseDbEntity {

    /**
     * Shortest form: the request is sent unencrypted and with a cache tag.
     */
    public <T> void requestObject(@NonNull ApiParam param, final Class<T> clazz, final DataSource.Callback<TopResult<T>> callback) {
        requestObject(param, clazz, false, callback);
    }

    /**
     * Keeps the cache on; only the encryption flag is chosen by the caller.
     */
    public <T> void requestObject(@NonNull ApiParam param, final Class<T> clazz, boolean encrypted, final DataSource.Callback<TopResult<T>> callback) {
        requestObject(param, clazz, encrypted,true, callback);
    }

    /**
     * Full form that the two overloads above delegate to; the response is delivered asynchronously
     * through the callback chain built below.
     */
    public <T> void requestObject(@NonNull ApiParam param, final Class<T> clazz, boolean encrypted, boolean useCache,final DataSource.Callback<TopResult<T>> callback) {
        Logger.debug("http request => /api: " + param.toString());
        final Call<ResponseBody> call = buildCall(param, encrypted);
        // A cache tag is created only when useCache is true; otherwise ApiGatewayCallback gets
        // null. For example, getSeller2 passes false and gets no tag.
        final CacheTag cacheTag = useCache? CacheKeyHelper.createCacheEntry(call, param, ResponseBody.class): null;
        call.enqueue(new ApiGatewayCallback(cacheTag, new DataSource.Callback<String>() {
            @Override
            public void onDataLoaded(String body) {
                handleBody(body);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                // Failures already expressed as a CodeMessage are passed on unchanged and do not
                // go through handleFailure or the wallet check.
                callback.onDataFailure(code);
            }

            void handleBody(String body) {
                TopResult<T> result = parseResult(body, clazz);
                // A null result and a result whose isSuccess is false are treated alike, so
                // handleFailure must accept a null result.
                if (result != null && result.isSuccess()) {
                    callback.onDataLoaded(result);
                } else {
                    // A body that cannot be parsed reaches this point as the code-9999 result from
                    // parseResult, so it is mapped by CodeMapper like a server error.
                    handleFailure(result, callback);
                }
            }
        }));
    }

    public <T> void requestList(@NonNull ApiParam param, final Class<T> clazz, final DataSource.Callback<TopResult<List<T>>> callback) {
        requestList(param, clazz, false, callback);
    }

    public <T> void requestList(@NonNull ApiParam param, final Class<T> clazz, boolean encrypted, final DataSource.Callback<TopResult<List<T>>> callback) {
        requestList(param, clazz, encrypted,true, callback);
    }

    /**
     * Same as the object form, except the data field is decoded as a List of clazz by
     * parseResultList.
     */
    public <T> void requestList(@NonNull ApiParam param, final Class<T> clazz, boolean encrypted,boolean useCache, final DataSource.Callback<TopResult<List<T>>> callback) {
        Logger.debug("http request => /api: " + param.toString());
        final Call<ResponseBody> call = buildCall(param, encrypted);
        final CacheTag cacheTag = useCache ? CacheKeyHelper.createCacheEntry(call, param, ResponseBody.class): null;
        call.enqueue(new ApiGatewayCallback(cacheTag,new DataSource.Callback<String>() {
            @Override
            public void onDataLoaded(String body) {
                handleBody(body);
            }

            @Override
            public void onDataFailure(CodeMessage code) {
                callback.onDataFailure(code);
            }

            void handleBody(String body) {
                TopResult<List<T>> result = parseResultList(body, clazz);
                if (result != null && result.isSuccess()) {
                    callback.onDataLoaded(result);
                } else {
                    handleFailure(result, callback);
                }
            }
        }));
    }

    /**
     * Uses no cache and no TopResult envelope; the whole body is decoded straight into clazz.
     */
    public <T> void requestRaw(ApiParam param, final Class<T> clazz, final DataSource.Callback<T> callback) {
        requestRaw(param, clazz, false, callback);
    }

    /**
     * Does not go through ApiGatewayCallback, so server-side failure codes are never checked here;
     * only transport errors, exceptions and a null parse end in onFailure.
     */
    public <T> void requestRaw(ApiParam param, final Class<T> clazz, boolean encrypted, final DataSource.Callback<T> callback) {
        Logger.debug("http request => /api: " + param.toString());
        Call<ResponseBody> call = buildCall(param, encrypted);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reading the body consumes it. Any exception here or during parsing,
                    // including a missing body, is caught below and turned into a failure.
                    String body = response.body().string();
                    Logger.debug(param.getName() + " post result: " + body);
                    T t = GsonUtils.getGson().fromJson(body, clazz);
                    if (t == null) {
                        // Gson returned nothing, so the failure is reported with a null Throwable.
                        onFailure(call, null);
                        return;
                    }
                    callback.onDataLoaded(t);
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CodeMessage message = new CodeMessage();
                // Uses the same code, 9999, that parseResult uses for parse errors, so callers
                // cannot tell the two cases apart by code.
                message.setCode(9999);
                message.setMessage(AppHelper.getErrorMessage(t));
                callback.onDataFailure(message);
            }
        });
    }

    /**
     * Builds the runtime type TopResult<tClass> because T is erased at runtime. For example,
     * OrderData.class gives TopResult<OrderData>, which Gson needs in order to fill the data field
     * with the right class.
     */
    protected <T> TopResult<T> parseResult(String content, final Class<T> tClass) {
        ParameterizedTypeImpl parameterizedTypeImpl;
        parameterizedTypeImpl = new ParameterizedTypeImpl(TopResult.class, new Class[]{tClass});
        try {
            return GsonUtils.getGson().fromJson(content, parameterizedTypeImpl);
        }catch(Exception e){
            Logger.error("ApiManager Json Parse Error：" + e.toString());
            TopResult<T> errorResult = new TopResult<>();
            errorResult.setCode(9999);
            errorResult.setMessage("ApiManager Json Parse Error");
            return errorResult;
        }

    }

    protected <T>  TopResult<List<T>>  parseResultList(String content, final Class<T> tClass) {
        // Nests the types: the inner type is List<tClass>, wrapped in TopResult. For example,
        // BankDataBean.class gives TopResult<List<BankDataBean>>.
        ParameterizedTypeImpl parameterizedTypeListImpl = new ParameterizedTypeImpl(List.class, new Class[]{tClass});
        ParameterizedTypeImpl parameterizedTypeImpl =  new ParameterizedTypeImpl(TopResult.class, new Type[]{parameterizedTypeListImpl});
        TopResult<List<T>> objectTopResult;

        try {
            // The cast to Type picks the fromJson overload that accepts a generic Type.
            objectTopResult = GsonUtils.getGson().fromJson(content,
                    (Type) parameterizedTypeImpl);
        } catch (Exception e) {
            Logger.error("ApiManager Json Parse Error：" + e.toString());
            TopResult<List<T>> errorResult = new TopResult<>();
            errorResult.setCode(9999);
            errorResult.setMessage("ApiManager Json Parse Error");
            return errorResult;
        }
        return objectTopResult;
    }
    /**
     * Callers pass either a parsed result whose isSuccess is false or null; null skips the wallet
     * check and goes straight to CodeMapper.
     */
    protected void handleFailure(BaseResult result, DataSource.Callback<?> callback) {
        if (result != null && isWalletInvalid(result.getCode())) {
            // The callback gets an empty CodeMessage first, and the account dialog is shown after
            // it.
            callback.onDataFailure(new CodeMessage());
            AccountHelper.showInvalidAccountDialog(
                    TopApp.getContext().getString(R.string.chain_wallet_invalid));
        } else {
            callback.onDataFailure(CodeMapper.resolveServerMessage(result));
        }
    }

    /**
     * Called once per request. The encrypted flag is passed through as the caller gave it.
     */
    protected abstract Call<ResponseBody> buildCall(ApiParam param, boolean encrypted);

    // true when the server code means the wallet is no longer valid
    protected abstract boolean isWalletInvalid(int code);

}
