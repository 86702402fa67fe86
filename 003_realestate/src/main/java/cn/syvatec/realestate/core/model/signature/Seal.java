/*
 * Holds three string values for a seal, keysn, sealName and sealPwd, with plain accessors and no
 * checks.
 */
package cn.syvatec.realestate.core.model.signature;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB bind the private fields directly, so renaming a field changes its XML
 * name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Seal {
    private String keysn;
    private String sealName;
    private String sealPwd;

    public String getKeysn() {
        return keysn;
    }

    public void setKeysn(String keysn) {
        this.keysn = keysn;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getSealPwd() {
        return sealPwd;
    }

    public void setSealPwd(String sealPwd) {
        this.sealPwd = sealPwd;
    }
}
