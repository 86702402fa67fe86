/*
 * Root for the FGXXLIST document: each FGXX child becomes one FyFgxxModel, kept in document order.
 * The list is null when FGXXLIST is empty. The setter stores the caller's list itself, so later
 * changes to that list show through the getter.
 */
package cn.syvatec.realestate.supervise.court.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 承办法官证件（zjInfo 的返回）
 */
@XmlRootElement(name = "FGXXLIST")
@XmlAccessorType(XmlAccessType.FIELD)
public class FyFgxxDataModel {
    @XmlElement(name = "FGXX")
    private List<FyFgxxModel> fyFgxxModelList;

    public List<FyFgxxModel> getFyFgxxModelList() {
        return fyFgxxModelList;
    }

    public void setFyFgxxModelList(List<FyFgxxModel> fyFgxxModelList) {
        this.fyFgxxModelList = fyFgxxModelList;
    }
}
