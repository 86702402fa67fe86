/*
 * Carries one row of xt_group: groupId is the @Id key and groupName is a second String, and both
 * are stored and returned unchanged, null included.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统用户组
 */
@Table(name = "xt_group")
public class XtGroup implements Serializable {
    @Id
    private String groupId;
    private String groupName;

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
}
