/*
 * Handles the tradable-coin list response in the same way as the common callback, but typed to
 * ListCoinResult. A successful body is passed on whole as both result and data, so the caller can
 * read both the Wallet list and the separate listCoin field.
 */
package mb.tianxundai.com.toptoken.android.network.callback;

import mb.tianxundai.com.toptoken.android.network.result.ListCoinResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 列出我能交易的币种结果
 */
public class ListCoinCallback
        extends BaseTopCallback<ListCoinResult, ListCoinResult> {

    public ListCoinCallback(DataSource.Callback<ListCoinResult> callback) {
        super(callback);
    }

    public ListCoinCallback(CacheTag cacheTag, DataSource.Callback<ListCoinResult> callback) {
        super(cacheTag, callback);
    }

    @Override
    public void onResponse(Call<ListCoinResult> call, Response<ListCoinResult> response) {
        ListCoinResult result = response.body();
        if (result != null && result.isSuccess()) {
            handleCallback(call, result, result);
        } else {
            // Reached for a null body or any code outside TopResult's success set.
            handleFailure(result);
        }
    }

}
