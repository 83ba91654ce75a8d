package mb.tianxundai.com.toptoken.net;

import mb.tianxundai.com.toptoken.common.network.okhttp.OkHttpHelper;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An ApiService on the given base URL, with Gson bodies and RxJava 2 results. The three fields are
 * the same service under the names the callers use.
 */
public class ApiClient {

    public final ApiService api;
    public final ApiService apiService;
    public final ApiService payApi;

    public ApiClient(String baseUrl) {
        OkHttpClient client = OkHttpHelper.getClient();
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client != null ? client : new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        apiService = api;
        payApi = api;
    }
}
