/*
 * Sends mall requests through the gateway service and turns the JSON text into typed MallResult
 * objects. request and requestList share one path: buildCall uses TopApp.mallApi().subApi, and
 * ApiGatewayCallback delivers either the body string or a transport error. The string is then
 * parsed with a generic type built at runtime. A result that is null or not successful is turned
 * into a CodeMessage for the caller by dispatchFailure.
 */
package mb.tianxundai.com.toptoken.android.data;

import android.support.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.callback.ApiGatewayCallback;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.generics.ParameterizedTypeImpl;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MallManager extends BaseDbEntity {

    public <T> void request(@NonNull ApiParam apiParam, Class<T> clazz, DataSource.Callback<MallResult<T>> callback) {
        Logger.debug("http request => /api: " + apiParam.toString());
        Call<ResponseBody> call = buildCall(apiParam);
        // The inner raw callback receives the gateway body as a String and forwards transport
        // errors unchanged. handleResponse then chooses between onDataLoaded and dispatchFailure.
        call.enqueue(new ApiGatewayCallback(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResponse((String)data);
            }

            @Override
            public void onDataFailure(CodeMessage error) {
                callback.onDataFailure(error);
            }

            public void handleResponse(String result) {
                MallResult<T> mallResult = parseResult(result, clazz);
                if (mallResult != null && mallResult.isSuccess()) {
                    callback.onDataLoaded(mallResult);
                } else {
                    dispatchFailure(mallResult, callback);
                }
            }
        }));
    }

    public <T> void requestList(@NonNull ApiParam apiParam, Class<T> clazz, DataSource.Callback<MallResult<List<T>>> callback) {
        Logger.debug("http request => /api: " + apiParam.toString());
        Call<ResponseBody> call = buildCall(apiParam);
        call.enqueue(new ApiGatewayCallback(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResponse((String)data);
            }

            @Override
            public void onDataFailure(CodeMessage error) {
                callback.onDataFailure(error);
            }

            public void handleResponse(String result) {
                // Follows the same flow as request, but parses the payload as a list; for example,
                // clazz=Wallet gives MallResult<List<Wallet>>.
                MallResult<List<T>> mallResult = parseResultList(result, clazz);
                if (mallResult != null && mallResult.isSuccess()) {
                    callback.onDataLoaded(mallResult);
                } else {
                    dispatchFailure(mallResult, callback);
                }
            }
        }));
    }

    private Call<ResponseBody> buildCall(ApiParam apiParam) {
        return TopApp.mallApi().subApi(apiParam);
    }

    protected <T> MallResult<T> parseResult(String result, Class<T> clazz) {
        // Java erases T, so the type MallResult<clazz> is assembled by hand for Gson; for
        // clazz=String, Gson parses MallResult<String>.
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(MallResult.class, new Class[]{clazz});
        try {
            return GsonUtils.getGson().fromJson(result, type);
        } catch (Exception e) {
            Logger.error("BaseMallManager  Json  Parse  Error：" + e.toString());
            MallResult<T> netResult = new MallResult<>();
            netResult.setStatus(9999);
            netResult.setMsg("BaseMallManager  Json  Parse  Error");
            return netResult;
        }
    }

    protected <T> MallResult<List<T>> parseResultList(String result, Class<T> clazz) {
        // The types are nested in two steps, List<clazz> inside MallResult, so Gson builds each
        // list element as clazz rather than as a generic map.
        ParameterizedTypeImpl listType = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(MallResult.class, new Type[]{listType});
        try {
            return GsonUtils.getGson().fromJson(result, type);
        } catch (Exception e) {
            Logger.error("BaseMallManager  Json  Parse  Error：" + e.toString());
            MallResult<List<T>> netResult = new MallResult<>();
            netResult.setStatus(9999);
            netResult.setMsg("BaseMallManager  Json  Parse  Error");
            return netResult;
        }
    }

    protected void dispatchFailure(MallResult mallResult, DataSource.Callback<?> callback) {
        CodeMessage error = new CodeMessage();
        String message;
        // A null result, such as one parsed from an empty body, becomes code 9999 with the
        // localized data_server_req_error text. Otherwise the server's status and msg are passed
        // through, and msg is kept as both the message and the original message.
        if (mallResult == null) {
            error.setCode(9999);
            message = TopApp.getContext().getString(R.string.data_server_req_error);
        } else {
            error.setCode(mallResult.getStatus());
            message = mallResult.getMsg();
            error.setOriginalMessage(mallResult.getMsg());
        }
        error.setMessage(message);
        callback.onDataFailure(error);

    }
}
