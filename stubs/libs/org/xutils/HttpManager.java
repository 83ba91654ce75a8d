// Stand-in for xUtils3 (not served by Maven Central): only what this project calls.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Sends requests with OkHttp and reports to the callback on the main thread: onSuccess (HTTP 2xx)
 * or onError, then always onFinished.
 */
public final class HttpManager {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    HttpManager() {
    }

    /** POSTs the body parameters form-encoded to the params' url. */
    public void post(RequestParams params, Callback.CommonCallback<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.getBodyParams().entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(params.getUri()).post(form.build()).build());
        } catch (RuntimeException e) { // e.g. a malformed url
            deliver(callback, null, e);
            return;
        }
        // Unlike xUtils3, post returns no Cancelable, so a request cannot be cancelled and
        // onCancelled is never called.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        deliver(callback, null, new IOException("HTTP " + response.code() + ": " + text));
                    }
                } catch (IOException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    private void deliver(Callback.CommonCallback<String> callback, String result, Throwable error) {
        mainHandler.post(() -> {
            try {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    // isOnCallback is always false here, whereas xUtils3 passes true for errors
                    // thrown by the callback itself, which this stub never sends to onError.
                    callback.onError(error, false);
                }
            } finally {
                callback.onFinished();
            }
        });
    }
}
