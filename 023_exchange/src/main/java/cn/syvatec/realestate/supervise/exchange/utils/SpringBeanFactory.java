/*
 * Spring calls setApplicationContext when it creates this component, storing the context in a
 * static field that getBean reads. A getBean call before that moment fails with
 * NullPointerException, and if several contexts create the component, the last one set wins.
 */
package cn.syvatec.realestate.supervise.exchange.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 按名称取 Spring 容器中的 bean，供非容器管理的线程使用。
 */
@Component
public class SpringBeanFactory implements ApplicationContextAware {

    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static Object getBean(String name) {
        return context.getBean(name);
    }
}
