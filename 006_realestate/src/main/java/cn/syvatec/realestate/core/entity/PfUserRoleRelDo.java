/*
 * Mutable link row that joins one user to one role by their ids, plus a third id, urrId. Several
 * rows give one user several roles.
 */
package cn.syvatec.realestate.core.entity;

/**
 * 用户-角色关系
 */
public class PfUserRoleRelDo {
    private String urrId;
    private String userId;
    private String roleId;

    public String getUrrId() {
        return urrId;
    }

    public void setUrrId(String urrId) {
        this.urrId = urrId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
