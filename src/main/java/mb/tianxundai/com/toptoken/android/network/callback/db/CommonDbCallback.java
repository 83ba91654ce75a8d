/*
 * Works like the common callback, but on a successful TopResult it first stores the payload
 * through a DbEntityRepository and only then reports it through handleCallback. A List payload
 * replaces the stored rows: deleteAll runs first, then the list is converted to an array of the
 * repository's model class and saved. Any other non-null payload is saved as a single Model, and a
 * null payload stores nothing but still triggers the callback. Failed or missing bodies go to the
 * inherited failure path without touching the database.
 */
package mb.tianxundai.com.toptoken.android.network.callback.db;

import java.util.List;

import mb.tianxundai.com.toptoken.android.network.callback.BaseTopCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.dbentity.DbEntityRepository;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseDbModel;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.network.cache.CacheTag;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 处理一般格式的callback，并存储数据库
 */
public class CommonDbCallback<Data, Model extends BaseDbModel>
        extends BaseTopCallback<TopResult<Data>, TopResult<Data>> {

    /**
     * Set by either constructor and used only in onResponse on the success path.
     */
    private DbEntityRepository<Model> mDbManager;

    public CommonDbCallback(DataSource.Callback<TopResult<Data>> callback,
                            DbEntityRepository<Model> mDbManager) {
        super(callback);
        this.mDbManager = mDbManager;
    }

    public CommonDbCallback(CacheTag cacheTag, DataSource.Callback<TopResult<Data>> callback,
                            DbEntityRepository<Model> mDbManager) {
        super(cacheTag, callback);
        this.mDbManager = mDbManager;
    }

    @Override
    public void onResponse(Call<TopResult<Data>> call, Response<TopResult<Data>> response) {
        TopResult<Data> result = response.body();
        if (result != null && result.isSuccess()) {
            Data data = result.getData();
            if (data != null) {
                // The payload's runtime type picks the branch, because the generic Data type is
                // not known at runtime.
                if (data instanceof List) {
                    List list = ((List) data);
                    if (list != null) {
                        // Clearing first keeps the table equal to the latest list; an empty list
                        // still wipes the existing rows.
                        mDbManager.deleteAll();
                        mDbManager.save(ArrayUtils.toArray(list, mDbManager.getModelClass()));
                    }
                } else {
                    // Unlike the list branch, this save does not delete existing rows first.
                    mDbManager.save((Model) data);
                }
            }
            /// 对返回的结果再进行一次回调
            handleCallback(call, result, result);
        } else {
            handleFailure(result);
        }
    }
}
