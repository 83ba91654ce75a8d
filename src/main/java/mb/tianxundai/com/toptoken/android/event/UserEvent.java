package mb.tianxundai.com.toptoken.android.event;

/**
 * Posted when the current user or its data changed. The first value means "the user changed, reload
 * it" (read as identified, refresh or login-state-changed); the second means the wallet list was
 * cleared, so a subscriber empties its coin list before reloading.
 */
public class UserEvent {
    private final boolean changed;
    private final boolean walletListCleared;

    public UserEvent(boolean changed) {
        this(changed, false);
    }

    public UserEvent(boolean changed, boolean walletListCleared) {
        this.changed = changed;
        this.walletListCleared = walletListCleared;
    }

    public boolean isIdentified() {
        return changed;
    }

    public boolean isRefresh() {
        return changed;
    }

    public boolean isLoginStateChanged() {
        return changed;
    }

    public boolean isWalletListCleared() {
        return walletListCleared;
    }
}
