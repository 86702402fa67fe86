package cn.syvatec.realestate.enums;

/**
 *  脱敏项
 */
public enum DesensitizerItem {
    /**
     * JAXB binds these from the item attribute by constant name, so renaming a constant breaks
     * existing configuration files.
     */
    replace, //替换
    sm4 //加密
}
