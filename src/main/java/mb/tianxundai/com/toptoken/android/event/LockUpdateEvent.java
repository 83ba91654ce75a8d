/*
 * Immutable event carrying four amounts after a lock position changes; all are fixed in the
 * constructor, so subscribers read one consistent snapshot.
 */
package mb.tianxundai.com.toptoken.android.event;

/**
 * Posted after a lock position changed: the new balance, locked amount and add-amount limits.
 */
public class LockUpdateEvent {
    private final double topBalance;
    private final double lockAmount;
    private final double zhuijia;
    private final double zhuijiaMax;

    /**
     * The order is balance, locked amount, zhuijia, zhuijiaMax. All four are doubles, so swapping
     * two still compiles.
     */
    public LockUpdateEvent(double topBalance, double lockAmount, double zhuijia, double zhuijiaMax) {
        this.topBalance = topBalance;
        this.lockAmount = lockAmount;
        this.zhuijia = zhuijia;
        this.zhuijiaMax = zhuijiaMax;
    }

    public double getTopBalance() {
        return topBalance;
    }

    public double getLockAmount() {
        return lockAmount;
    }

    public double getZhuijia() {
        return zhuijia;
    }

    public double getZhuijiaMax() {
        return zhuijiaMax;
    }
}
