/*
 * Spring configuration that builds the Quartz SchedulerFactoryBean. It registers the cron trigger
 * produced by TjXtjkConfig only when supervise.xtjk equals true, ignoring case; otherwise the
 * scheduler is created with no triggers.
 */
package cn.syvatec.realestate.supervise.platform.quartz;

import com.gtis.config.AppConfig;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

@Configuration
@Import(value = {TjXtjkConfig.class})
public class SchedulerFactoryBeanConfig {
    @Autowired
    TjXtjkConfig tjXtjkConfig;
    // Read when this configuration object is constructed, before schedulerFactory uses it.
    String xtjk = AppConfig.getProperty("supervise.xtjk");
    @Bean
    public SchedulerFactoryBean schedulerFactory()  {
        SchedulerFactoryBean bean = new SchedulerFactoryBean();
        if(StringUtils.equalsIgnoreCase("true", xtjk)){
            bean.setTriggers(tjXtjkConfig.tjXtjkServiceCronTriggerBean().getObject());
        }
        return bean;
    }
}
