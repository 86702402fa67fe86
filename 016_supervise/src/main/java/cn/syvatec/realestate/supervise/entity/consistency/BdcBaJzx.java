/*
 * Extends BaJzx with six optional String properties in three code (dm) and name (mc) pairs. Each
 * field is marked @XmlAttribute, so JAXB carries it as an attribute named after the field. Data
 * enters through the setters or unmarshalling and leaves through the getters or marshalling. Each
 * method only reads or writes its own field, so no step keeps a code matched to its name.
 */
package cn.syvatec.realestate.supervise.entity.consistency;

import cn.syvatec.realestate.supervise.entity.BaJzx;

import com.sun.istack.internal.Nullable;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * @description 界址线信息表
 */
public class BdcBaJzx extends BaJzx {

    /**
     * All six fields default to null. JAXB writes no attribute for a null field, and on input it
     * leaves the field null when the attribute is missing.
     */
    @Nullable
    @XmlAttribute
        private String dfjzxlbdm;/*地方界址线类别代码*/
    @Nullable
    @XmlAttribute
        private String dfjzxlbmc;/*地方界址线类别名称*/
    @Nullable
    @XmlAttribute
        private String dfjzxwzdm;/*地方界址线位置代码*/
    @Nullable
    @XmlAttribute
        private String dfjzxwzmc;/*地方界址线位置名称*/
    /**
     * The last pair works exactly like the two before it. A name may be present without its code.
     */
    @Nullable
    @XmlAttribute
        private String dfjxxzdm;/*地方界线性质代码*/
    @Nullable
    @XmlAttribute
        private String dfjxxzmc;/*地方界线性质名称*/

    public String getDfjzxlbdm() {
        return dfjzxlbdm;
    }

    /**
     * Stores the code as passed, whether it is null, empty or any other text. dfjzxlbmc is not
     * changed.
     */
    public void setDfjzxlbdm(String dfjzxlbdm) {
        this.dfjzxlbdm = dfjzxlbdm;
    }

    public String getDfjzxlbmc() {
        return dfjzxlbmc;
    }

    public void setDfjzxlbmc(String dfjzxlbmc) {
        this.dfjzxlbmc = dfjzxlbmc;
    }

    public String getDfjzxwzdm() {
        return dfjzxwzdm;
    }

    public void setDfjzxwzdm(String dfjzxwzdm) {
        this.dfjzxwzdm = dfjzxwzdm;
    }

    public String getDfjzxwzmc() {
        return dfjzxwzmc;
    }

    public void setDfjzxwzmc(String dfjzxwzmc) {
        this.dfjzxwzmc = dfjzxwzmc;
    }

    public String getDfjxxzdm() {
        return dfjxxzdm;
    }

    public void setDfjxxzdm(String dfjxxzdm) {
        this.dfjxxzdm = dfjxxzdm;
    }

    public String getDfjxxzmc() {
        return dfjxxzmc;
    }

    public void setDfjxxzmc(String dfjxxzmc) {
        // This is the final setter. Assigning null here removes the attribute from later
        // marshalled output.
        this.dfjxxzmc = dfjxxzmc;
    }
}
