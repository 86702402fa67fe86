/*
 * Maps to table JG_JZCXBDJL via @Table, with an id key, six other String columns, an Integer bdls
 * and a Date bdsj, each behind a plain getter and setter. It shares bdjg, bdls and bdsj with
 * JgDzzzbdjl but carries qlrmc, zjh, zjzl, bdcdyh and qxdm in place of dwdm and bdcqzh.
 */
package cn.syvatec.realestate.supervise.platform.model.consistency;

import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JG_JZCXBDJL")
public class JgJzcxbdjl {
    private String qlrmc;
    private String zjh;
    private String bdcdyh;
    /**
     * bdls is boxed and null until set, so unboxing it to int before then throws a
     * NullPointerException.
     */
    private Integer bdls;
    private Date bdsj;
    @Id
    private String id;
    private String bdjg;
    private String qxdm;
    private String zjzl;

    public String getQlrmc() {
        return qlrmc;
    }

    public void setQlrmc(String qlrmc) {
        this.qlrmc = qlrmc;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public Integer getBdls() {
        return bdls;
    }

    public void setBdls(Integer bdls) {
        this.bdls = bdls;
    }

    public Date getBdsj() {
        return bdsj;
    }

    public void setBdsj(Date bdsj) {
        this.bdsj = bdsj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBdjg() {
        return bdjg;
    }

    public void setBdjg(String bdjg) {
        this.bdjg = bdjg;
    }

    public String getQxdm() {
        return qxdm;
    }

    public void setQxdm(String qxdm) {
        this.qxdm = qxdm;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }
}
