/*
 * Static holders for dictionary data: a dictionary type key plus two lists of dictionary records.
 * The lists start as null.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.core.model.domain.BdcDzzzZdDo;
import cn.syvatec.realestate.core.model.domain.BdcDzzzZdZzlxDO;

import java.util.List;

/**
 * @description pdf生产-字典常量配置
 */
public class DictConstants {
    // 字典类型
    public static final String DZZZ_ZD_DZZW_ERROR = "dzzw_error";
    // 证照类型字典
    public static List<BdcDzzzZdZzlxDO> DZZZ_ZD_ZZLXS;
    /**
     * Entries for the dzzw_error dictionary type named by DZZZ_ZD_DZZW_ERROR.
     */
    public static List<BdcDzzzZdDo> DZZZ_ZD_DZZW_ERRORS;

    private DictConstants(){}
}
