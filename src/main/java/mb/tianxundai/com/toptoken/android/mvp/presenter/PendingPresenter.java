/*
 * A presenter with no requests of its own; it only holds a counter that subclasses can change
 * atomically.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.concurrent.atomic.AtomicInteger;

import mb.tianxundai.com.toptoken.android.mvp.contract.EmptyContract;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class PendingPresenter extends BasePresenter<EmptyContract.EmptyView> implements EmptyContract.EmptyPresenter {

    /**
     * Starts at zero and is protected, so subclasses can update it from callback threads without
     * locking.
     */
    protected AtomicInteger pendingCount = new AtomicInteger(0);

    public PendingPresenter(EmptyContract.EmptyView view) {
        super(view);
    }
}
