/*
 * Holds one GX_BZD_REL row with id as its @Id key. GxYwlbMapper.getBzdInfo looks it up by the pair
 * bdm and zddm. No serialVersionUID is declared, so adding or removing a field changes the
 * computed one and breaks reading back older serialized instances.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;

@Table(name = "GX_BZD_REL")
public class GxBzdRel implements Serializable {

    @Id
    private String id;
    private String bdm;
    /**
     * Every column is a String, including zdcd, so numeric-looking values come back as text and
     * must be parsed by the caller.
     */
    private String sfbt;
    private String zdcd;
    private String zddm;
    private String zdlx;
    private String zdmc;
    private String zdms;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBdm() {
        return bdm;
    }

    public void setBdm(String bdm) {
        this.bdm = bdm;
    }

    public String getSfbt() {
        return sfbt;
    }

    public void setSfbt(String sfbt) {
        this.sfbt = sfbt;
    }

    public String getZdcd() {
        return zdcd;
    }

    public void setZdcd(String zdcd) {
        this.zdcd = zdcd;
    }

    public String getZddm() {
        return zddm;
    }

    public void setZddm(String zddm) {
        this.zddm = zddm;
    }

    public String getZdlx() {
        return zdlx;
    }

    public void setZdlx(String zdlx) {
        this.zdlx = zdlx;
    }

    public String getZdmc() {
        return zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getZdms() {
        return zdms;
    }

    public void setZdms(String zdms) {
        this.zdms = zdms;
    }

    /**
     * Lists all eight fields, but in a different order from their declaration; a new field shows
     * up here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "GxBzdRel{" +
                "id='" + id + '\'' +
                ", bdm='" + bdm + '\'' +
                ", zddm='" + zddm + '\'' +
                ", zdmc='" + zdmc + '\'' +
                ", zdlx='" + zdlx + '\'' +
                ", zdcd='" + zdcd + '\'' +
                ", sfbt='" + sfbt + '\'' +
                ", zdms='" + zdms + '\'' +
                '}';
    }
}
