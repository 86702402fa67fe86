/*
 * Form object for a role that carries a menu id, a user id string and a havingChildren flag beside
 * the role's id and name. None of these are checked against each other.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 角色表单
 */
public class PfRoleVo {
    private String roleId;
    private String roleName;
    private String menuId;
    /**
     * A single String, not a list, so any joining of several user ids into it is left to the
     * caller.
     */
    private String userIds;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    private Boolean havingChildren;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public Boolean getHavingChildren() {
        return havingChildren;
    }

    public void setHavingChildren(Boolean havingChildren) {
        this.havingChildren = havingChildren;
    }
}
