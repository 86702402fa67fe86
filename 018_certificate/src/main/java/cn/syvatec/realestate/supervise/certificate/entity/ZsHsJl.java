/*
 * Maps to table ZS_HSJL with id as the @Id key, holding three parallel groups, each a sl count
 * with a qsbh and jsbh pair, for the zs, zm and jcbzs prefixes, plus hsrq, hsyy, bmid and xfbh,
 * all behind plain accessors.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 证书回收记录（表 ZS_HSJL）
 */
@Table(name = "ZS_HSJL")
public class ZsHsJl implements Serializable {
    @Id
    private String id;
    /**
     * bmid is a String with the same name as the first condition field in ZsHsJlDto; no relation
     * to another entity is declared here.
     */
    private String bmid;
    /**
     * The counts zssl, zmsl and jcbzssl are Strings, so arithmetic on them needs parsing, a
     * non-numeric value is not rejected here, and nothing ties a count to the span between its
     * qsbh and jsbh values.
     */
    private String zssl;
    private String zsqsbh;
    private String zsjsbh;
    /**
     * The zm fields repeat the zs layout field for field, so a change to one group's handling
     * usually has to be mirrored in the other two.
     */
    private String zmsl;
    private String zmqsbh;
    private String zmjsbh;
    private String jcbzssl;
    private String jcbzsqsbh;
    private String jcbzsjsbh;
    /**
     * hsrq is the only Date field; the getter returns the stored object itself, so a caller that
     * modifies it changes this entity.
     */
    private Date hsrq;
    private String hsyy;
    /**
     * xfbh also appears as a String query condition in ZsHsJlDto and ZsLqJlDto.
     */
    private String xfbh;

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

    public String getJcbzsqsbh() {
        return jcbzsqsbh;
    }

    public void setJcbzsqsbh(String jcbzsqsbh) {
        this.jcbzsqsbh = jcbzsqsbh;
    }

    public String getJcbzsjsbh() {
        return jcbzsjsbh;
    }

    public void setJcbzsjsbh(String jcbzsjsbh) {
        this.jcbzsjsbh = jcbzsjsbh;
    }

    public Date getHsrq() {
        return hsrq;
    }

    public void setHsrq(Date hsrq) {
        this.hsrq = hsrq;
    }

    public String getHsyy() {
        return hsyy;
    }

    public void setHsyy(String hsyy) {
        this.hsyy = hsyy;
    }

    public String getXfbh() {
        return xfbh;
    }

    public void setXfbh(String xfbh) {
        this.xfbh = xfbh;
    }
}
