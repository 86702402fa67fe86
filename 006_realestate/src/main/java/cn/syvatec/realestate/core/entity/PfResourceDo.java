/*
 * Mutable record for a resource, the leaf of the business tree. businessId ties it to a business
 * and groupId to a resource group. The tree test expects a resource with no group to appear
 * directly under its business, after the groups. resourceType and loadMode are nullable Integer
 * codes.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 资源
 */
public class PfResourceDo {
    private String resourceId;
    private String resourceName;
    private String resourceNo;
    private Integer resourceType;
    private String resourceUrl;
    private Integer loadMode;
    /**
     * The test's resources helper filters on this field alone and leaves every other field null.
     */
    private String businessId;
    /**
     * A resource with no group is listed straight under its business, as the tree test expects for
     * res-query.
     */
    private String groupId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceNo() {
        return resourceNo;
    }

    public void setResourceNo(String resourceNo) {
        this.resourceNo = resourceNo;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public Integer getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(Integer loadMode) {
        this.loadMode = loadMode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
