/*
 * Mutable record for a resource group, which belongs to one business through businessId and sits
 * between that business and its resources in the tree.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 资源组
 */
public class PfResourceGroupDo {
    private String groupId;
    private String groupName;
    /**
     * The test's groups helper filters on this field alone.
     */
    private String businessId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
