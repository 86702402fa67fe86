/*
 * Registers a Quartz job and a cron trigger with Spring. The job detail calls graphicZdCurrentTime
 * on the injected GraphicZdScheduledTasks bean, and the trigger fires it on the schedule read from
 * the cronZdTime application property. The trigger is built from that job detail bean, so the two
 * work as a pair.
 */
package cn.syvatec.realestate.supervise.server.quartz.graphicservice;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * 实现‘宗地数据’上图
 */

@Configuration
public class GraphicZdSchedledConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicZdSchedledConfig.class);

    @Autowired
    GraphicZdScheduledTasks graphicScheduledTasks;

    /**
     * Read once, when this configuration object is constructed, so a change to cronZdTime takes
     * effect only after a restart.
     */
    private String cronTime = AppConfig.getProperty("cronZdTime");

    @Bean
    public MethodInvokingJobDetailFactoryBean graphicZdServiceFactoryBean() {
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(graphicScheduledTasks);
        bean.setTargetMethod("graphicZdCurrentTime");       /*目标方法*/
        // With false, Quartz does not start a new run of this job while the previous run is still
        // executing.
        bean.setConcurrent(false);                          /*设置是否并发*/
        return bean;
    }

    @Bean
    public CronTriggerFactoryBean graphicZdServiceCronTriggerBean() {
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        // Inside a proxied @Configuration class, calling the @Bean method returns the container's
        // factory bean, so getObject() yields the registered JobDetail.
        tigger.setJobDetail(graphicZdServiceFactoryBean().getObject());
        try {
            tigger.setCronExpression(cronTime);       /*定义cron表达式*/
        } catch (ParseException e) {
            // A ParseException is only logged here, and the trigger is still returned.
            LOGGER.error("--------------SchedledConfiguration.ParseException in-------");
        }
        return tigger;
    }
}
