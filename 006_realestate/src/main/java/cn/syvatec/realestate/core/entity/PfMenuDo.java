/*
 * Mutable record for a menu entry that points at one resource by resourceId and also carries that
 * resource's name and URL. Entries form a tree because menuParentId holds another entry's menuId.
 * Every field is nullable, the order included.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 菜单
 */
public class PfMenuDo {
    private String menuId;
    private String menuName;
    /**
     * Boxed Integer, so an unset order is null, and any sort on it has to allow for that.
     */
    private Integer menuOrder;
    /**
     * Parent link by menuId; a top-level entry is read by walking these links, not by any field
     * here.
     */
    private String menuParentId;
    private String resourceId;
    private String resourceName;
    private String resourceUrl;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Integer getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(Integer menuOrder) {
        this.menuOrder = menuOrder;
    }

    public String getMenuParentId() {
        return menuParentId;
    }

    public void setMenuParentId(String menuParentId) {
        this.menuParentId = menuParentId;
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

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
