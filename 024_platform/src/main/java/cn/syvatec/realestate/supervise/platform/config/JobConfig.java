package cn.syvatec.realestate.supervise.platform.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.scheduling.support.CronTrigger;

/**
 * Triggers of the scheduled job beans (the missing Quartz XML). Each job runs on the cron expression of
 * setting {@code job.<bean>.<method>.cron} (ComprehensiveQuery: quater.time, as the code reads it); a
 * blank expression leaves the job off. Most jobs also check their own on/off switch
 * (platform.*.quartz.flag, comparison.*.quart.flag, excute.quart) when they fire.
 * TjXtjkServiceImpl.updateTjXtjk keeps its own Quartz trigger (quartz/TjXtjkConfig).
 */
@Configuration
@EnableScheduling
public class JobConfig implements SchedulingConfigurer {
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
    };

    private final ApplicationContext context;
    private final Environment environment;

    public JobConfig(ApplicationContext context, Environment environment) {
        this.context = context;
        this.environment = environment;
    }

    static String cronKey(String bean, String method) {
        return "comprehensiveQuery".equals(bean) ? "quater.time" : "job." + bean + "." + method + ".cron";
    }

    @Override
    public void configureTasks(ScheduledTaskRegistrar registrar) {
        ThreadPoolTaskScheduler scheduler = new ThreadPoolTaskScheduler();
        scheduler.setPoolSize(environment.getProperty("platform.job.threads", Integer.class, 4));
        scheduler.setThreadNamePrefix("job-");
        scheduler.initialize();
        registrar.setTaskScheduler(scheduler);
        for (String[] job : JOBS) {
            String cron = environment.getProperty(cronKey(job[0], job[1]));
            if (StringUtils.isBlank(cron)) {
                continue;
            }
            registrar.addTriggerTask(new JobRunner(job[0], job[1]), new CronTrigger(cron.trim()));
            LOGGER.info("定时任务 {}.{}：{}", job[0], job[1], cron);
        }
    }

    private final class JobRunner implements Runnable {
        private final String bean;
        private final String method;

        JobRunner(String bean, String method) {
            this.bean = bean;
            this.method = method;
        }

        @Override
        public void run() {
            Object target = context.getBean(bean);
            try {
                Method m = target.getClass().getMethod(method);
                m.invoke(target);
            } catch (InvocationTargetException e) {
                LOGGER.error("定时任务 {}.{} 执行失败", bean, method, e.getCause());
            } catch (ReflectiveOperationException e) {
                LOGGER.error("定时任务 {}.{} 无法调用", bean, method, e);
            }
        }
    }
}
