/*
 * Names request parameter keys, with each constant mapping to a lowercase or camel case string
 * through getParamKeyName; several share names with MapKeyEnum constants but differ in case, such
 * as bdclx versus BDCLX.
 */
package cn.syvatec.realestate.supervise.decision.config;

public enum ParamMapKeyEnum {
    /**
     * 参数传递名
     */
    TABLENAME("tableName"),
    SIDX("sidx"),
    BDCLX("bdclx"),
    KSSJ("kssj"),
    JSSJ("jssj"),
    XZQ("xzq"),
    XTJB("xtjb"),
    TJX("tjx"),
    DEPARTMENTNAME("departmentName"),
    FDM("fdm"),
    XZQMC("xzqMc"),
    YJXZQ("yjxzq"),
    EJXZQ("ejxzq"),
    QHDM("qhdm"),
    QHMC("qhmc"),
    QHJB("qhjb");
    private String paramKeyName;

    private ParamMapKeyEnum(String paramKeyName) {
        this.paramKeyName = paramKeyName;
    }

    public String getParamKeyName() {
        return paramKeyName;
    }
}
