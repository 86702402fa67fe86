/*
 * Holds one jg_result row as a mutable bean of String and Date fields with pass-through accessors.
 * ruleCode, ruleType, ywh and bdcdyh are plain values with no relationship mapping or marker
 * annotations. Any match to a rule or a record therefore depends only on equal strings.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 监管规则检查结果
 */
@Table(name = "jg_result")
public class JgResult implements Serializable {
    @Id
    private String id;
    private String ruleCode;
    private String ruleType;
    private String ywh;
    private String bdcdyh;
    /**
     * djsj, checkTime and handleTime are Dates whose getters return the stored object, not a copy.
     */
    private Date djsj;
    private String checkRegion;
    private String checkMessage;
    private Date checkTime;
    /**
     * Free text: this class defines no allowed values and does not tie it to handleUser or
     * handleTime.
     */
    private String resultState;
    private String handleUser;
    private Date handleTime;
    private String regionOpinion;
    /**
     * regionOpinion and replayOpinion are separate fields; setting one leaves the other unchanged.
     */
    private String replayOpinion;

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

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }

    public String getCheckRegion() {
        return checkRegion;
    }

    public void setCheckRegion(String checkRegion) {
        this.checkRegion = checkRegion;
    }

    public String getCheckMessage() {
        return checkMessage;
    }

    public void setCheckMessage(String checkMessage) {
        this.checkMessage = checkMessage;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getResultState() {
        return resultState;
    }

    public void setResultState(String resultState) {
        this.resultState = resultState;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    /**
     * Returns null when no value has been set, because nothing initialises the field.
     */
    public Date getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public String getRegionOpinion() {
        return regionOpinion;
    }

    public void setRegionOpinion(String regionOpinion) {
        this.regionOpinion = regionOpinion;
    }

    public String getReplayOpinion() {
        return replayOpinion;
    }

    public void setReplayOpinion(String replayOpinion) {
        this.replayOpinion = replayOpinion;
    }
}
