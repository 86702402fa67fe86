/*
 * Plain bean for table ba_qlr, with eight String fields and matching accessors. Unlike the other
 * classes here it has no @Entity and no JAXB annotations; only @Table and the JPA @Id on id are
 * present. It also lacks the sjgxsj and bwmc fields the other classes carry.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 权利人
 */
@Table(name = "ba_qlr")
public class BaQlr implements Serializable {
    @Id
    private String id;
    private String ywh;
    private String bdcdyh;
    private String bdcqzh;
    private String qlrmc;
    private String zjzl;
    private String zjh;
    private String qxdm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwh() {
        return ywh;
    }

    public void setYwh(String ywh) {
        this.ywh = ywh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getBdcqzh() {
        return bdcqzh;
    }

    public void setBdcqzh(String bdcqzh) {
        this.bdcqzh = bdcqzh;
    }

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }
}
