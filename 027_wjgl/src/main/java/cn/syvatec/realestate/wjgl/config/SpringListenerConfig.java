/*
 * Runs EgovConfigLoader.load as soon as Spring has prepared the environment, so the load finishes
 * before any bean is created.
 */
package cn.syvatec.realestate.wjgl.config;

import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;

/**
 * 加载Spring环境变量监听器
 * 
 */
public final class SpringListenerConfig implements
        ApplicationListener<ApplicationEnvironmentPreparedEvent> {

    @Override
    public void onApplicationEvent(
            ApplicationEnvironmentPreparedEvent applicationEnvironmentPreparedEvent) {
        try {
            EgovConfigLoader.load();
        } catch (RuntimeException e) {
            // The exception is rethrown after printing, so a failed load aborts application
            // startup instead of being swallowed.
            e.printStackTrace();
            throw e;
        }
    }
}
