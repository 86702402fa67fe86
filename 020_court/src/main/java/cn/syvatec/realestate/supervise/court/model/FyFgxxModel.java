/*
 * One FGXX entry of an FyFgxxDataModel, with seven text elements bound straight to the fields.
 * They form two parallel groups, GZZ/GZZBM/GZZWJGS and GWZ/GWZBM/GWZWJGS. Each element is read on
 * its own, so one group can be filled while the other is null.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FyFgxxModel {
    /**
     * CXQQDH uses the same element name as in GxFyCxqq, Jg and Unfeeddwjg, and it is stored
     * exactly as given, with no trimming.
     */
    @XmlElement(name = "CXQQDH")
    private String cxqqdh;
    @XmlElement(name = "GZZ")
    private String gzz;
    @XmlElement(name = "GZZBM")
    private String gzzbm;
    /**
     * A large value in GZZWJGS or GWZWJGS is held whole in memory as one String.
     */
    @XmlElement(name = "GZZWJGS")
    private String gzzwjgs;
    @XmlElement(name = "GWZ")
    private String gwz;
    @XmlElement(name = "GWZBM")
    private String gwzbm;
    @XmlElement(name = "GWZWJGS")
    private String gwzwjgs;

    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }

    public String getGzz() {
        return gzz;
    }

    public void setGzz(String gzz) {
        this.gzz = gzz;
    }

    public String getGzzbm() {
        return gzzbm;
    }

    public void setGzzbm(String gzzbm) {
        this.gzzbm = gzzbm;
    }

    public String getGzzwjgs() {
        return gzzwjgs;
    }

    public void setGzzwjgs(String gzzwjgs) {
        this.gzzwjgs = gzzwjgs;
    }

    public String getGwz() {
        return gwz;
    }

    public void setGwz(String gwz) {
        this.gwz = gwz;
    }

    public String getGwzbm() {
        return gwzbm;
    }

    public void setGwzbm(String gwzbm) {
        this.gwzbm = gwzbm;
    }

    public String getGwzwjgs() {
        return gwzwjgs;
    }

    public void setGwzwjgs(String gwzwjgs) {
        this.gwzwjgs = gwzwjgs;
    }
}
