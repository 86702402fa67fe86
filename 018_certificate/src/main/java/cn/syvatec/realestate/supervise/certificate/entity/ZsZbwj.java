/*
 * Maps one ZS_ZBWJ row keyed by id, with cydwbm named like the fields in ZsSqbm and ZsLqJl, a
 * String wjmc and a Date scsj. Several rows may share a cydwbm, and getScsj returns the stored
 * Date itself.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 中标文件（表 ZS_ZBWJ）
 */
@Table(name = "ZS_ZBWJ")
public class ZsZbwj implements Serializable {
    @Id
    private String id;
    private String cydwbm;
    private String wjmc;
    private Date scsj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public Date getScsj() {
        return scsj;
    }

    public void setScsj(Date scsj) {
        this.scsj = scsj;
    }
}
