/*
 * Links a role to an administrative region as a row of XT_ROLE_REGION_REL, keyed by rxrId, with
 * roleId and regionId marked FieldSign. It stores and returns these ids without any checks.
 */
package cn.syvatec.realestate.supervise.entity;

import cn.syvatec.realestate.supervise.common.FieldSign;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色-行政区划关系表
 */
@Table(name = "XT_ROLE_REGION_REL")
public class XtRoleRegionRel implements Serializable {
    //主键
    @Id
    private String rxrId;
    //角色主键
    @FieldSign
    private String roleId;
    //行政区划主键
    @FieldSign
    private String regionId;

    public String getRxrId() {
        return rxrId;
    }

    /**
     * The parameter is named rorId, but its value is assigned to the key field rxrId.
     */
    public void setRxrId(String rorId) {
        this.rxrId = rorId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    @Override
    public String toString() {
        // Prints rxrId, roleId and regionId in that order, each in single quotes.
        return "XtRoleRegionRel{" +
                "rxrId='" + rxrId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", regionId='" + regionId + '\'' +
                '}';
    }
}
