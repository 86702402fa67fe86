/*
 * Serializable JAXB bean carrying a font size and two integer counts, fontCountStr and
 * fontCountEnd, each written as an XML attribute rather than a child element.
 */
package cn.syvatec.realestate.core.model.template;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class DzzzFontSize implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive float, so a missing attribute leaves it at 0.0 rather than null.
     */
    @XmlAttribute
    private float fontSize;
    /**
     * Boxed Integer, so this and fontCountEnd stay null when their attribute is absent, and
     * callers must check before unboxing.
     */
    @XmlAttribute
    private Integer fontCountStr;
    @XmlAttribute
    private Integer fontCountEnd;

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getFontCountStr() {
        return fontCountStr;
    }

    public void setFontCountStr(Integer fontCountStr) {
        this.fontCountStr = fontCountStr;
    }

    public Integer getFontCountEnd() {
        return fontCountEnd;
    }

    public void setFontCountEnd(Integer fontCountEnd) {
        this.fontCountEnd = fontCountEnd;
    }
}
