/*
 * Handles responses whose body is a TopResult<Data>. A non-null body whose isSuccess is true goes
 * to handleCallback as both the result and the callback data. A null body or a code outside the
 * success set goes to the inherited failure handling.
 */
package mb.tianxundai.com.toptoken.android.network.callback;

import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 处理通用格式的方法
 */
public class CommonCallback<Data>
        extends BaseTopCallback<TopResult<Data>, TopResult<Data>> {

    public CommonCallback(DataSource.Callback<TopResult<Data>> callback) {
        super(callback);
    }

    public CommonCallback(CacheTag cacheTag, DataSource.Callback<TopResult<Data>> callback) {
        super(cacheTag, callback);
    }

    @Override
    public void onResponse(Call<TopResult<Data>> call, Response<TopResult<Data>> response) {
        TopResult<Data> result = response.body();
        // The null check comes first because response.body() is null when there is no parsed body;
        // that case goes to handleFailure.
        if (result != null && result.isSuccess()) {
            handleCallback(call, result, result);
        } else {
            handleFailure(result);
        }
    }
}
