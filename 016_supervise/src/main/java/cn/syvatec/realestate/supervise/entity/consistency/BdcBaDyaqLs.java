/*
 * Extends BaDyaqLs with the same three code and name pairs as BdcBaDyaq: mortgaged property type,
 * registration type and mortgage method. All six fields are XML attributes marked Nullable and
 * start as null. The setters take values as given, so a code and its name can drift apart.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaDyaqLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

public class BdcBaDyaqLs extends BaDyaqLs {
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
     * The accessors follow field order, and each reads or writes one field with no lookup between
     * code and name.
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
     * Changing the mortgage method code does not touch dfdyfsmc; call setDfdyfsmc too if the name
     * must match.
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
