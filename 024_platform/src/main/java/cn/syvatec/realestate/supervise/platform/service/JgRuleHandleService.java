/*
 * ruleHandle processes one JgRule into string-keyed result rows;
 * JgRuleExcuteService.getJgRuleHandleService picks the instance for each rule.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.List;
import java.util.Map;

/**
 * @description 规则执行处理
 */

public interface JgRuleHandleService {

    public List<Map<String, Object>> ruleHandle(JgRule jgRule);
}
