package mb.tianxundai.com.toptoken.android.helper;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;

/**
 * In-memory cache of the current chain wallet's coins. getCoins never returns null and always
 * returns the same list object, so callers that change it change the cache.
 */
public class WalletCache {

    private static final WalletCache instance = new WalletCache();

    private final List<ChainCoin> coins = new ArrayList<>();

    private WalletCache() {
    }

    public static WalletCache getInstance() {
        return instance;
    }

    public synchronized List<ChainCoin> getCoins() {
        return coins;
    }

    public synchronized void setCoins(List<ChainCoin> newCoins) {
        if (newCoins == coins) {
            return;
        }
        coins.clear();
        if (newCoins != null) {
            coins.addAll(newCoins);
        }
    }

    public synchronized void clearWallets() {
        coins.clear();
    }
}
