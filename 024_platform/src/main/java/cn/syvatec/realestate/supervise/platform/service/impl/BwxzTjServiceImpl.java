/*
 * Builds restricted/unrestricted message statistics for a region hierarchy: one total row for the
 * configured region, one row per child city, and one row per district under each city. Child
 * regions come from consistencyScreenMapper.getZdmByFdm. City and district counts are read from
 * per-city tables whose names are the class prefixes plus the city code. Every row goes through
 * dataHandel, which turns the raw count columns into counts and percentages. getBwxzTjTableData
 * returns a nested tree for display, while exportBwxzTjTableData flattens the same rows into two
 * lists for the Excel export.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.platform.dao.BwxzTjMapper;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyScreenMapper;
import cn.syvatec.realestate.supervise.platform.service.BwxzTjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BwxzTjServiceImpl implements BwxzTjService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BwxzTjServiceImpl.class);
    /**
     * The city code is appended to these prefixes to form table names; for city code 3201 the
     * unrestricted table is JG_WXZBWXX_3201.
     */
    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";
    private static String TABLE_YXZBWXX = "JG_YXZBWXX_";

    @Autowired
    ConsistencyScreenMapper consistencyScreenMapper;
    @Autowired
    BwxzTjMapper bwxzTjMapper;

    /**
     * The top-level list holds an optional region-total row followed by one row per city. Each
     * city row carries its district rows under the "children" key.
     */
    @Override
    public List<Map<String, Object>> getBwxzTjTableData(String kssj, String jssj) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        String regionLevel = AppConfig.getProperty("region.level");
        String regionQhdm = AppConfig.getProperty("region.qhdm");

        // 省级登录，添加省级数据
        if (StringUtils.equals("省级", regionLevel)) {
            String regionName = bwxzTjMapper.getQhmcByQhdm(regionQhdm);
            Map resultMap = getBwxzTjDataAll(kssj, jssj, regionName);
            resultList.add(resultMap);
        }

        // 获取地市级数据
        List<Map<String, String>> zxqMaps = consistencyScreenMapper.getZdmByFdm(regionQhdm);
        for (Map<String, String> zxqMap : zxqMaps) {
            String sjdm = zxqMap.get("QHDM");
            String sjmc = zxqMap.get("QHMC");
            Map<String, Object> map = getBwxzTjDataBySjdm(kssj, jssj, sjdm, sjmc);

            // 获取区县级数据
            List<Map<String, Object>> qxList = new ArrayList<>();
            List<Map<String, String>> qxMaps = consistencyScreenMapper.getZdmByFdm(sjdm);
            // The "children" key is set only when the city has districts. A city without districts
            // has no such entry.
            if (CollectionUtils.isNotEmpty(qxMaps)) {
                for (Map<String, String> qxMap : qxMaps) {
                    String qhdm = qxMap.get("QHDM");
                    String qhmc = qxMap.get("QHMC");
                    // District statistics query the parent city's tables, filtered by the district
                    // code.
                    Map<String, Object> qxmap = getBwxzTjDataByQhdm(kssj, jssj, qhdm, sjdm, qhmc);
                    qxList.add(qxmap);
                }
                map.put("children", qxList);
            }

            resultList.add(map);
        }
        return resultList;
    }

    /**
     * Unlike the table data, the export always includes the region-total row, whatever
     * region.level says. Rows are split into a city list ("sjxx") and a district list ("qxxx"),
     * both starting with that total row.
     */
    @Override
    public void exportBwxzTjTableData(HttpServletResponse response, String kssj, String jssj) {
        Map<String, List<Map<String, Object>>> tjMap = new HashMap<>();
        List<Map<String, Object>> sjMapList = new ArrayList<>();
        List<Map<String, Object>> qxMapList = new ArrayList<>();

        // 省级数据
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        String regionName = bwxzTjMapper.getQhmcByQhdm(regionQhdm);
        Map<String, Object> resultMap = getBwxzTjDataAll(kssj, jssj, regionName);
        sjMapList.add(resultMap);
        // The same map instance is placed in both lists, so a change to one list's first row
        // appears in the other.
        qxMapList.add(resultMap);

        // 获取地市级数据
        List<Map<String, String>> zxqMaps = consistencyScreenMapper.getZdmByFdm(regionQhdm);
        for (Map<String, String> zxqMap : zxqMaps) {
            String sjdm = zxqMap.get("QHDM");    // 获取地市区划代码
            String sjmc = zxqMap.get("QHMC"); // 获取地市区划名称
            Map<String, Object> map = getBwxzTjDataBySjdm(kssj, jssj, sjdm, sjmc);

            // 获取区县级数据
            List<Map<String, String>> qxMaps = consistencyScreenMapper.getZdmByFdm(sjdm);
            if (CollectionUtils.isNotEmpty(qxMaps)) {
                for (Map<String, String> qxMap : qxMaps) {
                    String qhdm = qxMap.get("QHDM");
                    String qhmc = qxMap.get("QHMC");
                    Map<String, Object> qxmap = getBwxzTjDataByQhdm(kssj, jssj, qhdm, sjdm, qhmc);
                    // The flat district list has no nesting, so each district row carries its city
                    // name instead.
                    qxmap.put("sjmc", sjmc);
                    qxMapList.add(qxmap);
                }
            }
            // Records how many district rows this city contributed to qxxx. The city's rows appear
            // there consecutively, in the same order as the cities in sjxx.
            map.put("qxsize", qxMaps.size());
            sjMapList.add(map);
        }
        tjMap.put("sjxx", sjMapList);
        tjMap.put("qxxx", qxMapList);

        try {
            ExportUtils.ExportBwxzTjExcel(response, tjMap);
        } catch (Exception e) {
            // Any failure during the Excel write is rethrown as AppException, keeping the message
            // and the cause.
            throw new AppException(e.getMessage(), e);
        }
    }

    /**
     * 统计省级数据
     *
     * @param kssj
     * @param jssj
     * @param qhmc 区划名称
     * @return
     */
    private Map<String, Object> getBwxzTjDataAll(String kssj, String jssj, String qhmc) {
        // The region total comes from a single query that takes no table name, unlike the city and
        // district queries.
        Map<String, String> xzbwxxMap = bwxzTjMapper.getBwxzTjDataAll(kssj, jssj);
        return dataHandel(xzbwxxMap, qhmc);
    }

    /**
     * 统计地市级数据
     *
     * @param kssj
     * @param jssj
     * @param sjdm 区划代码
     * @param qhmc 区划名称
     * @return
     */
    private Map<String, Object> getBwxzTjDataBySjdm(String kssj, String jssj, String sjdm, String qhmc) {
        // Each city has its own pair of tables. Both the unrestricted and the restricted counts
        // for city sjdm are read from them.
        String wxzbwxxTable = TABLE_WXZBWXX + sjdm;
        String yxzbwxxTable = TABLE_YXZBWXX + sjdm;
        Map<String, String> xzbwxxMap = bwxzTjMapper.getBwxzTjDataByDate(kssj, jssj, wxzbwxxTable, yxzbwxxTable);
        return dataHandel(xzbwxxMap, qhmc);
    }

    /**
     * 统计区县级数据
     *
     * @param kssj
     * @param jssj
     * @param qhdm 区县级区划代码
     * @param sjdm 市级区划代码
     * @param qhmc 区划名称
     * @return
     */
    private Map<String, Object> getBwxzTjDataByQhdm(String kssj, String jssj, String qhdm, String sjdm, String qhmc) {
        String wxzbwxxTable = TABLE_WXZBWXX + sjdm;
        String yxzbwxxTable = TABLE_YXZBWXX + sjdm;
        Map<String, String> xzbwxxMap = bwxzTjMapper.getBwxzTjDataByQhdm(kssj, jssj, qhdm, wxzbwxxTable, yxzbwxxTable);
        return dataHandel(xzbwxxMap, qhmc);
    }

    /**
     * 组织数据统计结果
     * @param xzbwxxMap
     * @param qhmc
     * @return
     */
    private Map<String,Object> dataHandel(Map<String,String> xzbwxxMap, String qhmc) {
        Map<String,Object> resultMap = new HashMap<>();

        // The count columns arrive as values of unknown runtime type and are parsed through their
        // string form. A missing column becomes the string "null", which makes Integer.valueOf
        // throw NumberFormatException.
        int wxzsl = Integer.valueOf(String.valueOf(xzbwxxMap.get("WXZSL")));
        int yxzsl = Integer.valueOf(String.valueOf(xzbwxxMap.get("YXZSL")));

        int cqwxzsl = Integer.valueOf(String.valueOf(xzbwxxMap.get("CQWXZSL")));        // 超期未消住总数量
        int cqwxzslyi = Integer.valueOf(String.valueOf(xzbwxxMap.get("CQWXZSLYI")));
        int cqwxzsler = Integer.valueOf(String.valueOf(xzbwxxMap.get("CQWXZSLER")));
        int cqwxzslsan = Integer.valueOf(String.valueOf(xzbwxxMap.get("CQWXZSLSAN")));

        int wcqwxzsl = Integer.valueOf(String.valueOf(xzbwxxMap.get("WCQWXZSL")));        // 未超期未消住总数量

        // The total is unrestricted plus restricted. For example, with wxzsl 30 and yxzsl 70,
        // xxzsl is 100, and yxzzb and wxzzb are formatted from 70/100 and 30/100.
        int xxzsl = wxzsl+yxzsl;
        String yxzzb = DataUtil.formatPercent(yxzsl, xxzsl);    // 已限制比例
        String wxzzb = DataUtil.formatPercent(wxzsl, xxzsl);    // 未限制比例

        // 以下比例均根据未限制数量作为分母计算
        String cqzb = DataUtil.formatPercent(cqwxzsl, wxzsl);   // 超期未消除比例
        // The three overdue buckets and the not-overdue count all use wxzsl as the denominator.
        // For example, with wxzsl 30 and cqwxzslyi 6, cqzbyi is formatted from 6/30.
        String cqzbyi = DataUtil.formatPercent(cqwxzslyi, wxzsl);
        String cqzber = DataUtil.formatPercent(cqwxzsler, wxzsl);
        String cqzbsan = DataUtil.formatPercent(cqwxzslsan, wxzsl);
        String wcqzb = DataUtil.formatPercent(wcqwxzsl, wxzsl);   // 未超期未消除比例

        // The keys are the lowercase field names the callers read. The callers later add
        // "children", "sjmc" or "qxsize" to this same map.
        resultMap.put("qhmc", qhmc);
        resultMap.put("xxzsl", xxzsl);
        resultMap.put("yxzsl", yxzsl);
        resultMap.put("yxzzb", yxzzb);
        resultMap.put("wxzsl", wxzsl);
        resultMap.put("wxzzb", wxzzb);
        resultMap.put("cqwxzsl", cqwxzsl);
        resultMap.put("cqwxzslyi", cqwxzslyi);
        resultMap.put("cqwxzsler", cqwxzsler);
        resultMap.put("cqwxzslsan", cqwxzslsan);
        resultMap.put("cqzb", cqzb);
        resultMap.put("cqzbyi", cqzbyi);
        resultMap.put("cqzber", cqzber);
        resultMap.put("cqzbsan", cqzbsan);
        resultMap.put("wcqwxzsl", wcqwxzsl);
        resultMap.put("wcqzb", wcqzb);

        return resultMap;
    }
}
