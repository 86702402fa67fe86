/*
 * Maps one ZS_RY_JS_REL row: its own key relid plus dlm and jsid, named like the keys of ZsRy and
 * ZsJs. Because relid alone is the key, nothing here stops two rows from holding the same dlm and
 * jsid pair.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 人员与角色的关系（表 ZS_RY_JS_REL）
 */
@Table(name = "ZS_RY_JS_REL")
public class ZsRyJsRel implements Serializable {
    @Id
    private String relid;
    private String dlm;
    private String jsid;

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getDlm() {
        return dlm;
    }

    public void setDlm(String dlm) {
        this.dlm = dlm;
    }

    public String getJsid() {
        return jsid;
    }

    public void setJsid(String jsid) {
        this.jsid = jsid;
    }
}
