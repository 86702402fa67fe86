/*
 * Maps to table ZS_CYDW through @Table, with cydwbm as the only @Id field; the other eleven fields
 * carry no annotation and sit behind getters and setters that have no logic or validation.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 承印单位（查样单位）（表 ZS_CYDW）
 */
@Table(name = "ZS_CYDW")
public class ZsCydw implements Serializable {
    @Id
    private String cydwbm;
    private String cydwmc;
    /**
     * cynf is held as a String, not a number or a date, so this class neither parses it nor limits
     * its range.
     */
    private String cynf;
    private String fzqy;
    private String lxr;
    private String lxfs;
    /**
     * zmzbj and zszbj are BigDecimal, so decimal values keep their exact digits and scale instead
     * of the binary rounding a double would give; either may be null.
     */
    private BigDecimal zmzbj;
    private BigDecimal zszbj;
    /**
     * cykssj, cyjssj and cjsj are mutable java.util.Date objects that the getters return and the
     * setters store by reference, so changing a returned Date changes this entity too; nothing
     * checks that cykssj precedes cyjssj.
     */
    private Date cykssj;
    private Date cyjssj;
    private Date cjsj;
    /**
     * sczt is an unconstrained String; this class defines no allowed values for it.
     */
    private String sczt;

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getCydwmc() {
        return cydwmc;
    }

    public void setCydwmc(String cydwmc) {
        this.cydwmc = cydwmc;
    }

    public String getCynf() {
        return cynf;
    }

    public void setCynf(String cynf) {
        this.cynf = cynf;
    }

    public String getFzqy() {
        return fzqy;
    }

    public void setFzqy(String fzqy) {
        this.fzqy = fzqy;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public BigDecimal getZmzbj() {
        return zmzbj;
    }

    public void setZmzbj(BigDecimal zmzbj) {
        this.zmzbj = zmzbj;
    }

    public BigDecimal getZszbj() {
        return zszbj;
    }

    public void setZszbj(BigDecimal zszbj) {
        this.zszbj = zszbj;
    }

    public Date getCykssj() {
        return cykssj;
    }

    public void setCykssj(Date cykssj) {
        this.cykssj = cykssj;
    }

    public Date getCyjssj() {
        return cyjssj;
    }

    public void setCyjssj(Date cyjssj) {
        this.cyjssj = cyjssj;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getSczt() {
        return sczt;
    }

    public void setSczt(String sczt) {
        this.sczt = sczt;
    }
}
