/*
 * Maps to table ZS_DL with dlid as the @Id key, and holds six more fields behind plain accessors
 * that do no checks.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 代理：创建人 cjr 的工作在 dlqssj 至 dljssj 间由代理人 dlr 代办（表 ZS_DL）
 */
@Table(name = "ZS_DL")
public class ZsDl implements Serializable {
    @Id
    private String dlid;
    private String cjr;
    private String dlr;
    /**
     * dlqssj and dljssj are Strings while dlcjsj is a Date, so this class neither parses the two
     * bounds nor enforces that dlqssj comes before dljssj.
     */
    private String dlqssj;
    private String dljssj;
    /**
     * dlzt is free text; no states or transitions are defined in this class.
     */
    private String dlzt;
    /**
     * dlcjsj is a mutable Date that the getter hands out and the setter stores by reference.
     */
    private Date dlcjsj;

    public String getDlid() {
        return dlid;
    }

    public void setDlid(String dlid) {
        this.dlid = dlid;
    }

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public String getDlr() {
        return dlr;
    }

    public void setDlr(String dlr) {
        this.dlr = dlr;
    }

    public String getDlqssj() {
        return dlqssj;
    }

    public void setDlqssj(String dlqssj) {
        this.dlqssj = dlqssj;
    }

    public String getDljssj() {
        return dljssj;
    }

    public void setDljssj(String dljssj) {
        this.dljssj = dljssj;
    }

    public String getDlzt() {
        return dlzt;
    }

    public void setDlzt(String dlzt) {
        this.dlzt = dlzt;
    }

    public Date getDlcjsj() {
        return dlcjsj;
    }

    public void setDlcjsj(Date dlcjsj) {
        this.dlcjsj = dlcjsj;
    }
}
