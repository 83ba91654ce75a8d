/*
 * Delivers a response body to the listener as its full text, and that same text is what gets
 * cached.
 */
package mb.tianxundai.com.toptoken.common.network.callback;

import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StringCallback extends CacheAwareCallback<ResponseBody, String> {

    public StringCallback(DataSource.Callback<String> callback) {
        super(callback);
    }

    public StringCallback(CacheTag cacheTag, DataSource.Callback<String> callback) {
        super(cacheTag, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // A null body or a read error throws here, and the catch sends it to onFailure, which
            // may fall back to a cached copy.
            handleCallback(call, body, body.string());
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

}
