/*
 * Keeps the Quartz scheduler in step with the EtlTransformation records. At startup, and through
 * the public static methods, each record is matched to a trigger whose name and group are both its
 * transCode. State "0" creates a missing trigger or updates its cron when it differs, state "1"
 * removes the trigger and its job, and any other state changes nothing. Each created job runs
 * MyJob with the record and its code in its job data.
 */
package cn.syvatec.realestate.supervise.etl.util;

import cn.syvatec.realestate.supervise.etl.main.MyJob;
import cn.syvatec.realestate.supervise.etl.model.EtlTransformation;
import cn.syvatec.realestate.supervise.etl.service.EtlHandleService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.quartz.JobDetailFactoryBean;
import org.springframework.stereotype.Component;

/**
 * 定时任务解析
 *
 */
@Component
public class QuartzParamUtils {
    private static Logger LOGGER = Logger.getLogger(QuartzParamUtils.class);
    @Autowired
    private EtlHandleService etlHandleService;

    /**
     * Runs once after Spring injection. It syncs every configured transformation into the Quartz
     * scheduler, creating missing triggers and updating or removing existing ones. Exceptions are
     * only logged, so a bad cron skips only that job and does not stop application startup.
     */
    @PostConstruct
    public void arrageScheduleJob() {
        try {
            List<EtlTransformation> etlTransformations = etlHandleService.getQuartzExcuteTrans();
            // An empty list skips scheduling. A null list would throw here and be logged by the
            // outer catch.
            if (etlTransformations.size() != 0) {
                for (EtlTransformation job : etlTransformations) {
                    try {
                        // Name and group are both the transCode, the same identity createSheduler
                        // gives the trigger, so this lookup finds triggers created earlier.
                        TriggerKey triggerKey = TriggerKey.triggerKey(job.getTransCode(), job
                                .getTransCode());
                        CronTrigger trigger = (CronTrigger) QuartzUtils.getScheduler()
                                .getTrigger(triggerKey);
                        if (null == trigger) {
                            createSheduler(QuartzUtils.getScheduler(), job);
                        } else {
                            updateScheduler(QuartzUtils.getScheduler(), job, triggerKey, trigger);
                        }
                    } catch (Exception e) {
                        LOGGER.error(job.getTransCode() + "." + job.getTransCode() + " 定时任务处理失败", e);
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 更新定时任务
     * @param scheduler
     * @param job
     * @param triggerKey
     * @param trigger
     * @throws SchedulerException
     */
    private static void updateScheduler(Scheduler scheduler, EtlTransformation job, TriggerKey triggerKey, CronTrigger trigger) throws SchedulerException {
        // Only "0" and "1" are acted on; a trigger whose record has any other state keeps its
        // current schedule.
        if ("0".equals(job.getTransState())) {
            // 判断cron表达式，不一致更新
            if (!trigger.getCronExpression().equalsIgnoreCase(job.getCron())) {
                // 调度器内cron表达式与表不一致
                CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(job.getCron());
                // Starting from the existing trigger's builder keeps its job link and key and
                // replaces only the schedule. Rescheduling under the same key swaps it in place.
                trigger = (CronTrigger) trigger.getTriggerBuilder().withIdentity(triggerKey).withSchedule(scheduleBuilder).build();
                scheduler.rescheduleJob(triggerKey, trigger);
                LOGGER.info(job.getTransCode() + "." + job.getTransCode() + " 更新完毕,目前cron表达式为:" + job.getCron());
            }
        } else if ("1".equals(job.getTransState())) {
            // The trigger is paused and unscheduled first, then its job is deleted by the job key
            // stored on the trigger, which leaves nothing under this code for a later
            // createSheduler to clash with.
            scheduler.pauseTrigger(triggerKey);
            scheduler.unscheduleJob(triggerKey);
            scheduler.deleteJob(trigger.getJobKey());
            LOGGER.info(job.getTransCode() + "." + job.getTransCode() + "删除完毕");
        }
    }

    /**
     * 创建定时任务
     * @param scheduler
     * @param job
     */
    public static void createSheduler(Scheduler scheduler, EtlTransformation job) throws Exception {
        // A record that is not in state "0" gets no job or trigger here, so an inactive record
        // with no trigger stays unscheduled.
        if ("0".equals(job.getTransState())) {
            JobDetailFactoryBean jobDetailFactoryBean = new JobDetailFactoryBean();
            jobDetailFactoryBean.setName(job.getTransCode());
            jobDetailFactoryBean.setGroup(job.getTransCode());
            jobDetailFactoryBean.setJobClass(MyJob.class);
            JobDataMap jobDataMap = new JobDataMap();
            // The record object is stored under "scheduleJob" for the job to read when it fires.
            jobDataMap.put("scheduleJob", job);//为任务实例添加实体
            jobDetailFactoryBean.setJobDataMap(jobDataMap);
            Map<String, String> jobDataAsMap = new HashMap<>(3);
            jobDataAsMap.put("arguments", job.getTransCode());
            // Spring's setJobDataAsMap adds these entries to the map set on the line above. In the
            // reverse order, setJobDataMap would replace the map and drop "arguments".
            jobDetailFactoryBean.setJobDataAsMap(jobDataAsMap);
            // The JobDetail is built in afterPropertiesSet; without this call getObject would have
            // nothing to return.
            jobDetailFactoryBean.afterPropertiesSet();
            JobDetail jobDetail = jobDetailFactoryBean.getObject();

            // An invalid cron string throws here before anything is registered, so a bad
            // expression leaves no half-made job behind.
            CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(job.getCron());
            CronTrigger trigger = (CronTrigger) TriggerBuilder.newTrigger().withIdentity(job.getTransCode(), job.getTransCode()).withSchedule(scheduleBuilder).build();
            //注册进调度器
            scheduler.scheduleJob(jobDetail, trigger);
            // Starts the scheduler so registered triggers can fire; it is called after each
            // registration rather than once at startup.
            scheduler.start();
            LOGGER.info(job.getTransCode() + "." + job.getTransCode() + "创建定时任务完成");
        }
    }

    /**
     * 根据任务信息更新定时任务
     * @param job
     */
    public static void updateScheduler(EtlTransformation job) throws Exception {
        // Public entry point for a single record. Unlike the startup sync, exceptions such as an
        // invalid cron go to the caller instead of being logged.
        Scheduler scheduler = QuartzUtils.getScheduler();
        TriggerKey triggerKey = TriggerKey.triggerKey(job.getTransCode(), job.getTransCode());
        CronTrigger trigger = (CronTrigger) scheduler.getTrigger(triggerKey);
        // A missing trigger is created only for state "0"; for "1" there is nothing to remove, so
        // createSheduler does nothing.
        if (null == trigger) {
            //调度器中不存在,新建定时任务
            createSheduler(scheduler, job);
        } else {
            //调度器中存在,更新or删除
            if ("0".equals(job.getTransState())) {
                // 判断cron表达式，不一致更新
                if (!trigger.getCronExpression().equalsIgnoreCase(job.getCron())) {
                    // 调度器内cron表达式与表不一致
                    CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(job.getCron());
                    // Same in-place cron replacement as the private updateScheduler: the job link
                    // and key are kept and only the schedule changes.
                    trigger = (CronTrigger) trigger.getTriggerBuilder().withIdentity(triggerKey).withSchedule(scheduleBuilder).build();
                    scheduler.rescheduleJob(triggerKey, trigger);
                    LOGGER.info(job.getTransCode() + "." + job.getTransCode() + " 更新完毕,目前cron表达式为:" + job.getCron());
                }
            } else if ("1".equals(job.getTransState())) {
                // Same teardown order as the private updateScheduler: pause, unschedule, then
                // delete the job by the trigger's job key.
                scheduler.pauseTrigger(triggerKey);
                scheduler.unscheduleJob(triggerKey);
                scheduler.deleteJob(trigger.getJobKey());
                LOGGER.info(job.getTransCode() + "." + job.getTransCode() + "删除完毕");
            }
        }
    }

    /**
     * Removes the schedule whatever the record's state; a code with no trigger returns without
     * touching the scheduler.
     */
    public static void deleteScheduler(EtlTransformation job) throws Exception {
        Scheduler scheduler = QuartzUtils.getScheduler();
        TriggerKey triggerKey = TriggerKey.triggerKey(job.getTransCode(), job.getTransCode());
        CronTrigger trigger = (CronTrigger) scheduler.getTrigger(triggerKey);
        if (null == trigger) {
            return;
        } else {
            // Order matters as in updateScheduler: the trigger goes first, then the job found
            // through the trigger's job key.
            scheduler.pauseTrigger(triggerKey);
            scheduler.unscheduleJob(triggerKey);
            scheduler.deleteJob(trigger.getJobKey());
            LOGGER.info(job.getTransCode() + "." + job.getTransCode() + "删除完毕");
        }
    }
}
