/*
 * Maps one ZS_RY row keyed by the String dlm, which ZsRyJsRel also uses to pair rows here with
 * ZsJs rows. Four fields are Strings, and dzqz is typed Object.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 人员（登录名 dlm），电子签字 dzqz（表 ZS_RY）
 */
@Table(name = "ZS_RY")
public class ZsRy implements Serializable {
    @Id
    private String dlm;
    private String rymc;
    private String ssbm;
    private String ryzt;
    /**
     * Because dzqz is typed Object, callers must test and cast its runtime value, and a wrong cast
     * throws ClassCastException. The class is Serializable, so a value here that is not
     * serializable makes Java serialization of the whole object fail.
     */
    private Object dzqz;

    public String getDlm() {
        return dlm;
    }

    public void setDlm(String dlm) {
        this.dlm = dlm;
    }

    public String getRymc() {
        return rymc;
    }

    public void setRymc(String rymc) {
        this.rymc = rymc;
    }

    public String getSsbm() {
        return ssbm;
    }

    public void setSsbm(String ssbm) {
        this.ssbm = ssbm;
    }

    public String getRyzt() {
        return ryzt;
    }

    public void setRyzt(String ryzt) {
        this.ryzt = ryzt;
    }

    public Object getDzqz() {
        return dzqz;
    }

    public void setDzqz(Object dzqz) {
        this.dzqz = dzqz;
    }
}
