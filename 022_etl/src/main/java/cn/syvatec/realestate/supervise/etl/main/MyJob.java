/*
 * Quartz job that starts one transformation each time it fires. It uses the arguments property as
 * the task code and passes no name and no parameters to the handle service.
 */
package cn.syvatec.realestate.supervise.etl.main;

import cn.syvatec.realestate.supervise.etl.service.EtlHandleService;
import cn.syvatec.realestate.supervise.etl.util.SpringBeanFactory;

import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.springframework.scheduling.quartz.QuartzJobBean;

public class MyJob extends QuartzJobBean {
    private static  Logger LOGGER = Logger.getLogger(MyJob.class);
    /**
     * The service is looked up by bean name once, when the class is initialized, not on each
     * firing.
     */
    private static EtlHandleService etlHandleService=(EtlHandleService) SpringBeanFactory.getBean("etlHandleServiceImpl");
    private Object arguments;

    /**
     * 定时抽取服务
     */
    protected void executeInternal(JobExecutionContext jobExecutionContext) {
        LOGGER.info("ETL抽取定时服务已经开始！");
        LOGGER.info("任务" + arguments + "开始执行！");
        // arguments must be set before the first firing; if it is null, toString throws a
        // NullPointerException.
        String msg  = etlHandleService.excuteTransTask(null,arguments.toString(),null);
        LOGGER.info("任务" + arguments + "已经执行完成，响应内容为:" + msg);
        LOGGER.info("ETL抽取定时服务已经结束！");
    }

    /**
     *  为任务参数赋值
     * @param arguments
     */
    public void setArguments(Object arguments) {
        this.arguments = arguments;
    }
}
