/*
 * Holds one row of XT_RESOURCE_BUTTON_REL, pairing a resource id with a button id under its own
 * key rbrid. Unlike the group link bean, it does not implement Serializable.
 */
package cn.syvatec.realestate.supervise.entity;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="XT_RESOURCE_BUTTON_REL")
public class XtResourceButtonRel {
    /**
     * Only rbrid is the key, so nothing here stops the same resource and button pair from
     * appearing in several rows.
     */
    @Id
    private String rbrid;
    private String resourceId;
    private String buttonId;


    public void setRbrid(String rbrid) {
        this.rbrid = rbrid;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getRbrid() {
        return rbrid;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getButtonId() {
        return buttonId;
    }

    @Override
    public String toString() {
        return "XtResourceButtonRel{" +
                "rbrid='" + rbrid + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", buttonId='" + buttonId + '\'' +
                '}';
    }
}
