/*
 * Maps one ZS_SYJL row keyed by id. bmid matches by name the @Id of ZsSqbm, and bmmc matches its
 * name field. This class stores its own copy of bmmc, and nothing here updates it when ZsSqbm
 * changes.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 证书使用记录（表 ZS_SYJL）
 */
@Table(name = "ZS_SYJL")
public class ZsSyJl implements Serializable {
    @Id
    private String id;
    private String bmid;
    private String bmmc;
    /**
     * zssl and zmsl are Strings, so they must be parsed before any arithmetic: "2" + "3"
     * concatenates to "23" rather than giving 5.
     */
    private String zssl;
    private String zmsl;
    private Date sysj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBmid() {
        return bmid;
    }

    public void setBmid(String bmid) {
        this.bmid = bmid;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getZssl() {
        return zssl;
    }

    public void setZssl(String zssl) {
        this.zssl = zssl;
    }

    public String getZmsl() {
        return zmsl;
    }

    public void setZmsl(String zmsl) {
        this.zmsl = zmsl;
    }

    public Date getSysj() {
        return sysj;
    }

    public void setSysj(Date sysj) {
        this.sysj = sysj;
    }
}
