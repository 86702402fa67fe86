/*
 * Holds the desensitizer configuration that JAXB binds from a root element named desensitizer: an
 * on/off switch, the chosen DesensitizerItem, a replacement symbol, a list of ReplaceRuler entries
 * and a list of key-start symbols. Binding uses field access, so the XML names come from the field
 * annotations, not from the getters.
 */
package cn.syvatec.realestate.model;

import cn.syvatec.realestate.enums.DesensitizerItem;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "desensitizer")
@XmlAccessorType(XmlAccessType.FIELD)
public class DesensitizerProperties {

    /**
     * Read from the attribute named switch; if the attribute is absent, the field keeps its
     * default of false.
     */
    @XmlAttribute(name = "switch")
    private boolean desensitizerSwitch;

    @XmlAttribute(name = "item")
    private DesensitizerItem desensitizerItem;

    @XmlAttribute
    private String replaceSymbol;

    /**
     * Each ReplaceRuler sits inside a rulers wrapper element, and because no element name is
     * given, each child element is named after the field, ruler.
     */
    @XmlElementWrapper(name="rulers")
    private List<ReplaceRuler> ruler;

    @XmlElement(name="keyStartSubSymbols")
    @XmlList
    private List<String> keyStartSubSymbols;

    public DesensitizerProperties() {
    }

    public boolean isDesensitizerSwitch() {
        return desensitizerSwitch;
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

    public List<ReplaceRuler> getRuler() {
        return ruler;
    }

    public void setRuler(List<ReplaceRuler> ruler) {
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
}
