/*
 * Carries one row of xt_role: roleId is the @Id key and roleName is a second String, and both are
 * stored and returned unchanged, null included.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统角色
 */
@Table(name = "xt_role")
public class XtRole implements Serializable {
    @Id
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
