/*
 * Relative paths under /Api/lockPosition/ for lock-position operations. They read position info
 * and records, apply, append, revoke either a position or an append, and read the mining claim
 * records.
 */
package mb.tianxundai.com.toptoken.android.network.url;

/**
 * Each value is a bare path starting with a slash, so it needs a base address in front of it
 * before use.
 */
public class PartnerUrl {
    /**
     * 获取用户锁仓信息
     */
    public static final String GET_USER_LOCK_POSITION_INFO = "/Api/lockPosition/getUserLockPositionInfo";

    /**
     * 获取用户锁仓记录
     */
    public static final String GET_USER_LOCK_POSITION_RECORD = "/Api/lockPosition/getUserLockPositionRecord";

    /**
     * 追加锁仓
     */
    public static final String APPEND_LOCK_POSITION = "/Api/lockPosition/appendLockPosition";

    /**
     * 申请锁仓
     */
    public static final String APPLY_LOCK_POSITION = "/Api/lockPosition/applyLockPosition";

    /**
     * 撤销锁仓
     */
    public static final String REVOKE_LOCK_POSITION = "/Api/lockPosition/revokeLockPosition";

    /**
     * 撤销追加锁仓
     */
    public static final String REVOKE_APPEND_LOCK_POSITION = "/Api/lockPosition/revokeAppendLockPosition";

    /**
     * 获取锁仓挖矿领取记录
     */
    public static final String GET_MECHANISM_USER_LOCK_POSITION_RECORD = "/Api/lockPosition/getMechanismUserLockPositionRecord";
}
