/*
 * Hands out the Quartz scheduler that QuartzParamUtils uses to register, update and remove ETL
 * triggers.
 */
package cn.syvatec.realestate.supervise.etl.util;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Quartz通用工具类
 */

public class QuartzUtils {

    /**
     * StdSchedulerFactory returns the same named scheduler on repeated calls, so every caller
     * works against the same scheduler.
     */
    public static SchedulerFactory schedulerFactory = new StdSchedulerFactory();

    public static Scheduler getScheduler() throws SchedulerException {
        return schedulerFactory.getScheduler();
    }

}
