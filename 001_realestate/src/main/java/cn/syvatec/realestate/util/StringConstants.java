/*
 * Fixed codes for certificate exchange: implementation codes, data-source codes, an index table
 * name, issue and abolish operation states, cache and lock keys, and province unit codes. The
 * class cannot be instantiated.
 */
package cn.syvatec.realestate.util;

public class StringConstants {
    /**
     * 证书实施编码 证书证明 制证
     */
    public static final String IMPLEMENT_CODE_ZS = "100007801014000060320000";

    /**
     * 证书实施编码 证书证明 制证
     */
    public static final String IMPLEMENT_CODE_ZM = "100007901014000060320000";

    /**
     * 不动产登记局数据源
     */
    public static final String DZZW_JS_DATASOURCE = "0014000060";

    /**
     * 外网接口ES索引表名
     */
    public static final String EX_TABLE_NAME = "EX_INDEX_01400006";

    /**
     * 证书生效状态
     */
    public static final String CD_OPERATION_ISSUED = "ISSUED";

    /**
     * 证书作废状态
     */
    public static final String CD_OPERATION_ABOLISHED = "ABOLISHED";

    /**
     * 批量接口r-map定时缓存
     */
    public static final String BATCH_RMAPCACHE = "BATCH_RMAPCACHE";

    /**
     * 批量接口redissonLock锁
     */
    public static final String REDISSON_LOCK_BATCH = "REDISSON_LOCK_BATCH";

    public static final String DZZZ_DWDM_YUNNAN = "530000";

    /**
     * When BdcDzzzPdfUtil.DZZZ_DWDM equals this code, ReadXmlPropsUtil loads its unit
     * configuration.
     */
    public static final String DZZZ_DWDM_HLJ = "230000";

    /**
     * Equals the default value of BdcDzzzPdfUtil.DZZZ_DWDM.
     */
    public static final String DZZZ_DWDM_STANDARD = "000000";


    public static final String DZZW_HLJ_TBLX_I = "I";
    public static final String DZZW_HLJ_TBLX_U = "U";
    public static final String DZZW_HLJ_TBLX_D = "D";

    /**
     * 电子证照省份数据源
     */
    public static final String DZZW_HLJ_DATASOURCE = "011";

    private StringConstants() {
    }
}
