/*
 * Builds count-and-area statistic tables from aggregated query rows for several report kinds and
 * returns them as lists of maps for the caller to render. Each table method chooses a query on
 * nmgLqTjMapper by whether XTJB is the literal "省级". It also loads region rows from
 * zdObjectMapper.getXtRegionByFdm (one method uses a fixed column list instead) and a list of type
 * rows from a dictionary query, then crosses types against regions. Cells are JSON strings holding
 * NUM and MJ, and each update parses the string, adds to it and writes it back. Row totals under
 * ZL and a closing "合计" row collect the same figures. The two RwzlTj methods instead group raw
 * query rows per region, and two short methods only dispatch a query.
 */
package cn.syvatec.realestate.supervise.platform.service.nmg.impl;

import cn.syvatec.realestate.supervise.platform.dao.NmgLqTjMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgLqTjService;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TableNameEnum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Every accumulator is a local variable, so calls share nothing but the two
 * injected mappers and can run side by side without touching each other's results.
 */
@Service
public class NmgLqTjServiceImpl implements NmgLqTjService {
    /**
     * Only the two RwzlTj methods log, and they log at info level, including every data row inside
     * the region loop.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NmgLqTjServiceImpl.class);

    /**
     * Source of region rows (FDM, QHDM, QHMC) and of the dictionary rows (MC, DM and sometimes
     * BDCLX) that become the table rows.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * Source of the aggregated statistic rows. Most of them come in two variants, and the "省级"
     * value of XTJB selects the Sjpt variant.
     */
    @Autowired
    private NmgLqTjMapper nmgLqTjMapper;

