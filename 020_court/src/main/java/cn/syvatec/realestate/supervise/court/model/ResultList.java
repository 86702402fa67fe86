/*
 * Root for the RESULTLIST document: CXJGLIST maps to CxjgList, whose JG children become Jg
 * objects. A document without CXJGLIST unmarshals with cxjgList null.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 法院对反馈的答复
 */
@XmlRootElement(name = "RESULTLIST")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResultList {
    @XmlElement(name = "CXJGLIST")
    private CxjgList cxjgList;

    public CxjgList getCxjgList() {
        return cxjgList;
    }

    public void setCxjgList(CxjgList cxjgList) {
        this.cxjgList = cxjgList;
    }
}
