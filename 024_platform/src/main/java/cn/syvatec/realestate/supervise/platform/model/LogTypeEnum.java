/*
 * Defines a fixed set of log kinds, each pairing a lookup string with a readable label.
 */
package cn.syvatec.realestate.supervise.platform.model;

/**
 * 接口日志类型：logType 即 Elasticsearch 中的索引名（SearchService 按它查询）。
 */
public enum LogTypeEnum {
    /**
     * This is the only constant; its two strings are set once through the constructor and are
     * final.
     */
    INTERFACED_LOG("interfacedlogdata", "接口日志");

    private final String logType;
    private final String description;

    LogTypeEnum(String logType, String description) {
        this.logType = logType;
        this.description = description;
    }

    public String getLogType() {
        return logType;
    }

    public String getDescription() {
        return description;
    }
}
