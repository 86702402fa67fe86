/*
 * Keeps one eagerly created, process-wide fixed pool of 15 threads. Callers obtain it through
 * getInstance and submit Runnables with addTask; shutdown stops new submissions while tasks
 * already queued still run.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtils {

    private static ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils();

    private static final int SIZE_CORE_POOL = 15;// 核心线程数
    private static final int SIZE_MAX_POOL = 15;// 最大线程数

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
     * queue rather than being rejected.
     */
    private final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(SIZE_CORE_POOL, SIZE_MAX_POOL,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    private ThreadPoolUtils() {
    };

    public static ThreadPoolUtils getInstance() {
        return threadPoolUtils;
    }

    public void addTask(Runnable runnable) {
        mThreadPool.execute(runnable);
    }

    public void shutdown() {
        mThreadPool.shutdown();
    }
}
