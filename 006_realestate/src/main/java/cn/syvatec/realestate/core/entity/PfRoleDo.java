/*
 * Mutable role record of an id and a name; UserInfo holds a list of these for the logged-in user.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 角色
 */
public class PfRoleDo {
    private String roleId;
    private String roleName;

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
}
