package mb.tianxundai.com.toptoken.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.LibCommonGeneratedDatabaseHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.common.network.cache.CacheEntity;
import mb.tianxundai.com.toptoken.common.network.cache.CacheManager;
import mb.tianxundai.com.toptoken.common.storage.StorageHolder;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Before
    public void openDatabase() {
        DbManager.init(new DbConfig(RuntimeEnvironment.getApplication(), StorageHolder.class,
                LibCommonGeneratedDatabaseHolder.class, "libcommon"));
    }

    @After
    public void closeDatabase() {
        DbManager.destroy();
    }

    /** Waits for the saves DbSaver queued on DBFlow's background thread. */
    private static void awaitSaves() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        FlowManager.getDatabase(StorageHolder.class).beginTransactionAsync(wrapper -> done.countDown()).build().execute();
        done.await(5, TimeUnit.SECONDS);
    }

    private static CacheEntity entry(String key, String data) {
        CacheEntity entity = new CacheEntity();
        entity.setKey(key);
        entity.setData(data);
        entity.setExpire(-1);
        entity.setCreateTime(1000L);
        return entity;
    }

    @Test
    public void cacheRowsAreSavedReplacedByKeyAndDeleted() throws Exception {
        CacheManager cache = CacheManager.getInstance();
        cache.save(entry("/api/coins", "[1]"), entry("/api/user", "{}"));
        awaitSaves();
        assertEquals("[1]", cache.queryByKey("/api/coins").getData());

        cache.save(entry("/api/coins", "[1,2]"));
        awaitSaves();
        assertEquals("[1,2]", cache.queryByKey("/api/coins").getData());
        assertEquals("{}", cache.queryByKey("/api/user").getData());

        cache.deleteByKey("/api/coins");
        assertNull(cache.queryByKey("/api/coins"));
        assertNull(cache.queryByKey("' OR '1'='1"));
    }
}
