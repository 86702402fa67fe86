/*
 * Holds one row of table jg_gzxx, keyed by gzid, as ten String fields with plain accessors. Some
 * fields pack several values into one string, and this class neither splits nor validates them, so
 * callers must parse what the getters return. The table and key come from javax.persistence @Table
 * and @Id, and the class carries no @Entity annotation.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description 监管规则信息
 */
@Table(name = "jg_gzxx")
public  class JgGzxx implements Serializable {
    @Id
    private String gzid;        //规则id
    private String gzcode;      //规则编号
    private String jctype;      //监察分类
    private String gzlx;        //规则种类
    /**
     * The getter returns the raw text. For example, "A,B" split on commas yields A and B, while an
     * empty string yields one empty entry under String.split.
     */
    private String bhdjdl;      //包含登记大类,多个用逗号分隔
    private String bhywlx;      //包含业务类型,多个用逗号分隔
    private String qcywlx;      //排除业务类型
    private String tsxx;        //提示信息
    private String gzdj;        //规则等级
    /**
     * sfjc is held as a String, not a boolean, so this class does not restrict which values it
     * accepts.
     */
    private String sfjc;        //是否进行校检

    public String getGzid() {
        return gzid;
    }

    public void setGzid(String gzid) {
        this.gzid = gzid;
    }

    public String getGzcode() {
        return gzcode;
    }

    public void setGzcode(String gzcode) {
        this.gzcode = gzcode;
    }

    public String getJctype() {
        return jctype;
    }

    public void setJctype(String jctype) {
        this.jctype = jctype;
    }

    public String getGzlx() {
        return gzlx;
    }

    public void setGzlx(String gzlx) {
        this.gzlx = gzlx;
    }

    public String getBhdjdl() {
        return bhdjdl;
    }

    public void setBhdjdl(String bhdjdl) {
        this.bhdjdl = bhdjdl;
    }

    public String getBhywlx() {
        return bhywlx;
    }

    public void setBhywlx(String bhywlx) {
        this.bhywlx = bhywlx;
    }

    public String getQcywlx() {
        return qcywlx;
    }

    public void setQcywlx(String qcywlx) {
        this.qcywlx = qcywlx;
    }

    public String getTsxx() {
        return tsxx;
    }

    public void setTsxx(String tsxx) {
        this.tsxx = tsxx;
    }

    public String getGzdj() {
        return gzdj;
    }

    public void setGzdj(String gzdj) {
        this.gzdj = gzdj;
    }

    /**
     * The flag text is returned unchanged. Any comparison against expected values happens in the
     * caller.
     */
    public String getSfjc() {
        return sfjc;
    }

    public void setSfjc(String sfjc) {
        this.sfjc = sfjc;
    }
}
