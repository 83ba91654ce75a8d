package mb.tianxundai.com.toptoken.android.helper;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;
import retrofit2.Call;

/**
 * Cache rows for requests: the key is the md5 of the request url and its parameters sorted by name,
 * so the same request finds the same row; the type rebuilds the cached result.
 */
public class CacheKeyHelper {

    public static <T> CacheTag createCacheEntry(Call<?> call, Map<String, ?> params, Type type) {
        StringBuilder key = new StringBuilder(call.request().url().toString());
        if (params != null) {
            for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
                key.append('&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return new CacheTag(Md5Utils.md5(key.toString()), type);
    }

    /**
     * For gateway requests, which share one url: keyed by the api name, its parameters and the token (the
     * timestamp and signature change on every call and are left out).
     */
    public static <T> CacheTag createCacheEntry(Call<?> call, ApiParam param, Type type) {
        String key = call.request().url() + "&name=" + param.getName() + "&params=" + param.getParams()
                + "&token=" + param.getToken();
        return new CacheTag(Md5Utils.md5(key), type);
    }
}
