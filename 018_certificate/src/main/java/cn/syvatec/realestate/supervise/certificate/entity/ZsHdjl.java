/*
 * Maps to table ZS_HDJL with id as the @Id key, plus six fields behind plain accessors with no
 * checks.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 号段记录（表 ZS_HDJL）
 */
@Table(name = "ZS_HDJL")
public class ZsHdjl implements Serializable {
    @Id
    private String id;
    /**
     * qshd and jshd are Strings, so comparing them orders by character rather than by number
     * unless the values have equal width; this class neither compares them nor checks that qshd
     * precedes jshd.
     */
    private String qshd;
    private String jshd;
    private String phlx;
    /**
     * yxsl is a boxed Long, so it can be null, and unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long yxsl;
    private String cydwbm;
    private String bmid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPhlx() {
        return phlx;
    }

    public void setPhlx(String phlx) {
        this.phlx = phlx;
    }

    public Long getYxsl() {
        return yxsl;
    }

    public void setYxsl(Long yxsl) {
        this.yxsl = yxsl;
    }

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }
}
