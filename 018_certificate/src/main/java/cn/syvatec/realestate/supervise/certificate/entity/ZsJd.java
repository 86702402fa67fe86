/*
 * Maps one ZS_JD row onto three String fields with bare getters and setters. jdid carries @Id as
 * the key, and ZsSpyj uses a field of the same name, jdid, to point at a row here. No field is
 * checked or defaulted, so each one starts null.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流程环节（表 ZS_JD）
 */
@Table(name = "ZS_JD")
public class ZsJd implements Serializable {
    @Id
    private String jdid;
    private String jdsx;
    private String jdmc;

    public String getJdid() {
        return jdid;
    }

    public void setJdid(String jdid) {
        this.jdid = jdid;
    }

    public String getJdsx() {
        return jdsx;
    }

    public void setJdsx(String jdsx) {
        this.jdsx = jdsx;
    }

    public String getJdmc() {
        return jdmc;
    }

    public void setJdmc(String jdmc) {
        this.jdmc = jdmc;
    }
}
