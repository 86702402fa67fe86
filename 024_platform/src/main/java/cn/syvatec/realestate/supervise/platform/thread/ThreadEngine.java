package cn.syvatec.realestate.supervise.platform.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.PreDestroy;

import com.gtis.config.AppConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Runs batches of {@link CommonThread} units on one shared pool (size: platform.thread.size, default
 * the number of processors).
 */
@Component
public class ThreadEngine {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadEngine.class);

    private final ExecutorService executor;

    public ThreadEngine() {
        int size = AppConfig.getIntProperty("platform.thread.size");
        executor = Executors.newFixedThreadPool(size > 0 ? size : Runtime.getRuntime().availableProcessors());
    }

    /**
     * @param threads the units to run
     * @param wait    true: return only when every unit has ended
     * @param logTime true: log how long the batch took (only with wait)
     */
    public void excuteThread(List<? extends CommonThread> threads, boolean wait, boolean logTime) {
        long start = System.currentTimeMillis();
        List<Future<?>> futures = new ArrayList<>(threads.size());
        for (CommonThread thread : threads) {
            futures.add(executor.submit(thread));
        }
        if (!wait) {
            return;
        }
        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        if (logTime) {
            LOGGER.info("{} 个任务执行完成，耗时 {} ms", threads.size(), System.currentTimeMillis() - start);
        }
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
