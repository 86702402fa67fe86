/*
 * Flat form object that can carry a business, a resource group or a resource in one shape, so one
 * tree node or request can stand for any of the three. Its fields are the union of those in
 * PfBusinessDo, PfResourceGroupDo and PfResourceDo, plus id, type and havingChildren. Which fields
 * are filled depends on the node kind. No method checks that the filled fields agree with type.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 业务/资源组/资源表单
 */
public class PfBusinessResourceVo {
    /**
     * Generic node id, kept apart from the business, group and resource ids below so one field can
     * address any kind of node.
     */
    private String id;
    /**
     * Node kind as a string; ResourceEnum holds the codes business and group, and the test also
     * posts resource as a type.
     */
    private String type;
    /**
     * Boxed Boolean, so an unset value stays null rather than reading as false.
     */
    private Boolean havingChildren;
    private String businessId;
    private String businessName;
    private String businessNo;
    /**
     * Group fields stay null for a business node, and for a resource listed directly under its
     * business.
     */
    private String groupId;
    private String groupName;
    private String resourceId;
    private String resourceName;
    private String resourceNo;
    /**
     * Boxed like loadMode, so both can be null on nodes that are not resources.
     */
    private Integer resourceType;
    private String resourceUrl;
    private Integer loadMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getHavingChildren() {
        return havingChildren;
    }

    public void setHavingChildren(Boolean havingChildren) {
        this.havingChildren = havingChildren;
    }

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
}
