/*
 * One DWXX entry inside a DwList, with three text elements bound straight to the fields. XH is
 * kept as a string, so sorting by it compares text unless the caller parses it first: "10" sorts
 * before "9".
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Dwxx {
    @XmlElement(name = "XH")
    private String xh;
    @XmlElement(name = "SSDQBS")
    private String ssdqbs;
    @XmlElement(name = "DWMC")
    private String dwmc;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getSsdqbs() {
        return ssdqbs;
    }

    public void setSsdqbs(String ssdqbs) {
        this.ssdqbs = ssdqbs;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }
}
