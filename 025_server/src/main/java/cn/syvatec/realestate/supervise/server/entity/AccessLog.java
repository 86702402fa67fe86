/*
 * JAXB binds one AccessLog element with field access. Four fields become XML attributes, and the
 * two counts become the child elements RegisterInfo and AccessInfo. sbzt and sfbb are marked
 * XmlTransient, so they are neither written to nor read from the XML. Instances appear as the
 * repeated children of AccessLogs.
 */
package cn.syvatec.realestate.supervise.server.entity;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 一个区县一天的登簿日志：登簿量(RegisterInfo)与接件量(AccessInfo)
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AccessLog implements Serializable {
    /**
     * Attribute names are case-sensitive and must match the incoming XML exactly, or the field
     * stays null.
     */
    @XmlAttribute(name = "AccessDate")
    private String accessDate;
    @XmlAttribute(name = "AreaCode")
    private String areaCode;
    @XmlAttribute(name = "AreaName")
    private String areaName;
    @XmlAttribute(name = "Remark")
    private String remark;
    /**
     * A missing child element leaves this field null.
     */
    @XmlElement(name = "RegisterInfo")
    private RegisterInfo registerInfo;
    @XmlElement(name = "AccessInfo")
    private AccessInfo accessInfo;
    /**
     * 上报状态 1已上报 0未上报
     */
    @XmlTransient
    private String sbzt;
    /**
     * 是否报部 true/false
     */
    @XmlTransient
    private String sfbb;

    public String getAccessDate() {
        return accessDate;
    }

    public void setAccessDate(String accessDate) {
        this.accessDate = accessDate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public RegisterInfo getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(RegisterInfo registerInfo) {
        this.registerInfo = registerInfo;
    }

    public AccessInfo getAccessInfo() {
        return accessInfo;
    }

    public void setAccessInfo(AccessInfo accessInfo) {
        this.accessInfo = accessInfo;
    }

    public String getSbzt() {
        return sbzt;
    }

    public void setSbzt(String sbzt) {
        this.sbzt = sbzt;
    }

    public String getSfbb() {
        return sfbb;
    }

    public void setSfbb(String sfbb) {
        this.sfbb = sfbb;
    }
}
