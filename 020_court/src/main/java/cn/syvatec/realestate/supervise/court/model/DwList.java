/*
 * Lists the DWXX entries of one Unfeeddwjg, one Dwxx per element in document order. The field is
 * null when DWLIST has no DWXX child.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class DwList {
    @XmlElement(name = "DWXX")
    private List<Dwxx> dwxx;

    public List<Dwxx> getDwxx() {
        return dwxx;
    }

    public void setDwxx(List<Dwxx> dwxx) {
        this.dwxx = dwxx;
    }
}
