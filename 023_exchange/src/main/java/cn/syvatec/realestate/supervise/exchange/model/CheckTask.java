/*
 * Serializable bean with the strings bsm, cxfw, jsrq, rwqx, taskCode and version plus a list of
 * TaskRecord entries, all with plain accessors and no checks.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.List;

public class CheckTask implements Serializable {

    private String bsm;
    private String cxfw;
    /**
     * jsrq is held as a String, so any date format is up to the sender, and comparing two values
     * compares text, not dates.
     */
    private String jsrq;
    private String rwqx;
    private String taskCode;
    /**
     * taskRecord has no default, so it is null, not an empty list, until setTaskRecord runs. The
     * getter returns the stored list itself, so changes made through it show in this bean.
     */
    private List<TaskRecord> taskRecord;
    private String version;

    public String getBsm() {
        return bsm;
    }

    public void setBsm(String bsm) {
        this.bsm = bsm;
    }

    public String getCxfw() {
        return cxfw;
    }

    public void setCxfw(String cxfw) {
        this.cxfw = cxfw;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getRwqx() {
        return rwqx;
    }

    public void setRwqx(String rwqx) {
        this.rwqx = rwqx;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public List<TaskRecord> getTaskRecord() {
        return taskRecord;
    }

    public void setTaskRecord(List<TaskRecord> taskRecord) {
        this.taskRecord = taskRecord;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
