/*
 * Maps one ZS_PHJL row keyed by jlid. sqbh matches by name the @Id of ZsSqxx, and phlx matches the
 * field of that name in ZsPh. Values pass through the getters and setters unchanged.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 配号记录（表 ZS_PHJL）
 */
@Table(name = "ZS_PHJL")
public class ZsPhjl implements Serializable {
    @Id
    private String jlid;
    private String sqbh;
    private String phlx;
    /**
     * qshd and jshd are Strings, and nothing checks that one precedes the other.
     */
    private String qshd;
    private String jshd;
    private Date phsj;
    /**
     * bj is a BigDecimal, whose equals also compares scale: 1.0 and 1.00 are not equal, while
     * compareTo returns 0 for them. Compare values with compareTo.
     */
    private BigDecimal bj;

    public String getJlid() {
        return jlid;
    }

    public void setJlid(String jlid) {
        this.jlid = jlid;
    }

    public String getSqbh() {
        return sqbh;
    }

    public void setSqbh(String sqbh) {
        this.sqbh = sqbh;
    }

    public String getPhlx() {
        return phlx;
    }

    public void setPhlx(String phlx) {
        this.phlx = phlx;
    }

    public String getQshd() {
        return qshd;
    }

    public void setQshd(String qshd) {
        this.qshd = qshd;
    }

    public String getJshd() {
        return jshd;
    }

    public void setJshd(String jshd) {
        this.jshd = jshd;
    }

    public Date getPhsj() {
        return phsj;
    }

    public void setPhsj(Date phsj) {
        this.phsj = phsj;
    }

    public BigDecimal getBj() {
        return bj;
    }

    public void setBj(BigDecimal bj) {
        this.bj = bj;
    }
}
