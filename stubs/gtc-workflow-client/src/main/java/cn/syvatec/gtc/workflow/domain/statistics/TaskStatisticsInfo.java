package cn.syvatec.gtc.workflow.domain.statistics;

/**
 * Stand-in for what the gtc workflow statistics records share: the process definition and the task whose completed
 * tasks a record counts.
 */
public class TaskStatisticsInfo {

    private String procDefId;

    private String procDefName;

    private String taskName;

    public String getProcDefId() {
        return procDefId;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public String getProcDefName() {
        return procDefName;
    }

    public void setProcDefName(String procDefName) {
        this.procDefName = procDefName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
