/*
 * Plain mutable bean of eight private fields, each with a getter and setter pair that stores and
 * returns the value unchanged. Five fields are strings and three are boxed Integers. It defines no
 * constructor besides the default one and no equals or hashCode, so two instances compare by
 * identity even when every field matches. No setter validates its argument, so any field can hold
 * null.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 权限授权
 */
public class PfAuthorizeDo {
    private String authorizeId;
    private String authorizeObjId;
    /**
     * authorizeObjType, menuVisible and operateType are Integer rather than int, so a null can
     * mark a value that is unset, as distinct from zero.
     */
    private Integer authorizeObjType;
    private Integer menuVisible;
    private Integer operateType;
    private String undertakerId;
    private String undertakeWorkflowId;
    private String undertakeActivityId;

    /**
     * Each getter returns the field as stored, including null when the matching setter was never
     * called.
     */
    public String getAuthorizeId() {
        return authorizeId;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public String getAuthorizeObjId() {
        return authorizeObjId;
    }

    public void setAuthorizeObjId(String authorizeObjId) {
        this.authorizeObjId = authorizeObjId;
    }

    public Integer getAuthorizeObjType() {
        return authorizeObjType;
    }

    /**
     * Unboxing the returned Integer, for example in an int comparison, throws NullPointerException
     * while the field is still null.
     */
    public void setAuthorizeObjType(Integer authorizeObjType) {
        this.authorizeObjType = authorizeObjType;
    }

    public Integer getMenuVisible() {
        return menuVisible;
    }

    public void setMenuVisible(Integer menuVisible) {
        this.menuVisible = menuVisible;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public String getUndertakerId() {
        return undertakerId;
    }

    public void setUndertakerId(String undertakerId) {
        this.undertakerId = undertakerId;
    }

    public String getUndertakeWorkflowId() {
        return undertakeWorkflowId;
    }

    public void setUndertakeWorkflowId(String undertakeWorkflowId) {
        this.undertakeWorkflowId = undertakeWorkflowId;
    }

    public String getUndertakeActivityId() {
        return undertakeActivityId;
    }

    public void setUndertakeActivityId(String undertakeActivityId) {
        this.undertakeActivityId = undertakeActivityId;
    }
}