    /**
     * Groups query rows by region: one output map per region, with TITLE holding {ID, MC} and one
     * entry per BDCLX value holding {NUM, MJ}. Returns an empty list when the query yields no
     * rows, even if regions exist. With no regions, it returns a single map that holds every row.
     */
    @Override
    @SuppressWarnings("all")
    public List<Map<String, Object>> getBdcdyRwzlTjByMapForLq(Map<String, Object> param) {
        LOGGER.info("进入getBdcdyRwzlTjByMapForLq接口........");
        LOGGER.info("入参：" + param);

        List<Map<String, Object>> resultList = new ArrayList<>();

        // Parameter values are Objects, so they are turned into strings, and a missing FDM or QHDM
        // becomes "" instead of null.
        String fdm = param.get(ParamMapKeyEnum.FDM.getParamKeyName()) != null ? param.get(ParamMapKeyEnum.FDM.getParamKeyName()).toString() : "";
        String qhdm = param.get(ParamMapKeyEnum.QHDM.getParamKeyName()) != null ? param.get(ParamMapKeyEnum.QHDM.getParamKeyName()).toString() : "";

        Map<String, String> queryMap = new HashMap<>(1);

        // FDM is always sent, even as "", while QHDM is added only when it has non-whitespace
        // content. The region query therefore sees QHDM only when the caller set one.
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), fdm);
        if (StringUtils.isNotBlank(qhdm)) {
            queryMap.put(ParamMapKeyEnum.QHDM.getParamKeyName(), qhdm);
        }
        // The region list decides how many output maps there are. Its order is the order of the
        // result list.
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        LOGGER.info("zdMapLst：" + JSON.toJSONString(zdMapLst));
        // The data query gets the whole caller map, not queryMap, so it can filter on keys that
        // the region query never sees.
        List<Map<String, Object>> bdcdydataList = nmgLqTjMapper.getBdcdyDataByMapForLq(param);
        LOGGER.info("bdcdydataList：" + JSON.toJSONString(bdcdydataList));
        // An empty data list skips both branches, and the method returns the empty resultList.
        if (!bdcdydataList.isEmpty()) {
            if (!zdMapLst.isEmpty()) {
                // One map per region, added even when no data row matches, in which case the map
                // holds only TITLE.
                for (int i = 0; i < zdMapLst.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, Object> zdMap = zdMapLst.get(i);
                    JSONObject jsonObject = new JSONObject();

                    // The title object copies the region's QHDM as ID and QHMC as MC. It is stored
                    // under TITLE before the inner loop reassigns jsonObject, so later assignments
                    // do not change it.
                    jsonObject.put(MapKeyEnum.ID.getKeyName(), zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MC.getKeyName(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));

                    map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                    for (int j = 0; j < bdcdydataList.size(); j++) {
                        Map<String, Object> bdcdyDataMap = bdcdydataList.get(j);
                        LOGGER.info("bdcdyDataMap："+bdcdyDataMap);
                        // Both rows must carry a non-null QHDM, since toString is called on each.
                        // Comparing string forms lets a numeric code from one query match a text
                        // code from the other.
                        Boolean condition = StringUtils.equals(bdcdyDataMap.get(MapKeyEnum.QHDM.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHDM.getKeyName()).toString());
                        if (condition) {
                            jsonObject = new JSONObject();

                            // A matching row with null BDCLX is skipped. If two matching rows
                            // share a BDCLX, the later one replaces the earlier: rows (QHDM 15,
                            // BDCLX "X", NUM 2) then (15, "X", 5) leave X → {NUM 5}.
                            if (null != bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName())) {
                                jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                                jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));

                                map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                            }
                        }
                    }
                    resultList.add(map);
                }
            } else {
                // No regions came back, so every data row is put into a single map whose title
                // comes from the caller's XZQ and XZQMC values.
                Map<String, Object> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                jsonObject.put(MapKeyEnum.ID.getKeyName(), param.get(ParamMapKeyEnum.XZQ.getParamKeyName()));
                jsonObject.put(MapKeyEnum.MC.getKeyName(), param.get(ParamMapKeyEnum.XZQMC.getParamKeyName()));

                map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                // This branch has no QHDM filter and no null guard on BDCLX, so every row here
                // must carry BDCLX. As above, a repeated BDCLX keeps the last row's figures.
                for (Map<String, Object> stringObjectMap : bdcdydataList) {
                    Map<String, Object> bdcdyDataMap = stringObjectMap;

                    jsonObject = new JSONObject();

                    jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));
                    map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                }
                resultList.add(map);
            }
        }
        return resultList;
    }

    /**
     * Builds one row per right-type dictionary entry, with a column per region. Each column holds
     * a JSON string {MJ, NUM}, and ZL holds the row total. A final "合计" row holds per-region
     * column totals and the grand total under ZL. The result always has the dictionary size plus
     * one rows, and the method throws when the type dictionary is empty.
     */
    @Override
    @SuppressWarnings("all")
    public List<Map<String, String>> getBdcdyDataForLq(Map<String, String> tjx) {
        List<Map<String, String>> resultList = new ArrayList<>();
        List<Map> validTjlxMap = new ArrayList<>();
        // Reused for each match test. It only holds the outcome of the latest comparison.
        Boolean conditiontrue = false;
        // The region whose children and self form the columns: the caller's FDM when it is not
        // blank, otherwise the caller's QHDM.
        String regionQhdmCurrent = StringUtils.isNotBlank(tjx.get(ParamMapKeyEnum.FDM.getParamKeyName())) ? tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()) : tjx.get(ParamMapKeyEnum.QHDM.getParamKeyName());
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        List<Map<String, Object>> tjLst = new ArrayList<>();
        // Both queries must return rows with BDCLX (type name), YJXZQ (region name), NUM and an
        // optional ZMJ, because the matching below reads those keys.
        if ("省级".equals(xtjb)) {
            tjLst = nmgLqTjMapper.getSjptBdcdyTjByMapForLq(tjx);
        } else {
            tjLst = nmgLqTjMapper.getBdcdyTjByMapForLq(tjx);
        }
        // Unlike the RwzlTj methods, the whole caller map is passed here, so whatever FDM and QHDM
        // keys it holds reach the region query unchanged.
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(tjx);
        // A LinkedHashMap keeps the total row's keys in insertion order: TITLE, ZL, then region
        // names in first-seen order, and ID last.
        Map<String, String> hjMap = new LinkedHashMap<String, String>();
        hjMap.put(MapKeyEnum.TITLE.getKeyName(), "合计");

        // Type codes come from the mapper. When it returns null or an empty list, the seven
        // hard-coded codes below are used instead.
        List<String> qllxList = nmgLqTjMapper.getBaLqQllx();

        if (CollectionUtils.isEmpty(qllxList)) {
            qllxList = new ArrayList();
            qllxList.add("11");
            qllxList.add("12");
            qllxList.add("31");
            qllxList.add("33");
            qllxList.add("34");
            qllxList.add("35");
            qllxList.add("36");
        }

        // Resolves the codes into dictionary rows whose MC (name) and DM (code) become each row's
        // TITLE and ID. MC must equal the BDCLX text in the statistic rows for any figure to land.
        List<Map<String, String>> zdQllxByQllxList = zdObjectMapper.getZdQllxByQllxList(qllxList);

        // Without dictionary rows there would be no table rows, so the method stops with an
        // exception instead of returning only a zero total row.
        if (CollectionUtils.isEmpty(zdQllxByQllxList))
            throw new RuntimeException("获取权利类型字典表数据失败，请重新尝试或联系管理员！");

        // The order of the dictionary rows becomes the order of the result rows.
        validTjlxMap.addAll(zdQllxByQllxList);
        // Grand total seed. Figures are kept as strings "0.00" and "0" because every update
        // reparses them through new BigDecimal(...toString()).
        JSONObject bdclxXzqMjslHjData = new JSONObject();
        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
        // One pass per type. Within it every region is visited, and for each region every
        // statistic row, so the work grows as types × regions × rows.
        for (Map<String, String> tjlxMap : validTjlxMap) {
            // Key order of a type row: TITLE, ID, ZL, then one key per region name.
            Map<String, String> newResultMap = new LinkedHashMap<String, String>();
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
            newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            // Each row's ZL starts from zero. The grand-total seed above is a separate object
            // already written to hjMap as a string, so reusing the variable does not affect it.
            bdclxXzqMjslHjData = new JSONObject();
            bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
            bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
            newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

            // With no region rows, the method falls back to a single column named by the caller's
            // XZQMC value.
            if (!zdMapLst.isEmpty()) {
                for (Map<String, String> zdMap : zdMapLst) {
                    // Keeps regions whose parent code (FDM) is the current region, and the current
                    // region itself (QHDM equal). For example, with current "1501", rows (FDM
                    // 1501, QHDM 150102) and (FDM 15, QHDM 1501) both become columns, and (FDM
                    // 1502, QHDM 150202) is dropped.
                    if (
                            (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.FDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.FDM.getKeyName()), regionQhdmCurrent))
                                    || (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.QHDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.QHDM.getKeyName()), regionQhdmCurrent))
                            ) {
                        // The cell for this type and region starts at zero on every type pass, so
                        // cells never carry figures from one row to the next.
                        JSONObject bdclxMjSlData = new JSONObject();
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                        newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                        // The total row's region entry is seeded only once, on the first type that
                        // sees the region. Later types add to it instead of resetting it.
                        if (!hjMap.containsKey(zdMap.get(MapKeyEnum.QHMC.getKeyName()))) {
                            JSONObject hjBdclxMjSlData = new JSONObject();
                            hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                            hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                            hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                        }
                        for (Map<String, Object> tjMap : tjLst) {
                            // Matching is by type name: the dictionary MC against the row's BDCLX
                            // text, not by code. A null BDCLX never matches.
                            Boolean sameBdclx = null != tjMap.get(MapKeyEnum.BDCLX.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString());
                            // The region is matched by name (YJXZQ against QHMC), so two regions
                            // with the same name would both collect the same rows.
                            Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                            conditiontrue = sameBdclx && sameXzq;
                            if (conditiontrue) {
                                // Each update follows the same cycle: parse the stored JSON
                                // string, add the new figures, format them and store the string
                                // again. The four targets are the cell, the region total, the row
                                // total and the grand total.
                                bdclxMjSlData = JSONObject.parseObject(newResultMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                                // Area is read from the literal key "ZMJ", not from MapKeyEnum.MJ,
                                // and a row without it adds 0.00. A non-numeric value makes new
                                // BigDecimal throw NumberFormatException.
                                BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                                // intValue drops any fraction and keeps only the low 32 bits, so
                                // NUM is expected to be a whole number within int range.
                                int hjCount = oldNum.add(newNum).intValue();
                                double mjCount = oldMj.add(newMj).doubleValue();
                                //权利类型明细数量，面积设置
                                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                                // The detail area rounds half up, as the totals below do through
                                // String.format("%.2f"). A ZMJ of 1.001 shows as "1.00" here and
                                // adds "1.00" to the totals.
                                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                                // The cell is set to this row's figures, not added to them, while
                                // the three totals below accumulate. Two rows for the same type
                                // and region, (NUM 2, ZMJ 3) and (NUM 4, ZMJ 5), leave the cell at
                                // {NUM "4", MJ "5.00"} but add 6 and 8.00 to every total.
                                newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                                //合计数量，面积设置
                                hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                                // The region total is stored rounded to two decimals, and the next
                                // match parses that rounded text back. Rounding therefore happens
                                // at every step: ZMJ 1.004 twice gives "1.00", then 1.00 + 1.004 =
                                // 2.004 → "2.00".
                                hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                                hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                                //权利类型合计数量，面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                                // Row total for this type across the chosen regions, read back
                                // from the ZL string written on the previous match or the zero
                                // seed.
                                BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                int xzqZsCount = numdata.add(newNum).intValue();
                                double xzqMjCount = mjdata.add(newMj).doubleValue();
                                //权利类型合计数量，面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                // NUM is stored here as an int, not a string as in the seed, and
                                // the reparse through toString accepts either form.
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                                // Grand total read from hjMap. It follows the same path as the row
                                // total but spans every type and region.
                                numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                xzqZsCount = numdata.add(newNum).intValue();
                                xzqMjCount = mjdata.add(newMj).doubleValue();
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                            }
                        }
                    }

                }
            } else {
                // The single fallback column is keyed by the caller's XZQMC value. A null XZQMC
                // gives a null key, which LinkedHashMap accepts.
                JSONObject bdclxMjSlData = new JSONObject();
                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                if (!hjMap.containsKey(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()))) {
                    JSONObject hjBdclxMjSlData = new JSONObject();
                    hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                    hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                    hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                }
                // In the fallback there is no region test: every statistic row whose BDCLX equals
                // the type name lands in the one column.
                for (Map<String, Object> tjMap : tjLst) {
                    Boolean sameBdclx = null != tjMap.get(MapKeyEnum.BDCLX.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString());
                    conditiontrue = sameBdclx;
                    if (conditiontrue) {
                        // Same update cycle as the region branch, keyed by XZQMC. As there, the
                        // cell holds the last matching row while the three totals hold the sum.
                        bdclxMjSlData = JSONObject.parseObject(newResultMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                        int hjCount = oldNum.add(newNum).intValue();
                        double mjCount = oldMj.add(newMj).doubleValue();
                        //权利类型明细数量，面积设置
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                        newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                        //合计数量，面积设置
                        hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                        hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                        hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                        //权利类型合计数量，面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                        BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        int xzqZsCount = numdata.add(newNum).intValue();
                        double xzqMjCount = mjdata.add(newMj).doubleValue();
                        //权利类型合计数量，面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                        numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        xzqZsCount = numdata.add(newNum).intValue();
                        xzqMjCount = mjdata.add(newMj).doubleValue();
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                    }
                }
            }
            // A type row is added once every region has been visited, so its ZL reflects all the
            // rows that matched for that type.
            resultList.add(newResultMap);
        }
        // Putting ID last keeps it after every region column in the total row's key order. The
        // empty string marks the row as having no dictionary code.
        hjMap.put(MapKeyEnum.ID.getKeyName(), "");
        // The total row is always the last element and is added even when nothing matched, in
        // which case every figure stays at zero.
        resultList.add(hjMap);
        return resultList;
    }

    /**
     * Same type-by-region table as getBdcdyDataForLq, with two differences. Types come from the
     * ZD_LZ dictionary read through the generic getAllZd. Statistic rows are matched by their YT
     * value instead of BDCLX. Each type row also carries the dictionary's BDCLX value.
     */
    @Override
    @SuppressWarnings("all")
    public List<Map<String, String>> getBdcdyDataByLz(Map<String, String> tjx) {
        List<Map<String, String>> resultList = new ArrayList<>();
        List<Map> validTjlxMap = new ArrayList<>();
        // Holds only the two generic dictionary arguments. The region query still receives the
        // caller's map.
        Map<String, String> queryMap = new HashMap<>();
        Boolean conditiontrue = false;
        String regionQhdmCurrent = StringUtils.isNotBlank(tjx.get(ParamMapKeyEnum.FDM.getParamKeyName())) ? tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()) : tjx.get(ParamMapKeyEnum.QHDM.getParamKeyName());
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        List<Map<String, Object>> tjLst = new ArrayList<>();
        if ("省级".equals(xtjb)) {
            tjLst = nmgLqTjMapper.getSjptBdcdyTjByMapForLz(tjx);
        } else {
            tjLst = nmgLqTjMapper.getBdcdyTjByMapForLz(tjx);
        }
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(tjx);
        Map<String, String> hjMap = new LinkedHashMap<String, String>();
        hjMap.put(MapKeyEnum.TITLE.getKeyName(), "合计");
        // getAllZd takes the table from TABLENAME and the sort or key column from "tdm" as a
        // qualified column name.
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_LZ.getTableName());
        queryMap.put("tdm", "ZD_LZ.dm");
        List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);
        // Without dictionary rows no table rows can be built, so the method throws.
        if (CollectionUtils.isEmpty(bdclxMapLst)){
            throw new RuntimeException("获取权利类型字典表数据失败，请重新尝试或联系管理员！");
        }
        validTjlxMap.addAll(bdclxMapLst);
        JSONObject bdclxXzqMjslHjData = new JSONObject();
        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
        for (Map<String, String> tjlxMap : validTjlxMap) {
            Map<String, String> newResultMap = new LinkedHashMap<String, String>();
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
            // The BDCLX value copied here sits between TITLE and ID in the row's key order, and
            // the total row has no such key.
            newResultMap.put(MapKeyEnum.BDCLX.getKeyName(), tjlxMap.get(MapKeyEnum.BDCLX.getKeyName()));
            newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            bdclxXzqMjslHjData = new JSONObject();
            bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
            bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
            newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

            if (!zdMapLst.isEmpty()) {
                for (Map<String, String> zdMap : zdMapLst) {
                    if (
                            (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.FDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.FDM.getKeyName()), regionQhdmCurrent))
                                    || (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.QHDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.QHDM.getKeyName()), regionQhdmCurrent))
                            ) {
                        JSONObject bdclxMjSlData = new JSONObject();
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                        newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                        if (!hjMap.containsKey(zdMap.get(MapKeyEnum.QHMC.getKeyName()))) {
                            JSONObject hjBdclxMjSlData = new JSONObject();
                            hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                            hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                            hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                        }
                        for (Map<String, Object> tjMap : tjLst) {
                            // Matches the dictionary name (MC) against the row's YT value. A row
                            // with null YT is never counted.
                            Boolean sameYt = null != tjMap.get(MapKeyEnum.YT.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.YT.getKeyName()).toString());
                            Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                            conditiontrue = sameYt && sameXzq;
                            if (conditiontrue) {
                                // The detail cell is replaced by this row's figures, and the
                                // region, row and grand totals below add to theirs. The first and
                                // the last statistic row for the same pair can therefore differ in
                                // the cell while both count in the totals.
                                bdclxMjSlData = JSONObject.parseObject(newResultMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                                BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                                int hjCount = oldNum.add(newNum).intValue();
                                double mjCount = oldMj.add(newMj).doubleValue();
                                //类型明细数量，面积设置
                                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                                // As in the other builders, the detail area rounds half up, like
                                // the totals.
                                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                                newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                                //合计数量，面积设置
                                hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                                hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                                // Region total in the closing row, shared across all ZD_LZ types
                                // because it was seeded only once per region name.
                                hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                                //类型合计数量，面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                                BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                int xzqZsCount = numdata.add(newNum).intValue();
                                double xzqMjCount = mjdata.add(newMj).doubleValue();
                                //类型合计数量，面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                                numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                xzqZsCount = numdata.add(newNum).intValue();
                                xzqMjCount = mjdata.add(newMj).doubleValue();
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                // The grand total is the sum over every matched row, each rounded
                                // in two-decimal steps as in the other builders.
                                hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                            }
                        }
                    }

                }
            } else {
                JSONObject bdclxMjSlData = new JSONObject();
                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                // Fallback single column named by the caller's XZQMC value when no region rows
                // exist.
                newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                if (!hjMap.containsKey(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()))) {
                    JSONObject hjBdclxMjSlData = new JSONObject();
                    hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                    hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                    hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                }
                for (Map<String, Object> tjMap : tjLst) {
                    // In the fallback, YT against the type name is the only test.
                    Boolean sameYt = null != tjMap.get(MapKeyEnum.YT.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.YT.getKeyName()).toString());
                    conditiontrue = sameYt;
                    if (conditiontrue) {
                        bdclxMjSlData = JSONObject.parseObject(newResultMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                        int hjCount = oldNum.add(newNum).intValue();
                        double mjCount = oldMj.add(newMj).doubleValue();
                        //类型明细数量，面积设置
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                        newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                        //合计数量，面积设置
                        hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                        hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                        hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                        //类型合计数量，面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                        BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        int xzqZsCount = numdata.add(newNum).intValue();
                        double xzqMjCount = mjdata.add(newMj).doubleValue();
                        //类型合计数量，面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                        numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        xzqZsCount = numdata.add(newNum).intValue();
                        xzqMjCount = mjdata.add(newMj).doubleValue();
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                    }
                }
            }
            // One row per ZD_LZ entry, added in dictionary order, with the total row appended
            // after the loop.
            resultList.add(newResultMap);
        }
        hjMap.put(MapKeyEnum.ID.getKeyName(), "");
        resultList.add(hjMap);
        return resultList;
    }

    /**
     * Same grouping as getBdcdyRwzlTjByMapForLq, fed by getBdcdyDataByMapForCbjyq. It returns an
     * empty list on no data, one map per region otherwise, or one combined map titled from XZQ and
     * XZQMC when no regions come back.
     */
    @Override
    @SuppressWarnings("all")
    public List<Map<String, Object>> getBdcdyRwzlTjByMapForCbjyq(Map<String, Object> param) {
        LOGGER.info("进入getBdcdyRwzlTjByMapForCbjyq接口........");
        LOGGER.info("入参：" + param);

        List<Map<String, Object>> resultList = new ArrayList<>();

        String fdm = param.get(ParamMapKeyEnum.FDM.getParamKeyName()) != null ? param.get(ParamMapKeyEnum.FDM.getParamKeyName()).toString() : "";
        String qhdm = param.get(ParamMapKeyEnum.QHDM.getParamKeyName()) != null ? param.get(ParamMapKeyEnum.QHDM.getParamKeyName()).toString() : "";

        Map<String, String> queryMap = new HashMap<>(1);

        // As in the other RwzlTj method, FDM is always sent and QHDM only when it is not blank.
        queryMap.put(ParamMapKeyEnum.FDM.getParamKeyName(), fdm);
        if (StringUtils.isNotBlank(qhdm)) {
            queryMap.put(ParamMapKeyEnum.QHDM.getParamKeyName(), qhdm);
        }
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(queryMap);
        LOGGER.info("zdMapLst：" + JSON.toJSONString(zdMapLst));
        // The data query receives the whole caller map.
        List<Map<String, Object>> bdcdydataList = nmgLqTjMapper.getBdcdyDataByMapForCbjyq(param);
        LOGGER.info("bdcdydataList：" + JSON.toJSONString(bdcdydataList));
        if (!bdcdydataList.isEmpty()) {
            if (!zdMapLst.isEmpty()) {
                for (int i = 0; i < zdMapLst.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    Map<String, Object> zdMap = zdMapLst.get(i);
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put(MapKeyEnum.ID.getKeyName(), zdMap.get(MapKeyEnum.QHDM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MC.getKeyName(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));

                    map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                    for (int j = 0; j < bdcdydataList.size(); j++) {
                        Map<String, Object> bdcdyDataMap = bdcdydataList.get(j);
                        LOGGER.info("bdcdyDataMap："+bdcdyDataMap);
                        // Both the data row and the region row must carry a non-null QHDM, since
                        // both are turned into strings.
                        Boolean condition = StringUtils.equals(bdcdyDataMap.get(MapKeyEnum.QHDM.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHDM.getKeyName()).toString());
                        if (condition) {
                            jsonObject = new JSONObject();

                            // Rows without BDCLX are skipped, and a repeated BDCLX in one region
                            // keeps the later row's figures.
                            if (null != bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName())) {
                                jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                                jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));

                                map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                            }
                        }
                    }
                    resultList.add(map);
                }
            } else {
                Map<String, Object> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();

                jsonObject.put(MapKeyEnum.ID.getKeyName(), param.get(ParamMapKeyEnum.XZQ.getParamKeyName()));
                jsonObject.put(MapKeyEnum.MC.getKeyName(), param.get(ParamMapKeyEnum.XZQMC.getParamKeyName()));

                map.put(MapKeyEnum.TITLE.getKeyName(), jsonObject);
                // No QHDM filter in this branch, and BDCLX must be present on each row because
                // toString is called on it directly.
                for (Map<String, Object> stringObjectMap : bdcdydataList) {
                    Map<String, Object> bdcdyDataMap = stringObjectMap;

                    jsonObject = new JSONObject();

                    jsonObject.put(MapKeyEnum.NUM.getKeyName(), bdcdyDataMap.get(MapKeyEnum.NUM.getKeyName()));
                    jsonObject.put(MapKeyEnum.MJ.getKeyName(), bdcdyDataMap.get(MapKeyEnum.MJ.getKeyName()));
                    map.put(bdcdyDataMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), jsonObject);
                }
                resultList.add(map);
            }
        }
        return resultList;
    }

    /**
     * Type-by-region table like getBdcdyDataForLq, with types built from land-use (YT) dictionary
     * rows plus a closing "其他" row. Statistic rows are matched on their BDCLX text against each
     * type name, and the method throws when the YT code list is empty.
     */
    @Override
    public List<Map<String, String>> getBdcdyDataForCbjyq(Map<String, String> tjx) {
        List<Map<String, String>> resultList = new ArrayList<>();
        List<Map> validTjlxMap = new ArrayList<>();
        Boolean conditiontrue = false;
        String regionQhdmCurrent = StringUtils.isNotBlank(tjx.get(ParamMapKeyEnum.FDM.getParamKeyName())) ? tjx.get(ParamMapKeyEnum.FDM.getParamKeyName()) : tjx.get(ParamMapKeyEnum.QHDM.getParamKeyName());
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        List<Map<String, Object>> tjLst = new ArrayList<>();
        if ("省级".equals(xtjb)) {
            // The same two queries also serve getBdcdyTjByMapForCbjyq, which returns these rows
            // without building a table.
            tjLst = nmgLqTjMapper.getSjptBdcdyTjByMapForCbjyq(tjx);
        } else {
            tjLst = nmgLqTjMapper.getBdcdyTjByMapForCbjyq(tjx);
        }
        List<Map> zdMapLst = zdObjectMapper.getXtRegionByFdm(tjx);
        Map<String, String> hjMap = new LinkedHashMap<String, String>();
        hjMap.put(MapKeyEnum.TITLE.getKeyName(), "合计");

        // Codes whose dictionary rows make up the table rows. An empty or null list stops the
        // method before any table is built.
        List<String> ytList = nmgLqTjMapper.getNydsyqYt();
        if (CollectionUtils.isEmpty(ytList)) {
            throw new RuntimeException("获取土地承包经营权用途数据失败，请重新尝试或联系管理员！");
        }
        // Each code is looked up with bdclx "TD". A code without a dictionary row adds nothing,
        // and a code with several rows adds them all, so the row count can differ from the code
        // count.
        for (String ytdm : ytList) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("dm", ytdm);
            paramMap.put("bdclx", "TD");
            validTjlxMap.addAll(zdObjectMapper.getZdYt(paramMap));
        }
        // Extra type row with DM "empty" and MC "其他", always last. It only collects statistic rows
        // whose BDCLX text is exactly "其他".
        Map<String, String> emptyYtMap = new HashMap<>();
        emptyYtMap.put("DM", "empty");
        emptyYtMap.put("MC", "其他");
        validTjlxMap.add(emptyYtMap);

        JSONObject bdclxXzqMjslHjData = new JSONObject();
        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
        // From here the cross-product and the four-level accumulation follow the same steps as
        // getBdcdyDataForLq.
        for (Map<String, String> tjlxMap : validTjlxMap) {
            Map<String, String> newResultMap = new LinkedHashMap<String, String>();
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
            newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));
            bdclxXzqMjslHjData = new JSONObject();
            bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
            bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), "0");
            newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());

            if (!zdMapLst.isEmpty()) {
                for (Map<String, String> zdMap : zdMapLst) {
                    // Columns are the current region (FDM, else QHDM, from the caller) and the
                    // regions whose FDM names it.
                    if (
                            (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.FDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.FDM.getKeyName()), regionQhdmCurrent))
                                    || (StringUtils.isNotBlank(zdMap.get(MapKeyEnum.QHDM.getKeyName())) && StringUtils.equals(zdMap.get(MapKeyEnum.QHDM.getKeyName()), regionQhdmCurrent))
                            ) {
                        JSONObject bdclxMjSlData = new JSONObject();
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                        newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                        if (!hjMap.containsKey(zdMap.get(MapKeyEnum.QHMC.getKeyName()))) {
                            JSONObject hjBdclxMjSlData = new JSONObject();
                            hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                            hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                            hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                        }
                        for (Map<String, Object> tjMap : tjLst) {
                            // Here BDCLX carries the land-use name compared with the YT
                            // dictionary's MC, so the query must return that name under BDCLX.
                            Boolean sameBdclx = null != tjMap.get(MapKeyEnum.BDCLX.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString());
                            Boolean sameXzq = null != tjMap.get(MapKeyEnum.YJXZQ.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.YJXZQ.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                            conditiontrue = sameBdclx && sameXzq;
                            if (conditiontrue) {
                                // The cell keeps the last matching row's figures, while the
                                // region, row and grand totals add every matching row.
                                bdclxMjSlData = JSONObject.parseObject(newResultMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                                BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                                BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                                int hjCount = oldNum.add(newNum).intValue();
                                double mjCount = oldMj.add(newMj).doubleValue();
                                //类型明细数量，面积设置
                                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                                // The detail area rounds half up like the totals, so "1.001"
                                // shows as "1.00" here and adds "1.00" below.
                                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                                newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                                //合计数量，面积设置
                                hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                                hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                                hjMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), hjBdclxMjSlData.toJSONString());
                                //类型合计数量，面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                                BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                int xzqZsCount = numdata.add(newNum).intValue();
                                double xzqMjCount = mjdata.add(newMj).doubleValue();
                                //类型合计数量，面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                                numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                                mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                                xzqZsCount = numdata.add(newNum).intValue();
                                xzqMjCount = mjdata.add(newMj).doubleValue();
                                //总合计数量,面积设置
                                bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                                bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                                hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                            }
                        }
                    }

                }
            } else {
                JSONObject bdclxMjSlData = new JSONObject();
                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                // Fallback column keyed by the caller's XZQMC value when no region rows exist.
                newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                if (!hjMap.containsKey(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()))) {
                    JSONObject hjBdclxMjSlData = new JSONObject();
                    hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                    hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                    hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                }
                for (Map<String, Object> tjMap : tjLst) {
                    // The fallback needs only a BDCLX match, so every row of this type counts
                    // regardless of region.
                    Boolean sameBdclx = null != tjMap.get(MapKeyEnum.BDCLX.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString());
                    conditiontrue = sameBdclx;
                    if (conditiontrue) {
                        bdclxMjSlData = JSONObject.parseObject(newResultMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        JSONObject hjBdclxMjSlData = JSONObject.parseObject(hjMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        BigDecimal oldNum = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal oldMj = new BigDecimal(hjBdclxMjSlData.get(MapKeyEnum.MJ.getKeyName()).toString());
                        BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");

                        int hjCount = oldNum.add(newNum).intValue();
                        double mjCount = oldMj.add(newMj).doubleValue();
                        //类型明细数量，面积设置
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.HALF_UP).doubleValue()));
                        newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                        //合计数量，面积设置
                        hjBdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), hjCount + "");
                        hjBdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", mjCount));
                        hjMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), hjBdclxMjSlData.toJSONString());
                        //类型合计数量，面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(newResultMap.get(MapKeyEnum.ZL.getKeyName()));
                        BigDecimal numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        int xzqZsCount = numdata.add(newNum).intValue();
                        double xzqMjCount = mjdata.add(newMj).doubleValue();
                        //类型合计数量，面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        newResultMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData = JSONObject.parseObject(hjMap.get(MapKeyEnum.ZL.getKeyName()));
                        numdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.NUM.getKeyName()).toString());
                        mjdata = new BigDecimal(bdclxXzqMjslHjData.get(MapKeyEnum.MJ.getKeyName()).toString());

                        xzqZsCount = numdata.add(newNum).intValue();
                        xzqMjCount = mjdata.add(newMj).doubleValue();
                        //总合计数量,面积设置
                        bdclxXzqMjslHjData.put(MapKeyEnum.NUM.getKeyName(), xzqZsCount);
                        bdclxXzqMjslHjData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", xzqMjCount));
                        hjMap.put(MapKeyEnum.ZL.getKeyName(), bdclxXzqMjslHjData.toJSONString());
                    }
                }
            }
            // One row per YT dictionary entry, then "其他", then the "合计" row after the loop.
            resultList.add(newResultMap);
        }
        hjMap.put(MapKeyEnum.ID.getKeyName(), "");
        resultList.add(hjMap);
        return resultList;
    }

    /**
     * Returns the raw rows of the right-statistics query for this report kind, using the Sjpt
     * variant when XTJB is "省级". The empty list created first is always replaced by the mapper's
     * result.
     */
    @Override
    public List<Map<String, Object>> getQlTjForCbjyq(Map<String, String> tjx) {
        List<Map<String, Object>> tjLst = new ArrayList<>();
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        if ("省级".equals(xtjb)) {
            tjLst = nmgLqTjMapper.getSjptQlTjForCbjyq(tjx);
        } else {
            tjLst = nmgLqTjMapper.getQlTjForCbjyq(tjx);
        }
        return tjLst;
    }

    /**
     * Returns the raw type statistics that getBdcdyDataForCbjyq builds its table from, chosen by
     * the same XTJB test, without building a table.
     */
    @Override
    public List<Map<String, Object>> getBdcdyTjByMapForCbjyq(Map<String, String> tjx) {
        List<Map<String, Object>> tjLst = new ArrayList<>();
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        if ("省级".equals(xtjb)) {
            tjLst = nmgLqTjMapper.getSjptBdcdyTjByMapForCbjyq(tjx);
        } else {
            tjLst = nmgLqTjMapper.getBdcdyTjByMapForCbjyq(tjx);
        }
        return tjLst;
    }

    /**
     * Builds one row per land-use (YT) type plus "其他", with four fixed columns keyed by
     * land-category labels instead of regions. There is no ZL row total and no "合计" row, so the
     * result has exactly one row per type entry.
     */
    @Override
    public List<Map<String, String>> getBdcdyDataByCbjyq(Map<String, String> tjx) {
        List<Map<String, String>> resultList = new ArrayList<>();
        List<Map> validTjlxMap = new ArrayList<>();
        Boolean conditiontrue = false;
        String xtjb = tjx.get(ParamMapKeyEnum.XTJB.getParamKeyName());
        List<Map<String, Object>> tjLst = new ArrayList<>();
        if ("省级".equals(xtjb)) {
            // Rows must carry BDCLX (use name), TDLX (column label), BDCLXDM (column code), NUM
            // and an optional ZMJ, since all of these are matched or read below.
            tjLst = nmgLqTjMapper.getSjptBdcdyYtByMapForCbjyq(tjx);
        } else {
            tjLst = nmgLqTjMapper.getBdcdyYtByMapForCbjyq(tjx);
        }
        // The fixed columns reuse the QHMC key for their label so the cell code can be shared in
        // form with the region-based builders. BDCLXDM holds the code E, F, D or OTHER that a row
        // must also match.
        List<Map> zdMapLst = new ArrayList<>();
        Map<String, String> zdMapTemp1 = new HashMap<>();
        zdMapTemp1.put("QHMC", "承包经营权(林地)");
        zdMapTemp1.put("BDCLXDM", "E");
        zdMapLst.add(zdMapTemp1);
        Map<String, String> zdMapTemp2 = new HashMap<>();
        zdMapTemp2.put("QHMC", "承包经营权(草地)");
        zdMapTemp2.put("BDCLXDM", "F");
        zdMapLst.add(zdMapTemp2);
        Map<String, String> zdMapTemp3 = new HashMap<>();
        zdMapTemp3.put("QHMC", "承包经营权(耕地)");
        zdMapTemp3.put("BDCLXDM", "D");
        zdMapLst.add(zdMapTemp3);
        Map<String, String> zdMapTemp4 = new HashMap<>();
        zdMapTemp4.put("QHMC", "其他农用地");
        zdMapTemp4.put("BDCLXDM", "OTHER");
        zdMapLst.add(zdMapTemp4);

        // Same YT code list as getBdcdyDataForCbjyq. An empty result stops the method with the
        // same message.
        List<String> ytList = nmgLqTjMapper.getNydsyqYt();
        if (CollectionUtils.isEmpty(ytList)) {
            throw new RuntimeException("获取土地承包经营权用途数据失败，请重新尝试或联系管理员！");
        }
        for (String ytdm : ytList) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("dm", ytdm);
            paramMap.put("bdclx", "TD");
            validTjlxMap.addAll(zdObjectMapper.getZdYt(paramMap));
        }
        // The final "其他" row collects rows whose BDCLX text is "其他".
        Map<String, String> emptyYtMap = new HashMap<>();
        emptyYtMap.put("DM", "empty");
        emptyYtMap.put("MC", "其他");
        validTjlxMap.add(emptyYtMap);

        // Tags every type row, including those returned by getZdYt, with BDCLX "TD" so each output
        // row carries it. This writes into the mapper's returned maps.
        for (Map map : validTjlxMap) {
            map.put("BDCLX", "TD");
        }
        for (Map<String, String> tjlxMap : validTjlxMap) {
            Map<String, String> newResultMap = new LinkedHashMap<String, String>();
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
            newResultMap.put(MapKeyEnum.BDCLX.getKeyName(), tjlxMap.get(MapKeyEnum.BDCLX.getKeyName()));
            newResultMap.put(MapKeyEnum.ID.getKeyName(), tjlxMap.get(MapKeyEnum.DM.getKeyName()));

            if (!zdMapLst.isEmpty()) {
                for (Map<String, String> zdMap : zdMapLst) {
                    // Each column's cell starts at zero for every type row.
                    JSONObject bdclxMjSlData = new JSONObject();
                    bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                    bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                    newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                    for (Map<String, Object> tjMap : tjLst) {
                        // A row lands in a cell only when all three keys agree: BDCLX equals the
                        // type name, TDLX equals the column label and BDCLXDM equals the column
                        // code. Any null among them rules the row out.
                        Boolean sameTdlx1 = null != tjMap.get(MapKeyEnum.BDCLX.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.BDCLX.getKeyName()).toString(), tjlxMap.get(MapKeyEnum.MC.getKeyName()));
                        Boolean sameTdlx2 = null != tjMap.get(MapKeyEnum.TDLX.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.TDLX.getKeyName()).toString(), zdMap.get(MapKeyEnum.QHMC.getKeyName()));
                        Boolean sameBdclxdm = null != tjMap.get(MapKeyEnum.BDCLXDM.getKeyName()) && StringUtils.equals(tjMap.get(MapKeyEnum.BDCLXDM.getKeyName()).toString(), zdMap.get(MapKeyEnum.BDCLXDM.getKeyName()));
                        conditiontrue = sameTdlx1 && sameTdlx2 && sameBdclxdm;
                        if (conditiontrue) {
                            // Each match replaces the cell, so when several rows share type, label
                            // and code, only the last one's figures remain.
                            bdclxMjSlData = JSONObject.parseObject(newResultMap.get(zdMap.get(MapKeyEnum.QHMC.getKeyName())));
                            BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                            BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");
                            bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                            // Area rounds with RoundingMode.UP, away from zero, to two places: ZMJ
                            // 1.001 shows as "1.01", while the other builders would show "1.00". A
                            // missing ZMJ shows as "0.00".
                            bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.UP).doubleValue()));
                            newResultMap.put(zdMap.get(MapKeyEnum.QHMC.getKeyName()), bdclxMjSlData.toJSONString());
                        }

                    }
                }
            } else {
                JSONObject bdclxMjSlData = new JSONObject();
                bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), "0.00");
                bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), "0");
                newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                for (Map<String, Object> tjMap : tjLst) {
                    Boolean sameTdlx1 = null != tjMap.get(MapKeyEnum.YT.getKeyName()) && StringUtils.equals(tjlxMap.get(MapKeyEnum.MC.getKeyName()), tjMap.get(MapKeyEnum.YT.getKeyName()).toString());
                    conditiontrue = sameTdlx1;
                    if (conditiontrue) {
                        bdclxMjSlData = JSONObject.parseObject(newResultMap.get(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName())));
                        BigDecimal newNum = new BigDecimal(tjMap.get(MapKeyEnum.NUM.getKeyName()).toString());
                        BigDecimal newMj = new BigDecimal(tjMap.get("ZMJ") != null ? tjMap.get("ZMJ").toString() : "0.00");
                        bdclxMjSlData.put(MapKeyEnum.NUM.getKeyName(), newNum.intValue() + "");
                        bdclxMjSlData.put(MapKeyEnum.MJ.getKeyName(), String.format("%.2f", newMj.setScale(2, RoundingMode.UP).doubleValue()));
                        newResultMap.put(tjx.get(ParamMapKeyEnum.XZQMC.getParamKeyName()), bdclxMjSlData.toJSONString());
                    }
                }
            }
            // Every type row is added, and rows with no matches keep "0" and "0.00" in every
            // column.
            resultList.add(newResultMap);
        }
        return resultList;
    }
}
