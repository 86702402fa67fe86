/*
 * One fixed pool of four threads with an unbounded queue, shared through getInstance; tasks added
 * while all four threads are busy wait in the queue.
 */
package cn.syvatec.realestate.supervise.server.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 共享的后台线程池（单例）
 */
public class ThreadPoolUtils {

    private static final ThreadPoolUtils INSTANCE = new ThreadPoolUtils();

    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private ThreadPoolUtils() {
        // Core threads also end after 60 idle seconds, so an idle pool holds no threads.
        pool.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolUtils getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable runnable) {
        pool.execute(runnable);
    }
}
