/*
 * Holds one jg_rule row as a mutable bean, including the ruleSql and ruleParam text, an
 * irregularityNum kept as a BigDecimal, and a lastDate. An instance is built either empty and
 * filled through setters, or through the seven-argument constructor with setters then used for the
 * remaining fields.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 监管规则：规则编码、类型、执行方式和检查用的SQL
 */
@Table(name = "jg_rule")
public class JgRule implements Serializable {
    @Id
    private String id;
    private String ruleType;
    private String ruleCode;
    private String ruleName;
    private String runType;
    private String ruleInfo;
    private String ruleLevel;
    private String ruleLx;
    private String ruleMessage;
    private String ruleParam;
    /**
     * Held as text only; nothing in this class parses or runs it.
     */
    private String ruleSql;
    private String ruleState;
    /**
     * This is a BigDecimal here but a Long in JgRuleLog, so a value moved between them needs an
     * explicit conversion. For example, longValueExact returns 2 for 2 but throws
     * ArithmeticException for 2.5.
     */
    private BigDecimal irregularityNum;
    private Date lastDate;

    /**
     * Needed because declaring the other constructor removes Java's implicit no-argument one;
     * without it, new JgRule() would not compile.
     */
    public JgRule() {
    }

    /**
     * Sets seven descriptive fields; id, ruleMessage, ruleParam, ruleSql, ruleState,
     * irregularityNum and lastDate stay null until their setters run.
     */
    public JgRule(String ruleType, String ruleCode, String ruleName, String runType, String ruleInfo, String ruleLevel, String ruleLx) {
        this.ruleType = ruleType;
        this.ruleCode = ruleCode;
        this.ruleName = ruleName;
        this.runType = runType;
        this.ruleInfo = ruleInfo;
        this.ruleLevel = ruleLevel;
        this.ruleLx = ruleLx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public String getRuleLevel() {
        return ruleLevel;
    }

    public void setRuleLevel(String ruleLevel) {
        this.ruleLevel = ruleLevel;
    }

    public String getRuleLx() {
        return ruleLx;
    }

    public void setRuleLx(String ruleLx) {
        this.ruleLx = ruleLx;
    }

    public String getRuleMessage() {
        return ruleMessage;
    }

    public void setRuleMessage(String ruleMessage) {
        this.ruleMessage = ruleMessage;
    }

    public String getRuleParam() {
        return ruleParam;
    }

    public void setRuleParam(String ruleParam) {
        this.ruleParam = ruleParam;
    }

    public String getRuleSql() {
        return ruleSql;
    }

    public void setRuleSql(String ruleSql) {
        this.ruleSql = ruleSql;
    }

    public String getRuleState() {
        return ruleState;
    }

    public void setRuleState(String ruleState) {
        this.ruleState = ruleState;
    }

    public BigDecimal getIrregularityNum() {
        return irregularityNum;
    }

    public void setIrregularityNum(BigDecimal irregularityNum) {
        this.irregularityNum = irregularityNum;
    }

    /**
     * Returns the stored Date object, not a copy.
     */
    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }
}
