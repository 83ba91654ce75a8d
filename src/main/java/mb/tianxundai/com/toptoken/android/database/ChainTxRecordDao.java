/*
 * Queries and deletes cached transaction records for one wallet, coin name and address type,
 * through a shared lazily created instance.
 */
package mb.tianxundai.com.toptoken.android.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord_Table;

public class ChainTxRecordDao extends BaseDbRepository<ChainTxRecord> {
    private static ChainTxRecordDao instance;

    private ChainTxRecordDao() {

    }

    public static ChainTxRecordDao getInstance() {
        if (instance == null) {
            synchronized (ChainTxRecordDao.class) {
                if (instance == null) {
                    instance = new ChainTxRecordDao();
                }
            }
        }
        return instance;
    }

    /**
     * A null coinAddrType matches rows whose column IS NULL, because an SQL equality test against
     * NULL never matches; any other value is compared for equality.
     */
    public List<ChainTxRecord> queryRecords(long userWalletId, String name, String coinAddrType) {
        return SQLite.select()
                .from(getModelClass())
                .where(ChainTxRecord_Table.userWalletId.eq(userWalletId))
                .and(ChainTxRecord_Table.name.eq(name))
                .and(coinAddrType == null ? ChainTxRecord_Table.coinAddrType.isNull() : ChainTxRecord_Table.coinAddrType.eq(coinAddrType))
                .queryList();
    }

    /**
     * Uses the same three-part filter as queryRecords, including the null handling, but runs on
     * DBFlow's async queue, so a query right after it can still return the old rows.
     */
    public void deleteRecords(long userWalletId, String name, String coinAddrType) {
        SQLite.delete()
                .from(getModelClass())
                .where(ChainTxRecord_Table.userWalletId.eq(userWalletId))
                .and(ChainTxRecord_Table.name.eq(name))
                .and(coinAddrType == null ? ChainTxRecord_Table.coinAddrType.isNull() : ChainTxRecord_Table.coinAddrType.eq(coinAddrType))
                .async()
                .execute();
    }

    @Override
    public Class<ChainTxRecord> getModelClass() {
        return ChainTxRecord.class;
    }
}
