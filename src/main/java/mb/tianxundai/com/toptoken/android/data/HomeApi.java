/*
 * Loads home-screen data: banners, red-packet status, news pages and click counts. Banner calls
 * and first-page news calls attach a CacheTag built from the call, its parameters and the Gson
 * result type, and CommonCallback receives that tag. Other calls carry no tag. Red-packet requests
 * take one of two routes, chosen by an AppConfig feature flag.
 */
package mb.tianxundai.com.toptoken.android.data;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.mvp.entity.BannerData;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import retrofit2.Call;

/**
 * 首页网络请求管理类
 *
 */

public class HomeApi extends DefaultApi {

    private static HomeApi instance;

    private HomeApi() {
    }


    public static HomeApi getInstance() {
        if (null == instance) {
            synchronized (HomeApi.class) {
                if (null == instance) {
                    instance = new HomeApi();
                }
            }
        }
        return instance;
    }

    /**
     * 有参数网络请求：带语言参数获取首页Banner
     */
    public void getHomeBanner2(String language, final DataSource.Callback<TopResult<List<BannerData>>> callback) {
        Map<String, String> requests = new HttpParams()
                .put("language", language)
                .params();

        Logger.info("http request => getHomeBanner: " + requests.toString());
        Call<TopResult<List<BannerData>>> call = TopApp.api().getHomeBanner(requests);
        // The anonymous TypeToken keeps the full generic type TopResult<List<BannerData>> at
        // runtime, so the cache entry records that type rather than the erased TopResult.
        CacheTag cacheTag = CacheKeyHelper.createCacheEntry(call, requests, new TypeToken<TopResult<List<BannerData>>>(){}.getType());
        call.enqueue(new CommonCallback<>(cacheTag, callback));
    }

    /**
     * 无参网络请求：获取首页红包
     */
    public void getRedPacket2(DataSource.Callback<TopResult<Integer>> callback) {
        // With the flag on, the request goes through ApiManager.requestObject to the sub-API path
        // /packet/packetNotFinished. With it off, it uses the dedicated getRedPacket Retrofit
        // call.
        if (AppConfig.isFeatureBEnabled()) {
            ApiParam apiParam = new ApiParam.Builder()
                    .name("/packet/packetNotFinished")
                    .buildSubApi();
            requestObject(apiParam, Integer.class, true, false, callback);
        } else {
            Logger.info("http request => getRedPacket");
            Call<TopResult<Integer>> call = TopApp.api().getRedPacket();
            call.enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * 有参网络请求：获取新闻数据
     */
    public void getNewsList2(int page, int size, DataSource.Callback<TopResult<List<FindData>>> callback) {
        Call<TopResult<List<FindData>>> call = TopApp.api().getNewsList(page, size);
        // 新闻资讯列表：只在第一页设置缓存，第二页之后的数据都不缓存
        CacheTag cacheTag = null;
        // For page 2 and later, cacheTag stays null and those pages are fetched without a cache
        // entry. For example, page=1 and size=20 is keyed with the params {page:"1", size:"20"}.
        if (page == 1) {
            Map<String, String> params = new HashMap<>();
            params.put("page", "" + page);
            params.put("size", "" + size);
            cacheTag = CacheKeyHelper.createCacheEntry(call, params, new TypeToken<TopResult<List<FindData>>>(){}.getType());
        }
        call.enqueue(new CommonCallback<>(cacheTag, callback));
    }

    /**
     * Reports the click update through an untyped TopResult and a raw CommonCallback, so callers
     * get no typed payload.
     */
    public void incrementClicks(int id, DataSource.Callback<TopResult> callback) {
        Call<TopResult> call = TopApp.api().updateCicks(id);
        call.enqueue(new CommonCallback(callback));
    }
}
