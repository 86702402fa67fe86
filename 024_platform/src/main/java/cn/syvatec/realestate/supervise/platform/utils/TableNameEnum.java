/*
 * Names of the tables that data is extracted from; each constant carries a table name identical to
 * its own name, read through getTableName.
 */
package cn.syvatec.realestate.supervise.platform.utils;

/**
 * 提取数据表枚举
 */
public enum TableNameEnum {

    ZD_BDCLX("ZD_BDCLX"),
    ZD_YT("ZD_YT"),
    ZD_QLXZ("ZD_QLXZ"),
    ZD_DYBDCLX("ZD_DYBDCLX"),
    ZD_DJLX("ZD_DJLX"),
    XT_REGION("XT_REGION"),
    ZD_LZ("ZD_LZ");

    private String tableName;


    private TableNameEnum(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
