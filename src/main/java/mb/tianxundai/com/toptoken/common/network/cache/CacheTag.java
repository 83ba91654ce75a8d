/*
 * Pairs a cache key with the Type that the cached text is parsed back into when a request fails.
 */
package mb.tianxundai.com.toptoken.common.network.cache;

import java.lang.reflect.Type;

public class CacheTag {

    private String key;
    private Type type;

    public CacheTag(String key, Type type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public Type getType() {
        return type;
    }

}
