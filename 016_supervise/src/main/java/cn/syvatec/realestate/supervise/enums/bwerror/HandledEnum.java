/*
 * Pairs each state with a one-character code and a label. There is no lookup from a code back to a
 * constant, so callers compare stored codes through getCode.
 */
package cn.syvatec.realestate.supervise.enums.bwerror;

/**
 * 报文错误记录是否已处理（BA_BW_ERROR_LOG.hadHandled）
 */
public enum HandledEnum {

    NO("0", "未处理"),
    YES("1", "已处理");

    private String code;
    private String name;

    HandledEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
