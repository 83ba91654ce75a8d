/*
 * Sends form-encoded POST requests through one shared OkHttp client and reports each outcome once
 * to a ResponseCallback on the main thread. request builds the call from the resolved URL and the
 * parameter's form body, and OkHttp runs it on its own threads. Each path through the OkHttp
 * callbacks ends in deliver, which posts the result to a main-looper Handler. post simply forwards
 * to request.
 */
package mb.tianxundai.com.toptoken.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The legacy request path: POSTs the parameters as a form and hands the body, or the failure, to
 * the callback on the UI thread.
 */
public class HttpClient {

    /**
     * One client for all calls, so connections and threads are shared between requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper so every ResponseCallback runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void request(Context context, String url, Parameter parameter, final ResponseCallback callback) {
        Request request = new Request.Builder().url(resolve(url)).post(parameter.toOkHttpParameter()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only 2xx codes reach the body; a 404, for example, arrives as a null body with
                // an IOException reading "HTTP 404".
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body; if that read fails, the catch reports the
                        // exception instead.
                        deliver(callback, response.body().string(), null);
                    } catch (IOException e) {
                        deliver(callback, null, e);
                    }
                } else {
                    deliver(callback, null, new IOException("HTTP " + response.code()));
                }
                // Runs after each of the three deliver branches, releasing the response.
                response.close();
            }
        });
    }

    /** An absolute url is used as it is; a path (api.ApiUrls…) is taken relative to the current API base URL. */
    static HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        // HttpUrl.parse gives null for text without an http or https scheme, so a path like
        // "user/login" is resolved against the API base URL by standard URL rules; a leading slash
        // would replace the base's own path.
        return absolute != null ? absolute : HttpUrl.get(AppConfig.apiEnv.apiUrl()).resolve(url);
    }

    public static void post(Context context, String url, Parameter parameter, ResponseCallback callback) {
        request(context, url, parameter, callback);
    }

    private static void deliver(final ResponseCallback callback, final String body, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // On each call from this class exactly one of body and e is non-null.
                callback.onResponse(body, e);
            }
        });
    }
}
