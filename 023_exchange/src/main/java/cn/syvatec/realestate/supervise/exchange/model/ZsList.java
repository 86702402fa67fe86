/*
 * Binds a JAXB ZSLIST root whose repeated ZS elements map to one list. setObject assigns the same
 * field as setZs.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ZSLIST")
public class ZsList {
    private List<Zs> zs;

    @XmlElement(name = "ZS")
    public List<Zs> getZs() {
        return zs;
    }

    public void setZs(List<Zs> zs) {
        this.zs = zs;
    }

    public void setObject(List<Zs> zs) {
        this.zs = zs;
    }
}
