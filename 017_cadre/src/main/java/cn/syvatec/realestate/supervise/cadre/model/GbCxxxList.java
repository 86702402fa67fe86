/*
 * JAXB wrapper that marshals a list of GbCxfhxx under the root element GbCxfhxxList, a name that
 * differs from this class name. With PROPERTY access, binding goes through the getter and setter.
 */
package cn.syvatec.realestate.supervise.cadre.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement(name = "GbCxfhxxList")
public class GbCxxxList {

    private List<GbCxfhxx> gbCxfhxxList;

    @XmlElement
    public List<GbCxfhxx> getGbCxfhxxList() {
        return gbCxfhxxList;
    }

    public void setGbCxfhxxList(List<GbCxfhxx> gbCxfhxxList) {
        this.gbCxfhxxList = gbCxfhxxList;
    }
}
