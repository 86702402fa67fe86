/*
 * Shared string and integer constants for certificate files: file suffixes, separators,
 * certificate type codes, certificate status values, resource paths and message-group keys. The
 * class cannot be instantiated.
 */
package cn.syvatec.realestate.util;

import java.io.File;

/**
 * @description pdf生产-静态变量配置
 */
public class Constants {
    // 结果集
    public static String BDC_DZZZ_SUCCESS = "成功";
    // 后缀
    public static final String BDC_DZZZ_FORMAT_PDF = ".pdf";
    /**
     * These suffixes carry a leading dot, so they can be appended straight to a base name.
     */
    public static final String BDC_DZZZ_FORMAT_OFD = ".ofd";
    public static final String BDC_DZZZ_FORMAT_JPG = ".jpg";
    /**
     * Unlike the other suffixes, this one has no dot and is upper case.
     */
    public static final String BDC_DZZZ_FORMAT_PNG = "PNG";
    // 符号
    public static final String BDC_DZZZ_SPLIT_SLASH = "/";
    public static final String BDC_DZZZ_SPLIT_COMMA = ",";
    public static final String BDC_DZZZ_SPLIT_SPACE = " ";
    public static final String BDC_DZZZ_SPLIT_SLIGHT = ".";
    // 连接符号
    public static final String BDC_DZZZ_JOIN_GB = "^";

    // 证照类型代码
    public static final String BDC_ZZLXDM_ZS = "11100000MB03271699001";
    public static final String BDC_ZZLXDM_ZM = "11100000MB03271699022";
    /**
     * Holds both certificate type codes in the order certificate then certificate-of-proof, so
     * code can test membership against either.
     */
    public static final String[] BDC_ZZLXDM = {BDC_ZZLXDM_ZS, BDC_ZZLXDM_ZM};

    public static final String BDC_DZZZ = "不动产电子证照";
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    // 电子证照状态 未生成 0 已生成 1 送出失败 2
    public static final Integer BDC_DZZZ_ZZZT_DSH = 0;
    /**
     * Together with the value above, these give the three generation states 0, 1 and 2 described
     * in the comment before them.
     */
    public static final Integer BDC_DZZZ_ZZZT_Y = 1;
    public static final Integer BDC_DZZZ_ZZZT_N = 2;

    // 入库 制证状态/证照状态  1-已制证/已生效  2-已吊销
    public static final String DZZZ_ZZZT_ZX_ZCZX = "1";
    public static final String DZZZ_ZZZT_ZX_YCZX = "2";
    /**
     * Holds both storage status codes, "1" then "2".
     */
    public static final String[] DZZZ_ZZZT_ZX = {DZZZ_ZZZT_ZX_ZCZX, DZZZ_ZZZT_ZX_YCZX};

    public static final String DZZZ_NUMBER_ZERO = "0";
    public static final String DZZZ_NUMBER_EIGHT = "8";

    public static final String DZZZ_STR_ONE = "1";
    public static final String DZZZ_STR_TWO = "2";
    public static final String DZZZ_STR_FOUR = "4";

    /**
     * FileUtil uses this as the subdirectory under the egov.conf location where certificate files
     * are stored.
     */
    public static final String REALESTATE_E_CERTIFICATE = "realestate-e-certificate";
    /**
     * Ends with the platform separator so that a unit code can follow directly, as
     * ReadXmlPropsUtil does when it builds template/<unit code>/dzzwDwdmConfig.json.
     */
    public static final String RESOURCES_TEMPLATE = "template" + File.separator;

    /**
     * Each of these keys has its own name as its value.
     */
    public static final String DZZZ_GROUPNAME_DZZW_TS = "DZZZ_GROUPNAME_DZZW_TS";
    public static final String DZZZ_DZZW_TS_TOPICKEY = "DZZZ_DZZW_TS_TOPICKEY";
    public static final String DZZZ_DZZW_TS_TOPICKEY_TAG = "DZZZ_DZZW_TS_TOPICKEY_TAG";

    private Constants() {
    }
}
