/*
 * Gives code outside the container name-based bean lookup: Spring calls setApplicationContext when
 * it creates this component, and the static field it sets is what getBean reads, so lookups only
 * work after that.
 */
package cn.syvatec.realestate.supervise.etl.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 非 Spring 管理的类（如 Quartz 的 MyJob）按名称取 Spring 的 bean
 */
@Component
public class SpringBeanFactory implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
