/*
 * Maps one ZS_XM row keyed by proid, the value that ZsSqxx, ZsLs, ZsSpyj and ZsYzhz each carry in
 * a field of the same name. Those rows can therefore be grouped per record here. The class itself
 * holds no collections of them and performs no lookups.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 项目（一次证书申请的流程实例）（表 ZS_XM）
 */
@Table(name = "ZS_XM")
public class ZsXm implements Serializable {
    @Id
    private String proid;
    private String xmmc;
    private String xmzt;
    private String cjr;
    /**
     * cjsj and bjsj are separate mutable Dates. Nothing checks their order, and bjsj may stay
     * null.
     */
    private Date cjsj;
    private Date bjsj;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmzt() {
        return xmzt;
    }

    public void setXmzt(String xmzt) {
        this.xmzt = xmzt;
    }

    public String getCjr() {
        return cjr;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public Date getBjsj() {
        return bjsj;
    }

    public void setBjsj(Date bjsj) {
        this.bjsj = bjsj;
    }
}
