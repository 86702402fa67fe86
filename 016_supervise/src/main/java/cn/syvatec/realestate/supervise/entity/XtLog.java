/*
 * Records one logged operation for the XT_LOG table: its key, the call arguments, the response
 * message, the operation name, the user, the time, the level and the client IP. Each field is set
 * through its setter and read back unchanged, and toString renders all eight fields for printing.
 */
package cn.syvatec.realestate.supervise.entity;

import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 操作日志模型
 */
@Table(name = "XT_LOG")
public class XtLog {

    //主键
    @Id
    private String logId;
    //方法参数
    private String logArgs;
    //响应信息
    private String logMsg;
    //操作名
    private String logHandle;
    //操作用户
    private String loginUser;
    //操作时间
    private Date handleTime;
    //日志级别
    private String logLevel;
    //操作用户IP
    private String operationIp;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLogArgs() {
        return logArgs;
    }

    public void setLogArgs(String logArgs) {
        this.logArgs = logArgs;
    }

    public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public String getLogHandle() {
        return logHandle;
    }

    public void setLogHandle(String logHandle) {
        this.logHandle = logHandle;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    /**
     * Returns the stored Date object itself, so if a caller changes it, this log entry changes
     * too.
     */
    public Date getHandleTime() {
        return handleTime;
    }

    /**
     * Keeps the reference it is given, so later changes to that Date by the caller also show up
     * here.
     */
    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public String getOperationIp() {
        return operationIp;
    }

    public void setOperationIp(String operationIp) {
        this.operationIp = operationIp;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes but leaves handleTime unquoted and uses Date's
        // own text for it. A null field prints as the word null, so a missing logId gives
        // logId='null'.
        return "XtLog{" +
                "logId='" + logId + '\'' +
                ", logArgs='" + logArgs + '\'' +
                ", logMsg='" + logMsg + '\'' +
                ", logHandle='" + logHandle + '\'' +
                ", loginUser='" + loginUser + '\'' +
                ", handleTime=" + handleTime +
                ", logLevel='" + logLevel + '\'' +
                ", operationIp='" + operationIp + '\'' +
                '}';
    }
}
