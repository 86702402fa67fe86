/*
 * Manages supervision rules (JgRule) by passing calls to two persistence mappers. JgRuleMapper
 * handles queries by type, by code, for active rules and for rule levels, plus insert and edit.
 * The generic EntityMapper handles lookup and delete by primary key. The service itself adds
 * behavior only on insert.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.platform.dao.JgRuleMapper;
import cn.syvatec.realestate.supervise.platform.service.JgRuleService;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JgRuleServiceImpl implements JgRuleService {
    @Autowired
    private JgRuleMapper jgRuleMapper;
    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<JgRule> getJgRuleByType(String ruleType) {
        return jgRuleMapper.getJgRuleByType(ruleType);
    }

    @Override
    public JgRule getJgRuleById(String id) {
        return entityMapper.selectByPrimaryKey(JgRule.class, id);
    }

    @Override
    public void addJgRule(JgRule jgRule) {
        // Any id or state the caller has set is overwritten: each new rule gets an id from
        // UUIDGenerator.generate18() and rule state "1" before the insert runs.
        jgRule.setId(UUIDGenerator.generate18());
        jgRule.setRuleState("1");
        jgRuleMapper.addJgRule(jgRule);
    }

    @Override
    public void deleteJgRule(String id) {
        // Deletion is by primary key alone and goes through the generic mapper with the entity
        // class rather than through JgRuleMapper, the same way getJgRuleById reads.
        entityMapper.deleteByPrimaryKey(JgRule.class,id);
    }

    @Override
    public void editJgRule(JgRule jgRule) {
        jgRuleMapper.editJgRule(jgRule);
    }

    @Override
    public JgRule getJgRuleByCode(String ruleCode, String id) {
        return jgRuleMapper.getJgRuleByCode(ruleCode,id);
    }

    @Override
    public List<JgRule> getActiviJgRule() {
        return jgRuleMapper.getActiviJgRule();
    }

    @Override
    public List<JgRule> getActiviJgRuleByType(String ruleType) {
        return jgRuleMapper.getActiviJgRuleByType(ruleType);
    }

    @Override
    public List<Map<String, String>> getRuleLevel() {
        return jgRuleMapper.getRuleLevel();
    }
}
