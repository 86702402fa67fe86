/*
 * Stores the Spring Environment in a static field when Spring calls setEnvironment, so static code
 * can read configuration. getEnvironment returns null before that call.
 */
package cn.syvatec.realestate.common.core.support.spring;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring Environment，供静态代码读取配置
 */
@Component
public class EnvironmentConfig implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        EnvironmentConfig.environment = environment;
    }

    public static Environment getEnvironment() {
        return environment;
    }
}
