/*
 * Defines two constants, YLY with code 2 and ZF with code 3, each with a fixed name; no method
 * looks a constant up by code.
 */
package cn.syvatec.realestate.common.core.enums;


/**
 * 证书印制号使用情况
 */
public enum BdcZssyqkEnum {
    YLY(2, "已领用"),
    ZF(3, "作废");

    private final Integer code;

    private final String name;

    BdcZssyqkEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
