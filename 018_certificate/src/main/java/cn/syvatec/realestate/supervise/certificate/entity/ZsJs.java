/*
 * Maps one ZS_JS row to two String fields with jsid under @Id as the key. ZsRyJsRel pairs a jsid
 * of this kind with a dlm. Both fields start null and are never checked.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色（表 ZS_JS）
 */
@Table(name = "ZS_JS")
public class ZsJs implements Serializable {
    @Id
    private String jsid;
    private String jsmc;

    public String getJsid() {
        return jsid;
    }

    public void setJsid(String jsid) {
        this.jsid = jsid;
    }

    public String getJsmc() {
        return jsmc;
    }

    public void setJsmc(String jsmc) {
        this.jsmc = jsmc;
    }
}
