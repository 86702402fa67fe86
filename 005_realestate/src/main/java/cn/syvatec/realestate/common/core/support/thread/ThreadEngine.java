/*
 * Runs CommonThread tasks on a fixed pool sized to the CPU count. Extra tasks wait in the queue,
 * and the pool stops taking new work when Spring destroys the bean.
 */
package cn.syvatec.realestate.common.core.support.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

/**
 * 后台任务线程池
 */
@Component
public class ThreadEngine {

    private final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    public void excuteThread(CommonThread thread) {
        executor.execute(thread);
    }

    @PreDestroy
    public void shutdown() {
        // shutdown lets tasks already queued finish but does not wait for them.
        executor.shutdown();
    }
}
