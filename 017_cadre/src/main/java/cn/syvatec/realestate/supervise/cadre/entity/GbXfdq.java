/*
 * Row object for gb_xfdq, one row for each county a task is sent to, keyed by xfid. cxrwbh ties it
 * to the task and cxqxdm names the county. The cxzt and xzzt status fields and the jssj and fksj
 * dates track that county's progress.
 */
package cn.syvatec.realestate.supervise.cadre.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 查询任务下发到的区县及其接收、反馈状态
 */
@Table(name = "gb_xfdq")
public class GbXfdq {
    @Id
    private String xfid;
    private String cxrwbh;
    /**
     * County code; a list naming two districts in one city and one district in another yields
     * three rows, 320102, 320104 and 320205.
     */
    private String cxqxdm;
    /**
     * Text status; freshly published rows and rows that were sent back both read "0" in the tests.
     */
    private String cxzt;
    private String xzzt;
    private Date jssj;
    private Date fksj;

    public String getXfid() {
        return xfid;
    }

    public void setXfid(String xfid) {
        this.xfid = xfid;
    }

    public String getCxrwbh() {
        return cxrwbh;
    }

    public void setCxrwbh(String cxrwbh) {
        this.cxrwbh = cxrwbh;
    }

    public String getCxqxdm() {
        return cxqxdm;
    }

    public void setCxqxdm(String cxqxdm) {
        this.cxqxdm = cxqxdm;
    }

    public String getCxzt() {
        return cxzt;
    }

    public void setCxzt(String cxzt) {
        this.cxzt = cxzt;
    }

    public String getXzzt() {
        return xzzt;
    }

    public void setXzzt(String xzzt) {
        this.xzzt = xzzt;
    }

    public Date getJssj() {
        return jssj;
    }

    public void setJssj(Date jssj) {
        this.jssj = jssj;
    }

    public Date getFksj() {
        return fksj;
    }

    public void setFksj(Date fksj) {
        this.fksj = fksj;
    }
}
