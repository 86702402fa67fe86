/*
 * Spring calls setApplicationContext when it creates this component. The context is kept in a
 * static field so that static code can fetch beans. A lookup made before that point finds no
 * context.
 */
package cn.syvatec.realestate.supervise.server.utils;

import cn.syvatec.realestate.supervise.server.common.impl.DataInsertDbService;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 从Spring容器取bean（给非容器管理的代码用）
 */
@Component
public class BeanUtils implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    /**
     * 新的数据入库服务（每条消息一个）
     */
    public static Object getDataInsertDbService() {
        // Each call asks the container again; whether that yields a new instance depends on the
        // bean's scope.
        return applicationContext.getBean(DataInsertDbService.class);
    }
}
