/*
 * Writes rows through CacheManager and ChainTxRecordDao and reads them back, checking saves,
 * replacement by key, and deletes by key or by wallet, coin and address type. Saves go onto
 * DBFlow's background queue, so each test calls awaitQueued on the matching database class before
 * it reads: StorageHolder for the cache and TopDatabase for chain records.
 */
package mb.tianxundai.com.toptoken.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.android.database.ChainTxRecordDao;
import mb.tianxundai.com.toptoken.android.db.TopDatabase;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.common.network.cache.CacheEntity;
import mb.tianxundai.com.toptoken.common.network.cache.CacheManager;
import mb.tianxundai.com.toptoken.common.storage.StorageHolder;

/** Rows of the project's own tables, in the two databases TopApp opens through DbManager. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    /** Waits for the work DbSaver and async() queued on DBFlow's background thread. */
    private static void awaitQueued(Class<?> database) throws InterruptedException {
        // An empty async transaction is queued behind the pending saves, and its callback counts
        // the latch down. The five-second limit turns a stuck queue into a failed assertion
        // instead of a hung test.
        CountDownLatch done = new CountDownLatch(1);
        FlowManager.getDatabase(database).beginTransactionAsync(wrapper -> done.countDown()).build().execute();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static CacheEntity entry(String key, String data) {
        CacheEntity entity = new CacheEntity();
        entity.setKey(key);
        entity.setData(data);
        entity.setExpire(-1);
        return entity;
    }

    @Test
    public void cacheRowsAreSavedReplacedByKeyAndDeleted() throws Exception {
        CacheManager cache = CacheManager.getInstance();
        cache.save(entry("/api/coins", "[1]"), entry("/api/user", "{}"));
        // Saving the same key again with "[1,2]" must leave the newer data as what queryByKey
        // returns.
        cache.save(entry("/api/coins", "[1,2]"));
        awaitQueued(StorageHolder.class);
        assertEquals("[1,2]", cache.queryByKey("/api/coins").getData());
        assertEquals("{}", cache.queryByKey("/api/user").getData());

        // deleteByKey is read back without a wait, so the delete must have finished by the time it
        // returns.
        cache.deleteByKey("/api/coins");
        assertNull(cache.queryByKey("/api/coins"));
        // A key made of quotes and SQL text must find no row, so the key has to be compared as a
        // literal value.
        assertNull(cache.queryByKey("' OR '1'='1"));
    }

    private static ChainTxRecord record(String hash, long walletId, String coin, String type) {
        ChainTxRecord record = new ChainTxRecord();
        record.setTxHash(hash);
        record.setUserWalletId(walletId);
        record.setName(coin);
        record.setCoinAddrType(type);
        record.setMoney("1.5");
        return record;
    }

    @Test
    public void chainRecordsAreKeptPerWalletCoinAndAddressType() throws Exception {
        ChainTxRecordDao dao = ChainTxRecordDao.getInstance();
        // Three records: two share wallet 7 and BTC but differ in address type (null and
        // "segwit"), and the third belongs to wallet 8.
        dao.save(record("0xa", 7, "BTC", null), record("0xb", 7, "BTC", "segwit"), record("0xc", 8, "BTC", null));
        awaitQueued(TopDatabase.class);

        // A query with a null type returns only 0xa, so null is matched as a type of its own
        // rather than as "any type".
        List<ChainTxRecord> plain = dao.queryRecords(7, "BTC", null);
        assertEquals(1, plain.size());
        assertEquals("0xa", plain.get(0).getTxHash());
        assertEquals("1.5", plain.get(0).getMoney());
        assertEquals("0xb", dao.queryRecords(7, "BTC", "segwit").get(0).getTxHash());

        // Deleting wallet 7's null-type BTC rows must leave wallet 8's row in place.
        dao.deleteRecords(7, "BTC", null);
        awaitQueued(TopDatabase.class);
        assertTrue(dao.queryRecords(7, "BTC", null).isEmpty());
        assertEquals(1, dao.queryRecords(8, "BTC", null).size());
    }
}
