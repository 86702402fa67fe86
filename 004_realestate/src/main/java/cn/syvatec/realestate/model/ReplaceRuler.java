/*
 * Describes one masking rule that JAXB binds through field access: a name, the keys it applies to,
 * which ReplaceRulerItem style to use and a character count for that style. Instances also serve
 * as map keys in MsgSubRunnable.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.enums.ReplaceRulerItem;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlList;

@XmlAccessorType(XmlAccessType.FIELD)
public class ReplaceRuler {

    @XmlAttribute
    private String name;

    @XmlList
    private List<String> rulerKeys;

    @XmlAttribute(name = "replaceItem")
    private ReplaceRulerItem rulerItem;

    /**
     * Declared as Integer rather than int, so an absent attribute stays null instead of becoming
     * zero.
     */
    @XmlAttribute
    private Integer replaceNum;

    public ReplaceRuler() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getRulerKeys() {
        return rulerKeys;
    }

    public void setRulerKeys(List<String> rulerKeys) {
        this.rulerKeys = rulerKeys;
    }

    public ReplaceRulerItem getRulerItem() {
        return rulerItem;
    }

    public void setRulerItem(ReplaceRulerItem rulerItem) {
        this.rulerItem = rulerItem;
    }

    public Integer getReplaceNum() {
        return replaceNum;
    }

    public void setReplaceNum(Integer replaceNum) {
        this.replaceNum = replaceNum;
    }
}
