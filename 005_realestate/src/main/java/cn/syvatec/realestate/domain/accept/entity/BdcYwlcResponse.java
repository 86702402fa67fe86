/*
 * A mutable result bean for a workflow operation that holds a task id, a process instance id, a
 * start time, a definition name and a reason text. It has no logic. Each setter stores its value
 * as given, so setStartTime keeps the caller's Date reference, and changing that Date later
 * changes what getStartTime returns.
 */
package cn.syvatec.realestate.domain.accept.entity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class BdcYwlcResponse {
    @ApiModelProperty("任务id")
    private String taskId;
    @ApiModelProperty("流程实例id")
    private String processInstanceId;
    @ApiModelProperty("流程创建和任务开始时间")
    private Date startTime;
    @ApiModelProperty("流程定义名称")
    private String processDefName;
    @ApiModelProperty("取回，退回原因")
    private String reason;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getProcessDefName() {
        return processDefName;
    }

    public void setProcessDefName(String processDefName) {
        this.processDefName = processDefName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
