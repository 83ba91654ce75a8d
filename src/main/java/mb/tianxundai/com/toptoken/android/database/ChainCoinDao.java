/*
 * Stores each wallet's coin rows in TopDatabase, keyed by user wallet id and coin short name. One
 * shared instance serves reads, async deletes and read-modify-save updates. Both updates look up a
 * single row by wallet id and short name, and change nothing when no row matches.
 */
package mb.tianxundai.com.toptoken.android.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin_Table;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;

public class ChainCoinDao extends BaseDbRepository<ChainCoin> {
    /**
     * Created lazily on the first getInstance call; the private constructor leaves getInstance as
     * the only way to obtain it.
     */
    private static ChainCoinDao instance;

    private ChainCoinDao() {

    }

    public static ChainCoinDao getInstance() {
        if (instance == null) {
            synchronized (ChainCoinDao.class) {
                if (instance == null) {
                    instance = new ChainCoinDao();
                }
            }
        }
        return instance;
    }

    public List<ChainCoin> queryByWalletId(long userWalletId) {
        return SQLite.select()
                .from(getModelClass())
                .where(ChainCoin_Table.userWalletId.eq(userWalletId))
                .queryList();
    }

    /**
     * Removes every coin of the wallet on DBFlow's async queue, so the method returns before the
     * rows are gone and an immediate queryByWalletId may still see them.
     */
    public void deleteByWalletId(long userWalletId) {
        SQLite.delete()
                .from(getModelClass())
                .where(ChainCoin_Table.userWalletId.eq(userWalletId))
                .async()
                .execute();
    }

    public void deleteByWalletIdAndName(long userWalletId, String name) {
        SQLite.delete()
                .from(getModelClass())
                .where(ChainCoin_Table.userWalletId.eq(userWalletId))
                .and(ChainCoin_Table.shortname.eq(name))
                .async()
                .execute();
    }

    /**
     * Only the one row querySingle returns is changed, and a wallet or name with no row is
     * silently skipped rather than inserted.
     */
    public void updateCoinAddrType(long userWalletId, String name, String coinAddrType) {
        ChainCoin chainCoin = SQLite.select()
                .from(getModelClass())
                .where(ChainCoin_Table.userWalletId.eq(userWalletId))
                .and(ChainCoin_Table.shortname.eq(name))
                .querySingle();
        if (chainCoin != null) {
            chainCoin.setCoinAddrType(coinAddrType);
            chainCoin.save();
        }
    }

    /**
     * A null balance is ignored before any query. Amount and both wealth values are copied from
     * the CoinBalance together and persisted with one save.
     */
    public void updateBalance(long userWalletId, String name, CoinBalance balanceVo) {
        if (balanceVo == null) {
            return;
        }
        ChainCoin chainCoin = SQLite.select()
                .from(getModelClass())
                .where(ChainCoin_Table.userWalletId.eq(userWalletId))
                .and(ChainCoin_Table.shortname.eq(name))
                .querySingle();

        if (chainCoin != null) {
            chainCoin.setAmount(balanceVo.getBalance());
            chainCoin.setWealthycny(balanceVo.getWealthy_CNY());
            chainCoin.setWealthyusd(balanceVo.getWealthy_USD());
            chainCoin.save();
        }

    }

    @Override
    public Class<ChainCoin> getModelClass() {
        return ChainCoin.class;
    }
}
