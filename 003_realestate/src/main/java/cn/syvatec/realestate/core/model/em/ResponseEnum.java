/*
 * Fixed code and message pairs whose values never change after construction; codes are Strings, so
 * the leading zeros in "0000" and "0001" are kept.
 */
package cn.syvatec.realestate.core.model.em;

/**
 * Codes and messages of the e-certificate services' answers.
 */
public enum ResponseEnum {

    SUCCESS("0000", "成功"),
    FALSE("0001", "失败"),
    RESPONSE_PARAMETER_ERROR("1001", "参数错误"),
    RESPONSE_SERVICE_TIMEOUT_ERROR("1002", "服务异常或超时"),
    DATABASE_INSERT("2001", "数据库写入失败");

    private final String code;

    private final String msg;

    ResponseEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
