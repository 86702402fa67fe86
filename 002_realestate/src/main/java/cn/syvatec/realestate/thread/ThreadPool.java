/*
 * Wraps one static ThreadPoolExecutor shared by the whole process for fire-and-forget and
 * Future-returning tasks. It also offers a factory for separate executors that use the same thread
 * factory and discard handler. Sizes follow the CPU count, so 4 processors give 4 core and 8
 * maximum threads.
 */
package cn.syvatec.realestate.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 * @ClassName cn.syvatec.realestate.thread.ThreadPool
*/
public class ThreadPool  {
    private final static int corePoolSize = Runtime.getRuntime().availableProcessors();//线程池维护线程的最少数量
    private final static int maximumPoolSize = corePoolSize * 2;//线程池维护线程的最大数量
    /**
     * With the MILLISECONDS unit below this is 60000 ms, so threads above the core count end after
     * one idle minute.
     */
    private final static int keepAliveTime = 60 * 1000;//线程池维护线程所允许的空闲时间

    private final static TimeUnit unit = TimeUnit.MILLISECONDS;
    /**
     * This deque has no capacity limit, so once the core threads are busy, new tasks wait here
     * instead of being rejected.
     */
    private final static BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
    private final static ThreadFactory threadFactory = Executors.defaultThreadFactory();
    private final static RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();

    private final static ExecutorService executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static Future submit(Runnable task){
        return executor.submit(task);
    }

    /**
     * Each call builds a new executor that the caller owns, including its shutdown; it shares only
     * threadFactory and the discarding handler.
     */
    public static ThreadPoolExecutor getThreadPool(int corePoolSize, int maximumPoolSize, int keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
