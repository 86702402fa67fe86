/*
 * Holds one jg_rule_log row as a bean that repeats JgRule's ruleCode, ruleType, ruleState,
 * ruleMessage and irregularityNum and adds checkTime and excuteTime. Its accessors pass values
 * through unchanged.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 监管规则执行记录
 */
@Table(name = "jg_rule_log")
public class JgRuleLog implements Serializable {
    /**
     * Caller-assigned key; no generator is declared.
     */
    @Id
    private String id;
    private String ruleCode;
    private String ruleType;
    private String ruleState;
    private String ruleMessage;
    private Date checkTime;
    /**
     * excuteTime and irregularityNum are boxed Longs, so they can be null, and unboxing a null
     * into a long throws NullPointerException.
     */
    private Long excuteTime;
    /**
     * This is a Long here but a BigDecimal in JgRule, so a value taken from one needs converting
     * before it fits the other.
     */
    private Long irregularityNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleState() {
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public String getRuleMessage() {
        return ruleMessage;
    }

    public void setRuleMessage(String ruleMessage) {
        this.ruleMessage = ruleMessage;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Long getExcuteTime() {
        return excuteTime;
    }

    public void setExcuteTime(Long excuteTime) {
        this.excuteTime = excuteTime;
    }

    public Long getIrregularityNum() {
        return irregularityNum;
    }

    public void setIrregularityNum(Long irregularityNum) {
        this.irregularityNum = irregularityNum;
    }
}
