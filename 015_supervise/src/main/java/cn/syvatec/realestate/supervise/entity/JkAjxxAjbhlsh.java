/*
 * Carries one JK_AJXX_AJBHLSH row: an @Id id, a Date cjsj and four String columns, all set and
 * read through plain accessors.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "JK_AJXX_AJBHLSH")
public class JkAjxxAjbhlsh implements Serializable {
    @Id
    private String id;
    /**
     * ajbhlsh and nf are Strings, so any digits stored here keep their leading zeros and compare
     * as text. This class does no arithmetic on them.
     */
    private String ajbhlsh;
    private Date cjsj;
    private String wtdldm;
    private String xzqdm;
    private String nf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAjbhlsh() {
        return ajbhlsh;
    }

    public void setAjbhlsh(String ajbhlsh) {
        this.ajbhlsh = ajbhlsh;
    }

    public Date getCjsj() {
        return cjsj;
    }

    public void setCjsj(Date cjsj) {
        this.cjsj = cjsj;
    }

    public String getWtdldm() {
        return wtdldm;
    }

    public void setWtdldm(String wtdldm) {
        this.wtdldm = wtdldm;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }
}
