/*
 * Joins a role to a user group as a row of XT_ROLE_GROUP_REL, one row per pair, with its own key
 * rgrId. The two id fields carry FieldSign and the key does not, and the class only stores and
 * returns these strings.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.common.FieldSign;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色-用户组关联表
 */
@Table(name = "XT_ROLE_GROUP_REL")
public class XtRoleGroupRel implements Serializable {

    @Id
    private String rgrId;
    //角色主键
    @FieldSign
    private String roleId;
    //用户组主键
    @FieldSign
    private String groupId;

    public String getRgrId() {
        return rgrId;
    }

    public void setRgrId(String rgrId) {
        this.rgrId = rgrId;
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
        // Output follows field order, so rgrId r1, roleId a and groupId g give
        // XtRoleGroupRel{rgrId='r1', roleId='a', groupId='g'}.
        return "XtRoleGroupRel{" +
                "rgrId='" + rgrId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
