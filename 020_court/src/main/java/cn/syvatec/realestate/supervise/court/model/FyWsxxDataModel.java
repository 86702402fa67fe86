/*
 * Root for the WSXXLIST document: each WSXX child becomes one FyWsxxModel in document order. No
 * child element is required, so a WSXXLIST with no WSXX leaves the list null rather than empty.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 法院文书（cxwsInfo 的返回）
 */
@XmlRootElement(name = "WSXXLIST")
@XmlAccessorType(XmlAccessType.FIELD)
public class FyWsxxDataModel {
    @XmlElement(name = "WSXX")
    private List<FyWsxxModel> fyWsxxModelList;

    public List<FyWsxxModel> getFyWsxxModelList() {
        return fyWsxxModelList;
    }

    public void setFyWsxxModelList(List<FyWsxxModel> fyWsxxModelList) {
        this.fyWsxxModelList = fyWsxxModelList;
    }
}
