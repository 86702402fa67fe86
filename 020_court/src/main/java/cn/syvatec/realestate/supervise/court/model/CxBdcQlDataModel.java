/*
 * Middle layer of the request message: the DATA element of CxBdcQlMessageModel. It holds the
 * CXQQLIST wrapper, whose CXQQ entries become GxFyCxqq objects, and it is null when CXQQLIST is
 * absent.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class CxBdcQlDataModel {
    @XmlElement(name = "CXQQLIST")
    private GxFyCxqqDataModel gxFyCxqqDataModel;

    public GxFyCxqqDataModel getGxFyCxqqDataModel() {
        return gxFyCxqqDataModel;
    }

    public void setGxFyCxqqDataModel(GxFyCxqqDataModel gxFyCxqqDataModel) {
        this.gxFyCxqqDataModel = gxFyCxqqDataModel;
    }
}
