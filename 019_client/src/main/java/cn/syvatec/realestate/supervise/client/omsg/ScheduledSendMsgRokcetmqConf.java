/*
 * Under the rocketMQ profile, runs ScheduledSendMsgRocketmqTasks.sendMsgSchedule on the
 * OmsgCronTime cron expression through a Quartz job detail, trigger and scheduler. Runs do not
 * overlap. The scheduler works on a single-thread executor that this class creates and shuts down
 * when Spring destroys it.
 */
package cn.syvatec.realestate.supervise.client.omsg;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.quartz.Trigger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

@Configuration
@Profile("rocketMQ")
public class ScheduledSendMsgRokcetmqConf implements DisposableBean {

   @Autowired
    ScheduledSendMsgRocketmqTasks scheduledTasks;

    /**
     * cron表达式，定义触发器
     * 秒 分 时 天 月 周年
     */
    @Value("${OmsgCronTime}")
    private String cronTime;

    /**
     * Created in schedulerMsgFactory and shut down in destroy; it stays null until the scheduler
     * bean is built.
     */
    private ExecutorService msgTaskExecutor;

    @Bean
    public MethodInvokingJobDetailFactoryBean sendOtherMessageFactoryBean() {
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(scheduledTasks);
        bean.setTargetMethod("sendMsgSchedule");
        // Non-concurrent, so Quartz does not start another heartbeat while one is still running.
        bean.setConcurrent(false);
        return bean;
    }

    @Bean
    public CronTriggerFactoryBean getMsgCronTriggerBean() throws Exception {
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

    @Bean
    public SchedulerFactoryBean schedulerMsgFactory() throws Exception {
        SchedulerFactoryBean bean = new SchedulerFactoryBean();
        bean.setTriggers(
                new Trigger[]{getMsgCronTriggerBean().getObject()});
        // With one worker thread, this scheduler hands all of its jobs to a single thread.
        msgTaskExecutor = Executors.newSingleThreadExecutor();
        bean.setTaskExecutor(msgTaskExecutor);
        return bean;
    }

    @Override
    public void destroy() {
        // This check covers a shutdown that happens before schedulerMsgFactory has assigned the
        // executor.
        if (msgTaskExecutor != null) {
            msgTaskExecutor.shutdown();
        }
    }
}
