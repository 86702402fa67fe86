/*
 * Runs two scheduled jobs. execute calls five DateEtlService extraction steps in a fixed order and
 * logs after each one. The first exception stops the remaining steps; it is logged with its
 * message and rethrown as AppException. ruleExcute runs only when the excute.quart property is
 * "true". It loads the active JgRule list, and for each rule not already running in the shared
 * RuleExcuteQue singleton it waits for a free slot, then hands the rule to JgRuleExcuteService.
 */
package cn.syvatec.realestate.supervise.platform.main;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.platform.service.DateEtlService;
import cn.syvatec.realestate.supervise.platform.service.JgRuleExcuteService;
import cn.syvatec.realestate.supervise.platform.service.JgRuleService;
import cn.syvatec.realestate.supervise.platform.utils.LogUtil;
import cn.syvatec.realestate.supervise.platform.utils.RuleExcuteQue;

import com.gtis.config.AppConfig;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 定时执行抽取数据
 * 
 */
@Component
public class CheckJob {
	private static final Logger logger = LoggerFactory.getLogger(CheckJob.class);

	@Autowired
	private DateEtlService dateEtlService;

	@Autowired
    private JgRuleService jgRuleService;

	@Autowired
    private JgRuleExcuteService jgRuleExcuteService;

	public void execute(){
		try {
			LogUtil.info("抽取定时开始。。。","数据抽取","系统定时");
			dateEtlService.saveBjlTask();
			LogUtil.info("抽取不动产办件量表成功","数据抽取","系统定时");
			dateEtlService.saveBdcdyTask();
			LogUtil.info("抽取不动产单元表成功","数据抽取","系统定时");
			dateEtlService.saveBdcqzsTask();
			LogUtil.info("抽取不动产证书表成功","数据抽取","系统定时");
			dateEtlService.saveBdcqzmTask();
			LogUtil.info("抽取不动产表成证明表成功","数据抽取","系统定时");
			dateEtlService.saveZfqkTask();
			LogUtil.info("抽取不动产住房情况表表成功","数据抽取","系统定时");
			LogUtil.info("执行抽取任务完成","数据抽取","系统定时");
		} catch (Exception e) {
			LogUtil.error("数据抽取失败----->"+e.getMessage(),"数据抽取","系统定时");
			// Rethrowing passes the failure on to the caller after it is logged; steps that
			// already finished are not undone here.
			throw new AppException(e);
		}
	}

	/**
	 * 定时检查数据
	 */
	public void ruleExcute(){
	    String excute = AppConfig.getProperty("excute.quart");
		// Putting the constant first makes a missing (null) property count as disabled, as does
		// any value other than the exact lowercase "true".
		if("true".equals(excute)){
            LogUtil.info("定时数据检查启动开始。。。","规则检查","系统定时");
            //获取当前所有的有效规则
            List<JgRule> jgRuleList = jgRuleService.getActiviJgRule();
            if(CollectionUtils.isNotEmpty(jgRuleList)){
                RuleExcuteQue ruleExcuteQue = RuleExcuteQue.getRuleExcuteQueInstance();
                for(JgRule jgRule:jgRuleList){
                    //规则未在执行时才往下走
                    if(!ruleExcuteQue.isRunning(jgRule.getRuleCode())){
                        // Polls every 10 seconds with no upper limit, so this thread stays here
                        // until the queue reports a free slot.
                        while (!ruleExcuteQue.isHasFree()){
                            logger.info("当前队列已满等待中。。。。");
                            try {
                                Thread.sleep(10000);
                            } catch (InterruptedException e) {
                                // An interrupt ends the whole method, so the rest of the rules in
                                // the list are not started.
                                throw new AppException(e);
                            }
                        }
                        jgRuleExcuteService.excuteRule(jgRule);
                    }
                }
            }
            LogUtil.info("定时数据检查启动结束。。。","规则检查","系统定时");
        }
	}
}
