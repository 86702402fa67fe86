/*
 * Runs one JgRule, or a batch over a ksrq–jzrq date window, returning string result maps, and
 * picks the JgRuleHandleService for a rule.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @description 规则执行
 */
public interface JgRuleExcuteService {
    public Map<String, String> excuteRule(JgRule jgRule);

    public Map<String, String> excuteRuleByUser(List<JgRule> jgRules, Date ksrq, Date jzrq, String type);

    JgRuleHandleService getJgRuleHandleService(JgRule jgRule);
}
