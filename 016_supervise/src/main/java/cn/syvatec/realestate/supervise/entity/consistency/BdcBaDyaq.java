/*
 * Extends BaDyaq with three code and name pairs: mortgaged property type, registration type and
 * mortgage method. Each field is bound as an XML attribute and marked Nullable, so a missing value
 * stays null. The code and name of a pair are set separately, and nothing keeps them matched.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaDyaq;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaDyaq extends BaDyaq {
    //抵押不动产类型代码
    @XmlAttribute
    @Nullable
    private String dfdybdclxdm;
    //抵押不动产类型名称
    @XmlAttribute
    @Nullable
    private String dfdybdclxmc;
    //登记类型代码
    @XmlAttribute
    @Nullable
    private String dfdjlxdm;
    //登记类型名称
    @XmlAttribute
    @Nullable
    private String dfdjlxmc;
    //抵押方式代码
    @XmlAttribute
    @Nullable
    private String dfdyfsdm;
    //抵押方式名称
    @XmlAttribute
    @Nullable
    private String dfdyfsmc;

    /**
     * Each getter and setter below reads or writes exactly one field; none derives a name from its
     * code.
     */
    public String getDfdybdclxdm() {
        return dfdybdclxdm;
    }

    public void setDfdybdclxdm(String dfdybdclxdm) {
        this.dfdybdclxdm = dfdybdclxdm;
    }

    public String getDfdybdclxmc() {
        return dfdybdclxmc;
    }

    public void setDfdybdclxmc(String dfdybdclxmc) {
        this.dfdybdclxmc = dfdybdclxmc;
    }

    public String getDfdjlxdm() {
        return dfdjlxdm;
    }

    public void setDfdjlxdm(String dfdjlxdm) {
        this.dfdjlxdm = dfdjlxdm;
    }

    public String getDfdjlxmc() {
        return dfdjlxmc;
    }

    public void setDfdjlxmc(String dfdjlxmc) {
        this.dfdjlxmc = dfdjlxmc;
    }

    public String getDfdyfsdm() {
        return dfdyfsdm;
    }

    /**
     * Updating the mortgage method code leaves dfdyfsmc as it was, so set the name as well when
     * the pair has to agree.
     */
    public void setDfdyfsdm(String dfdyfsdm) {
        this.dfdyfsdm = dfdyfsdm;
    }

    public String getDfdyfsmc() {
        return dfdyfsmc;
    }

    public void setDfdyfsmc(String dfdyfsmc) {
        this.dfdyfsmc = dfdyfsmc;
    }
}
