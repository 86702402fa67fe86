/*
 * Holds one row of XT_RESOURCE_GROUP_REL, linking a resource id to a group id under the key rgrId.
 * It is Serializable, so instances can go through Java serialization.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="XT_RESOURCE_GROUP_REL")
public class XtResourceGroupRel implements Serializable {
    @Id
    private String rgrId;
    private String resourceId;
    private String groupId;

    public String getRgrId() {
        return rgrId;
    }

    public void setRgrId(String rgrId) {
        this.rgrId = rgrId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        // Prints all three ids, and a missing one shows as 'null' inside the quotes.
        return "XtResourceGroupRel{" +
                "rgrId='" + rgrId + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
