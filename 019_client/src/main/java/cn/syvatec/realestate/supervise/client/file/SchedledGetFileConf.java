/*
 * Schedules ScheduledGetFileTasks.getFileSchedule with Quartz on the CronTime expression. The
 * job-detail bean wraps the method call, the cron trigger fires that job, and the scheduler bean
 * registers the trigger.
 */
package cn.syvatec.realestate.supervise.client.file;

import org.quartz.Trigger;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.expression.ParseException;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

@Configuration
@Import(ScheduledGetFileTasks.class)
public class SchedledGetFileConf {

    private static final Logger logger = LoggerFactory.getLogger(SchedledGetFileConf.class);
    @Autowired
    ScheduledGetFileTasks scheduledTasks;
    /**
     * cron表达式，定义触发器
     * 秒 分 时 天 月 周年
     */
    @Value("${CronTime}")
    private String cronTime;

    /**
     * 定时器获取文件解析
     * @Title:getFileFactoryBean
     * @return
     */
    @Bean
    public MethodInvokingJobDetailFactoryBean getFileFactoryBean() {
        MethodInvokingJobDetailFactoryBean bean = new MethodInvokingJobDetailFactoryBean();
        bean.setTargetObject(scheduledTasks);
        bean.setTargetMethod("getFileSchedule");
        // Concurrent execution lets a new firing start while an earlier getFileSchedule run is
        // still going.
        bean.setConcurrent(true);
        return bean;
    }

    @Bean
    public CronTriggerFactoryBean getFileMsgCronTriggerBean() throws Exception {
        CronTriggerFactoryBean tigger = new CronTriggerFactoryBean();
        // Inside a @Configuration class, this call goes through Spring's proxy, so the trigger
        // gets the JobDetail of the container-managed bean rather than a new one.
        tigger.setJobDetail(getFileFactoryBean().getObject());
        try {
            tigger.setCronExpression(cronTime);
        } catch (ParseException e) {
            logger.error("定时任务失效");
        }
        return tigger;
    }

    /**
     * @Title:schedulerFileFactory
     * @return
     */
    @Bean
    public SchedulerFactoryBean schedulerFileFactory() throws Exception {
        SchedulerFactoryBean bean = new SchedulerFactoryBean();
        bean.setTriggers(
                new Trigger[]{getFileMsgCronTriggerBean().getObject()});
        return bean;
    }
}
