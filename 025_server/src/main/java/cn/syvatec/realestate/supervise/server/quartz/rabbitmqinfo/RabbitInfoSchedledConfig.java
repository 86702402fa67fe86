/*
 * Under the rabbitMQ profile, this sets up a Quartz job that calls rabbitMqInfo on the imported
 * RabbitMqInfoScheduledTasks bean. The job runs on a cron expression read from the
 * rabbitMqCronTime application property. The trigger bean gets its job from the job-detail bean
 * method. Concurrent runs are turned off, so a slow run is never overlapped by the next firing.
 */
package cn.syvatec.realestate.supervise.server.quartz.rabbitmqinfo;

import cn.syvatec.realestate.core.support.ex.AppException;

import com.gtis.config.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

@Configuration
@Import(RabbitMqInfoScheduledTasks.class)
@Profile("rabbitMQ")
public class RabbitInfoSchedledConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(RabbitInfoSchedledConfig.class);
    @Autowired
    RabbitMqInfoScheduledTasks rabbitMqInfoScheduledTasks;

    /**
     * Read once, when this configuration object is constructed, not on each firing.
     */
    private String cronTime = AppConfig.getProperty("rabbitMqCronTime");
    @Bean
    public MethodInvokingJobDetailFactoryBean RabbitMqServiceFactoryBean() {
        MethodInvokingJobDetailFactoryBean jobDetail = new MethodInvokingJobDetailFactoryBean();
        // 设置任务类
        jobDetail.setTargetObject(rabbitMqInfoScheduledTasks);
        // 设置任务方法
        jobDetail.setTargetMethod("rabbitMqInfo");
        // 设置任务不可并发执行
        jobDetail.setConcurrent(false);
        return jobDetail;
    }

    @Bean
    public CronTriggerFactoryBean RabbitInfoServiceCronTriggerBean() {
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        // Calls the job-detail bean method to get the JobDetail this trigger fires.
        tigger.setJobDetail(RabbitMqServiceFactoryBean().getObject());
        try {
            tigger.setCronExpression(cronTime);
            return tigger;
        } catch (ParseException e) {
            LOGGER.error("RabbitInfoSchedledConfig.SchedledConfiguration.ParseException in!{}", e);
            throw new AppException(e, 2009);
        }
    }
}
