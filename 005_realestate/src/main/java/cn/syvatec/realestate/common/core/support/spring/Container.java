/*
 * Keeps the application context that Spring passes to this component in a static field, so objects
 * Spring does not create can look up beans by type or by name.
 */
package cn.syvatec.realestate.common.core.support.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 容器，供非托管对象按类型或名称取 bean
 */
@Component
public class Container implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        Container.context = applicationContext;
    }

    public static <T> T getBean(Class<T> type) {
        // The static context is set only when Spring creates this component, so lookups made
        // earlier hit a null context.
        return context.getBean(type);
    }

    public static Object getBean(String name) {
        return context.getBean(name);
    }
}
