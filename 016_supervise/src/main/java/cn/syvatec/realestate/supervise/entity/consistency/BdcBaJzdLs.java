/*
 * Repeats the four attributes and accessors of BdcBaJzd on top of BaJzdLs, so both classes must
 * change together to produce matching attributes. Getters and setters act on a single field each.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJzdLs;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 界址点信息历史表
 */
public class BdcBaJzdLs extends BaJzdLs {

    /**
     * Null until a setter or unmarshalling fills it. When null, no attribute is written.
     */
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
     * Direct assignment. The paired name field is left as it was.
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
