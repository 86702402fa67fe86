/*
 * Builds one Quartz scheduler whose cron triggers call bean methods by name. jobScheduler walks
 * the JOBS table and asks cronKey for each pair's setting name. It skips pairs with no expression
 * and wraps each remaining pair in a method-invoking job detail and a cron trigger. The job detail
 * and the trigger share the name bean.method, which stays unique because no bean appears twice
 * with the same method.
 */
package cn.syvatec.realestate.supervise.platform.config;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.quartz.Trigger;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.quartz.CronTriggerFactoryBean;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;

/**
 * Quartz triggers of the scheduled job beans (the missing Quartz XML), built as quartz/TjXtjkConfig builds
 * its own. Each job runs on the Quartz cron expression of setting {@code job.<bean>.<method>.cron}
 * (ComprehensiveQuery: quater.time, as the code reads it); a blank expression leaves the job off. Most jobs
 * also check their own on/off switch (platform.*.quartz.flag, comparison.*.quart.flag, excute.quart) when
 * they fire. A run that outlasts its interval delays the next one.
 */
@Configuration
public class JobConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(JobConfig.class);

    /** bean name, method */
    static final String[][] JOBS = {
            {"checkJob", "execute"},
            {"checkJob", "ruleExcute"},
            {"comprehensiveQuery", "saveQuaterData"},
            {"ldzmNew", "execute"},
            {"realTimeQueryJob", "execute"},
            {"ruleEngine", "excuteTask"},
            {"ruleEngine", "excuteDataTask"},
            {"bwXzbcQuartz", "failMessageCompensation"},
            {"bwXzbcQuartz", "failQkMessageCompensation"},
            {"bwXzbcQuartz", "yzxFailMessageCompensation"},
            {"bwqkdbQuartz", "handle"},
            {"bwqkxzTjQuartz", "handle"},
            {"bwrzldbQuartz", "handle"},
            {"bwrzlxzTjQuartz", "handle"},
            {"consistencyQuartz", "dzzzComparison"},
            {"consistencyQuartz", "realTimeQueryComparison"},
            {"etlPjxxQuartz", "handle"},
            {"jobBriefQuartz", "execute"},
            {"jobQuarterQuartz", "execute"},
            {"jrzlpjQuartz", "execute"},
            {"nmgFdcYlxmSjglQuartz", "handle"},
            {"qxsbxzQuartz", "handle"},
            {"redisCleanQuartz", "handle"},
            {"selfInspection", "getContent"},
            {"yshjajscjsTask", "execute"},
    };

    /**
     * Any method of comprehensiveQuery maps to quater.time; every other pair builds its name from
     * both parts, for example ldzmNew and execute give job.ldzmNew.execute.cron.
     */
    static String cronKey(String bean, String method) {
        return "comprehensiveQuery".equals(bean) ? "quater.time" : "job." + bean + "." + method + ".cron";
    }

    @Bean
    public SchedulerFactoryBean jobScheduler(Environment environment, BeanFactory beanFactory)
            throws ClassNotFoundException, NoSuchMethodException, ParseException {
        List<Trigger> triggers = new ArrayList<>();
        for (String[] job : JOBS) {
            String cron = environment.getProperty(cronKey(job[0], job[1]));
            // A missing setting and a blank one both leave that job without a trigger and log
            // nothing.
            if (StringUtils.isBlank(cron)) {
                continue;
            }
            MethodInvokingJobDetailFactoryBean detail = new MethodInvokingJobDetailFactoryBean();
            detail.setName(job[0] + "." + job[1]);
            // The target is looked up by bean name through the bean factory, so the job bean must
            // exist under exactly the name given in JOBS.
            detail.setBeanFactory(beanFactory);
            detail.setTargetBeanName(job[0]);
            detail.setTargetMethod(job[1]);
            detail.setConcurrent(false);
            // These factory beans are created by hand, outside Spring's lifecycle, so
            // afterPropertiesSet must run here before getObject can return a built job detail.
            detail.afterPropertiesSet();
            CronTriggerFactoryBean trigger = new CronTriggerFactoryBean();
            trigger.setName(job[0] + "." + job[1]);
            trigger.setJobDetail(detail.getObject());
            // The expression is trimmed, so spaces around it in the setting do no harm. An invalid
            // expression makes afterPropertiesSet throw ParseException and stops startup.
            trigger.setCronExpression(cron.trim());
            trigger.afterPropertiesSet();
            triggers.add(trigger.getObject());
            LOGGER.info("定时任务 {}.{}：{}", job[0], job[1], cron);
        }
        SchedulerFactoryBean scheduler = new SchedulerFactoryBean();
        scheduler.setSchedulerName("platformJobs");
        // If every expression is blank, the scheduler still starts, with no triggers.
        scheduler.setTriggers(triggers.toArray(new Trigger[0]));
        return scheduler;
    }
}
