/*
 * Holds integer dictionary codes shared by the business code as public static final fields,
 * grouped by dictionary. Single codes are boxed Integer objects, so compare them with equals. The
 * house-rights and restricted-rights types are Integer arrays meant for membership tests. Code 37
 * is both QLLX_DYAQ_DM and the first element of BDC_QLLX_XZQL. Each array reference is final, but
 * its elements can still be reassigned by any caller.
 */
package cn.syvatec.realestate.common.util;


/**
 * 业务字典代码
 */
public final class CommonConstantUtils {

    private CommonConstantUtils() {
    }

    /** 是否：是 */
    public static final Integer SF_S_DM = 1;
    /** 是否：否 */
    public static final Integer SF_F_DM = 0;

    /** 权利人类别：权利人 */
    public static final Integer QLRLB_QLR_DM = 1;
    /** 权利人类别：义务人 */
    public static final Integer QLRLB_YWR_DM = 2;

    /** 权利人类型：个人 */
    public static final Integer QLRLX_GR = 1;
    /** 权利人类型：企业 */
    public static final Integer QLRLX_QY = 2;
    /** 权利人类型：事业单位 */
    public static final Integer QLRLX_SYDW = 3;
    /** 权利人类型：国家机关 */
    public static final Integer QLRLX_GJJG = 4;

    /** 权利人来源：手动 */
    public static final Integer QLRLY_SD = 2;

    /** 共有方式：单独所有 */
    public static final Integer GYFS_DDSY = 0;
    /** 共有方式：共同共有 */
    public static final Integer GYFS_GTGY = 1;
    /** 共有方式：按份共有 */
    public static final Integer GYFS_AFGY = 2;

    /** 证件种类：统一社会信用代码 */
    public static final Integer ZJZL_SHXYDM = 8;

    /** 权利类型：房地产权（独幢、层、套、间房屋；建设用地使用权/房屋所有权；宅基地使用权/房屋所有权） */
    public static final Integer[] QLLX_FDCQ = {4, 6, 8};
    /** 权利类型：抵押权 */
    public static final Integer QLLX_DYAQ_DM = 37;
    /** 限制权利：抵押、预告、异议、查封 */
    public static final Integer[] BDC_QLLX_XZQL = {37, 96, 97, 98};

    /** 案件状态：在办 */
    public static final Integer AJZT_ZB_DM = 1;

    /** 选择来源：流程内创建 */
    public static final Integer XZLY_LCNCJ = 1;
    /** 选择来源：选择台账 */
    public static final Integer XZLY_XZTZ = 2;
    /** 选择来源：选择台账（正在办理） */
    public static final Integer XZLY_XZTZ_ZZBL = 3;
    /** 选择来源：无数据 */
    public static final Integer XZLY_WSJ = 4;
}
