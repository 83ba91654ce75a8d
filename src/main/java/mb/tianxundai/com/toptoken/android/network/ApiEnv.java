/*
 * Defines the selectable server environments, each carrying three base URLs: main API, chain API
 * and mall. The setters change the enum constant itself, and because each constant exists once per
 * process, an override is seen by every caller that reads that environment afterwards.
 */
package mb.tianxundai.com.toptoken.android.network;

public enum ApiEnv {
    DEV("http://192.168.1.20:9600/", "http://203.0.113.10:9610/", "http://shop.staging.example/"),
    TEST("http://api.devbox.example/", "http://chain.staging.example/", "http://shop.staging.example/"),
    TEST_REMOTE("http://api.remote.example/", "http://chain.remote.example/", "http://checkout.remote.example/"),
    FORMAL_DEBUG("https://api.prod.example/", "https://chain.prod.example/", "https://shop.prod.example/"),
    FORMAL("http://api.live.example/", "http://node.live.example/", "https://shop.prod.example/");
    private String apiUrl;
    private String chainApiUrl;
    private String mallUrl;

    ApiEnv(String apiUrl, String chainApiUrl, String mallUrl) {
        this.apiUrl = apiUrl;
        this.chainApiUrl = chainApiUrl;
        this.mallUrl = mallUrl;
    }

    /**
     * Returns a new array on each call, ordered api, chain, mall; writing into it does not change
     * the constant.
     */
    public String[] allUrls() {
        return new String[]{this.apiUrl, this.chainApiUrl, this.mallUrl};
    }

    public String apiUrl() {
        return this.apiUrl;
    }

    public String chainApiUrl() {
        return this.chainApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setChainApiUrl(String chainApiUrl) {
        this.chainApiUrl = chainApiUrl;
    }

    public String mallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }
}
