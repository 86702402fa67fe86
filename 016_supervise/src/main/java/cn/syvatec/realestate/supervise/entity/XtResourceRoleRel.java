/*
 * Links one menu resource to one role and one user group as a row of XT_RESOURCE_ROLE_REL, keyed
 * by rrrId. It is Serializable and stores only the three ids as strings, not the linked objects.
 * The three link ids carry FieldSign and the key does not.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.common.FieldSign;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 菜单-角色-用户组关系
 */
@Table(name = "XT_RESOURCE_ROLE_REL")
public class XtResourceRoleRel implements Serializable {
    //菜单-角色-用户组关系主键
    @Id
    private String rrrId;
    //菜单主键
    @FieldSign
    private String resourceId;
    //角色主键
    @FieldSign
    private String roleId;
    //用户组主键
    @FieldSign
    private String groupId;

    public String getRrrId() {
        return rrrId;
    }

    public void setRrrId(String rrrId) {
        this.rrrId = rrrId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        // Lists the key first and then the three link ids, each in single quotes; a null id prints
        // as 'null'.
        return "XtResourceRoleRel{" +
                "rrrId='" + rrrId + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
