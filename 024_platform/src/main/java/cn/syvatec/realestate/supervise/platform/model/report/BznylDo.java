/*
 * Maps one row of table BZNYL_DO keyed by id. Counts such as scsl, fhsl, ygfhsl and ygfhzsl are
 * Integer, while scsbl, fhsbl, ygsbl and ygfhzsbl are Strings kept as given. None of these four is
 * computed here from the counts beside them.
 */
package cn.syvatec.realestate.supervise.platform.model.report;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "BZNYL_DO")
public class BznylDo {
    /**
     * Every Integer field is a wrapper that starts null, so auto-unboxing one that was never set,
     * as in scsl + fhsl, throws NullPointerException.
     */
    private Integer scsl;
    private Integer scdjts;
    /**
     * Nothing in this class derives scsbl from any other field, so it changes only through
     * setScsbl.
     */
    private String scsbl;
    private Integer fhsl;
    private Integer fhcqts;
    private String fhsbl;
    private Integer ygfhsl;
    private String ygsbl;
    private Integer ygfhzsl;
    private String ygfhzsbl;
    /**
     * scslbz and fhslbz are Integer here but String in BznylDjhDo.
     */
    private Integer scslbz;
    private Integer fhslbz;
    private String xh;
    private String xmmc;
    /**
     * id is the key column, declared after fourteen plain fields.
     */
    @Id
    private String id;
    private String dwdmxh;
    private String bh;

    public Integer getScsl() {
        return scsl;
    }

    /**
     * Accepts null, which clears the count rather than setting it to zero.
     */
    public void setScsl(Integer scsl) {
        this.scsl = scsl;
    }

    public Integer getScdjts() {
        return scdjts;
    }

    public void setScdjts(Integer scdjts) {
        this.scdjts = scdjts;
    }

    public String getScsbl() {
        return scsbl;
    }

    public void setScsbl(String scsbl) {
        this.scsbl = scsbl;
    }

    public Integer getFhsl() {
        return fhsl;
    }

    public void setFhsl(Integer fhsl) {
        this.fhsl = fhsl;
    }

    public Integer getFhcqts() {
        return fhcqts;
    }

    public void setFhcqts(Integer fhcqts) {
        this.fhcqts = fhcqts;
    }

    public String getFhsbl() {
        return fhsbl;
    }

    public void setFhsbl(String fhsbl) {
        this.fhsbl = fhsbl;
    }

    public Integer getYgfhsl() {
        return ygfhsl;
    }

    public void setYgfhsl(Integer ygfhsl) {
        this.ygfhsl = ygfhsl;
    }

    public String getYgsbl() {
        return ygsbl;
    }

    public void setYgsbl(String ygsbl) {
        this.ygsbl = ygsbl;
    }

    public Integer getYgfhzsl() {
        return ygfhzsl;
    }

    public void setYgfhzsl(Integer ygfhzsl) {
        this.ygfhzsl = ygfhzsl;
    }

    public String getYgfhzsbl() {
        return ygfhzsbl;
    }

    public void setYgfhzsbl(String ygfhzsbl) {
        this.ygfhzsbl = ygfhzsbl;
    }

    public Integer getScslbz() {
        return scslbz;
    }

    public void setScslbz(Integer scslbz) {
        this.scslbz = scslbz;
    }

    public Integer getFhslbz() {
        return fhslbz;
    }

    public void setFhslbz(Integer fhslbz) {
        this.fhslbz = fhslbz;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDwdmxh() {
        return dwdmxh;
    }

    public void setDwdmxh(String dwdmxh) {
        this.dwdmxh = dwdmxh;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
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
