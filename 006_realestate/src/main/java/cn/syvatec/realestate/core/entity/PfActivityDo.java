/*
 * A mutable data holder with eighteen private fields, each exposed by a plain getter and setter.
 * There is no validation, defaulting or derived value, so every field stays null until it is set
 * and setters overwrite without checks.
 */
package cn.syvatec.realestate.core.entity;

import java.util.Date;

public class PfActivityDo {
    private String activityId;
    private String workflowInstanceId;
    private String activityName;
    /**
     * activityState and priority are free Strings; this class enforces no set of allowed values.
     */
    private String activityState;
    private String priority;
    /**
     * The Date getters and setters store and return the same Date instance without copying, so
     * changing a returned date also changes this object.
     */
    private Date beginTime;
    private Date finishTime;
    private String remark;
    private String activityDefinitionId;
    private String activityBefore;
    /**
     * The numeric fields are Integer rather than int, so an absent value stays null and is kept
     * distinct from zero.
     */
    private Integer handlesDay;
    private Integer cooperationState;
    /**
     * isBack, isRisk and isRestart are Integer rather than boolean, so their accessors are
     * getIsBack and similar, and bean introspection sees them as the properties isBack, isRisk and
     * isRestart.
     */
    private Integer isBack;
    private Integer backCount;
    private String organId;
    private Integer isRisk;
    /**
     * timeLimit is held as a String while handlesDay is an Integer, and no parsing or conversion
     * between the two happens here.
     */
    private String timeLimit;
    private Integer isRestart;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

    public void setWorkflowInstanceId(String workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActivityDefinitionId() {
        return activityDefinitionId;
    }

    public void setActivityDefinitionId(String activityDefinitionId) {
        this.activityDefinitionId = activityDefinitionId;
    }

    public String getActivityBefore() {
        return activityBefore;
    }

    public void setActivityBefore(String activityBefore) {
        this.activityBefore = activityBefore;
    }

    public Integer getHandlesDay() {
        return handlesDay;
    }

    public void setHandlesDay(Integer handlesDay) {
        this.handlesDay = handlesDay;
    }

    public Integer getCooperationState() {
        return cooperationState;
    }

    public void setCooperationState(Integer cooperationState) {
        this.cooperationState = cooperationState;
    }

    public Integer getIsBack() {
        return isBack;
    }

    public void setIsBack(Integer isBack) {
        this.isBack = isBack;
    }

    public Integer getBackCount() {
        return backCount;
    }

    public void setBackCount(Integer backCount) {
        this.backCount = backCount;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public Integer getIsRisk() {
        return isRisk;
    }

    public void setIsRisk(Integer isRisk) {
        this.isRisk = isRisk;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public Integer getIsRestart() {
        return isRestart;
    }

    public void setIsRestart(Integer isRestart) {
        this.isRestart = isRestart;
    }
}
