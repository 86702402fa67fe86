/*
 * Maps one ZS_QY row to two String fields, qydm under @Id and qymc, with bare accessors. Both
 * start null and nothing checks them.
 */
package cn.syvatec.realestate.supervise.certificate.entity;

import java.io.Serializable;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 区域（表 ZS_QY）
 */
@Table(name = "ZS_QY")
public class ZsQy implements Serializable {
    @Id
    private String qydm;
    private String qymc;

    public String getQydm() {
        return qydm;
    }

    public void setQydm(String qydm) {
        this.qydm = qydm;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }
}
