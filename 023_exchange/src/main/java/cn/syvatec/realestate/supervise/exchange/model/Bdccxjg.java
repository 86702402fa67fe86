/*
 * Pairs a cxqqdh string with a ZsList. The JAXB @XmlElement on getZsList names that child element
 * ZSLIST, while cxqqdh keeps JAXB's default name.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlElement;

public class Bdccxjg implements Serializable {

    private String cxqqdh;

    private ZsList zsList;

    public String getCxqqdh() {
        return cxqqdh;
    }

    public void setCxqqdh(String cxqqdh) {
        this.cxqqdh = cxqqdh;
    }

    @XmlElement(name = "ZSLIST")
    public ZsList getZsList() {
        return zsList;
    }

    public void setZsList(ZsList zsList) {
        this.zsList = zsList;
    }
}
