/*
 * JAXB-bound settings for log masking, read from a desensitizer root element. They hold an on/off
 * switch, the kind of masking, the replacement symbol, the list of rules, and the symbols that
 * mark where field names and values start and end in a message. Only data and accessors live here;
 * the shown code does not apply them.
 */
package cn.syvatec.realestate.model.des;

import cn.syvatec.realestate.enums.DesensitizerItem;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access binds the private fields directly, so the getters and setters play no part in
 * unmarshalling.
 */
@XmlRootElement(name="desensitizer")
@XmlAccessorType(XmlAccessType.FIELD)
public class Desensitizer {
    /**
     * Read from the XML attribute switch; when it is absent the primitive stays false.
     */
    @XmlAttribute(name = "switch")
    private boolean desensitizerSwitch;//开关

    /**
     * The attribute text must match an enum constant name, replace or sm4.
     */
    @XmlAttribute(name="item")
    private DesensitizerItem desensitizerItem; //规则类别

    @XmlAttribute
    private String replaceSymbol; //替换符

    /**
     * Wrapper element rulers; with no element name given, each child is read from a ruler element
     * named after the field.
     */
    @XmlElementWrapper(name="rulers")
    private List<Ruler> ruler; //替换规则

    /**
     * XmlList splits the element text on whitespace, so a b yields the two entries a and b.
     */
    @XmlElement(name = "keyStartSubSymbols")
    @XmlList
    private List<String> keyStartSubSymbols;//字段名开始识别符

    /**
     * Unlike the key symbols, this is a single string and is not split into a list.
     */
    @XmlElement(name = "valueStartSubSymbols")
    private String valueStartSubSymbols;//字段值开始识别符

    @XmlElement(name = "valueEndSubSymbols")
    private String valueEndSubSymbols;//字段值结束识别符

    public boolean isDesensitizerSwitch() {
        return desensitizerSwitch;
    }

    @Override
    public String toString() {
        return "{" +
                "desensitizerSwitch:" + desensitizerSwitch +
                ",desensitizerItem:" + desensitizerItem +
                ",replaceSymbol:" + replaceSymbol+
                ",ruler:" + ruler +
                ",keyStartSubSymbols:" + keyStartSubSymbols +
                ",valueStartSubSymbols:" + valueStartSubSymbols +
                ",valueEndSubSymbols:" + valueEndSubSymbols +
                '}';
    }

    public void setDesensitizerSwitch(boolean desensitizerSwitch) {
        this.desensitizerSwitch = desensitizerSwitch;
    }

    public DesensitizerItem getDesensitizerItem() {
        return desensitizerItem;
    }

    public void setDesensitizerItem(DesensitizerItem desensitizerItem) {
        this.desensitizerItem = desensitizerItem;
    }

    public List<Ruler> getRuler() {
        return ruler;
    }

    public void setRuler(List<Ruler> ruler) {
        this.ruler = ruler;
    }

    public List<String> getKeyStartSubSymbols() {
        return keyStartSubSymbols;
    }

    public void setKeyStartSubSymbols(List<String> keyStartSubSymbols) {
        this.keyStartSubSymbols = keyStartSubSymbols;
    }

    public String getReplaceSymbol() {
        return replaceSymbol;
    }

    public void setReplaceSymbol(String replaceSymbol) {
        this.replaceSymbol = replaceSymbol;
    }

    public String getValueStartSubSymbols() {
        return valueStartSubSymbols;
    }

    public void setValueStartSubSymbols(String valueStartSubSymbols) {
        this.valueStartSubSymbols = valueStartSubSymbols;
    }

    public String getValueEndSubSymbols() {
        return valueEndSubSymbols;
    }

    public void setValueEndSubSymbols(String valueEndSubSymbols) {
        this.valueEndSubSymbols = valueEndSubSymbols;
    }
}
