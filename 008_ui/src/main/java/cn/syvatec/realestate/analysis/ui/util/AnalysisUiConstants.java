/*
 * Shared string constants naming the analysis and account applications, their fixed ports, OAuth
 * client values, and a package prefix for domain classes.
 */
package cn.syvatec.realestate.analysis.ui.util;

/**
 * 登记数据分析平台常量
 */
public class AnalysisUiConstants {
    public static final String ANALYSIS_APP_NAME = "analysis-app";//数据分享平台名称
    public static final String ANALYSIS_PORT = "8808";//数据分析平台规定端口
    public static final String ACCOUNT_APP_NAME = "account";//账户统一管理平台名称
    public static final String ACCOUNT_PORT = "8002";//账户统一管理平台规定端口
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";


    /**
     * Dotted package name of the shared common domain classes.
     */
    public static final String COMMON_ZD_DOMAIN_PATH = "cn.syvatec.realestate.common.core.domain";
}
