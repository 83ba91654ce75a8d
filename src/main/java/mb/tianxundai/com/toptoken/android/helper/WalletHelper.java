package mb.tianxundai.com.toptoken.android.helper;

import android.text.TextUtils;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * The current chain wallet. Wallets are kept as encrypted files by ChainWalletApi3 (one per wallet
 * name); the name of the current one is kept in the preferences, and the wallet itself in memory
 * once loaded. UserHelper.isLoggedIn needs hasCurrentWallet().
 */
public class WalletHelper {

    private static final String KEY_CURRENT_WALLET = "currentWalletName";

    private static ChainWallet currentWallet;

    public static synchronized ChainWallet getCurrentWallet() {
        if (currentWallet == null) {
            String name = PreferenceUtils.getString4(AppContextHolder.getContext(), KEY_CURRENT_WALLET);
            if (!TextUtils.isEmpty(name)) {
                currentWallet = ChainWalletApi3.getInstance().loadWallet(name);
            }
        }
        return currentWallet;
    }

    public static boolean hasCurrentWallet() {
        return getCurrentWallet() != null;
    }

    /**
     * Saves the wallet's file and makes it the current wallet. Null clears the current wallet.
     */
    public static synchronized void setCurrentWallet(ChainWallet wallet) {
        if (wallet == null || TextUtils.isEmpty(wallet.getWalletname())) {
            clearWallet();
            return;
        }
        ChainWalletApi3.getInstance().saveWallet(wallet);
        makeCurrent(wallet);
    }

    /**
     * Makes the saved wallet of that name current; false (and no change) when there is none.
     */
    public static synchronized boolean selectWallet(String name) {
        ChainWallet wallet = ChainWalletApi3.getInstance().loadWallet(name);
        if (wallet == null) {
            return false;
        }
        makeCurrent(wallet);
        return true;
    }

    public static List<ChainWallet> getAllWallets() {
        return ChainWalletApi3.getInstance().listWallets();
    }

    /**
     * Deletes the wallet's file; if it was the current wallet there is no current wallet after.
     */
    public static synchronized void removeWallet(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ChainWalletApi3.getInstance().deleteWallet(name);
        if (name.equals(PreferenceUtils.getString4(AppContextHolder.getContext(), KEY_CURRENT_WALLET))) {
            clearWallet();
        }
    }

    /**
     * Forgets the current wallet (its file stays) and the cached coins.
     */
    public static synchronized void clearWallet() {
        currentWallet = null;
        PreferenceUtils.putString(AppContextHolder.getContext(), KEY_CURRENT_WALLET, "");
        WalletCache.getInstance().clearWallets();
    }

    public static synchronized void clearAllWallets() {
        ChainWalletApi3.getInstance().deleteAllWallets();
        clearWallet();
    }

    private static void makeCurrent(ChainWallet wallet) {
        // Another wallet's coins must not stay in the cache.
        String oldName = PreferenceUtils.getString4(AppContextHolder.getContext(), KEY_CURRENT_WALLET);
        if (!wallet.getWalletname().equals(oldName)) {
            WalletCache.getInstance().clearWallets();
        }
        currentWallet = wallet;
        PreferenceUtils.putString(AppContextHolder.getContext(), KEY_CURRENT_WALLET, wallet.getWalletname());
    }
}
