/*
 * Declares MyBatis reads and writes of JgRule records: add and edit, lists by ruleType, a lookup
 * by code and id, and rule levels. It also declares excuteSql, whose rows come back as maps built
 * from a parameter map.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.JgRule;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgRuleServiceImpl, RuleThread; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgRuleMapper {
    void addJgRule(JgRule jgRule);
    void editJgRule(JgRule jgRule);
    List<JgRule> getActiviJgRule();
    List<JgRule> getActiviJgRuleByType(@Param("ruleType") String ruleType);
    /**
     * Returns one JgRule, or null. More than one matching row makes MyBatis throw.
     */
    JgRule getJgRuleByCode(@Param("ruleCode") String ruleCode, @Param("id") String id);
    List<JgRule> getJgRuleByType(@Param("ruleType") String ruleType);
    List<Map<String, String>> getRuleLevel();
    List<Map<String, Object>> excuteSql(Map<String, Object> paramMap);
}
