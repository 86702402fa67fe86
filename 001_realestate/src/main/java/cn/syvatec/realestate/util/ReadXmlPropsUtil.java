/*
 * Loads a unit-code configuration list from JSON and answers lookups against it. dzzwDwdmConfig
 * must run first: it fills the static list only when the configured unit code is the DZZZ_DWDM_HLJ
 * code, reading template/<unit code>/dzzwDwdmConfig.json through FileUtil. The lookups scan the
 * list in order and return the first match, or null when the list is empty or has not been loaded.
 * Entries are matched on their dwdm or szsxqc values, and county entries sit in a nested qx list.
 */
package cn.syvatec.realestate.util;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @description 读取单位代码配置信息
 */
public class ReadXmlPropsUtil {
    // 单位代码配置
    public static List<Map<String, Object>> DZZW_DWDM_CONFIG ;

    /**
     * 单位代码配置
     */
    public static void dzzwDwdmConfig() {
        // For any other unit code the list keeps whatever it held before.
        if (StringUtils.equals(BdcDzzzPdfUtil.DZZZ_DWDM, StringConstants.DZZZ_DWDM_HLJ)) {
            String jsonStr = FileUtil.getFileStr(Constants.RESOURCES_TEMPLATE + BdcDzzzPdfUtil.DZZZ_DWDM
                    + File.separator + "dzzwDwdmConfig.json");
            // A missing or blank file leaves the previous list in place.
            if (StringUtils.isNotBlank(jsonStr)) {
               // fastjson parses each JSON object in the array into a map, which is why the list
               // is typed as maps.
               DZZW_DWDM_CONFIG = JSON.parseObject(jsonStr, List.class);
            }
        }
    }

    /**
     * 获取数字证书相应配置
     * 查找省市州对应的配置
     */
    public static Map<String, Object> getDzzwDwdmConfig(String szsdwdm) {
        if (CollectionUtils.isNotEmpty(DZZW_DWDM_CONFIG)) {
            for (Map<String, Object> map : DZZW_DWDM_CONFIG) {
                // StringUtils.equals is null-safe, so a null code matches the first entry that has
                // no dwdm value.
                if (StringUtils.equals(szsdwdm, MapUtils.getString(map, "dwdm"))) {
                    return map;
                }
            }
        }
        return null;
    }

    /**
     * 根据市县全称 获取该单位的单位代码
     */
    public static String getDzzwDmConfig(String szsmc) {
        if (CollectionUtils.isNotEmpty(DZZW_DWDM_CONFIG)) {
            for (Map<String, Object> map : DZZW_DWDM_CONFIG) {
                // Matches on the full city or county name held in szsxqc and returns that entry's
                // dwdm.
                if (StringUtils.equals(szsmc, MapUtils.getString(map, "szsxqc"))) {
                    return MapUtils.getString(map, "dwdm");
                }
            }
        }
        return null;
    }

    /**
     * 获取数字证书相应配置 按市州下的区县查找
     */
    public static Map<String, Object> getDzzwDwdmConfig(String szsdwdm, String dwdm) {
        if (CollectionUtils.isNotEmpty(DZZW_DWDM_CONFIG)) {
            for (Map<String, Object> map : DZZW_DWDM_CONFIG) {
                // When a city entry matches but none of its counties do, the scan goes on to later
                // city entries.
                if (StringUtils.equals(szsdwdm, MapUtils.getString(map, "dwdm"))) {
                    // qx holds this city's county entries, each with its own dwdm.
                    List<Map> qx = (List) map.get("qx");

                    if (CollectionUtils.isNotEmpty(qx)) {
                        for (Map<String, Object> mapQx : qx) {
                            if (StringUtils.equals(dwdm, MapUtils.getString(mapQx, "dwdm"))) {
                                return mapQx;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private ReadXmlPropsUtil() {
    }

}
