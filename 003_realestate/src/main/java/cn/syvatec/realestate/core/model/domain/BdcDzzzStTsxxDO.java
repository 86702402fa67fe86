/*
 * Persistence object annotated with @Table for BDC_DZZZ_STTSXX and keyed by zzid through @Id. It
 * holds an Integer zzzt, a Date tssj, a message and jkzt, and only stores values.
 */
package cn.syvatec.realestate.core.model.domain;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 砷通模式需要返回的的推送信息
 */
@Table(name = "BDC_DZZZ_STTSXX")
public class BdcDzzzStTsxxDO {

    @Id
    private String zzid;
    /**
     * A boxed Integer, so an unset status stays null rather than 0.
     */
    private Integer zzzt;
    private Date tssj;
    private String message;
    private String jkzt;

    public String getZzid() {
        return zzid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }

    public Integer getZzzt() {
        return zzzt;
    }

    public void setZzzt(Integer zzzt) {
        this.zzzt = zzzt;
    }

    public Date getTssj() {
        return tssj;
    }

    public void setTssj(Date tssj) {
        this.tssj = tssj;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJkzt() {
        return jkzt;
    }

    public void setJkzt(String jkzt) {
        this.jkzt = jkzt;
    }

}
