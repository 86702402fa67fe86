/*
 * Labels of query operations; when a Log description equals one of them, LogAdvice prefixes the
 * arguments as query conditions and reduces a result with a records field to a count.
 */
package cn.syvatec.realestate.supervise.platform.utils;

public enum LogHandleEnum {
    ANALYSIS_GB("干部查询"),
    ANALYSIS_ZFQK("住房情况查询"),
    ANALYSIS_BDCCQZM("不动产证明查询"),
    ANALYSIS_BDCCQZ("不动产权证书查询"),
    ANALYSIS_BDCDY("不动产单元查询"),
    ANALYSIS_BDCXM("不动产登记案件查询"),
    ANALYSIS_ZHCX("综合查询"),
    ANALYSIS_GBXXCX("干部信息查询"),
    ANALYSIS_BDCXMCX("不动产项目查询"),
    ANALYSIS_YWLCCX("业务流程查询"),
    ANALYSIS_CGYWBJLTJ("常规业务办件量统计"),
    ANALYSIS_QSYWBJLTJ("全市业务办件量统计");


    private String logHanle;

    LogHandleEnum (String logHanle){
        this.logHanle = logHanle;
    }

    public String getLogHanle() {
        return logHanle;
    }
}
