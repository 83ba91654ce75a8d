/*
 * Sends a named request with string parameters and returns the raw response body as text. The
 * parameters are copied into an ApiParam, and DefaultApi.buildCall builds the call for the main or
 * the sub endpoint. The ResponseCallback then gets either (body, null) or ("",
 * NetworkErrorException).
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.Map;

import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.exceptions.NetworkErrorException;
import mb.tianxundai.com.toptoken.uitl.Parameter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用的API网络请求管理类
 *
 */
public class GenericApi extends DefaultApi {

    private static GenericApi instance;

    /**
     * Builds the shared instance on first use. The second null check inside the lock stops two
     * threads from each creating one.
     */
    public static GenericApi getInstance() {
        if (null == instance) {
            synchronized (GenericApi.class) {
                if (null == instance) {
                    instance = new GenericApi();
                }
            }
        }
        return instance;
    }

    public void request(final String name, Parameter parameter, final ResponseCallback callback) {
        // 默认走主API（即非子 api）
        boolean isSubApi = false;
        request(name, parameter, isSubApi, callback);
    }

    public void request(final String name, Parameter parameter, boolean isSubApi, final ResponseCallback callback) {
        ApiParam.Builder builder = new ApiParam.Builder().name(name);
        // A null Parameter, or one with no entry set, sends the request with only its name.
        if (parameter != null && parameter.entrySet() != null) {
            for (Map.Entry<String, String> kv : parameter.entrySet()) {
                builder.addParam(kv.getKey(), kv.getValue());
            }
        }
        ApiParam apiParam = isSubApi ? builder.buildSubApi() : builder.build();
        Logger.debug("http request => /api: " + apiParam.toString());
        Call<ResponseBody> call = buildCall(apiParam, isSubApi);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (null != callback) {
                    try {
                        // Retrofit leaves body() null for non-2xx replies, so such responses throw
                        // here and are reported through onFailure instead of as text.
                        String result = response.body().string();
                        Logger.debug(name + " post result: " + result);
                        callback.onResponse(result, null);
                    } catch (Exception e) {
                        onFailure(call, e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // With no callback, both outcomes are dropped silently. Otherwise the throwable's
                // message becomes a NetworkErrorException, and an empty string is passed as the
                // result.
                if (null != callback) {
                    Logger.error(name + " post error: " + t.getMessage());
                    NetworkErrorException error = new NetworkErrorException(AppHelper.getErrorMessage(t));
                    callback.onResponse("", error);
                }
            }
        });
    }
}
