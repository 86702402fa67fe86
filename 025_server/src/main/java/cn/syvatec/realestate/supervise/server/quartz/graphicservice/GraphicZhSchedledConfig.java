/*
 * Wires a Quartz job that calls graphicZhCurrentTime on GraphicZhScheduledTasks to a cron trigger
 * whose expression comes from the cronZhTime application property. It follows the same pattern as
 * GraphicZdSchedledConfig, except that a ParseException here stops the trigger from being created.
 */
package cn.syvatec.realestate.supervise.server.quartz.graphicservice;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

@Configuration
public class GraphicZhSchedledConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(GraphicZhSchedledConfig.class);
    @Autowired
    GraphicZhScheduledTasks graphicScheduledTasks;

    /**
     * Read once, when this configuration is constructed, so changing cronZhTime needs a restart.
     */
    private String cronTime = AppConfig.getProperty("cronZhTime");

    @Bean
    public MethodInvokingJobDetailFactoryBean graphicZhServiceFactoryBean() {
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(graphicScheduledTasks);
        bean.setTargetMethod("graphicZhCurrentTime");       /*目标方法*/
        // false keeps Quartz from overlapping runs of this job.
        bean.setConcurrent(false);                          /*设置是否并发*/
        return bean;
    }

    @Bean
    public CronTriggerFactoryBean graphicZhServiceCronTriggerBean() {
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        // Going through the @Configuration proxy returns the container's factory bean, so this is
        // the registered JobDetail.
        tigger.setJobDetail(graphicZhServiceFactoryBean().getObject());
        try {
            tigger.setCronExpression(cronTime);       /*定义cron表达式*/
            return tigger;
        } catch (ParseException e) {
            LOGGER.error("--GraphicZhSchedledConfig.graphicZhServiceCronTriggerBean.ParseException in!{}",e);
            // Rethrowing makes creation of this trigger bean fail, so context startup stops
            // instead of going on without a schedule.
            throw new AppException(e,2009);
        }
    }
}
