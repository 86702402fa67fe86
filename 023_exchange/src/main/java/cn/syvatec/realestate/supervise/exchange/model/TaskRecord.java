/*
 * Serializable bean that ties a taskCode to a wsbh and a cxjgbs, to an area (code and name) and to
 * a person (id and name); all seven fields are strings with plain getters and setters and no
 * validation.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;

public class TaskRecord implements Serializable {

    /**
     * Nothing enforces that taskCode is set or unique, and equality and hashing are the Object
     * defaults, so two records holding the same values are still different keys in a set or map.
     */
    private String taskCode;
    private String wsbh;
    private String cxjgbs;
    private String areaCode;
    private String areaName;
    private String personId;
    private String personName;

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
