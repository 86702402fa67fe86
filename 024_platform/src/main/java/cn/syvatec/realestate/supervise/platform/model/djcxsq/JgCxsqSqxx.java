/*
 * Row bound to table JG_CXSQ_SQXX and keyed by id. It holds only String fields plus the Date sqrq.
 * cxksrq and cxjsrq are plain Strings, so they carry no date type and are neither parsed nor
 * compared here.
 */
package cn.syvatec.realestate.supervise.platform.model.djcxsq;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_CXSQ_SQXX")
public class JgCxsqSqxx {
    private String fkxxfjdz;
    private String sqfjdz;
    @Id
    private String id;
    private String qlrmc;
    private String qlrzjh;
    private String cxfw;
    private String cxksrq;
    private String cxjsrq;
    /**
     * A plain string with no relation annotation, so any tie to a user record is kept by calling
     * code, not by this mapping.
     */
    private String userid;
    private String shzt;
    /**
     * The only Date field; its instance is shared with the caller on set and get.
     */
    private Date sqrq;
    private String cxyt;
    private String cxqllx;
    private String sqfjmc;
    private String bz;
    /**
     * Like shzt and cxfw, a free String; no set of allowed values is enforced, and null stays
     * possible.
     */
    private String sfzdcx;

    public String getFkxxfjdz() {
        return fkxxfjdz;
    }

    public void setFkxxfjdz(String fkxxfjdz) {
        this.fkxxfjdz = fkxxfjdz;
    }

    public String getSqfjdz() {
        return sqfjdz;
    }

    public void setSqfjdz(String sqfjdz) {
        this.sqfjdz = sqfjdz;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getQlrzjh() {
        return qlrzjh;
    }

    public void setQlrzjh(String qlrzjh) {
        this.qlrzjh = qlrzjh;
    }

    public String getCxfw() {
        return cxfw;
    }

    public void setCxfw(String cxfw) {
        this.cxfw = cxfw;
    }

    public String getCxksrq() {
        return cxksrq;
    }

    public void setCxksrq(String cxksrq) {
        this.cxksrq = cxksrq;
    }

    public String getCxjsrq() {
        return cxjsrq;
    }

    public void setCxjsrq(String cxjsrq) {
        this.cxjsrq = cxjsrq;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getShzt() {
        return shzt;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public Date getSqrq() {
        return sqrq;
    }

    public void setSqrq(Date sqrq) {
        this.sqrq = sqrq;
    }

    public String getCxyt() {
        return cxyt;
    }

    public void setCxyt(String cxyt) {
        this.cxyt = cxyt;
    }

    public String getCxqllx() {
        return cxqllx;
    }

    public void setCxqllx(String cxqllx) {
        this.cxqllx = cxqllx;
    }

    public String getSqfjmc() {
        return sqfjmc;
    }

    public void setSqfjmc(String sqfjmc) {
        this.sqfjmc = sqfjmc;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getSfzdcx() {
        return sfzdcx;
    }

    public void setSfzdcx(String sfzdcx) {
        this.sfzdcx = sfzdcx;
    }
}
