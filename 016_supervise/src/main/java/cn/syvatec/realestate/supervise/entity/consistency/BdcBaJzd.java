/*
 * Extends BaJzd with four optional String properties: a code and name pair for the marker type and
 * another for the point type. All four are exposed as XML attributes through @XmlAttribute. No
 * method touches more than one field, so each code and name pair is only as consistent as its
 * callers make it.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJzd;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 界址点信息表
 */
public class BdcBaJzd extends BaJzd {

    @Nullable
    @XmlAttribute
    private String dfjblxdm;/*地方界标类型代码*/
    @Nullable
    @XmlAttribute
    private String dfjblxmc;/*地方界标类型名称*/
    @Nullable
    @XmlAttribute
    private String dfjzdlxdm;/*地方界址点类型代码*/
    @Nullable
    @XmlAttribute
    private String dfjzdlxmc;/*地方界址点类型名称*/

    public String getDfjblxdm() {
        return dfjblxdm;
    }

    /**
     * Stores the code without checking it or updating dfjblxmc.
     */
    public void setDfjblxdm(String dfjblxdm) {
        this.dfjblxdm = dfjblxdm;
    }

    public String getDfjblxmc() {
        return dfjblxmc;
    }

    public void setDfjblxmc(String dfjblxmc) {
        this.dfjblxmc = dfjblxmc;
    }

    public String getDfjzdlxdm() {
        return dfjzdlxdm;
    }

    public void setDfjzdlxdm(String dfjzdlxdm) {
        this.dfjzdlxdm = dfjzdlxdm;
    }

    public String getDfjzdlxmc() {
        return dfjzdlxmc;
    }

    public void setDfjzdlxmc(String dfjzdlxmc) {
        this.dfjzdlxmc = dfjzdlxmc;
    }
}
