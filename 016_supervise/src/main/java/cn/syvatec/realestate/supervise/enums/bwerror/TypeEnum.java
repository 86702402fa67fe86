/*
 * Pairs each error type with a one-character code and a label. Mapping a stored code back to a
 * constant has to be done by callers comparing it with getCode.
 */
package cn.syvatec.realestate.supervise.enums.bwerror;

/**
 * 报文错误的类型（BA_BW_ERROR_LOG.type）：入库前的错误或上报的错误
 */
public enum TypeEnum {

    RK("1", "入库"),
    SB("2", "上报");

    private String code;
    private String name;

    TypeEnum(String code, String name) {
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
