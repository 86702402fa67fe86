/*
 * One masking rule read from XML: the field names it covers, which part of the value to replace,
 * how many characters, and a split character. After unmarshalling, initKeyStr must be called to
 * build keyStrs, the search strings MsgHandleRunnable looks for in a message.
 */
package cn.syvatec.realestate.model.des;

import cn.syvatec.realestate.enums.ReplaceRulerItem;
import cn.syvatec.realestate.util.DesConstants;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 脱敏规则
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Ruler{
    @XmlAttribute
    private String name;

    /**
     * Space-separated text in a rulerKeys element, split into one name per token.
     */
    @XmlList
    private List<String> rulerKeys; //规则生效字段名

    @XmlAttribute(name="replaceItem")
    private ReplaceRulerItem rulerItem; //规则标识

    /**
     * A null count makes each shown replace class return the value unchanged.
     */
    @XmlAttribute
    private Integer replaceNum; //替换字符数

    @XmlAttribute
    private String splitChar;// 字符分割字段

    /**
     * Not bound to XML; stays null until initKeyStr runs.
     */
    @XmlTransient
    private List<String> keyStrs; //待替换写法：字段名与各分隔符的组合

    /**
     * Builds every key followed by every DesConstants.SUB_SYMBOLS entry, grouped by key, so 2 keys
     * and 3 symbols give 6 strings. A null rulerKeys throws NullPointerException, and each call
     * replaces the list.
     */
    public void initKeyStr(){
        keyStrs = new ArrayList<>(2);
        for (String key : this.rulerKeys) {
            for (String symbol : DesConstants.SUB_SYMBOLS) {
                keyStrs.add(key + symbol);
            }
        }
    }

    @Override
    public String toString() {
        return "{" +
                "name:" + name +
                ",rulerKeys:" + rulerKeys +
                ",rulerItem:" + rulerItem +
                ",replaceNum:" + replaceNum +
                '}';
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

    public String getSplitChar() {
        return splitChar;
    }

    public void setSplitChar(String splitChar) {
        this.splitChar = splitChar;
    }

    public List<String> getKeyStrs() {
        return keyStrs;
    }

    public void setKeyStrs(List<String> keyStrs) {
        this.keyStrs = keyStrs;
    }
}
