/*
 * Under the rabbitMQ profile, runs ScheduledSendOMsgTasks.sendMsgSchedule on the OmsgCronTime cron
 * expression. The job-detail bean wraps that method, the cron trigger fires it, and the scheduler
 * bean registers the trigger.
 */
package cn.syvatec.realestate.supervise.client.omsg;

import org.quartz.Trigger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Profile;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

/**
 * 定时向服务器队列发送客户端消息
 */
@Configuration
@Import(ScheduledSendOMsgTasks.class)
@Profile("rabbitMQ")
public class ScheduledSendOMsgConf {

    @Autowired
    ScheduledSendOMsgTasks scheduledTasks;

    /**
     * cron表达式，定义触发器
     * 秒 分 时 天 月 周年
     */
    @Value("${OmsgCronTime}")
    private String cronTime;


    /**
     * The explicit bean names keep these beans apart from other beans of the same type, such as
     * the one from the rocketMQ configuration's sendOtherMessageFactoryBean method.
     */
    @Bean(name="scheduledSendOMsgJobDetailFactory")
    public MethodInvokingJobDetailFactoryBean sendOtherMessageFactoryBean() {
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(scheduledTasks);
        bean.setTargetMethod("sendMsgSchedule");
        // Unlike the rocketMQ schedule, runs may overlap when a send lasts longer than the cron
        // interval.
        bean.setConcurrent(true);
        return bean;
    }

    @Bean(name="scheduledSendOMsgCronTriggerFactory")
    public CronTriggerFactoryBean getFileCronTriggerBean() throws Exception {
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        tigger.setJobDetail(sendOtherMessageFactoryBean().getObject());
        try {
            tigger.setCronExpression(cronTime);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new Exception("定时任务失效!");
        }
        return tigger;
    }

    @Bean(name="scheduledSendOMsgSchedulerFactory")
    public SchedulerFactoryBean schedulerFactory() throws Exception {
        // No task executor is set here, so Quartz's own thread pool settings apply.
        SchedulerFactoryBean bean = new SchedulerFactoryBean();
        bean.setTriggers(
                new Trigger[]{getFileCronTriggerBean().getObject()});
        return bean;
    }
}
