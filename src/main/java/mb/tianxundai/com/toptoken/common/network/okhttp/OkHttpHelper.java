package mb.tianxundai.com.toptoken.common.network.okhttp;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app shares (set by RetrofitManager when it builds it).
 */
public class OkHttpHelper {

    private static OkHttpClient sClient;

    public static void setClient(OkHttpClient client) {
        sClient = client;
    }

    public static OkHttpClient getClient() {
        return sClient;
    }
}
