package mb.tianxundai.com.toptoken.common.network.cache;

/**
 * How network replies use the local cache.
 */
public enum CacheMode {
    /**
     * Replies are neither stored nor read back.
     */
    NO_CACHE,
    /**
     * Replies are stored; a failed request is answered from the stored copy when there is one.
     */
    REQUEST_FAILED_READ_CACHE
}
