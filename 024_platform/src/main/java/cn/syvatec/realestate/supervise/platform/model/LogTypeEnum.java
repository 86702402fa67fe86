package cn.syvatec.realestate.supervise.platform.model;

public class LogTypeEnum {
    private String logType;
    private String description;

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public static LogTypeEnum[] values() { return null; }
}
