/*
 * Mutable record of a workflow definition, tied to a business by businessId. The definition itself
 * is held as a String in workflowXml, together with a location string, a validity flag, and
 * creation and modification times. The test builds diagrams from these definitions and copies them
 * by workflowDefinitionId, for example wf-reg.
 */
package cn.syvatec.realestate.core.entity;

import java.util.Date;

/**
 * 工作流定义
 */
public class PfWorkflowDefinitionDo {
    private String workflowDefinitionId;
    private String workflowName;
    private String workflowXml;
    private String workflowLocation;
    private String businessId;
    /**
     * Boxed Integer used as a flag, so it can be null as well as any number.
     */
    private Integer isValid;
    /**
     * java.util.Date is mutable and both accessors share the instance, so changing a returned Date
     * changes the record; DateUtil.now gives a fresh one.
     */
    private Date createTime;
    private Date modifyTime;

    public String getWorkflowDefinitionId() {
        return workflowDefinitionId;
    }

    public void setWorkflowDefinitionId(String workflowDefinitionId) {
        this.workflowDefinitionId = workflowDefinitionId;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public String getWorkflowXml() {
        return workflowXml;
    }

    public void setWorkflowXml(String workflowXml) {
        this.workflowXml = workflowXml;
    }

    public String getWorkflowLocation() {
        return workflowLocation;
    }

    public void setWorkflowLocation(String workflowLocation) {
        this.workflowLocation = workflowLocation;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
