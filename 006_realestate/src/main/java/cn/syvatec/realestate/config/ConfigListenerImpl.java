/*
 * Waits for the event Spring fires once the environment is prepared, before beans are created, and
 * then passes the ConfigEgovUtils class to PropertyUtil.readEgovProperty.
 */
package cn.syvatec.realestate.config;

import cn.syvatec.realestate.util.ConfigEgovUtils;
import cn.syvatec.realestate.util.PropertyUtil;

import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;

public class ConfigListenerImpl implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {
    @Override
    public void onApplicationEvent(ApplicationEnvironmentPreparedEvent applicationEnvironmentPreparedEvent) {
        PropertyUtil.readEgovProperty(ConfigEgovUtils.class);
    }
}
