/*
 * UNFEEDDWLIST block of a WfkData. Each UNFEEDDWJG child becomes one Unfeeddwjg in document order,
 * and the list stays null when there are none.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class UnfeeddwList {
    @XmlElement(name = "UNFEEDDWJG")
    private List<Unfeeddwjg> unfeeddwjg;

    public List<Unfeeddwjg> getUnfeeddwjg() {
        return unfeeddwjg;
    }

    public void setUnfeeddwjg(List<Unfeeddwjg> unfeeddwjg) {
        this.unfeeddwjg = unfeeddwjg;
    }
}
