/*
 * Holds one GX_FAIL_TASK row as eleven String fields. No field carries @Id, although Id is
 * imported, so this class marks no key of its own. No toString or serialVersionUID is declared.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_FAIL_TASK")
public class GxFailTask implements Serializable {

    /**
     * areaCode, areaName, personId, personName and taskCode are named in English, while the other
     * fields use the short names found on the other entities; cxjgbs, cxfw, zt and sbxx share
     * names with fields elsewhere.
     */
    private String areaCode;
    private String areaName;
    private String cxjgbs;
    private String personId;
    private String wsbh;
    private String sbxx;
    private String cxfw;
    private String personName;
    private String taskCode;
    private String zt;
    /**
     * cjsj is a String, not a Date, so sorting or comparing it in Java goes character by
     * character, not by time.
     */
    private String cjsj;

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

    public String getCxjgbs() {
        return cxjgbs;
    }

    public void setCxjgbs(String cxjgbs) {
        this.cxjgbs = cxjgbs;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getSbxx() {
        return sbxx;
    }

    public void setSbxx(String sbxx) {
        this.sbxx = sbxx;
    }

    public String getCxfw() {
        return cxfw;
    }

    public void setCxfw(String cxfw) {
        this.cxfw = cxfw;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getCjsj() {
        return cjsj;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }
}
