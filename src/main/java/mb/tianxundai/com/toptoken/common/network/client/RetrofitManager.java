/*
 * Builds one shared OkHttpClient from a RetrofitConfig, plus a Gson-based Retrofit for the main
 * base URL and one for each extra base URL, and serves them through static getters. init assembles
 * everything on a private pending instance and publishes it to the volatile instance field last,
 * so readers never see a half-built manager. The client adds optional body logging, app and config
 * headers on every request, timeouts, retry and SSL settings. Every getter throws until an init
 * call has completed.
 */
package mb.tianxundai.com.toptoken.common.network.client;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.network.okhttp.OkHttpHelper;
import mb.tianxundai.com.toptoken.common.network.okhttp.ssl.SslUtils;

/**
 * Retrofit管理类
 * <p>
 * 初始化：
 * 首先调用RetrofitManager.init(config);方法来进行初始化，config可以配置各种超时时间，Log开关等。
 * <p>
 * 获取OkHttpClient：
 * 调用RetrofitManager.getOkHttpClient()方法来获取OkHttpClient实例。
 * <p>
 * 获取扩展的Retrofit:
 * 调用RetrofitManager.getRetrofit(url)方法来获取已配置的扩展地址的Retrofit实例，
 * 此Retrofit是根据extraBaseUrls集合中的某个url生成的。
 */

public class RetrofitManager {

    private static volatile RetrofitManager instance;

    /**
     * Instance being built inside init(), published to instance only once complete.
     */
    private static RetrofitManager pending;

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    /**
     * Keyed by the exact URL string from extraBaseUrls, so a lookup must match it character for
     * character, trailing slash included.
     */
    private ConcurrentHashMap<String, Retrofit> retrofitMap = new ConcurrentHashMap<>();

    /**
     * Replaced at the start of each init, before the new instance is published.
     */
    private static RetrofitConfig config;

    private RetrofitManager() {
    }

    /**
     * Synchronized so two init calls cannot build into the shared pending field at once; a later
     * call replaces the client and every Retrofit, and if any step throws, the previous instance
     * stays published.
     */
    public static synchronized void init(final RetrofitConfig config) {

        pending = new RetrofitManager();
        RetrofitManager.config = config;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 记录http请求结果
        if (config.isLogEnabled()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Logcat truncates long entries, so a message is split into 4000-character
                    // chunks tagged with their start offset: 9000 characters log 0-4000 as
                    // common.Http0, 4000-8000 as common.Http4000 and the last 1000 as
                    // common.Http8000. A message of exactly 4000 characters takes the single-log
                    // branch.
                    if (message.length() > 4000) {
                        for (int i = 0; i < message.length(); i += 4000) {
                            //当前截取的长度<总长度则继续截取最大的长度来打印
                            if (i + 4000 < message.length())
                                Log.d("common.Http" + i, message.substring(i, i + 4000));
                            else//当前截取的长度已经超过了总长度，则打印出剩下的全部信息
                                Log.d("common.Http" + i, message.substring(i, message.length()));
                        }
                    } else {
                        Log.d("common.Http", message);
                    }
                }
            });

            // 可将请求，响应头及内容打印出来
            logging.setLevel(HttpLoggingInterceptor.Level.BODY); // 包括了 BASIC 与 HEADERS 功能
            // Added before the header interceptor, so the logged request does not yet carry the
            // app and config headers.
            builder.addInterceptor(logging);
        }

        // 自定义请求头
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Runs for every request, so the app parameters are read fresh each time, while
                // the config headers come from the config passed to init.
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                {
                    // app配置头
                    Map<String, String> headers = AppHelper.getConfig().getParams();
                    for (Map.Entry<String, String> entry :
                            headers.entrySet()) {
                        // addHeader appends rather than replaces, so a name that is present in
                        // both sources, or already on the request, is sent more than once.
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
                if (config.getHeaders() != null && !config.getHeaders().isEmpty()) {
                    for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }

                return chain.proceed(requestBuilder.build());
            }
        });

        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS); // 超时时间

        builder.retryOnConnectionFailure(config.isRetryOnConnectionFailure()); // 错误重连

        SslUtils.SslConfig sslConfig = config.getSslConfig();
        // A null SSL config falls back to the same default the Builder uses.
        if (sslConfig == null) {
            sslConfig = SslUtils.createSslConfig(null, null, null);
        }
        builder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager); // https证书配置

        pending.okHttpClient = builder.build();

        OkHttpHelper.setClient(pending.okHttpClient);

        // Must follow the client build, because both Retrofit builders read pending.okHttpClient.
        buildRetrofit(config); // build主要BaseUrl
        buildRetrofitMap(config); // build其它Retrofit
        // Published last into a volatile field, so other threads see either the previous manager
        // or the complete new one.
        instance = pending;

    }

    private static void buildRetrofit(RetrofitConfig config) {
        // Skipped when the base URL is empty, which leaves the main Retrofit null; Retrofit also
        // rejects a base URL whose path does not end in a slash.
        if (config != null && !TextUtils.isEmpty(config.getBaseUrl())) {

            Retrofit.Builder builder = new Retrofit.Builder();

            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .disableHtmlEscaping()
                    .create();

            // 主BaseUrl
            pending.retrofit = builder
                    .baseUrl(config.getBaseUrl()) // 基础地址
                    .client(pending.okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

    }

    /**
     * Build多BaseUrl的Retrofit
     *
     * @param config 配置属性
     */
    private static void buildRetrofitMap(RetrofitConfig config) {
        // Each extra URL gets its own Gson instance and, unlike the main Retrofit, a scalars
        // converter added after Gson; a duplicate URL overwrites the earlier entry.
        if (config != null && config.getExtraBaseUrls() != null && !config.getExtraBaseUrls().isEmpty()) {
            Iterator<String> it = config.getExtraBaseUrls().iterator();
            while (it.hasNext()) {
                String baseUrl = it.next();
                Gson gson = new GsonBuilder()
                        .setPrettyPrinting()
                        .disableHtmlEscaping()
                        .create();
                GsonConverterFactory factory = GsonConverterFactory.create(gson);
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(pending.okHttpClient) // 追加okHttpClient
                        .addConverterFactory(factory)  // gson解析类的配置修改
                        .addConverterFactory(ScalarsConverterFactory.create()) // 支持string类型
                        .build();
                pending.retrofitMap.put(baseUrl, retrofit);
            }
        }
    }

    /**
     * 获取扩展地址对应的Retrofit
     *
     * @return Retrofit实例
     */
    public static Retrofit getRetrofit(String baseUrl) {
        checkInitialized();
        // Returns null for any URL that was not among the extra base URLs, including the main base
        // URL.
        return instance.retrofitMap.get(baseUrl);
    }

    /**
     * 获取OkHttpClient
     *
     * @return OkHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        checkInitialized();
        return instance.okHttpClient;
    }

    /**
     * 获取Retrofit的配置信息
     *
     * @return 配置类实例
     */
    public static RetrofitConfig getConfig() {
        checkInitialized();
        return config;
    }

    private static void checkInitialized() {
        // Both fields must be set; config is assigned before building starts, so only instance
        // shows that an init has finished.
        if (instance == null || config == null) {
            throw new RuntimeException("u should init [" + RetrofitManager.class.getName() + "] with right way.");
        }
    }
}
