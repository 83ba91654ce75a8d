package mb.tianxundai.com.toptoken.android.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import mb.tianxundai.com.toptoken.android.network.url.EnterpriseUrl;
import mb.tianxundai.com.toptoken.common.network.okhttp.OkHttpHelper;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local file to the app's backend (EnterpriseUrl.UPLOAD_FILE, multipart field "file").
 * The answer is {code, message, data:{key, url}}. The callback runs on an OkHttp thread; after a
 * failure it gets (null, null), and callers take an empty url as a failed upload.
 */
public class OssUploader {

    private static Context appContext;
    private static OkHttpClient fallbackClient;

    public interface UploadCallback {
        void onUploaded(String objectKey, String remoteUrl);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void upload(String localPath, final UploadCallback callback) {
        File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            Logger.warn("upload: no file " + localPath);
            callback.onUploaded(null, null);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(EnterpriseUrl.UPLOAD_FILE).post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.warn(e);
                callback.onUploaded(null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String key = null;
                String url = null;
                try {
                    JSONObject data = JSONObject.parseObject(response.body().string()).getJSONObject("data");
                    if (data != null) {
                        key = data.getString("key");
                        url = data.getString("url");
                    }
                } catch (Exception e) {
                    Logger.warn(e);
                } finally {
                    response.close();
                }
                callback.onUploaded(key, url);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        OkHttpClient shared = OkHttpHelper.getClient();
        if (shared != null) {
            return shared;
        }
        if (fallbackClient == null) {
            fallbackClient = new OkHttpClient();
        }
        return fallbackClient;
    }
}
