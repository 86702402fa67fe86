/*
 * Starts rule runs on a Spring thread pool. Each call wraps a JgRule in a RuleThread, hands it to
 * taskExecutor and returns at once with a code/msg map, so success means the run was queued, not
 * finished. excuteRule first registers the rule code with the RuleExcuteQue singleton and refuses
 * to queue if that throws. excuteRuleByUser skips that check and queues one thread per rule, with
 * the user's time range and region. serverMap, set through its setter, maps rule codes to handlers
 * for getJgRuleHandleService.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.platform.service.JgRuleExcuteService;
import cn.syvatec.realestate.supervise.platform.service.JgRuleHandleService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.RuleExcuteQue;
import cn.syvatec.realestate.supervise.platform.utils.RuleThread;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

public class JgRuleExcuteServiceImpl implements JgRuleExcuteService {

    private static final Logger logger = LoggerFactory.getLogger(JgRuleExcuteServiceImpl.class);
    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;

    /**
     * Keyed by rule code; it must be set before getJgRuleHandleService is called.
     */
    private Map<String, JgRuleHandleService> serverMap;

    public void setServerMap(Map<String, JgRuleHandleService> serverMap) {
        this.serverMap = serverMap;
    }

    /**
     * 执行规则
     *
     * @param jgRule
     * @return
     */
    @Override
    public Map<String, String> excuteRule(JgRule jgRule) {
        Map<String, String> resultMap = new HashMap<>();
        // 判断规则是否正在执行
        RuleExcuteQue ruleExcuteQue = RuleExcuteQue.getRuleExcuteQueInstance();

        try {
            // Any exception here yields code fail with the exception's message, and no thread is
            // started.
            ruleExcuteQue.startNewEtl(jgRule.getRuleCode());
        } catch (Exception e) {
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            return resultMap;
        }


        RuleThread ruleThread = new RuleThread(jgRule);
        taskExecutor.execute(ruleThread);
        resultMap.put("code", "success");
        resultMap.put("msg", Constants.RULE_EXCUTE_SUCESS);

        logger.info("规则" + jgRule.getRuleCode() + "已经移交线程处理。。");

        return resultMap;
    }

    /**
     * 按用户指定的时间范围和行政区执行规则
     *
     * @param jgRules
     * @param startTime
     * @param endTime
     * @param xzqdm
     * @return
     */
    @Override
    public Map<String, String> excuteRuleByUser(List<JgRule> jgRules, Date startTime, Date endTime, String xzqdm) {
        Map<String, String> resultMap = new HashMap<>();
        // A null or empty list returns an empty map with no code or msg.
        if (CollectionUtils.isNotEmpty(jgRules)) {
            for (JgRule jgRule : jgRules) {
                RuleThread ruleThread = new RuleThread(jgRule, startTime, endTime, xzqdm, Constants.RULE_EXCUTE_MODEL_HANDLE);
                taskExecutor.execute(ruleThread);
                logger.info("规则" + jgRule.getRuleCode() + "已经移交线程处理。。");
            }
            resultMap.put("code", "success");
            resultMap.put("msg", Constants.RULE_EXCUTE_SUCESS);
        }
        return resultMap;
    }

    @Override
    public JgRuleHandleService getJgRuleHandleService(JgRule jgRule) {
        // A blank rule code gives null without touching serverMap; a code with no entry also gives
        // null through Map.get.
        if (StringUtils.isNotBlank(jgRule.getRuleCode())) {
            return serverMap.get(jgRule.getRuleCode());
        }
        return null;
    }
}
