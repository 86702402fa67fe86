/*
 * Create, edit, delete and lookup contract for JgRule: by id, by type, by code plus type, and
 * through getActiviJgRule overall or per type; getRuleLevel returns string maps.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.List;
import java.util.Map;

/**
 * @description 规则服务
 */
public interface JgRuleService {

    public List<JgRule> getJgRuleByType(String type);

    public JgRule getJgRuleById(String id);

    public void addJgRule(JgRule jgRule);

    public void deleteJgRule(String id);

    public void editJgRule(JgRule jgRule);

    public JgRule getJgRuleByCode(String ruleCode, String ruleType);

    public List<JgRule> getActiviJgRule();

    public List<JgRule> getActiviJgRuleByType(String ruleType);

    public List<Map<String, String>> getRuleLevel();
}
