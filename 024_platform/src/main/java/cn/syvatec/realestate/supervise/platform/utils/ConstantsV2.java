package cn.syvatec.realestate.supervise.platform.utils;

/**
 * Holds only string names. The values are lowercase and must be matched in that exact form.
 */
public class ConstantsV2 {
    /** 不动产单元 POJO 名称 */
    public static final String SY_BDCDY = "sy_bdcdy";
    /** 不动产证书 POJO 名称 */
    public static final String SY_BDCZS = "sy_bdczs";
    /** 不动产证明 POJO 名称 */
    public static final String SY_BDCZM = "sy_bdczm";
    /** 不动产项目 POJO 名称 */
    public static final String SY_BDCXM = "sy_bdcxm";
    /** 不动产权利类型 POJO 名称 */
    public static final String SY_BDCQLLX = "sy_bdcqllx";
    /** 不动产抵押 POJO 名称 */
    public static final String SY_DYAQ = "sy_dyaq";
    /** 不动产查封 POJO 名称 */
    public static final String SY_CFDJ = "sy_cfdj";
    /** id 单词 */
    public static final String ID_KEY = "id";
    /**
     * Key name for qxdm values, kept in the same lowercase style as ID_KEY.
     */
    public static final String QXDM_KEY = "qxdm";

    /** 不动产查询开始时间单词 */
    public static final String SEARCH_KSSJ = "kssj";
    /** 不动产查询结束时间单词 */
    public static final String SEARCH_JSSJ = "jssj";

}
