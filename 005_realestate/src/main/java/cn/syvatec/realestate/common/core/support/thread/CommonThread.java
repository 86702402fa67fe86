/*
 * Base class for background tasks. run calls the subclass's execute and logs any Exception it
 * throws, so the exception does not propagate out of run.
 */
package cn.syvatec.realestate.common.core.support.thread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 后台任务：run 执行 execute，异常记日志不外抛
 */
public abstract class CommonThread implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonThread.class);

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            LOGGER.error("线程执行异常", e);
        }
    }

    public abstract void execute() throws Exception;
}
