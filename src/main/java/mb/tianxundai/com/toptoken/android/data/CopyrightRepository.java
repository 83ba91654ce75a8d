package mb.tianxundai.com.toptoken.android.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.CacheKeyHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.Copyright;
import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.dbentity.BaseDbEntity;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import retrofit2.Call;

public class CopyrightRepository extends BaseDbEntity {
    private static CopyrightRepository instance = null;

    private CopyrightRepository() {
    }

    /**
     * Lazily creates the one shared instance on first use. The second null check inside the class
     * lock stops two first callers from each building an object.
     */
    public static CopyrightRepository getInstance() {
        if (instance == null) {
            synchronized (CopyrightRepository.class) {
                if (instance == null) {
                    instance = new CopyrightRepository();
                }
            }
        }
        return instance;
    }

    public void getCopyright2(final String type, final String lang, final DataSource.Callback<TopResult<Copyright>> callback){
        Map<String, String> params = new HttpParams()
                .put("type", type)
                .put("language", lang)
                .params();
        Logger.debug("http request => getCopyright: " + params.toString());
        Call<TopResult<Copyright>> call = TopApp.api().getCopyright(params);
        Type resultType = new TypeToken<TopResult<Copyright>>(){}.getType();
        call.enqueue(new CommonCallback<>(CacheKeyHelper.<Copyright>createCacheEntry(call, params, resultType), callback));
    }

    public void getNewVersion2(String type, DataSource.Callback<TopResult<Version>> callback){
        Map<String, String> params = new HttpParams()
                .put("type", type)
                .params();
        Logger.debug("http request => getNewVersion: " + params.toString());
        Call<TopResult<Version>> call = TopApp.api().getNewVersion(params);
        Type cacheType = new TypeToken<TopResult<Version>>(){}.getType();
        call.enqueue(new CommonCallback<>(CacheKeyHelper.<Version>createCacheEntry(call, params, cacheType), callback));
    }
}
