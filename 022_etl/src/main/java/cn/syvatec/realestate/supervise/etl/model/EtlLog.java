/*
 * Plain serializable record mapped to the etl_log table, keyed by logId. It holds one field for
 * each detail of a task run: task id, start time, state, message and user. It has no logic: each
 * getter returns its field and each setter replaces it.
 */
package cn.syvatec.realestate.supervise.etl.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * ETL任务运行的日志
 */
@Table(name = "etl_log")
public class EtlLog implements Serializable {


    /**
     * 主键ID
     */
    @Id
    private String logId;



    /**
     * 任务的主键id
     */
    private String transId;


    /**
     * 任务开始执行的时间
     */
    private Date excuteTime;

    /**
     * 任务的执行状态
     */
    private String excuteState;

    /**
     * 任务失败或者成功的信息
     */
    private String excuteMsg;

    /**
     * 任务执行人
     */
    private String excuteUser;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    /**
     * The stored Date object itself is returned, so changing the returned value also changes this
     * log entry.
     */
    public Date getExcuteTime() {
        return excuteTime;
    }

    public void setExcuteTime(Date excuteTime) {
        this.excuteTime = excuteTime;
    }

    public String getExcuteState() {
        return excuteState;
    }

    public void setExcuteState(String excuteState) {
        this.excuteState = excuteState;
    }

    public String getExcuteMsg() {
        return excuteMsg;
    }

    public void setExcuteMsg(String excuteMsg) {
        this.excuteMsg = excuteMsg;
    }

    public String getExcuteUser() {
        return excuteUser;
    }

    public void setExcuteUser(String excuteUser) {
        this.excuteUser = excuteUser;
    }
}
