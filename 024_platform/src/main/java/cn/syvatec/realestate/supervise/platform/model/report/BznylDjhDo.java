/*
 * Maps one row of table BZNYL_DJH_DO keyed by id, with every column, counts included, held as a
 * String. It shares scsl, fhsl, scslbz, fhslbz, ygfhsl, ygfhzsl, xh, dwdmxh and qx with BznylDo,
 * which types those six counts as Integer. Moving values between the two therefore needs parsing,
 * and a blank or non-numeric string makes Integer.valueOf throw NumberFormatException.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "BZNYL_DJH_DO")
public class BznylDjhDo {
    private String xh;
    /**
     * id is the key; xh is declared before it but is an ordinary column.
     */
    @Id
    private String id;
    private String djh;
    private String dwdmxh;
    /**
     * scsl is text, so "007" and "7" are different strings, and equality checks on these columns
     * compare spelling, not quantity.
     */
    private String scsl;
    private String fhsl;
    private String fhslbz;
    private String scslbz;
    private String ygfhsl;
    private String ygfhzsl;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }

    public String getDwdmxh() {
        return dwdmxh;
    }

    public void setDwdmxh(String dwdmxh) {
        this.dwdmxh = dwdmxh;
    }

    public String getScsl() {
        return scsl;
    }

    public void setScsl(String scsl) {
        this.scsl = scsl;
    }

    public String getFhsl() {
        return fhsl;
    }

    public void setFhsl(String fhsl) {
        this.fhsl = fhsl;
    }

    public String getFhslbz() {
        return fhslbz;
    }

    public void setFhslbz(String fhslbz) {
        this.fhslbz = fhslbz;
    }

    public String getScslbz() {
        return scslbz;
    }

    public void setScslbz(String scslbz) {
        this.scslbz = scslbz;
    }

    public String getYgfhsl() {
        return ygfhsl;
    }

    public void setYgfhsl(String ygfhsl) {
        this.ygfhsl = ygfhsl;
    }

    public String getYgfhzsl() {
        return ygfhzsl;
    }

    public void setYgfhzsl(String ygfhzsl) {
        this.ygfhzsl = ygfhzsl;
    }

    /**
     * The county (旗县) the row belongs to; deleteBznyl selects rows by it.
     */
    private String qx;

    public String getQx() {
        return qx;
    }

    public void setQx(String qx) {
        this.qx = qx;
    }
}
