/*
 * Base for Runnable tasks that counts running instances in a static counter, and that logs and
 * then swallows any exception from execute, so a failing task ends quietly.
 */
package cn.syvatec.realestate.supervise.platform.thread;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonThread implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonThread.class);
    private static AtomicInteger sumThread = new AtomicInteger(0);


    /**
     * Current number of run calls in progress across all subclasses.
     */
    public static Integer getSumThread() {
        return sumThread.get();
    }

    @Override
    public void run() {
        sumThread.incrementAndGet();
        try {
            execute();
        } catch (Exception e) {
            LOGGER.error(null, e);
        } finally {
            sumThread.decrementAndGet();
        }
    }

    public abstract void execute() throws Exception;
}
