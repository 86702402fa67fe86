/*
 * Keeps the BeanFactory that Spring hands to this component, so static code can look up beans by
 * name. The lookup returns Object and callers cast it.
 */
package cn.syvatec.realestate.supervise.client.utils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.stereotype.Component;

/**
 * 按名称取容器中的发送服务（由注册器登记的bean没有可注入的类型名）
 */
@Component
public class BeanFactoryAwareImpl implements BeanFactoryAware {

    /**
     * Static, and set only when Spring initialises this component; a lookup before then meets a
     * null factory.
     */
    private static BeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory factory) throws BeansException {
        beanFactory = factory;
    }

    public static Object getFileSendService(String beanName) {
        return beanFactory.getBean(beanName);
    }
}
