/*
 * Carries one row of xt_log_sign, keyed by logid, with lytable and sign as further Strings. The
 * accessors hold no logic, so whatever produces or checks sign does so outside this class.
 */
package cn.syvatec.realestate.supervise.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 日志的签名
 */
@Table(name = "xt_log_sign")
public class XtLogSign implements Serializable {
    @Id
    private String logid;
    private String lytable;
    private String sign;

    public String getLogid() {
        return logid;
    }

    public void setLogid(String logid) {
        this.logid = logid;
    }

    public String getLytable() {
        return lytable;
    }

    public void setLytable(String lytable) {
        this.lytable = lytable;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
