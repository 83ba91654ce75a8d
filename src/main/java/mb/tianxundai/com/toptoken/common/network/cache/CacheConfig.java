/*
 * Holds the cache settings the network callbacks read: the mode, the expiry, and the media type
 * used when a cached body is rebuilt. setCacheMode returns this so calls can chain.
 */
package mb.tianxundai.com.toptoken.common.network.cache;

import okhttp3.MediaType;

public class CacheConfig {

    /**
     * NO_CACHE by default, which makes the callbacks skip both saving and replaying cache entries.
     */
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long expireTime = -1;
    private MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CacheConfig setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

}
