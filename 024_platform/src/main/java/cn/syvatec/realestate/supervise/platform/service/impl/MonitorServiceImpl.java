/*
 * Serves the supervision monitoring screens. Most methods pass their parameter map straight to
 * MonitorMapper, TjXtjkMapper or EntityMapper. The statistics methods merge mapper rows with the
 * subordinate-region list from ZdObjectMapper.getXtRegionByFdm, so regions appear even without
 * data, with zero counts where a query returned nothing. getDjjgdataByRegion also writes the qhjb
 * level key into the caller's map before querying, attaches per-rule-level violation counts built
 * by getUnruleDataByLevel, and appends a summary row. batchExceptionStatus forwards a map to an
 * external HTTP service and reports success from the code in its JSON reply.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.entity.JgResultAttachment;
import cn.syvatec.realestate.supervise.entity.TjXtjk;
import cn.syvatec.realestate.supervise.platform.dao.MonitorMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjXtjkMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.JgRuleService;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorServiceImpl implements MonitorService {

    /**
     * Generic mapper, used here only to save or delete a TjXtjk by its primary key xtbm.
     */
    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Autowired
    private MonitorMapper monitorMapper;

    @Autowired
    private TjXtjkMapper tjXtjkMapper;

    @Autowired
    private JgRuleService jgRuleService;

    @Override
    public List<Map<String, Object>> getZsjgData(Map<String, String> tjx) {
        // Rows are matched to regions by their QHDM value, so the mapper must return that key for
        // every row.
        List<Map<String, Object>> queryList = monitorMapper.getZsjgData(tjx);
        List<Map<String, Object>> result = new ArrayList<>();
        // The raw list is reshaped only when the system level is the city-level value; any other
        // level returns the mapper rows as they are.
        if ("市级".equals(tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName()))) {
            for (Map<String, Object> queryMap : queryList) {
                // The row for the parent region itself, whose QHDM equals the FDM parameter, goes
                // to the front of the result. The two puts that follow rewrite values already
                // present.
                if (tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()).equals(queryMap.get("QHDM"))) {
                    queryMap.put("QHDM", tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()));
                    queryMap.put("QHMC", queryMap.get("QHMC"));
                    result.add(queryMap);
                }
            }
            Map<String, String> regionParam = new HashMap<>(1);
            regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()));
            List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);
            // flag stays true while no query row matches the current region and is reset after
            // each region. Each subordinate region thus gets either its own row or one zero-TOTAL
            // placeholder. Example: FDM A with subregions B and C, and rows A=5 and B=3, gives
            // A=5, B=3, C=0.
            boolean flag = true;
            for (Map regionMap : regionList) {
                for (Map<String, Object> queryMap : queryList) {
                    if (regionMap.get("QHDM").equals(queryMap.get("QHDM"))) {
                        result.add(queryMap);
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    Map<String, Object> temp = new HashMap<>(5);
                    temp.put("QHDM", regionMap.get("QHDM"));
                    temp.put("QHMC", regionMap.get("QHMC"));
                    temp.put("TOTAL", 0);
                    result.add(temp);
                }
                flag = true;
            }
        } else {
            return queryList;
        }
        return result;
    }

    @Override
    public Map<String, Object> getDjywData(Map<String, String> tjx) {
        List<Map<String, Object>> list = monitorMapper.getDjywData(tjx);
        Map<String, String> jcxlMap = new HashMap<>(16);
        List<String> jclxList = new ArrayList<>();
        // A HashMap serves as a seen-set, so jclxList keeps each JCXL value once, in the order it
        // first appears in the rows.
        for (Map<String, Object> map : list) {
            String jcxl = map.get("JCXL").toString();
            if (!jcxlMap.containsKey(jcxl)) {
                jcxlMap.put(jcxl, jcxl);
                jclxList.add(jcxl);
            }
        }
        Map<String, String> regionParam = new HashMap<>(1);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()));
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);
        // LinkedHashMap keeps the three keys in insertion order: data rows, subordinate regions,
        // then distinct JCXL values.
        Map<String, Object> resultmap = new LinkedHashMap<>();
        resultmap.put("dataList", list);
        resultmap.put("regionList", regionList);
        resultmap.put("jclxList", jclxList);
        return resultmap;
    }

    @Override
    public List<Map> getClityName(String xzq) {
        // Looks up the regions whose parent code is xzq.
        Map<String, String> regionParam = new HashMap<>(1);
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        return zdObjectMapper.getXtRegionByFdm(regionParam);
    }

    @Override
    public List<Map> getJcxl(String jcdl) {
        return monitorMapper.getJcxl(jcdl);
    }

    @Override
    public void saveXtjk(TjXtjk tjXtjk) {
        // Inserts or updates the record keyed on xtbm.
        entityMapper.saveOrUpdate(tjXtjk, tjXtjk.getXtbm());
    }

    @Override
    public void deleteXtjk(String xtbm) {
        entityMapper.deleteByPrimaryKey(TjXtjk.class, xtbm);
    }

    @Override
    public List<Map<String, String>> getXydjByMap(Map<String, Object> map) {
        return tjXtjkMapper.getXydjByMap(map);
    }

    @Override
    public int insertXydj(Map<String, Object> map) {
        return tjXtjkMapper.insertXydj(map);
    }

    @Override
    public void updateXydj(Map<String, Object> map) {
        tjXtjkMapper.updateXydj(map);
    }

    @Override
    public void deleteXydj(Map<String, Object> map) {
        tjXtjkMapper.deleteXydj(map);
    }

    @Override
    public List<Map<String, Object>> getRuleResult(Map<String, Object> map) {
        return monitorMapper.getRuleResultByPage(map);
    }

    @Override
    public BigDecimal countRuleResult(Map<String, Object> map) {
        return monitorMapper.countRuleResult(map);
    }

    @Override
    public List<Map<String, Object>> getRuleType() {
        return monitorMapper.getRuleType();
    }

    @Override
    public int editOpinion(Map<String, String> map) {
        return monitorMapper.editOpinion(map);
    }

    @Override
    public List<Map<String, String>> getRegion(Map<String, String> map) {
        return monitorMapper.getRegion(map);
    }

    @Override
    public List<Map<String, String>> getNtRegionList(Map<String, String> map) {
        return monitorMapper.getNtRegionList(map);
    }

    @Override
    public List<Map<String, String>> getRegionByName(Map<String, String> map) {
        return monitorMapper.getRegionByName(map);
    }

    @Override
    public List<Map<String, Object>> getDjjgdataByRegion(Map<String, String> map, String qhdm) {
        // Configured region code. When it equals the fixed code checked below, totals come from
        // countNtTotal instead of countTotal.
        String xzqdm = AppConfig.getProperty("region.qhdm");
        String xzq = map.get("xzq");
        Map<String, String> regionParam = new HashMap<>(2);
        // For these two codes, the region table is queried by the region's own code rather than by
        // parent code. regionTempList then holds that region itself instead of its children.
        if ("150781".equals(xzq) || "152501".equals(xzq)) {
            regionParam.put(ParamMapKeyEnum.QHDM.getParamKeyName(), xzq);
        } else {
            regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        }
        // 获取下属区划
        List<Map> regionTempList = zdObjectMapper.getXtRegionByFdm(regionParam);
        List<Map> regionList = new ArrayList<>();
        // A non-empty qhdm narrows the list to the region with that code; formatEmptyValue turns
        // the map value into a string for the comparison. If no region matches, regionList stays
        // empty and the county-level branch runs.
        if (StringUtils.isNotEmpty(qhdm)) {
            for (Map regionMap : regionTempList) {
                if (StringUtils.equals(qhdm, CommonUtil.formatEmptyValue(regionMap.get("QHDM")))) {
                    regionList.add(regionMap);
                }
            }
        } else {
            regionList.addAll(regionTempList);
        }

        List<Map<String, Object>> result = new ArrayList<>();
        // 获取规则等级
        List<Map<String, String>> ruleLevelList = jgRuleService.getRuleLevel();
        // No subordinate regions means the area is treated as county level. The qhjb key written
        // into the caller's map drives the mapper queries that follow.
        if (regionList.isEmpty()) {
            map.put("qhjb", "县级");
            List<Map<String, Object>> queryList;
            if (StringUtils.equals(xzqdm, "320600")) {
                queryList = monitorMapper.countNtTotal(map);
            } else {
                queryList = monitorMapper.countTotal(map);
            }
            // Violation totals and per-level counts are fetched with the same map, so they use the
            // qhjb value just set.
            List<Map<String, Object>> unruleList = monitorMapper.countUnrule(map);
            List<Map<String, Object>> countList = monitorMapper.countRuleResultByLevel(map);
            // Only regions present in both the violation list and the totals list are emitted,
            // each with its WGZJ count and per-level breakdown. A region missing from either list
            // is left out.
            for (Map<String, Object> unruleMap : unruleList) {
                for (Map<String, Object> queryMap : queryList) {
                    if (queryMap.get("QHDM").equals(unruleMap.get("QHDM"))) {
                        queryMap.put("WGZJ", unruleMap.get("WGZJ"));
                        queryMap.put("levelMap", getUnruleDataByLevel(ruleLevelList, countList, queryMap.get("QHDM").toString()));
                        result.add(queryMap);
                    }
                }
            }
        } else {
            Map<String, String> param = new HashMap<>(3);
            param.put("qhdm", xzq);
            // 获取区划级别
            Map<String, String> resultMap = getXzq(param);
            // QHJB from getXzq chooses between the city-level and province-level queries. Any
            // value other than the city level counts as province level.
            if ("市级".equals(resultMap.get("QHJB"))) {
                map.put("qhjb", "市级");
            } else {
                map.put("qhjb", "省级");
            }
            List<Map<String, Object>> queryList;
            if (StringUtils.equals(xzqdm, "320600")) {
                queryList = monitorMapper.countNtTotal(map);
            } else {
                queryList = monitorMapper.countTotal(map);
            }
            List<Map<String, Object>> unruleList = monitorMapper.countUnrule(map);
            List<Map<String, Object>> countList = monitorMapper.countRuleResultByLevel(map);
            List<Map<String, Object>> newData = new ArrayList<>();
            // flag marks a region with no violation row, and wgFlag one with no total row. Both
            // are reset after use, so each region is judged on its own.
            boolean flag = true;
            boolean wgFlag = true;
            // Every region yields exactly one row in result, with TOTAL and WGZJ defaulting to 0
            // when the matching query row is absent.
            for (Map regionMap : regionList) {
                Map<String, Object> temp = new HashMap<>(5);
                for (Map<String, Object> unruleMap : unruleList) {
                    if (regionMap.get("QHDM").equals(unruleMap.get("QHDM"))) {
                        temp.put("QHDM", regionMap.get("QHDM"));
                        temp.put("QHMC", regionMap.get("QHMC"));
                        temp.put("WGZJ", unruleMap.get("WGZJ"));
                        flag = false;
                        break;
                    }
                }
                // A region without violations gets a zero WGZJ for every rule level. This keeps
                // its levelMap the same length and order as ruleLevelList.
                if (flag) {
                    temp.put("QHDM", regionMap.get("QHDM"));
                    temp.put("QHMC", regionMap.get("QHMC"));
                    temp.put("WGZJ", 0);
                    newData.add(temp);
                    List<Map<String, Object>> levelList = new ArrayList<>();
                    for (Map<String, String> levelMap : ruleLevelList) {
                        Map<String, Object> dataMap = new HashMap<>(16);
                        dataMap.put("DM", levelMap.get("DM"));
                        dataMap.put("MC", levelMap.get("MC"));
                        dataMap.put("WGZJ", 0);
                        levelList.add(dataMap);
                    }
                    temp.put("levelMap", levelList);
                } else {
                    temp.put("levelMap", getUnruleDataByLevel(ruleLevelList, countList, regionMap.get("QHDM").toString()));
                }
                flag = true;
                // TOTAL is taken from the first query row with the same QHDM.
                for (Map<String, Object> queryMap : queryList) {
                    if (regionMap.get("QHDM").equals(queryMap.get("QHDM"))) {
                        temp.put("TOTAL", queryMap.get("TOTAL"));
                        result.add(temp);
                        wgFlag = false;
                        break;
                    }
                }
                if (wgFlag) {
                    temp.put("TOTAL", 0);
                    result.add(temp);
                }
                wgFlag = true;
            }
        }
        // Appends a summary row without QHDM or QHMC: TOTAL and WGZJ summed over all rows, plus
        // per-level WGZJ sums. Values are parsed with Long.valueOf on their string form, so every
        // row needs numeric TOTAL and WGZJ. Example: rows with TOTAL 10/WGZJ 2 and TOTAL 4/WGZJ 0
        // give a summary of TOTAL 14, WGZJ 2.
        if (!result.isEmpty()) {
            long total = 0, wgzj = 0;
            List<Map<String, Object>> levelListTotal = new ArrayList<>();
            for (Map<String, Object> temp : result) {
                total = total + Long.valueOf(temp.get("TOTAL").toString());
                wgzj = wgzj + Long.valueOf(temp.get("WGZJ").toString());
            }
            for (Map<String, String> ruleLevelMap : ruleLevelList) {
                long levelWgzj = 0;
                Map<String, Object> levelMapTotal = new HashMap<>(5);
                // Adds the entry with the same DM from each row's levelMap. Because of the break,
                // at most one entry per level is counted for each row.
                for (Map<String, Object> temp : result) {
                    List<Map<String, Object>> levelList = (List) temp.get("levelMap");
                    for (Map<String, Object> tempLevel : levelList) {
                        if (ruleLevelMap.get("DM").equals(tempLevel.get("DM"))) {
                            levelWgzj = levelWgzj + Long.valueOf(tempLevel.get("WGZJ").toString());
                            break;
                        }
                    }
                }
                levelMapTotal.put("WGZJ", levelWgzj);
                levelMapTotal.put("DM", ruleLevelMap.get("DM"));
                levelMapTotal.put("MC", ruleLevelMap.get("MC"));
                levelListTotal.add(levelMapTotal);
            }
            Map<String, Object> map1 = new HashMap<>();
            map1.put("TOTAL", total);
            map1.put("WGZJ", wgzj);
            map1.put("levelMap", levelListTotal);
            result.add(map1);
        }
        return result;
    }

    /**
     * Builds one entry per rule level, in ruleLevelList order, for one region. WGZJ comes from the
     * countList row matching both the region's QHDM and the level's DM, and is 0 otherwise.
     * Example: levels 1 and 2 with a single count row (region R, level 1, WGZJ 3) give [{DM 1,
     * WGZJ 3}, {DM 2, WGZJ 0}] for R. flag is reset after each level.
     */
    public List<Map<String, Object>> getUnruleDataByLevel(List<Map<String, String>> ruleLevelList, List<Map<String, Object>> countList, String region) {
        boolean flag = true;
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (Map<String, String> ruleLevelMap : ruleLevelList) {
            Map<String, Object> resultMap = new HashMap<>(3);
            for (Map<String, Object> map : countList) {
                if (region.equals(map.get("QHDM"))) {
                    if (ruleLevelMap.get("DM").equals(map.get("DM"))) {
                        resultMap.put("DM", ruleLevelMap.get("DM"));
                        resultMap.put("MC", ruleLevelMap.get("MC"));
                        resultMap.put("WGZJ", map.get("WGZJ"));
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                resultMap.put("DM", ruleLevelMap.get("DM"));
                resultMap.put("MC", ruleLevelMap.get("MC"));
                resultMap.put("WGZJ", 0);
            }
            flag = true;
            resultList.add(resultMap);
        }
        return resultList;
    }

    @Override
    public List<Map<String, Object>> getDjjgDataByRuleName(Map<String, Object> map) {
        Map<String, String> regionParam = new HashMap<>(2);
        // A null xzq becomes a null parent code in the region lookup.
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(), null != map.get("xzq") ? map.get("xzq").toString() : null);
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);
        // Sets qhjb in the caller's map before the query. It is county level when xzq has no
        // subordinate regions, otherwise city or province as reported by getXzq. The region list
        // is passed along only at province level. If xzq is null but regions are found, qhjb is
        // left unset.
        if (regionList.isEmpty()) {
            map.put("qhjb", "县级");
        } else {
            Map<String, String> param = new HashMap<>(3);
            if (null != map.get("xzq")) {
                param.put("qhdm", map.get("xzq").toString());
                // 获取区划级别
                Map<String, String> resultMap = getXzq(param);
                if ("市级".equals(resultMap.get("QHJB"))) {
                    map.put("qhjb", "市级");
                } else {
                    map.put("qhjb", "省级");
                    map.put("regionList", regionList);
                }
            }
        }
        return monitorMapper.getDjjgDataByRuleName(map);
    }

    @Override
    public List<Map<String, Object>> getLjzData(Map<String, String> map) {
        return monitorMapper.getLjzData(map);
    }

    @Override
    public List<Map<String, String>> getQlzt(Map<String, String> map) {
        return monitorMapper.getQlzt(map);
    }

    @Override
    public List<Map<String, Object>> getTableName(Map<String, String> map) {
        return monitorMapper.getTableName(map);
    }

    @Override
    public List<Map<String, Object>> getZdData(List<Map<String, Object>> list) {
        return null;
    }

    @Override
    public void addZd(Map<String, String> map) {
        monitorMapper.addZd(map);
    }

    @Override
    public Map<String, Object> getZdbyCode(Map<String, String> map) {
        return monitorMapper.getZdbyCode(map);
    }

    @Override
    public void updateZd(Map<String, String> map) {
        monitorMapper.updateZd(map);
    }

    @Override
    public void deleteZd(Map<String, String> map) {
        monitorMapper.deleteZd(map);
    }

    @Override
    public Map<String, String> getXzq(Map<String, String> map) {
        return monitorMapper.getXzq(map);
    }

    @Override
    public void editCheckResult(Map<String, String> map) {
        monitorMapper.editCheckResult(map);
    }

    @Override
    public JgResult getCheckResultById(Map<String, String> map) {
        return monitorMapper.getCheckResultById(map);
    }

    @Override
    public List<JgResultAttachment> getAttachment(Map<String, String> map) {
        return monitorMapper.getAttachment(map);
    }

    @Override
    public void saveAttachment(JgResultAttachment attachment) {
        monitorMapper.saveAttachment(attachment);
    }

    @Override
    public void deleteAttachment(Map<String, String> map) {
        monitorMapper.deleteAttachment(map);
    }

    @Override
    public void editFileName(Map<String, String> map) {
        monitorMapper.editFileName(map);
    }

    @Override
    public void batchForward(Map<String, Object> map) {
        monitorMapper.batchForward(map);
    }

    @Override
    public void batchException(Map<String, Object> map) {
        monitorMapper.batchException(map);
    }

    @Override
    public boolean batchExceptionStatus(Map<String, Object> map) {
        // Posts the map to the configured service URL; the result is true only when the JSON reply
        // has code "1". Any other code, and any exception while sending or parsing, returns false
        // instead of propagating.
        String url = AppConfig.getProperty("sflw.server.url");
        try {
            String result = HttpClientUtil.sendHttpDataClient(url, map);
            JSONObject resultJson = JSONObject.parseObject(result);
            String code = resultJson.getString("code");
            if (!"1".equals(code)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public List<Map<String, String>> getRuleList(String typeCode) {
        return monitorMapper.getRuleList(typeCode);
    }

    @Override
    public List<Map<String, String>> getRzczr() {
        return monitorMapper.getRzczr();
    }

    @Override
    public List<Map<String, String>> getRzczlb() {
        return monitorMapper.getRzczlb();
    }

}
