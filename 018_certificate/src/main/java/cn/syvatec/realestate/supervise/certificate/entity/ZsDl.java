package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 代理：登录名 dlm 的工作由代理人 dlr 代办（表 ZS_DL）
 */
@Table(name = "ZS_DL")
public class ZsDl implements Serializable {
    @Id
    private String dlid;
    private String dlm;
    private String dlr;
    private String dlzt;
    private Date dlcjsj;

    public String getDlid() {
        return dlid;
    }

    public void setDlid(String dlid) {
        this.dlid = dlid;
    }

    public String getDlm() {
        return dlm;
    }

    public void setDlm(String dlm) {
        this.dlm = dlm;
    }

    public String getDlr() {
        return dlr;
    }

    public void setDlr(String dlr) {
        this.dlr = dlr;
    }

    public String getDlzt() {
        return dlzt;
    }

    public void setDlzt(String dlzt) {
        this.dlzt = dlzt;
    }

    public Date getDlcjsj() {
        return dlcjsj;
    }

    public void setDlcjsj(Date dlcjsj) {
        this.dlcjsj = dlcjsj;
    }
}
