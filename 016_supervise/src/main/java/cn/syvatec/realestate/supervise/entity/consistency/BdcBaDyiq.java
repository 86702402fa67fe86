/*
 * Extends BaDyiq with code and name pairs for the certificate type of the servient land holder,
 * the certificate type of the dominant land holder, and the registration type. All six are XML
 * attributes marked Nullable and start as null. The setters store values as given, so a code and
 * its name can disagree if only one of them is updated.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaDyiq;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaDyiq extends BaDyiq {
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
     * The getter and setter pairs follow field order: servient holder pair, then dominant holder
     * pair, then registration type.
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
     * Sets only the registration type code; call setDfdjlxmc as well to keep the name in step.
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
