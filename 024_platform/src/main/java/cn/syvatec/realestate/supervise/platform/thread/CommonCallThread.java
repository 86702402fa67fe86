/*
 * Base for Callable tasks that counts how many are running in a shared static counter, and that
 * logs any failure from execute and rethrows it as an unchecked exception.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonCallThread<T> implements Callable<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonCallThread.class);
    /**
     * Shared by all subclasses, and separate from the counter in CommonThread.
     */
    private static AtomicInteger sumThread = new AtomicInteger(0);

    public static Integer getSumThread() {
        return sumThread.get();
    }

    @Override
    public T call() {
        sumThread.incrementAndGet();
        try {
            return execute();
        } catch (Exception e) {
            LOGGER.error(null, e);
            throw new RuntimeException(e);
        } finally {
            // Runs on success and failure alike, so the count always drops back after the call
            // ends.
            sumThread.decrementAndGet();
        }
    }

    public abstract T execute() throws Exception;
}
