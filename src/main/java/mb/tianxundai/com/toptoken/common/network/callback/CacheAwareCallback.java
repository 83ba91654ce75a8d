/*
 * Connects Retrofit callbacks to a DataSource.Callback listener while keeping a response cache
 * keyed by a CacheTag. On success, handleCallback saves the result in the background and posts the
 * data to the listener. On failure, handleFailureWithCache tries to replay a stored entry through
 * onResponse before it posts the error. Caching is active only when the mode is not NO_CACHE and a
 * tag is set, and the tag is cleared when used, so one callback saves or replays an entry at most
 * once.
 */
package mb.tianxundai.com.toptoken.common.network.callback;

import android.text.TextUtils;

import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheConfig;
import mb.tianxundai.com.toptoken.common.network.cache.CacheEntity;
import mb.tianxundai.com.toptoken.common.network.cache.CacheManager;
import mb.tianxundai.com.toptoken.common.network.cache.CacheMode;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.network.client.RetrofitManager;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CacheAwareCallback<Result, CallbackData> implements Callback<Result> {

    protected final DataSource.Callback<CallbackData> mCallback;
    /**
     * Null when the callback is built without a tag, and set to null after its first cache use.
     */
    protected CacheTag mCacheTag;

    public CacheAwareCallback(DataSource.Callback<CallbackData> callback) {
        mCallback = callback;
    }

    public CacheAwareCallback(CacheTag cacheTag, DataSource.Callback<CallbackData> callback) {
        mCacheTag = cacheTag;
        mCallback = callback;
    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        // The code comes from getDefaultCode, which is -1 unless a subclass overrides it. The
        // message is the one AppHelper derives from the throwable.
        CodeMessage result = new CodeMessage(getDefaultCode(), AppHelper.getErrorMessage(t));
        handleFailureWithCache(call, result);
    }

    protected void handleCallback(Call<Result> call, final Result result, final CallbackData data) {
        final CacheConfig cacheConfig = RetrofitManager.getConfig().getCacheConfig();
        // A null result, NO_CACHE mode or a missing tag skips saving, but the listener below is
        // still notified.
        if (result != null && cacheConfig.getCacheMode() != CacheMode.NO_CACHE && mCacheTag != null) {
            final String key = mCacheTag.getKey();
            // The key is copied into a local and the tag is cleared on the calling thread before
            // the background save starts.
            mCacheTag = null;
            AppHelper.runInBackground(new Runnable() {
                @Override
                public void run() {
                    CacheEntity entity = new CacheEntity();
                    entity.setKey(key);
                    // A raw body has already been read into data by the subclass, and its stream
                    // cannot be read twice, so the text is stored as it is.
                    if (result instanceof ResponseBody && data instanceof String) {
                        entity.setData((String) data);
                    } else {
                        entity.setData(GsonUtils.getGson().toJson(result));
                    }
                    entity.setExpire(cacheConfig.getExpireTime());
                    entity.setCreateTime(System.currentTimeMillis());
                    // Null or empty text is not saved.
                    if (!TextUtils.isEmpty(entity.getData())) {
                        CacheManager.getInstance().save(entity);
                    }
                }
            });
        }
        // This is posted whether or not a save was started, and nothing orders it against the
        // background save.
        if (mCallback != null) {
            AppHelper.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onDataLoaded(data);
                }
            });
        }
    }

    protected void handleFailureWithCache(Call<Result> call, final CodeMessage result) {
        CacheConfig cacheConfig = RetrofitManager.getConfig().getCacheConfig();
        if (cacheConfig.getCacheMode() != CacheMode.NO_CACHE && mCacheTag != null) {
            // The lookup runs on the thread that is reporting the failure.
            CacheEntity entity = CacheManager.getInstance().queryByKey(mCacheTag.getKey());
            if (entity != null) {
                // an expire time of -1 means the cache never expires
                if (cacheConfig.getExpireTime() == -1 || cacheConfig.getExpireTime() > System.currentTimeMillis()) {
                    try {
                        String data = entity.getData();
                        Object object;
                        // A ResponseBody tag rebuilds a body from the stored text with the
                        // configured media type, so StringCallback can read it again as a normal
                        // response.
                        if (mCacheTag.getType() == ResponseBody.class) {
                            object = ResponseBody.create(RetrofitManager.getConfig().getCacheConfig().getMediaType(), data);
                        } else {
                            object = GsonUtils.getGson().fromJson(data, mCacheTag.getType());
                        }
                        // A null parse result, for example from Gson given empty text, falls
                        // through to the failure report below.
                        if (object != null) {
                            Logger.info("load cache from db: " + data);
                            // Cleared before the replay, so handleCallback does not save the same
                            // data again. If the replay itself fails, onFailure does not loop back
                            // into the cache.
                            mCacheTag = null;
                            // The cast is unchecked, so the tag's type must match the callback's
                            // Result type.
                            onResponse(call, Response.success((Result) object));
                            return;
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, and the failure is then reported as if no
                        // entry existed.
                        Logger.error("load cache to entity error: " + e.toString());
                    }
                } else if (cacheConfig.getExpireTime() != -1 && cacheConfig.getExpireTime() < System.currentTimeMillis()) {
                    CacheManager.getInstance().deleteByKey(mCacheTag.getKey());
                }
            }
        }
        // Reached whenever the cache gave nothing to replay.
        if (mCallback != null) {
            AppHelper.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onDataFailure(result);
                }
            });
        }
    }

    /**
     * Reports a failure straight to the listener, without consulting the cache.
     */
    protected void handleFailure(final CodeMessage result) {
        if (mCallback != null) {
            AppHelper.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onDataFailure(result);
                }
            });
        }
    }

    protected int getDefaultCode() {
        return -1;
    }

}
