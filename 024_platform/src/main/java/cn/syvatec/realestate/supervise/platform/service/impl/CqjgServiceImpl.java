/*
 * Builds overdue-processing statistics for a region: row lists come from CqjgMapper as maps keyed
 * by column name, are post-processed by calculateBl (adds a percentage column) and replaclSbj
 * (relabels city-level rows), and are either returned to callers or streamed as Excel through
 * ExportUtils. Each export builds an ordered list of {key, value} maps, where key must match a
 * row's column name and value is the header text, so its order is the column order. The dashboard
 * methods getNtCqjgInfo, getNtCqjgTableInfo and getNtCqjgDetail query per-region tables whose
 * schema-qualified names come from getTableName. Apart from the injected mappers the class keeps
 * no per-request state.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.CqjgMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class CqjgServiceImpl implements CqjgService {
    /**
     * Only the fetch methods log here; the export methods print IOException stack traces instead.
     */
    private Logger log = LoggerFactory.getLogger(CqjgServiceImpl.class);
    @Autowired
    private CqjgMapper cqjgMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private XtRegionMapper xtRegionMapper;
    /**
     * Used only by getNtCqjgDetail, which runs a named paged statement through it.
     */
    @Autowired
    private Repo repository;

    /**
     * Row key under which calculateBl stores the ratio text; the export titles reference the same
     * "BL" key to place that column.
     */
    private static String BL = "BL";

    /**
     * Writes fzKey / fmKey as a percentage with one decimal into each row under BL, mutating the
     * rows in place. A null or empty list is left untouched, because CollectionUtils.isNotEmpty
     * covers both. Example: fz "3", fm "8" gives 3/8 = 0.375 at scale 3 with HALF_UP, which
     * becomes 37.5 and then "37.5%". With 1 and 3 the quotient is 0.333, which formats as "33.3%".
     */
    @Override
    public void calculateBl(List<Map<String, String>> resultList, String fzKey, String fmKey) {
        if (CollectionUtils.isNotEmpty(resultList)) {
            BigDecimal fz = null;
            BigDecimal fm = null;
            DecimalFormat df = new DecimalFormat("0.0");
            for (int i = 0; i < resultList.size(); i++) {
                // Reset per row so a row with blank values cannot reuse the previous row's
                // numbers.
                fz = null;
                fm = null;
                // Both values must be non-blank before parsing; a non-numeric string would make
                // the BigDecimal constructor throw NumberFormatException.
                if (StringUtils.isNotBlank(MapUtils.getString(resultList.get(i), fzKey)) && StringUtils.isNotBlank(MapUtils.getString(resultList.get(i), fmKey))) {
                    fz = new BigDecimal(MapUtils.getString(resultList.get(i), fzKey));
                    fm = new BigDecimal(MapUtils.getString(resultList.get(i), fmKey));
                }
                // The test uses the integer part, so a value whose integer part is 0 is treated as
                // zero and the row gets "0.0%". This also keeps divide from seeing a zero divisor.
                if (null != fz && null != fm && fz.intValue() != 0 && fm.intValue() != 0) {
                    // The quotient is rounded to 3 decimals before the multiply by 100, so the
                    // one-decimal format never shows more precision than it carries.
                    resultList.get(i).put(BL, df.format(fz.divide(fm, 3, RoundingMode.HALF_UP).floatValue() * 100) + "%");
                } else {
                    resultList.get(i).put(BL, "0.0%");
                }
            }
        }
    }

    /**
     * Exports the node statistics query. Rows are relabelled and given a ratio of CQSL over JDZS
     * before being written with the seven columns below.
     */
    @Override
    public void exportExcel1(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = cqjgMapper.fetchJdtj_1(param);
        replaclSbj(list, Constants.SBJ_ARRAY);
        calculateBl(list, "CQSL", "JDZS");
        List<Map<String, String>> title = new ArrayList<>();
        // Only the first header map is pre-sized; each later header gets a fresh map because the
        // list holds references, and reusing one map would make every column identical.
        Map<String, String> titleMap = new HashMap<>(3);
        titleMap.put("key", "QHMC");
        titleMap.put("value", "区县");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "FZXMC");
        titleMap.put("value", "分中心名称");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "XM");
        titleMap.put("value", "姓名");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JDMC");
        titleMap.put("value", "节点名称");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JDZS");
        titleMap.put("value", "节点总数");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CQSL");
        titleMap.put("value", "超期数量");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BL");
        titleMap.put("value", "超期占比");
        title.add(titleMap);

        try {
            // The file name is qhmc plus the label plus kssj--jssj. A missing param becomes the
            // text "null" through string concatenation. An IOException is only printed, so the
            // caller gets no error and the response may be incomplete.
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "节点统计" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exports node statistics detail rows exactly as queried. Unlike the summary exports, it
     * applies no city-level relabelling and no ratio.
     */
    @Override
    public void exportExcel2(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = cqjgMapper.fetchJdtj_2(param);

        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "XM");
        titleMap.put("value", "姓名");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "SLBH");
        titleMap.put("value", "超期受理编号");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JDMC");
        titleMap.put("value", "超期节点");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CJSJ");
        titleMap.put("value", "创建时间");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CQSC");
        titleMap.put("value", "超期时长（小时）");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "FZXMC");
        titleMap.put("value", "受理分中心");
        title.add(titleMap);

        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "节点统计详情" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Centre-level summary export: the same processing as exportExcel1 over fetchJdtj_3 rows,
     * without the name and node columns.
     */
    @Override
    public void exportExcel3(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = cqjgMapper.fetchJdtj_3(param);
        replaclSbj(list, Constants.SBJ_ARRAY);
        calculateBl(list, "CQSL", "JDZS");
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "QHMC");
        titleMap.put("value", "区县");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "FZXMC");
        titleMap.put("value", "分中心名称");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JDZS");
        titleMap.put("value", "节点总数");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CQSL");
        titleMap.put("value", "超期数量");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BL");
        titleMap.put("value", "超期占比");
        title.add(titleMap);

        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "节点统计（中心汇总）" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null rather than an empty list when the query fails, so callers must null-check the
     * result.
     */
    @Override
    public List<Map<String, String>> fetchXmList() {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchXmList();
        } catch (DataAccessException e) {
            log.error("fetchXmList:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * On a database error it logs under the label fetchFzxmvList and returns null.
     */
    @Override
    public List<Map<String, String>> fetchJdmcList() {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdmcList();
        } catch (DataAccessException e) {
            log.error("fetchFzxmvList:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * calculateBl also runs after a failed query, where it sees null and does nothing, so null is
     * returned. The ratio is read from the lowercase keys cqsl/jdzs.
     */
    @Override
    public List<Map<String, String>> fetchJdtjTable1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdtj_1(param);
        } catch (DataAccessException e) {
            log.error("fetchJdtjTable1:{}", e.getMessage());
        }

        calculateBl(resultList, "cqsl", "jdzs");
        return resultList;
    }

    /**
     * Detail rows are returned unchanged; null on a database error.
     */
    @Override
    public List<Map<String, String>> fetchJdtjTable2(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdtj_2(param);
        } catch (DataAccessException e) {
            log.error("fetchJdtjTable2:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * Same as fetchJdtjTable1 but over the centre-level summary query.
     */
    @Override
    public List<Map<String, String>> fetchJdtjTable3(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdtj_3(param);
        } catch (DataAccessException e) {
            log.error("fetchJdtjTable3:{}", e.getMessage());
        }

        calculateBl(resultList, "cqsl", "jdzs");
        return resultList;
    }

    /**
     * Feeds a chart from the same query as fetchJdtjTable3, but without the BL column.
     */
    @Override
    public List<Map<String, String>> fetchJdtjChart1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchJdtj_3(param);
        } catch (DataAccessException e) {
            log.error("fetchJdtjChart1:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * The ratio is CQZS over BJZS, read from uppercase keys.
     */
    @Override
    public List<Map<String, String>> fetchLctjTable1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchLctj_1(param);
        } catch (DataAccessException e) {
            log.error("fetchLctjTable1:{}", e.getMessage());
        }

        calculateBl(resultList, "CQZS", "BJZS");
        return resultList;
    }

    /**
     * Uses its own export query, fetchLctjExcel_1, rather than fetchLctj_1. The file name carries
     * today's date from Joda DateTime instead of the kssj--jssj range.
     */
    @Override
    public void exportLctjTable1(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = cqjgMapper.fetchLctjExcel_1(param);
        replaclSbj(list, Constants.SBJ_ARRAY);
        calculateBl(list, "CQZS", "BJZS");
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "QHMC");
        titleMap.put("value", "区县");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "SQLX");
        titleMap.put("value", "申请类型");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "BJZS");
        titleMap.put("value", "办件总数");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "CQZS");
        titleMap.put("value", "超期数量");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "BL");
        titleMap.put("value", "超期占比");
        title.add(titleMap);

        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "流程统计-" + new DateTime().toString("yyyy-MM-dd"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chart data from the same query as fetchLctjTable1, without the ratio.
     */
    @Override
    public List<Map<String, String>> fetchLctjChart1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchLctj_1(param);
        } catch (DataAccessException e) {
            log.error("fetchLctjChart1:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * Case-count summary with a CQZS/BJZS ratio. Also the data source for exportExcelajtj1 and
     * exportExcelAjthltj.
     */
    @Override
    public List<Map<String, String>> fetchajtjTable1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchajtj_1(param);
        } catch (DataAccessException e) {
            log.error("fetchajtjTable1:{}", e.getMessage());
        }

        calculateBl(resultList, "CQZS", "BJZS");
        return resultList;
    }

    @Override
    public void exportExcelajtj1(Map<String, Object> param, HttpServletResponse response) {
        // Going through fetchajtjTable1 means BL is already computed. It also means a failed query
        // passes null on to the export rather than throwing.
        List<Map<String, String>> list = fetchajtjTable1(param);
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "KSSJ");
        titleMap.put("value", "创建时间起");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JSSJ");
        titleMap.put("value", "创建时间止");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BJZS");
        titleMap.put("value", "办件总数");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CQZS");
        titleMap.put("value", "超期数量");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BL");
        titleMap.put("value", "超期占比");
        title.add(titleMap);

        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "按件统计-" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Case detail rows, returned unchanged; null on a database error.
     */
    @Override
    public List<Map<String, String>> fetchajtjTable2(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchajtj_2(param);
        } catch (DataAccessException e) {
            log.error("fetchajtjTable2:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * Detail export. It is relabelled for city-level codes but gets no ratio, since these rows are
     * individual cases.
     */
    @Override
    public void exportExcelajtj2(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = cqjgMapper.fetchajtj_2(param);
        replaclSbj(list, Constants.SBJ_ARRAY);
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "QHMC");
        titleMap.put("value", "区县");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "SLBH");
        titleMap.put("value", "受理编号");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "SQLX");
        titleMap.put("value", "流程名称");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "CJSJ");
        titleMap.put("value", "创建时间");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "DBSJ");
        titleMap.put("value", "登薄时间");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BLSC");
        titleMap.put("value", "办理时长（小时）");
        title.add(titleMap);

        titleMap = new HashMap<>();
        titleMap.put("key", "FZXMC");
        titleMap.put("value", "受理分中心");
        title.add(titleMap);
        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "按件统计-详情-" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chart data from the same query as fetchajtjTable1, without the ratio.
     */
    @Override
    public List<Map<String, String>> fetchajtjChart1(Map<String, Object> param) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = cqjgMapper.fetchajtj_1(param);
        } catch (DataAccessException e) {
            log.error("fetchajtjChart1:{}", e.getMessage());
        }

        return resultList;
    }

    /**
     * Wraps the parent region code in a map under the key name that ParamMapKeyEnum.FDM supplies,
     * which the mapper reads.
     */
    @Override
    public List<Map> getRegion(String region) {
        Map<String, String> regionParam = new HashMap<>(2);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), region);
        return zdObjectMapper.getXtRegionByFdm(regionParam);
    }

    /**
     * Delegates directly to the mapper; the result may be null if no region matches.
     */
    @Override
    public Map<String, String> getRegionByQhdm(Map<String, String> map) {
        return cqjgMapper.getRegionByQhdm(map);
    }

    /**
     * 含有市本级代码的记录，区县名称替换为市本级
     */
    @Override
    public void replaclSbj(List<Map<String, String>> list, String[] sbjArray) {
        // The list must not be null, because the for-each would throw. containsValue checks every
        // column value, so a code can match from any column. break stops after the first match
        // because one match is enough to relabel.
        for (Map<String, String> map : list) {
            for (int i = 0; i < sbjArray.length; i++) {
                if (map.containsValue(sbjArray[i])) {
                    map.put("QHMC", "市本级");
                    break;
                }
            }
        }
    }

    /**
     * Exports the same rows as exportExcelajtj1. Only the header texts for CQZS and BL and the
     * file name differ, so both files share the same numbers.
     */
    @Override
    public void exportExcelAjthltj(Map<String, Object> param, HttpServletResponse response) {
        List<Map<String, String>> list = fetchajtjTable1(param);
        List<Map<String, String>> title = new ArrayList<>();
        Map<String, String> titleMap = new HashMap<>();
        titleMap.put("key", "KSSJ");
        titleMap.put("value", "创建时间起");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "JSSJ");
        titleMap.put("value", "创建时间止");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BJZS");
        titleMap.put("value", "办件总数");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "CQZS");
        titleMap.put("value", "退件数量");
        title.add(titleMap);
        titleMap = new HashMap<>();
        titleMap.put("key", "BL");
        titleMap.put("value", "退件占比");
        title.add(titleMap);

        try {
            ExportUtils.exportExcelNoFollowTime(response, param.get("qhmc") + "案件退回率统计-" + MapUtils.getString(param, "kssj") + "--" + MapUtils.getString(param, "jssj"), title, list);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds dashboard data for the child regions of the configured region.qhdm. For each child it
     * counts overdue and total items for month-to-date and for the whole previous month. That is
     * four mapper calls per region. All counts are summed for the all-regions case.
     */
    @Override
    public Map<String, Object> getNtCqjgInfo(String qhmc) {
        Map<String, Object> pjxxMaps = new HashMap<String, Object>();
        // Month-to-date window: first day of the current month through today, as yyyy-MM-dd.
        String nowDate = CalendarUtil.getNowTime("yyyy-MM-dd");
        String ycDate = CalendarUtil.getFirstDayOfMonth();
        String lastMonthFristDay = CalendarUtil.getPreviousMonthFirst();
        String lastMonthEndDay = CalendarUtil.getPreviousMonthEnd();
        String regionQhdm = AppConfig.getProperty("region.qhdm");
        List<XtRegion> regionList = xtRegionMapper.getQhxxByFdm(regionQhdm);
        Map<String, String> jbxxMap = new HashMap<String, String>();
        List<Map<String, Object>> mapXxList = new ArrayList<>();
        int cqbjl_all = 0;
        int bjl_all = 0;
        int sycqbjl_all = 0;
        int sybjl_all = 0;
        for (XtRegion xtRegion : regionList) {
            String qhdmStr = xtRegion.getQhdm();
            String qhmcStr = xtRegion.getQhmc();
            // Each region's items may live in its own schema, so the table name is resolved per
            // region.
            String bdc_xm_table_name = getTableName(qhdmStr, "bdc_xm");
            int cqbjl = cqjgMapper.getCqbjlByDate(ycDate, nowDate, qhdmStr, bdc_xm_table_name);
            cqbjl_all = cqbjl_all + cqbjl;
            int bjl = cqjgMapper.getBjlByDate(ycDate, nowDate, qhdmStr, bdc_xm_table_name);
            bjl_all = bjl_all + bjl;
            // Parsed with Double.parseDouble below, so this formatted percentage must be a plain
            // number without a "%" suffix.
            String cql = DataUtil.formatPercentOne(cqbjl, bjl);
            Map<String, Object> mapXx = new HashMap<String, Object>();
            mapXx.put("name", qhmcStr);
            mapXx.put("value", Double.parseDouble(cql));

            mapXxList.add(mapXx);
            //上月同期比较标识
            int sycqbjl = cqjgMapper.getCqbjlByDate(lastMonthFristDay, lastMonthEndDay, qhdmStr, bdc_xm_table_name);
            sycqbjl_all = sycqbjl_all + sycqbjl;
            int sybjl = cqjgMapper.getBjlByDate(lastMonthFristDay, lastMonthEndDay, qhdmStr, bdc_xm_table_name);
            sybjl_all = sybjl_all + sybjl;
            // Only the region whose name equals qhmc fills jbxxMap. If qhmc matches no child,
            // jbxxData stays empty.
            if (StringUtils.equals(qhmc, qhmcStr)) {
                jbxxMap.put("CQBJL", String.valueOf(cqbjl));
                jbxxMap.put("CQL", cql);
                // "1" means the overdue count is at or above last month's; ties count as up.
                if (cqbjl >= sycqbjl) {
                    jbxxMap.put("CQBJLUP", "1");
                } else {
                    jbxxMap.put("CQBJLUP", "0");
                }

                if (DataUtil.countPercent(cqbjl, bjl) >= DataUtil.countPercent(sycqbjl, sybjl)) {
                    jbxxMap.put("CQLUP", "1");
                } else {
                    jbxxMap.put("CQLUP", "0");
                }
            }
        }
        // An empty qhmc selects the totals over all child regions. Example: regions with 2/10 and
        // 3/20 overdue give CQBJL 5 of 30 items.
        if (StringUtils.isEmpty(qhmc)) {
            String cql = DataUtil.formatPercentOne(cqbjl_all, bjl_all);
            jbxxMap.put("CQBJL", String.valueOf(cqbjl_all));
            jbxxMap.put("CQL", cql);
            if (cqbjl_all >= sycqbjl_all) {
                jbxxMap.put("CQBJLUP", "1");
            } else {
                jbxxMap.put("CQBJLUP", "0");
            }
            if (DataUtil.countPercent(cqbjl_all, bjl_all) >= DataUtil.countPercent(sycqbjl_all, sybjl_all)) {
                jbxxMap.put("CQLUP", "1");
            } else {
                jbxxMap.put("CQLUP", "0");
            }
        }
        // mapData holds one {name, value} entry per region, in the order the mapper returned them.
        pjxxMaps.put("mapData", mapXxList);
        pjxxMaps.put("jbxxData", jbxxMap);
        return pjxxMaps;
    }


    /**
     * @param wdmc 网点名称
     */
    @Override
    public List<Map<String, String>> getNtCqjgTableInfo(String qhmc, String kssj, String jssj, String wdmc) {
        // Returns one statistics row per outlet, with CQL added, and SFUP added when a
        // month-on-month comparison applies.
        List<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
        String nowDate = CalendarUtil.getNowTime("yyyy-MM-dd");
        String ycDate = CalendarUtil.getFirstDayOfMonth();
        String lastMonthFristDay = "";
        String lastMonthEndDay = "";

        Boolean compareFalg = false;
        // The comparison is only made when the range is exactly month-to-date, i.e. kssj is the
        // first of this month and jssj is today. The previous-month dates are only filled then.
        if (StringUtils.equals(kssj, ycDate) && StringUtils.equals(nowDate, jssj)) {
            compareFalg = true;
            lastMonthFristDay = CalendarUtil.getPreviousMonthFirst();
            lastMonthEndDay = CalendarUtil.getPreviousMonthEnd();
        }

        String qhdm = "";
        if (StringUtils.isNotEmpty(qhmc)) {
            // Looked up even when wdmc is given, but in that case it is only used to choose the
            // branch below.
            qhdm = xtRegionMapper.getQhdmByQhmc(qhmc);
        }
        //根据网点名称查询界面统计数据，如果网点名称是空再查询所在区县的统计，如果区县也是空那么就查出所有网点的信息
        if (StringUtils.isNotEmpty(wdmc)) {
            //根据网点名称查询网点标识和名称
            Map<String, String> wdMap = cqjgMapper.getWdbsByWdmc(wdmc);
            // An unknown outlet name yields an empty list rather than null.
            if (wdMap == null) {
                return resultList;
            }
            String djjmc = wdMap.get("DJJGMC");
            String djjdm = wdMap.get("DJJGDM");
            String qhdmStr = wdMap.get("QHDM");
            String bdc_xm_table_name = getTableName(qhdmStr, "bdc_xm");
            //根据网点编号和时间返回超期信息
            resultList = cqjgMapper.getCqjgInfo(kssj, jssj, djjmc, djjdm, bdc_xm_table_name, qhdmStr);
        } else if (StringUtils.isNotEmpty(qhdm)) {
            //如果只有区县那么就返回区县下所有网点超期的信息
            List<Map<String, String>> wdList = cqjgMapper.getWdbsByQhdm(qhdm);
            for (Map<String, String> wdMap : wdList) {
                String djjmc = wdMap.get("DJJGMC");
                String djjdm = wdMap.get("DJJGDM");
                // Every outlet in this branch shares the region code, so the table name is the
                // same on each pass.
                String bdc_xm_table_name = getTableName(qhdm, "bdc_xm");
                //根据网点编号和时间返回超期信息
                resultList.addAll(cqjgMapper.getCqjgInfo(kssj, jssj, djjmc, djjdm, bdc_xm_table_name, qhdm));
            }
        } else {
            //查询所有网点的超期信息
            List<Map<String, String>> wdbsList = cqjgMapper.getAllWdbs();
            for (Map<String, String> wdMap : wdbsList) {
                String djjmc = wdMap.get("DJJGMC");
                String djjdm = wdMap.get("DJJGDM");
                String qhdmStr = wdMap.get("QHDM");
                String bdc_xm_table_name = getTableName(qhdmStr, "bdc_xm");
                //根据网点编号和时间返回超期信息
                resultList.addAll(cqjgMapper.getCqjgInfo(kssj, jssj, djjmc, djjdm, bdc_xm_table_name, qhdmStr));
            }
        }

        // Second pass over all collected rows, so the three branches share one CQL/SFUP
        // calculation.
        for (Map<String, String> map : resultList) {
            int zs = Integer.valueOf(CommonUtil.formatEmptyValue(map.get("ZS")));
            int cqsl = Integer.valueOf(CommonUtil.formatEmptyValue(map.get("CQSL")));
            String djjg = CommonUtil.formatEmptyValue(map.get("DJJG"));
            String djjgdm = CommonUtil.formatEmptyValue(map.get("DJJGDM"));
            String qxdm = CommonUtil.formatEmptyValue(map.get("QXDM"));
            // Here a "%" is appended, unlike in getNtCqjgInfo where the number is parsed.
            String cql = DataUtil.formatPercentOne(cqsl, zs) + "%";
            String bdc_xm_table_name = this.getTableName(qxdm, "bdc_xm");
            map.put("CQL", cql);
            if (compareFalg) {
                // Re-queries the same outlet for the previous month. Only the first returned row
                // is compared, and SFUP is left unset when nothing comes back.
                List<Map<String, String>> symap = cqjgMapper.getCqjgInfo(lastMonthFristDay, lastMonthEndDay, djjg, djjgdm, bdc_xm_table_name, qxdm);

                if (CollectionUtils.isNotEmpty(symap)) {
                    int syzs = Integer.valueOf(CommonUtil.formatEmptyValue(symap.get(0).get("ZS")));
                    int sycqsl = Integer.valueOf(CommonUtil.formatEmptyValue(symap.get(0).get("CQSL")));
                    // "1" when this month's overdue share is at or above last month's; ties count
                    // as up.
                    if (DataUtil.countPercent(cqsl, zs) >= DataUtil.countPercent(sycqsl, syzs)) {
                        map.put("SFUP", "1");
                    } else {
                        map.put("SFUP", "0");
                    }
                }

            }
        }
        return resultList;
    }

    /**
     * Returns one page of overdue detail rows for an outlet. Each row is enriched with handler
     * names and times from one extra mapper call per row.
     */
    @Override
    public Object getNtCqjgDetail(Pageable pageable, String djjgdm, String kssj, String jssj, String qhdm) {
        Map<String, String> djjgMap = cqjgMapper.getDjjgmcByDjjgdm(djjgdm);
        // An unknown code leaves djjg null in the query parameters rather than failing here.
        String djjgmc = djjgMap == null ? null : djjgMap.get("DJJGMC");
        Map param = new HashMap(3);
        param.put("djjg", djjgmc);
        param.put("kssj", kssj);
        param.put("jssj", jssj);
        String bdc_xm_table_name = this.getTableName(qhdm, "bdc_xm");
        param.put("bdc_xm", bdc_xm_table_name);
        // Paging and counting are done by the repository using the named statement
        // getNtCqjgDetailByPage.
        Page<Map> dataPaging = repository.selectPaging("getNtCqjgDetailByPage", param, pageable);
        //根据internal_no获取审核人，受理人，受理和审核的时间等信息
        List<Map> maps = dataPaging.getRows();
        for (Map map : maps) {
            String internalNo = CommonUtil.formatEmptyValue(map.get("INTERNAL_NO"));
            // Rows without an internal number get empty strings, so every row on the page carries
            // the same four keys.
            if (StringUtils.isNotEmpty(internalNo)) {
                Map<String, String> blryMap = cqjgMapper.getBlryByTacheName(internalNo);
                String slr = CommonUtil.formatEmptyValue(blryMap.get("SLR"));
                String shr = CommonUtil.formatEmptyValue(blryMap.get("SHR"));
                map.put("SLR", slr);
                map.put("SHR", shr);
                // The two times are copied as returned; only the names pass through
                // formatEmptyValue.
                map.put("SLKSSJ", blryMap.get("SLKSSJ"));
                map.put("SHJSSJ", blryMap.get("SHJSSJ"));
            } else {
                map.put("SLR", "");
                map.put("SHR", "");
                map.put("SLKSSJ", "");
                map.put("SHJSSJ", "");
            }
        }

        return dataPaging;
    }

    @Override
    public List<Map<String, String>> getWdmcList(String qhdm) {
        return cqjgMapper.getWdmcList(qhdm);
    }


    /**
     * Reads the nt.qhdm.schema.rel property on every call and parses it as a JSON object mapping
     * region codes to schema names. The property is never cached, so every call re-parses it.
     * Example: if the JSON maps the code to "s1", the result for bdc_xm is "s1.bdc_xm". An absent
     * or empty entry returns the bare table name, i.e. the default schema.
     */
    private String getTableName(String qhdm, String tableName) {
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        if (StringUtils.isNotEmpty(schemaStr)) {
            return schemaStr + "." + tableName;
        }
        return tableName;
    }

}
