/*
 * CXQQLIST wrapper inside CxBdcQlDataModel. Each CXQQ child becomes one GxFyCxqq in document
 * order, and the list is null when no CXQQ is present.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class GxFyCxqqDataModel {
    @XmlElement(name = "CXQQ")
    private List<GxFyCxqq> gxFyCxqqList;

    public List<GxFyCxqq> getGxFyCxqqList() {
        return gxFyCxqqList;
    }

    public void setGxFyCxqqList(List<GxFyCxqq> gxFyCxqqList) {
        this.gxFyCxqqList = gxFyCxqqList;
    }
}
