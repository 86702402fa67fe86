/*
 * Entry point for unmarshalling this message. MESSAGE/DATA/CXQQLIST/CXQQ leads through
 * CxBdcQlDataModel and GxFyCxqqDataModel to the GxFyCxqq list. Unlike Message and WfkMessage, it
 * has no HEAD field, so a HEAD element in the input is not kept.
 */
package cn.syvatec.realestate.supervise.court.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 法院查询请求报文（cxBdcQL 的返回）
 */
@XmlRootElement(name = "MESSAGE")
@XmlAccessorType(XmlAccessType.FIELD)
public class CxBdcQlMessageModel {
    @XmlElement(name = "DATA")
    private CxBdcQlDataModel cxBdcQlDataModel;

    public CxBdcQlDataModel getCxBdcQlDataModel() {
        return cxBdcQlDataModel;
    }

    public void setCxBdcQlDataModel(CxBdcQlDataModel cxBdcQlDataModel) {
        this.cxBdcQlDataModel = cxBdcQlDataModel;
    }
}
