/*
 * Row bean for GX_YHYPTSQK, keyed by tsqkid. Six fields declared first, ywh, ywlx, djlx, bdcdyh,
 * zl and djsj, share names with fields of BankCollateralChangeInfo. The rest, tsr, tssj, tszt,
 * tssbyy and yhzhdm, follow the @Id. All accessors only store and return values.
 */
package cn.syvatec.realestate.supervise.exchange.entity;

import javax.persistence.Id;
import javax.persistence.Table;
import java.io.Serializable;
import java.util.Date;

@Table(name = "GX_YHYPTSQK")
public class GxYhyptsqk implements Serializable {

    private String ywh;

    private String ywlx;

    private String djlx;

    private String bdcdyh;

    private String zl;

    /**
     * djsj, like tssj below, is a mutable java.util.Date stored and returned as the same instance.
     */
    private Date djsj;


    /**
     * tsqkid is the primary key and stays null until setTsqkid runs. BankCollateralChangeInfo also
     * has a tsqkid field, so copying by property name carries it across.
     */
    @Id
    private String tsqkid;
    private String tsr;
    private Date tssj;
    private String tszt;
    private String tssbyy;
    /**
     * The field is yhzhdm here, while BankCollateralChangeInfo uses zhdm. A copy by property name
     * therefore leaves it unfilled.
     */
    private String yhzhdm;

    public String getTsqkid() {
        return tsqkid;
    }

    public void setTsqkid(String tsqkid) {
        this.tsqkid = tsqkid;
    }

    public String getTsr() {
        return tsr;
    }

    public void setTsr(String tsr) {
        this.tsr = tsr;
    }

    public Date getTssj() {
        return tssj;
    }

    public void setTssj(Date tssj) {
        this.tssj = tssj;
    }

    public String getTszt() {
        return tszt;
    }

    public void setTszt(String tszt) {
        this.tszt = tszt;
    }

    public String getTssbyy() {
        return tssbyy;
    }

    public void setTssbyy(String tssbyy) {
        this.tssbyy = tssbyy;
    }

    public String getYhzhdm() {
        return yhzhdm;
    }

    public void setYhzhdm(String yhzhdm) {
        this.yhzhdm = yhzhdm;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getDjlx() {
        return djlx;
    }

    public void setDjlx(String djlx) {
        this.djlx = djlx;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public Date getDjsj() {
        return djsj;
    }

    public void setDjsj(Date djsj) {
        this.djsj = djsj;
    }
}
