/*
 * Process-wide static thread pool sized from the CPU count; callers hand it tasks through execute
 * or submit and all share one executor.
 */
package cn.syvatec.realestate.model;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    /**
     * Example: on 8 processors the core size is 8 and the maximum 16.
     */
    private static final int corePoolSize = Runtime.getRuntime().availableProcessors(); //核心线程池数
    private static final int maximumPoolSize = corePoolSize*2; //最大线程池数
    /**
     * 60000 milliseconds, so threads above the core size exit after one idle minute.
     */
    private static final int keepAliveTime = 1000*60; //空闲线程存活时间
    private static final TimeUnit unit = TimeUnit.MILLISECONDS;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>(); //工作队列
    private static final ThreadFactory threadFactory = Executors.defaultThreadFactory(); //生成线程池中工作线程的线程工厂
    /**
     * DiscardPolicy drops a rejected task silently, with no exception to the caller.
     */
    private static final RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy(); //拒绝时的处理策略
    private static final ExecutorService executor = new ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            unit,
            workQueue,
            threadFactory,
            handler
    );

    /**
     * 对传入的runnable交由线程池处理
     * 参数必须是runnable的实现类
     * @param task
     */
    public static void execute(Runnable task){
        executor.execute(task);
    }

    /**
     * 对传入的任务提交到线程池异步执行，具体情况要对应Future的相关方法
     * @param task
     * @return Future
     */
    public static Future submit(Runnable task){
        // Exceptions thrown by the task are held in the Future and surface only from get, unlike
        // execute, where they reach the worker thread.
        return executor.submit(task);
    }
}
