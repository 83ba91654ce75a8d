/*
 * Gives one shared repository for cached responses. It looks up and deletes entries by key,
 * running synchronously through DBFlow on the calling thread. The callbacks save entries through
 * the inherited save, and the repository reports StorageHolder as its database holder class.
 */
package mb.tianxundai.com.toptoken.common.network.cache;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import mb.tianxundai.com.toptoken.common.storage.StorageHolder;
import mb.tianxundai.com.toptoken.common.dbentity.DbEntityRepository;

public class CacheManager extends DbEntityRepository<CacheEntity> {

    private static CacheManager instance;

    private CacheManager() {
    }

    /**
     * The first call creates the instance under the class lock, and later calls return that same
     * object.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public CacheEntity queryByKey(String key) {
        // querySingle gives null when no row has this key, and callers treat that as a cache miss.
        return SQLite.select().from(getModelClass()).where(CacheEntityAdapter.keyProperty.eq(key)).querySingle();
    }

    public void deleteByKey(String key) {
        SQLite.delete().from(getModelClass()).where(CacheEntityAdapter.keyProperty.eq(key)).execute();
    }

    @Override
    public Class<?> getDbHelperClass() {
        return StorageHolder.class;
    }

    @Override
    public Class<CacheEntity> getModelClass() {
        return CacheEntity.class;
    }

}
