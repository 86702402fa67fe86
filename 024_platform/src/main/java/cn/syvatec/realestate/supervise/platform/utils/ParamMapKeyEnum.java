package cn.syvatec.realestate.supervise.platform.utils;

/**
 * Each constant carries the literal key string used in parameter maps, and getParamKeyName returns
 * it unchanged, so editing a string changes the key callers look up.
 */
public enum  ParamMapKeyEnum {
    /**表名*/
    TABLENAME("tableName"),
    /**排序*/
    SIDX("sidx"),
    /**不动产类型*/
    BDCLX("bdclx"),
    /**开始时间*/
    KSSJ("kssj"),
    /**结束时间*/
    JSSJ("jssj"),
    /**行政区*/
    XZQ("xzq"),
    /**通知层级*/
    XTJB("xtjb"),
    /**通知层级条件*/
    TJX("tjx"),
    /**部门名称*/
    DEPARTMENTNAME("departmentName"),
    /**房地类型*/
    FDM("fdm"),
    /**行政区中文名称*/
    XZQMC("xzqMc"),
    /**一级行政区*/
    YJXZQ("yjxzq"),
    /**二级行政区*/
    EJXZQ("ejxzq"),
    /**权力类型*/
    QLLX("qllx"),
    /**土地用途*/
    TDYT("tdyt"),
    /**区划代码*/
    QHDM("qhdm");

    private String paramKeyName;

    ParamMapKeyEnum(String paramKeyName){
        this.paramKeyName = paramKeyName;
    }

    public String getParamKeyName() {
        return paramKeyName;
    }

}
