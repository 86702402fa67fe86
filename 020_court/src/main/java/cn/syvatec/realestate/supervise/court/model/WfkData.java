/*
 * DATA block of a WfkMessage. It holds only UNFEEDDWLIST, so other DATA children, such as a
 * BDCFKLIST, are not kept when this class is the target.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class WfkData {
    @XmlElement(name = "UNFEEDDWLIST")
    private UnfeeddwList unfeeddwList;

    public UnfeeddwList getUnfeeddwList() {
        return unfeeddwList;
    }

    public void setUnfeeddwList(UnfeeddwList unfeeddwList) {
        this.unfeeddwList = unfeeddwList;
    }
}
