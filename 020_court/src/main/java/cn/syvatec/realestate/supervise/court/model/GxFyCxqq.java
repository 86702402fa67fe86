/*
 * Eight text elements of one CXQQ entry, bound by JAXB straight to the fields; it is reached
 * through CxBdcQlMessageModel, CxBdcQlDataModel and GxFyCxqqDataModel. No field is required. An
 * element missing from the input leaves its field null, and an empty element gives an empty
 * string.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 法院的一条不动产查询请求
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GxFyCxqq {
    /**
     * CXQQDH appears under the same element name in FyFgxxModel, Jg and Unfeeddwjg.
     */
    @XmlElement(name = "CXQQDH")
    private String cxqqdh;
    @XmlElement(name = "CBR")
    private String cbr;
    @XmlElement(name = "FYMC")
    private String fymc;
    @XmlElement(name = "AH")
    private String ah;
    @XmlElement(name = "WSBH")
    private String wsbh;
    @XmlElement(name = "XM")
    private String xm;
    /**
     * ZJH and ZJZL are separate strings with no cross-check. ZJH is not normalized, so differences
     * in case or spacing are kept.
     */
    @XmlElement(name = "ZJH")
    private String zjh;
    @XmlElement(name = "ZJZL")
    private String zjzl;

    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }

    public String getCbr() {
        return cbr;
    }

    public void setCbr(String cbr) {
        this.cbr = cbr;
    }

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getZjh() {
        return zjh;
    }

    public void setZjh(String zjh) {
        this.zjh = zjh;
    }

    public String getZjzl() {
        return zjzl;
    }

    public void setZjzl(String zjzl) {
        this.zjzl = zjzl;
    }
}
