/*
 * Extends BaDyiqLs with the same six fields as BdcBaDyiq: code and name for the servient holder's
 * certificate type, for the dominant holder's certificate type, and for the registration type.
 * Each is an XML attribute marked Nullable, so an unset value stays null. Codes and names are
 * stored independently, with no link between them.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaDyiqLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaDyiqLs extends BaDyiqLs {
    //供役地权利人证件种类代码
    @XmlAttribute
    @Nullable
    private String dfgydqlrzjzldm;
    //供役地权利人证件种类名称
    @XmlAttribute
    @Nullable
    private String dfgydqlrzjzlmc;
    //需役地权利人证件种类编码
    @XmlAttribute
    @Nullable
    private String dfxydqlrzjzldm;
    //需役地权利人证件种类名称
    @XmlAttribute
    @Nullable
    private String dfxydqlrzjzlmc;
    //登记类型代码
    @XmlAttribute
    @Nullable
    private String dfdjlxdm;
    //登记类型名称
    @XmlAttribute
    @Nullable
    private String dfdjlxmc;

    /**
     * The accessors follow field order, and each reads or writes a single field without checks.
     */
    public String getDfgydqlrzjzldm() {
        return dfgydqlrzjzldm;
    }

    public void setDfgydqlrzjzldm(String dfgydqlrzjzldm) {
        this.dfgydqlrzjzldm = dfgydqlrzjzldm;
    }

    public String getDfgydqlrzjzlmc() {
        return dfgydqlrzjzlmc;
    }

    public void setDfgydqlrzjzlmc(String dfgydqlrzjzlmc) {
        this.dfgydqlrzjzlmc = dfgydqlrzjzlmc;
    }

    public String getDfxydqlrzjzldm() {
        return dfxydqlrzjzldm;
    }

    public void setDfxydqlrzjzldm(String dfxydqlrzjzldm) {
        this.dfxydqlrzjzldm = dfxydqlrzjzldm;
    }

    public String getDfxydqlrzjzlmc() {
        return dfxydqlrzjzlmc;
    }

    public void setDfxydqlrzjzlmc(String dfxydqlrzjzlmc) {
        this.dfxydqlrzjzlmc = dfxydqlrzjzlmc;
    }

    public String getDfdjlxdm() {
        return dfdjlxdm;
    }

    /**
     * Sets only the registration type code; dfdjlxmc keeps its old value until setDfdjlxmc is
     * called.
     */
    public void setDfdjlxdm(String dfdjlxdm) {
        this.dfdjlxdm = dfdjlxdm;
    }

    public String getDfdjlxmc() {
        return dfdjlxmc;
    }

    public void setDfdjlxmc(String dfdjlxmc) {
        this.dfdjlxmc = dfdjlxmc;
    }
}
