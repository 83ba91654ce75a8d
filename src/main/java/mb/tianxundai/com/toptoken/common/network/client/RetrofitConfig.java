/*
 * Holds the HTTP client settings that RetrofitManager.init reads: base URL, three timeouts, SSL
 * config, headers, logging and retry switches, cache settings and extra base URLs. Instances come
 * only from the Builder, whose fields start at defaults and whose setters return the builder for
 * chaining; the config itself has getters only.
 */
package mb.tianxundai.com.toptoken.common.network.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.common.network.cache.CacheConfig;
import mb.tianxundai.com.toptoken.common.network.okhttp.ssl.SslUtils;

public class RetrofitConfig {

    private String baseUrl;

    /**
     * Timeouts are in milliseconds, because RetrofitManager passes them with
     * TimeUnit.MILLISECONDS.
     */
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private SslUtils.SslConfig sslConfig;


    private Map<String, String> headers;
    private boolean logEnabled; // 是否显示请求信息在控制台
    private boolean retryOnConnectionFailure;
    private CacheConfig cache; // http缓存配置

    // for extras
    private List<String> extraBaseUrls;

    private RetrofitConfig(String baseUrl, long connectTimeout, long readTimeout, long writeTimeout, SslUtils.SslConfig sslConfig, Map<String, String> headers, boolean logEnabled, boolean retryOnConnectionFailure, CacheConfig cache, String... extraBaseUrls) {
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.sslConfig = sslConfig;
        // The map is stored as given; Builder.build passes the Builder's own HashMap, so later
        // addHeader calls on the same Builder also change this config.
        this.headers = headers;
        this.logEnabled = logEnabled;
        this.cache = cache;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        // A null or empty array leaves the field null, so getExtraBaseUrls returns null rather
        // than an empty list; otherwise the values are copied into a new list.
        if (extraBaseUrls != null && extraBaseUrls.length > 0) {
            this.extraBaseUrls = new ArrayList<>();
            this.extraBaseUrls.addAll(Arrays.asList(extraBaseUrls));
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public SslUtils.SslConfig getSslConfig() {
        return sslConfig;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public List<String> getExtraBaseUrls() {
        return extraBaseUrls;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public CacheConfig getCacheConfig() {
        return cache;
    }

    public static class Builder {

        private String baseUrl = "";
        /**
         * Each timeout defaults to 8000 ms, which is 8 seconds.
         */
        private long connectTimeout = 8000;
        private long readTimeout = 8000;
        private long writeTimeout = 8000;

        /**
         * Keys are unique here: adding the same key twice keeps only the last value.
         */
        private Map<String, String> headers = new HashMap<>();

        /**
         * Built with the same arguments RetrofitManager.init uses as its fallback.
         */
        private SslUtils.SslConfig sslConfig = SslUtils.createSslConfig(null, null, null);

        private boolean logEnabled = false;
        /**
         * Off by default, so OkHttp is told not to retry failed connections.
         */
        private boolean retryOnConnectionFailure = false;

        /**
         * setCache accepts null and stores it unchanged.
         */
        private CacheConfig cache = new CacheConfig();

        private List<String> extraBaseUrls;

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public Builder setCache(CacheConfig cache) {
            this.cache = cache;
            return this;
        }

        /**
         * A null or empty argument keeps any earlier list; for example, setExtraBaseUrls("a/")
         * followed by setExtraBaseUrls() still gives one extra URL.
         */
        public Builder setExtraBaseUrls(String... extraBaseUrls) {
            if (extraBaseUrls != null && extraBaseUrls.length > 0) {
                this.extraBaseUrls = new ArrayList<>();
                this.extraBaseUrls.addAll(Arrays.asList(extraBaseUrls));
            }
            return this;
        }

        /**
         * Both branches call the same constructor; the empty array makes it leave extraBaseUrls
         * null.
         */
        public RetrofitConfig build() {
            if (extraBaseUrls != null && !extraBaseUrls.isEmpty()) {
                return new RetrofitConfig(baseUrl, connectTimeout, readTimeout, writeTimeout, sslConfig, headers,
                        logEnabled, retryOnConnectionFailure, cache, extraBaseUrls.toArray(new String[extraBaseUrls.size()]));
            } else {
                return new RetrofitConfig(baseUrl, connectTimeout, readTimeout, writeTimeout, sslConfig, headers,
                        logEnabled, retryOnConnectionFailure, cache, new String[] {});
            }
        }

    }

}
