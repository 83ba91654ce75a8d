/*
 * Wraps one ThreadPoolExecutor for running Runnables off the calling thread.
 */
package mb.tianxundai.com.toptoken.common.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background threads for AppHelper.runInBackground.
 */
public class ThreadPool {

    private final ThreadPoolExecutor executor;

    public ThreadPool(int coreSize, int maxSize) {
        // With an unbounded queue, tasks wait in the queue once coreSize threads are busy, so the
        // pool does not add threads past coreSize. Threads above the core would be ended after 30
        // idle seconds.
        executor = new ThreadPoolExecutor(coreSize, maxSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
