package cn.syvatec.realestate.common.core.enums;


/**
 * 收费状态
 */
public enum BdcSfztEnum {
    YJF(2, "已缴费");

    private final Integer key;

    private final String value;

    BdcSfztEnum(Integer key, String value) {
        this.key = key;
        this.value = value;
    }

    public Integer key() {
        return key;
    }

    public String value() {
        return value;
    }
}
