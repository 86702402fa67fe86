/*
 * One WSXX entry of an FyWsxxDataModel, with five text elements bound by JAXB straight to the
 * fields. Whatever WSNR holds is kept whole as one String, so its size is limited only by memory.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FyWsxxModel {
    @XmlElement(name = "WSBH")
    private String wsbh;
    @XmlElement(name = "WSNR")
    private String wsnr;
    /**
     * WJLX and WJMC are independent strings; nothing here checks that they agree with each other
     * or with WSNR.
     */
    @XmlElement(name = "WJLX")
    private String wjlx;
    @XmlElement(name = "WJMC")
    private String wjmc;
    @XmlElement(name = "XH")
    private String xh;

    public String getWsbh() {
        return wsbh;
    }

    public void setWsbh(String wsbh) {
        this.wsbh = wsbh;
    }

    public String getWsnr() {
        return wsnr;
    }

    public void setWsnr(String wsnr) {
        this.wsnr = wsnr;
    }

    public String getWjlx() {
        return wjlx;
    }

    public void setWjlx(String wjlx) {
        this.wjlx = wjlx;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }
}
