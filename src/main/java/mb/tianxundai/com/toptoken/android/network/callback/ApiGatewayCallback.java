/*
 * Delivers raw String response bodies to a DataSource.Callback<String> through the base
 * StringCallback, with or without a CacheTag, and overrides the default code that the base class
 * falls back on.
 */
package mb.tianxundai.com.toptoken.android.network.callback;

import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.callback.StringCallback;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;

/**
 * 这个callback不应该继承TopCallback
 * 最原始的StringCallback就行，因为返回的是String
 *
 */
public class ApiGatewayCallback extends StringCallback {

    public ApiGatewayCallback(DataSource.Callback<String> callback) {
        super(callback);
    }

    public ApiGatewayCallback(CacheTag cacheTag, DataSource.Callback<String> callback) {
        super(cacheTag, callback);
    }

    @Override
    protected int getDefaultCode() {
        // The value comes only from this override; other StringCallback subclasses keep the
        // inherited default.
        return 9999;
    }
}
