/*
 * Row object for gb_fktz, one uploaded notice file keyed by id. It holds wjmc, fksj, the sender
 * fields, region fields and the pch by which TzMapper.delFktz deletes. GbXftz has the same shape
 * for the opposite direction.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 市县反馈给省厅的通知文件
 */
@Table(name = "gb_fktz")
public class GbFktz {
    @Id
    private String id;
    private String wjmc;
    private Date fksj;
    private String userId;
    private String fkr;
    private String jsdq;
    /**
     * fkdq holds a region code (320100 for the city reply in the test), while jsdq holds a display
     * name built from the sender's region rather than a code.
     */
    private String fkdq;
    /**
     * pch groups one notice; deletion and the per-pch folder under the upload path both key on
     * this value.
     */
    private String pch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWjmc() {
        return wjmc;
    }

    public void setWjmc(String wjmc) {
        this.wjmc = wjmc;
    }

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFkr() {
        return fkr;
    }

    public void setFkr(String fkr) {
        this.fkr = fkr;
    }

    public String getJsdq() {
        return jsdq;
    }

    public void setJsdq(String jsdq) {
        this.jsdq = jsdq;
    }

    public String getFkdq() {
        return fkdq;
    }

    public void setFkdq(String fkdq) {
        this.fkdq = fkdq;
    }

    public String getPch() {
        return pch;
    }

    public void setPch(String pch) {
        this.pch = pch;
    }
}
