/*
 * Persists a wallet's coin-details record together with its list of ChainCoin funds, scoped to the
 * wallet id that UserHelper currently reports. Saving stamps that id on the details and on every
 * fund, then hands the funds to ChainCoinDao. Reading loads the single details row and reattaches
 * the funds from ChainCoinDao. Deleting clears both tables for that wallet.
 */
package mb.tianxundai.com.toptoken.android.database;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails_Table;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;

public class ChainCoinDetailsDao extends BaseDbRepository<ChainCoinDetails> {
    private static ChainCoinDetailsDao instance;

    private ChainCoinDetailsDao() {

    }

    public static ChainCoinDetailsDao getInstance() {
        if (instance == null) {
            synchronized (ChainCoinDetailsDao.class) {
                if (instance == null) {
                    instance = new ChainCoinDetailsDao();
                }
            }
        }
        return instance;
    }

    @Override
    public void save(ChainCoinDetails... details) {
        if (details != null && details.length > 0) {
            for (ChainCoinDetails detail : details) {
                // Any wallet id already on the passed object is overwritten, so details are stored
                // under whichever wallet is current at save time.
                detail.setUserWalletId(getCurrentUserWalletId());
                super.save(detail);

                List<ChainCoin> coins = detail.getFunds();
                if (coins != null && !coins.isEmpty()) {
                    for (ChainCoin coin : coins) {
                        coin.setUserWalletId(getCurrentUserWalletId());
                    }
                    // Funds are saved as rows of their own table rather than with the details row;
                    // getDetails rebuilds the list from there.
                    ChainCoinDao.getInstance().save(ArrayUtils.toArray(coins, ChainCoin.class));
                }
            }
        }
    }

    public ChainCoinDetails getDetails() {
        ChainCoinDetails details = SQLite.select()
                .from(getModelClass())
                .where(ChainCoinDetails_Table.userWalletId.eq(getCurrentUserWalletId()))
                .querySingle();

        if (details != null) {
            List<ChainCoin> coins = ChainCoinDao.getInstance().queryByWalletId(getCurrentUserWalletId());
            // The funds list is not taken from the details row itself; it is replaced with
            // whatever ChainCoinDao holds for the current wallet.
            details.setFunds(coins);
        }

        return details;
    }

    public void deleteDetails() {
        SQLite.delete()
                .from(getModelClass())
                .where(ChainCoinDetails_Table.userWalletId.eq(getCurrentUserWalletId()))
                .async()
                .execute();

        // Both deletes run asynchronously, so neither table is guaranteed empty when this method
        // returns.
        ChainCoinDao.getInstance().deleteByWalletId(getCurrentUserWalletId());

    }

    @Override
    public Class<ChainCoinDetails> getModelClass() {
        return ChainCoinDetails.class;
    }

    public static long getCurrentUserWalletId() {
        return ParseUtils.parseLong(UserHelper.getWalletId());
    }

}
