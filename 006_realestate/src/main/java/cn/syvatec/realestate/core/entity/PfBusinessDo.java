/*
 * Plain mutable holder for a business record: an id, a name and a number, each a nullable String
 * with a getter and setter and no checks.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 业务
 */
public class PfBusinessDo {
    /**
     * Key that PfResourceGroupDo, PfResourceDo and PfWorkflowDefinitionDo refer to through their
     * own businessId fields.
     */
    private String businessId;
    private String businessName;
    private String businessNo;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }
}
