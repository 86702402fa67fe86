/*
 * Holds one ZS_LQJL record as a flat bean of twenty-five fields with getters and setters and no
 * logic. The key id carries @Id. bmid matches by name the @Id of ZsSqbm, and cydwbm also appears
 * in ZsSqbm and ZsZbwj. Every field except dgrq is a String, so no value here is numeric in Java
 * and any arithmetic or ordering must parse first. Nothing is validated or defaulted, so each
 * field starts null.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 证书领取记录（表 ZS_LQJL）
 */
@Table(name = "ZS_LQJL")
public class ZsLqJl implements Serializable {
    @Id
    private String id;
    private String bmid;
    private String cydwbm;
    /**
     * zssl, zsqsbh and zsjsbh are all Strings. If they hold digits, comparing them as text puts
     * "9" after "10", so convert them before any numeric check.
     */
    private String zssl;
    private String zsqsbh;
    private String zsjsbh;
    /**
     * zmsl, zmqsbh and zmjsbh follow the same String pattern as the three fields above. Each is
     * set on its own, and nothing here ties one value to another.
     */
    private String zmsl;
    private String zmqsbh;
    private String zmjsbh;
    /**
     * jcbzssl, jcbqsbh and jcbjsbh form a third group of the same shape. Nothing in the class
     * relates its values to the other two groups.
     */
    private String jcbzssl;
    private String jcbqsbh;
    private String jcbjsbh;
    /**
     * zsdj, zmdj, zszj and zmzj are Strings, not BigDecimal like ZsPhjl.bj. If they hold decimal
     * text such as "1.50", parse them with BigDecimal rather than double to keep the exact digits.
     */
    private String zsdj;
    private String zmdj;
    private String zszj;
    private String zmzj;
    private String xfbh;
    /**
     * dgrq is the only Date field. getDgrq hands back the stored instance itself, so changing the
     * returned object changes this record.
     */
    private Date dgrq;
    /**
     * lxr through fhdz repeat by name the contact fields of ZsSqbm. The class copies nothing from
     * there, so a caller that wants the two aligned must set them itself.
     */
    private String lxr;
    private String lxdh;
    private String sjdh;
    private String yb;
    private String fhdz;
    private String bz;
    /**
     * sfhs is checked by nothing in this class, so any String, null included, is accepted.
     */
    private String sfhs;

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

    public String getCydwbm() {
        return cydwbm;
    }

    public void setCydwbm(String cydwbm) {
        this.cydwbm = cydwbm;
    }

    public String getZssl() {
        return zssl;
    }

    public void setZssl(String zssl) {
        this.zssl = zssl;
    }

    public String getZsqsbh() {
        return zsqsbh;
    }

    public void setZsqsbh(String zsqsbh) {
        this.zsqsbh = zsqsbh;
    }

    public String getZsjsbh() {
        return zsjsbh;
    }

    public void setZsjsbh(String zsjsbh) {
        this.zsjsbh = zsjsbh;
    }

    public String getZmsl() {
        return zmsl;
    }

    public void setZmsl(String zmsl) {
        this.zmsl = zmsl;
    }

    public String getZmqsbh() {
        return zmqsbh;
    }

    public void setZmqsbh(String zmqsbh) {
        this.zmqsbh = zmqsbh;
    }

    public String getZmjsbh() {
        return zmjsbh;
    }

    public void setZmjsbh(String zmjsbh) {
        this.zmjsbh = zmjsbh;
    }

    public String getJcbzssl() {
        return jcbzssl;
    }

    public void setJcbzssl(String jcbzssl) {
        this.jcbzssl = jcbzssl;
    }

    public String getJcbqsbh() {
        return jcbqsbh;
    }

    public void setJcbqsbh(String jcbqsbh) {
        this.jcbqsbh = jcbqsbh;
    }

    public String getJcbjsbh() {
        return jcbjsbh;
    }

    public void setJcbjsbh(String jcbjsbh) {
        this.jcbjsbh = jcbjsbh;
    }

    public String getZsdj() {
        return zsdj;
    }

    public void setZsdj(String zsdj) {
        this.zsdj = zsdj;
    }

    public String getZmdj() {
        return zmdj;
    }

    public void setZmdj(String zmdj) {
        this.zmdj = zmdj;
    }

    public String getZszj() {
        return zszj;
    }

    public void setZszj(String zszj) {
        this.zszj = zszj;
    }

    public String getZmzj() {
        return zmzj;
    }

    public void setZmzj(String zmzj) {
        this.zmzj = zmzj;
    }

    public String getXfbh() {
        return xfbh;
    }

    public void setXfbh(String xfbh) {
        this.xfbh = xfbh;
    }

    public Date getDgrq() {
        return dgrq;
    }

    public void setDgrq(Date dgrq) {
        this.dgrq = dgrq;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getSjdh() {
        return sjdh;
    }

    public void setSjdh(String sjdh) {
        this.sjdh = sjdh;
    }

    public String getYb() {
        return yb;
    }

    public void setYb(String yb) {
        this.yb = yb;
    }

    public String getFhdz() {
        return fhdz;
    }

    public void setFhdz(String fhdz) {
        this.fhdz = fhdz;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getSfhs() {
        return sfhs;
    }

    public void setSfhs(String sfhs) {
        this.sfhs = sfhs;
    }
}
