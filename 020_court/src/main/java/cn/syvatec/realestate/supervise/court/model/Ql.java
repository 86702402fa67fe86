/*
 * Base for Cfdj, Dyaq, Fdcq, Gjzwsyq, Hysyq, Jsydsyq, Lq, Tdsyq and Ygdj, supplying seven text
 * elements that each of them binds. Because of @XmlTransient, JAXB adds these fields to each
 * subclass's own content instead of treating Ql as a type of its own. The shared elements
 * therefore appear inside every record element. Being abstract, it is never built directly;
 * instances always come from a concrete subclass.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 各类权利共有的字段（字段名与共享系统返回的键一致，大小写不计）
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlTransient
public abstract class Ql {
    /**
     * The fields are private, so subclasses reach them only through these accessors, while JAXB
     * reads and writes them directly under FIELD access.
     */
    @XmlElement(name = "BDCDYH")
    private String bdcdyh;
    @XmlElement(name = "BDCQZH")
    private String bdcqzh;
    @XmlElement(name = "QLR")
    private String qlr;
    @XmlElement(name = "ZL")
    private String zl;
    @XmlElement(name = "DJJG")
    private String djjg;
    @XmlElement(name = "DJSJ")
    private String djsj;
    /**
     * QSZT, like the rest, is free text; no allowed set of values is enforced here.
     */
    @XmlElement(name = "QSZT")
    private String qszt;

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

    public String getQlr() {
        return qlr;
    }

    public void setQlr(String qlr) {
        this.qlr = qlr;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getDjjg() {
        return djjg;
    }

    public void setDjjg(String djjg) {
        this.djjg = djjg;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getQszt() {
        return qszt;
    }

    public void setQszt(String qszt) {
        this.qszt = qszt;
    }
}
