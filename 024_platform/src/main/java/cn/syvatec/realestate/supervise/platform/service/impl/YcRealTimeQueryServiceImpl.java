/*
 * Runs a real-time property query against a remote exchange service and flattens the reply into
 * row maps for display and Excel export. queryRealTime first gets a token from queryToken, sends
 * the person's name and ID through invokeRealtime, then parses the reply's cxsqjg block by right
 * type. Seizure, mortgage and objection records are translated through a dictionary read by
 * ZdObjectMapper and attached to each property record sharing its BDCDYH, and handleDict swaps
 * coded field values for their names. ycJqcxExport turns those rows into five fixed columns,
 * relying on the YC_QLLX tag that handleData stamps on each row.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.YcRealTimeQueryService;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * @className: YcRealTimeQueryServiceImpl
 * @description: 精准查询service接口实现类
 */
@Service
public class YcRealTimeQueryServiceImpl implements YcRealTimeQueryService {
    private static final Logger logger = LoggerFactory.getLogger(YcRealTimeQueryServiceImpl.class);

    /**
     * Base address of the exchange service; invokeRealtime and queryToken append their endpoint
     * paths to it. Like the fields below, it is read from AppConfig when the instance is created,
     * not on each call.
     */
    private String exchangeBdcQueryUrl = AppConfig.getProperty("exchange.bdc.query.url");
    /**
     * Sent as cxjgbs in both the token and query request heads, and as a mapper parameter in
     * queryGxJgcczdRel.
     */
    private String exchangeCxjgbs =  AppConfig.getProperty("exchange.token.jgbs");
    /**
     * Credentials placed only in the data block of the token request.
     */
    private String exchangeJryhm= AppConfig.getProperty("exchange.token.yhm");
    private String exchangeJrmm = AppConfig.getProperty("exchange.token.mm");
    /**
     * Sent as ywlbdm in the query head and passed to the mapper in queryGxJgcczdRel.
     */
    private String exchangeYwlb = AppConfig.getProperty("exchange.realtime.ywlb");
    /**
     * Passed to queryToken as xzqdm; queryRealTime uses it rather than its own qxdm argument when
     * requesting the token.
     */
    private String exchangeQhdm = AppConfig.getProperty("region.qhdm");


    /**
     * Supplies the code dictionary used by handleDict and the rows returned by queryGxJgcczdRel.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * description: 精准查询数据
     */
    @Override
    public List<Map<String, Object>> queryRealTime(String xm, String zjzl, String zjhm, String qxdm) {
        // Returned as is when the reply is blank or its head code does not match, so callers get
        // an empty list rather than null in those cases.
        List<Map<String, Object>> result = new ArrayList<>();
        // A fresh token is fetched on every call; if that request fails, queryToken returns an
        // empty string and the query is still sent with it.
        String token = queryToken(exchangeQhdm);
        String responseObject = invokeRealtime(xm, zjzl, zjhm, qxdm, token);
        // Guards against a missing reply; invokeRealtime returns an empty string when the HTTP
        // call throws.
        if (StringUtils.isBlank(CommonUtil.formatEmptyValue(responseObject))) {
            logger.info("精准查询结果为空");
            return result;
        }
        // Precondition: the reply has a head object carrying code, and when the code matches, a
        // data object holding cxsqjg; these keys are read without presence checks.
        JSONObject responseJson = JSON.parseObject(responseObject);
        JSONObject headJson = JSONObject.parseObject(responseJson.get("head").toString());
        String code = headJson.get("code").toString();
        String cxsqdh = "";
        // Only this code leads into parsing; for any other code the method skips straight to the
        // final log and returns the empty list.
        if (StringUtils.equals("0000", code)) {
            JSONObject dataJson = JSONObject.parseObject(responseJson.get("data").toString());
            cxsqdh = dataJson.getString("cxsqdh");
            JSONObject cxsqjgJson = JSONObject.parseObject(dataJson.get("cxsqjg").toString());
            // Each right type defaults to an empty array, so an absent key just yields no records
            // of that kind. The seizure, mortgage and objection arrays are parsed first because
            // every property loop below needs all three for matching.
            JSONArray cfdjArray = new JSONArray();
            if (cxsqjgJson.containsKey("cfdj")) {
                cfdjArray = JSONArray.parseArray(cxsqjgJson.get("cfdj").toString());
            }
            JSONArray dyaqArray = new JSONArray();
            if (cxsqjgJson.containsKey("dyaq")) {
                dyaqArray = JSONArray.parseArray(cxsqjgJson.get("dyaq").toString());
            }
            JSONArray yydjArray = new JSONArray();
            if (cxsqjgJson.containsKey("yydj")) {
                yydjArray = JSONArray.parseArray(cxsqjgJson.get("yydj").toString());
            }
            JSONArray fdcqArray = new JSONArray();
            if (cxsqjgJson.containsKey("fdcq")) {
                fdcqArray = JSONArray.parseArray(cxsqjgJson.get("fdcq").toString());
            }
            //查询得出V_DICT数据
            List<Map<String, Object>> dictList = zdObjectMapper.queryAllYcJqcxDict();
            logger.info("查询V_DICT字典数据：{}", JSON.toJSONString(dictList));
            //转换查封、抵押和异议登记信息的字典值
            if (cfdjArray.size() > 0) {
                // The encumbrance records are run through handleDict before any property loop
                // starts, so the lists handleData later attaches to property rows are drawn from
                // arrays that have already been through translation.
                for (int i = 0; i < cfdjArray.size(); i++) {
                    Map<String, Object> cfdjMap = cfdjArray.getJSONObject(i);
                    handleDict(cfdjMap, "cfdj", dictList);
                }
            }
            if (dyaqArray.size() > 0) {
                for (int i = 0; i < dyaqArray.size(); i++) {
                    Map<String, Object> dyaqMap = dyaqArray.getJSONObject(i);
                    handleDict(dyaqMap, "dyaq", dictList);
                }
            }
            if (yydjArray.size() > 0) {
                for (int i = 0; i < yydjArray.size(); i++) {
                    Map<String, Object> yydjMap = yydjArray.getJSONObject(i);
                    handleDict(yydjMap, "yydj", dictList);
                }
            }
            //房地产权
            if (fdcqArray.size() > 0) {
                for (int i = 0; i < fdcqArray.size(); i++) {
                    Map<String, Object> fdcqMap = fdcqArray.getJSONObject(i);
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(fdcqMap, "fdcq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(fdcqMap, "fdcq", dictList);
                    result.add(fdcqMap);
                }
            }
            // The remaining property types follow the same parse, attach, translate and append
            // sequence as fdcq, each under its own cxsqjg key and type tag.
            JSONArray gjzwsyqArray = new JSONArray();
            if (cxsqjgJson.containsKey("gjzwsyq")) {
                gjzwsyqArray = JSONArray.parseArray(cxsqjgJson.get("gjzwsyq").toString());
            }
            if (gjzwsyqArray.size() > 0) {
                for (int i = 0; i < gjzwsyqArray.size(); i++) {
                    Map<String, Object> gjzwsyqMap = gjzwsyqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(gjzwsyqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(gjzwsyqMap, "gjzwsyq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(gjzwsyqMap, "gjzwsyq", dictList);
                    result.add(gjzwsyqMap);
                }
            }
            //海域使用权
            JSONArray hysyqArray = new JSONArray();
            if (cxsqjgJson.containsKey("hysyq")) {
                hysyqArray = JSONArray.parseArray(cxsqjgJson.get("hysyq").toString());
            }
            if (hysyqArray.size() > 0) {
                for (int i = 0; i < hysyqArray.size(); i++) {
                    Map<String, Object> hysyqMap = hysyqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(hysyqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(hysyqMap, "hysyq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(hysyqMap, "hysyq", dictList);
                    result.add(hysyqMap);
                }
            }
            //建设用地使用权
            JSONArray jsydsyqArray = new JSONArray();
            if (cxsqjgJson.containsKey("jsydsyq")) {
                jsydsyqArray = JSONArray.parseArray(cxsqjgJson.get("jsydsyq").toString());
            }
            if (jsydsyqArray.size() > 0) {
                for (int i = 0; i < jsydsyqArray.size(); i++) {
                    Map<String, Object> jsydsyqMap = jsydsyqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(jsydsyqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(jsydsyqMap, "jsydsyq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(jsydsyqMap, "jsydsyq", dictList);
                    result.add(jsydsyqMap);
                }
            }
            //林权
            JSONArray lqArray = new JSONArray();
            if (cxsqjgJson.containsKey("lq")) {
                lqArray = JSONArray.parseArray(cxsqjgJson.get("lq").toString());
            }
            if (lqArray.size() > 0) {
                for (int i = 0; i < lqArray.size(); i++) {
                    Map<String, Object> lqMap = lqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(lqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(lqMap, "lq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(lqMap, "lq", dictList);
                    result.add(lqMap);
                }
            }
            //农用地使用权
            JSONArray nydsyqArray = new JSONArray();
            if (cxsqjgJson.containsKey("nydsyq")) {
                nydsyqArray = JSONArray.parseArray(cxsqjgJson.get("nydsyq").toString());
            }
            if (nydsyqArray.size() > 0) {
                for (int i = 0; i < nydsyqArray.size(); i++) {
                    Map<String, Object> nydsyqMap = nydsyqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(nydsyqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(nydsyqMap, "nydsyq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(nydsyqMap, "nydsyq", dictList);
                    result.add(nydsyqMap);
                }
            }
            //土地所有权
            JSONArray tdsyqArray = new JSONArray();
            if (cxsqjgJson.containsKey("tdsyq")) {
                tdsyqArray = JSONArray.parseArray(cxsqjgJson.get("tdsyq").toString());
            }
            if (tdsyqArray.size() > 0) {
                for (int i = 0; i < tdsyqArray.size(); i++) {
                    Map<String, Object> tdsyqMap = tdsyqArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(tdsyqMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(tdsyqMap, "tdsyq", cfdjArray, dyaqArray, yydjArray);
                    handleDict(tdsyqMap, "tdsyq", dictList);
                    result.add(tdsyqMap);
                }
            }
            //预告登记
            JSONArray ygdjArray = new JSONArray();
            if (cxsqjgJson.containsKey("ygdj")) {
                ygdjArray = JSONArray.parseArray(cxsqjgJson.get("ygdj").toString());
            }
            if (ygdjArray.size() > 0) {
                for (int i = 0; i < ygdjArray.size(); i++) {
                    Map<String, Object> ygdjMap = ygdjArray.getJSONObject(i);
                    CommonUtil.formatEmptyValue(ygdjMap.get("BDCDYH"));
                    //新增CFDJ和dyaq字段，yydq字段数据
                    handleData(ygdjMap, "ygdj", cfdjArray, dyaqArray, yydjArray);
                    handleDict(ygdjMap, "ygdj", dictList);
                    result.add(ygdjMap);
                }
            }
        }
        // Logs the full processed list, including the nested encumbrance lists, once per call.
        logger.info("处理完成数据：{}", JSON.toJSONString(result));
        return result;
    }

    /**
     * description: 精准查询数据导出
     */
    @Override
    public void ycJqcxExport(HttpServletResponse response, List<Map<String, Object>> list) throws IOException {
        //定义Excel存放数据
        List<Map<String, String>> list2 = new ArrayList<>();
        // Each input row is expected to carry the YC_QLLX tag set by handleData, since it selects
        // the location column; a row without it gets an empty location.
        if (CollectionUtils.isNotEmpty(list)) {
            for (Map<String, Object> map : list) {
                String qllx = CommonUtil.formatEmptyValue(map.get("YC_QLLX"));
                String bdcdyh = CommonUtil.formatEmptyValue(map.get("BDCDYH"));
                String bdcqzh = CommonUtil.formatEmptyValue(map.get("BDCQZH"));
                String bdcdjzmh = CommonUtil.formatEmptyValue(map.get("BDCDJZMH"));
                String sfcf = CommonUtil.formatEmptyValue(map.get("SFCF"));
                String sfdy = CommonUtil.formatEmptyValue(map.get("SFDY"));
                // Location comes from FDZL for fdcq and YHWZSM for hysyq; every other listed type
                // uses ZL, and an unrecognised type leaves it empty.
                String zl = "";
                if ("fdcq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("FDZL"));
                } else if ("gjzwsyq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                } else if ("hysyq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("YHWZSM"));
                } else if ("jsydsyq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                } else if ("lq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                } else if ("nydsyq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                } else if ("tdsyq".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                } else if ("ygdj".equals(qllx)) {
                    zl = CommonUtil.formatEmptyValue(map.get("ZL"));
                }
                // Keys are the column headings; the placeholder row below uses the same five keys.
                Map<String, String> exportMap = new HashMap<>();
                exportMap.put("不动产单元号", bdcdyh);
                // Falls back to BDCDJZMH when BDCQZH is blank, so both share one column; for
                // example BDCQZH "" and BDCDJZMH "A1" give "A1".
                if (StringUtils.isNotBlank(bdcqzh)) {
                    exportMap.put("不动产权证/证明号", bdcqzh);
                } else {
                    exportMap.put("不动产权证/证明号", bdcdjzmh);
                }
                exportMap.put("坐落", zl);
                // Only the exact string "1" counts as yes; blank, "0" or any other value exports
                // as the no label. The seizure flag below follows the same rule.
                if (StringUtils.equals("1", sfdy)) {
                    exportMap.put("是否抵押", "是");
                } else {
                    exportMap.put("是否抵押", "否");
                }
                if (StringUtils.equals("1", sfcf)) {
                    exportMap.put("是否查封", "是");
                } else {
                    exportMap.put("是否查封", "否");
                }
                //排序
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.putAll(exportMap);
                list2.add(treeMap);
            }
        } else {
            // With no input rows, a single placeholder row with the same five keys and empty
            // values is exported; unlike filled rows it stays a HashMap rather than a TreeMap.
            Map<String, String> map = new HashMap<>();
            map.put("不动产单元号", "");
            map.put("不动产权证/证明号", "");
            map.put("坐落", "");
            map.put("是否抵押", "");
            map.put("是否查封", "");
            list2.add(map);
        }
        //Excel文件名称
        ExportUtils.ExportExcel(response, "精确查询列表列表", list2);
    }

    /**
     * description: 查询关联表数据
     */
    @Override
    public List<Map<String, Object>> queryGxJgcczdRel() {
        // The mapper is filtered by the configured cxjgbs and ywlbdm, the same identifiers sent to
        // the exchange, so no caller input affects the rows returned.
        Map<String, String> param = new HashMap<>();
        param.put("cxjgbs", exchangeCxjgbs);
        param.put("ywlbdm", exchangeYwlb);
        return zdObjectMapper.queryGxJgcczdRel(param);
    }

    /**
     * description: 处理数据
     */
    private void handleData(Map<String, Object> map, String qllx, JSONArray cfdjArray, JSONArray dyaqArray, JSONArray yydjArray) {
        // Each list collects every encumbrance record whose BDCDYH equals this row's, so a unit
        // with two seizures gets a CFDJ list of size two; no match gives an empty list, not a
        // missing key.
        List<JSONObject> cfdjList = new ArrayList<>();
        List<JSONObject> dyaqList = new ArrayList<>();
        List<JSONObject> yydjList = new ArrayList<>();
        // Matching is exact string equality on BDCDYH, and every encumbrance record is compared,
        // so the work per property row is the combined size of the three arrays.
        String bdcdyh = CommonUtil.formatEmptyValue(map.get("BDCDYH"));
        if (cfdjArray.size() > 0) {
            for (int j = 0; j < cfdjArray.size(); j++) {
                JSONObject cfdj = cfdjArray.getJSONObject(j);
                String cfdjBdcdyh = cfdj.getString("BDCDYH");
                if (bdcdyh.equals(cfdjBdcdyh)) {
                    cfdjList.add(cfdj);
                }
            }
        }
        if (dyaqArray.size() > 0) {
            for (int j = 0; j < dyaqArray.size(); j++) {
                JSONObject dyaq = dyaqArray.getJSONObject(j);
                String dyaqBdcdyh = dyaq.getString("BDCDYH");
                if (bdcdyh.equals(dyaqBdcdyh)) {
                    dyaqList.add(dyaq);
                }
            }
        }
        if (yydjArray.size() > 0) {
            for (int j = 0; j < yydjArray.size(); j++) {
                JSONObject yydj = yydjArray.getJSONObject(j);
                String yydjBdcdyh = yydj.getString("BDCDYH");
                if (bdcdyh.equals(yydjBdcdyh)) {
                    yydjList.add(yydj);
                }
            }
        }
        // These keys overwrite any same-named values already in the reply. YC_QLLX carries the
        // type key that ycJqcxExport uses to pick the location field.
        map.put("CFDJ", cfdjList);
        map.put("DYAQ", dyaqList);
        map.put("YYDJ", yydjList);
        map.put("YC_QLLX", qllx);
    }


    /**
     * description: 处理字典
     */
    private void handleDict(Map<String, Object> map, String qllx, List<Map<String, Object>> dictList) {
        // Each branch reads its type's coded fields before scanning the dictionary, then, for each
        // row whose BDM equals the type, ZDDM names the field and DM equals the original code,
        // replaces the field with MC. Because codes are captured up front, a replaced name is
        // never re-matched by a later row; if several rows match, the last wins. A type with no
        // branch, or a code with no matching row, leaves the map unchanged.
        if ("fdcq".equals(qllx)) {
            String fwlx = CommonUtil.formatEmptyValue(map.get("FWLX"));
            String fwxz = CommonUtil.formatEmptyValue(map.get("FWXZ"));
            String fwjg = CommonUtil.formatEmptyValue(map.get("FWJG"));
            String gyfs = CommonUtil.formatEmptyValue(map.get("GYFS"));
            String gfyt = CommonUtil.formatEmptyValue(map.get("GHYT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            // Example: FWLX "2" and a row with BDM "fdcq", ZDDM "FWLX", DM "2", MC "N" set FWLX to
            // "N"; a row with BDM "ygdj" and the same ZDDM and DM is ignored because BDM must
            // equal the type.
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "FWLX".equals(zddm) && dm.equals(fwlx)) {
                    map.put("FWLX", mc);
                }
                if (qllx.equals(bdm) && "FWXZ".equals(zddm) && dm.equals(fwxz)) {
                    map.put("FWXZ", mc);
                }
                if (qllx.equals(bdm) && "FWJG".equals(zddm) && dm.equals(fwjg)) {
                    map.put("FWJG", mc);
                }
                if (qllx.equals(bdm) && "GYFS".equals(zddm) && dm.equals(gyfs)) {
                    map.put("GYFS", mc);
                }
                if (qllx.equals(bdm) && "GHYT".equals(zddm) && dm.equals(gfyt)) {
                    map.put("GHYT", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("gjzwsyq".equals(qllx)) {
            String gyfs = CommonUtil.formatEmptyValue(map.get("GYFS"));
            // In this branch the use code sits under GJZWGHYT, so dictionary rows must carry that
            // same ZDDM to translate it.
            String gfyt = CommonUtil.formatEmptyValue(map.get("GJZWGHYT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "GYFS".equals(zddm) && dm.equals(gyfs)) {
                    map.put("GYFS", mc);
                }
                if (qllx.equals(bdm) && "GJZWGHYT".equals(zddm) && dm.equals(gfyt)) {
                    map.put("GJZWGHYT", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("hysyq".equals(qllx)) {
            // Sea-area records have two separate code fields, YHLXA and YHLXB, each translated
            // only against rows with its own ZDDM.
            String yhlxa = CommonUtil.formatEmptyValue(map.get("YHLXA"));
            String yhlxb = CommonUtil.formatEmptyValue(map.get("YHLXB"));
            String gyfs = CommonUtil.formatEmptyValue(map.get("GYFS"));
            String gfyt = CommonUtil.formatEmptyValue(map.get("HDYT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "GYFS".equals(zddm) && dm.equals(gyfs)) {
                    map.put("GYFS", mc);
                }
                if (qllx.equals(bdm) && "HDYT".equals(zddm) && dm.equals(gfyt)) {
                    map.put("HDYT", mc);
                }
                if (qllx.equals(bdm) && "YHLXA".equals(zddm) && dm.equals(yhlxa)) {
                    map.put("YHLXA", mc);
                }
                if (qllx.equals(bdm) && "YHLXB".equals(zddm) && dm.equals(yhlxb)) {
                    map.put("YHLXB", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("jsydsyq".equals(qllx)) {
            String qlxz = CommonUtil.formatEmptyValue(map.get("QLXZ"));
            String gyfs = CommonUtil.formatEmptyValue(map.get("GYFS"));
            String gfyt = CommonUtil.formatEmptyValue(map.get("YT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "GYFS".equals(zddm) && dm.equals(gyfs)) {
                    map.put("GYFS", mc);
                }
                if (qllx.equals(bdm) && "YT".equals(zddm) && dm.equals(gfyt)) {
                    map.put("YT", mc);
                }
                if (qllx.equals(bdm) && "QLXZ".equals(zddm) && dm.equals(qlxz)) {
                    map.put("QLXZ", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("lq".equals(qllx)) {
            String ldsyqxz = CommonUtil.formatEmptyValue(map.get("LDSYQXZ"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "LDSYQXZ".equals(zddm) && dm.equals(ldsyqxz)) {
                    map.put("LDSYQXZ", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("nydsyq".equals(qllx)) {
            // The record's own QLLX field is a coded value distinct from the qllx type key; it is
            // translated only by rows with BDM "nydsyq" and ZDDM "QLLX".
            String qllx1 = CommonUtil.formatEmptyValue(map.get("QLLX"));
            String gyfs = CommonUtil.formatEmptyValue(map.get("GYFS"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "GYFS".equals(zddm) && dm.equals(gyfs)) {
                    map.put("GYFS", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
                if (qllx.equals(bdm) && "QLLX".equals(zddm) && dm.equals(qllx1)) {
                    map.put("QLLX", mc);
                }
            }
        } else if ("tdsyq".equals(qllx)) {
            String qlxz = CommonUtil.formatEmptyValue(map.get("QLXZ"));
            String yt = CommonUtil.formatEmptyValue(map.get("YT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "YT".equals(zddm) && dm.equals(yt)) {
                    map.put("YT", mc);
                }
                if (qllx.equals(bdm) && "QLXZ".equals(zddm) && dm.equals(qlxz)) {
                    map.put("QLXZ", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("ygdj".equals(qllx)) {
            String ygdjzl = CommonUtil.formatEmptyValue(map.get("YGDJZL"));
            String ghyt = CommonUtil.formatEmptyValue(map.get("GHYT"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "GHYT".equals(zddm) && dm.equals(ghyt)) {
                    map.put("GHYT", mc);
                }
                if (qllx.equals(bdm) && "YGDJZL".equals(zddm) && dm.equals(ygdjzl)) {
                    map.put("YGDJZL", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("yydj".equals(qllx)) {
            // Objection records have only QSZT translated.
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("cfdj".equals(qllx)) {
            // Seizure records translate CFLX and QSZT; queryRealTime calls this before the records
            // are attached to property rows.
            String cflx = CommonUtil.formatEmptyValue(map.get("CFLX"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "CFLX".equals(zddm) && dm.equals(cflx)) {
                    map.put("CFLX", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        } else if ("dyaq".equals(qllx)) {
            // Mortgage records translate both DYFS and DYBDCLX besides QSZT.
            String dyfs = CommonUtil.formatEmptyValue(map.get("DYFS"));
            String dybdclx = CommonUtil.formatEmptyValue(map.get("DYBDCLX"));
            String qszt = CommonUtil.formatEmptyValue(map.get("QSZT"));
            for (Map<String, Object> dict : dictList) {
                String bdm = CommonUtil.formatEmptyValue(dict.get("BDM"));
                String zddm = CommonUtil.formatEmptyValue(dict.get("ZDDM"));
                String dm = CommonUtil.formatEmptyValue(dict.get("DM"));
                String mc = CommonUtil.formatEmptyValue(dict.get("MC"));
                if (qllx.equals(bdm) && "DYFS".equals(zddm) && dm.equals(dyfs)) {
                    map.put("DYFS", mc);
                }
                if (qllx.equals(bdm) && "DYBDCLX".equals(zddm) && dm.equals(dybdclx)) {
                    map.put("DYBDCLX", mc);
                }
                if (qllx.equals(bdm) && "QSZT".equals(zddm) && dm.equals(qszt)) {
                    map.put("QSZT", mc);
                }
            }
        }
    }


    /**
     * description: 调用精准查询接口获取查询数据
     */
    private String invokeRealtime(String xm, String zjzl, String zjhm, String qxdm, String token) {
        // Builds a gxData envelope with head and data maps, serialises it to JSON and sends it as
        // the value of a single parameter named gxData.
        Map<String, Object> headParam = new HashMap<>();
        Map<String, Object> dataParam = new HashMap<>();
        Map<String, Object> gxData = new HashMap<>();
        String realTimeUrl = exchangeBdcQueryUrl + "/api/v1/bdc/query/realtime";
        String realTimeJson = "";
        Map<String, String> realTimeParam = new HashMap<>();
        //组装请求头参数
        headParam.put("token", token);
        headParam.put("cxjgbs", exchangeCxjgbs);
        // cxfw here and xz below are fixed at "1" on every query; callers cannot vary them.
        headParam.put("cxfw", "1");
        headParam.put("ywlbdm", exchangeYwlb);
        //组装请求数据
        dataParam.put("xz", "1");
        dataParam.put("xm", xm);
        dataParam.put("zjzl", zjzl);
        dataParam.put("zjhm", zjhm);
        // Unit number and certificate number are sent empty, so the query is driven only by name,
        // ID type, ID number and region code.
        dataParam.put("bdcdyh", "");
        dataParam.put("bdcqzh", "");
        // The caller's qxdm goes out as cxqy, the query region, while the token was requested for
        // the configured region.
        dataParam.put("cxqy", qxdm);
        gxData.put("head", headParam);
        gxData.put("data", dataParam);
        realTimeParam.put("gxData", JSONObject.toJSONString(gxData));
        //只记录请求数据，不记录含token的请求头
        logger.info("gxData:{}", JSONObject.toJSONString(dataParam));
        try {
            // On any exception realTimeJson keeps its initial empty string, because the assignment
            // happens only after a normal return.
            realTimeJson = HttpClientUtil.sendHttpClient(realTimeUrl, realTimeParam);
            logger.info("请求结束时间：{}", new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
            logger.info("精准查询接口返回内容：{}", realTimeJson);
            if (StringUtils.isEmpty(realTimeJson)) {
                return realTimeJson;
            }
        } catch (IOException e) {
            logger.error("IOException:{}", e.getMessage());
        } catch (Exception e) {
            logger.error("Exception:{}", e.getMessage());
        }
        // Returns the body unchanged; parsing and the head code check are left to queryRealTime.
        return realTimeJson;
    }


    /**
     * description: 请求token
     */
    private String queryToken(String qxdm) {
        // Stays empty unless a reply arrives with a non-empty data object; request failures are
        // logged and an empty token is returned rather than thrown.
        String token = "";
        Map<String, String> tokenParam = new HashMap<>();
        Map<String, Object> headParam = new HashMap<>();
        Map<String, Object> dataParam = new HashMap<>();
        Map<String, Object> gxData = new HashMap<>();
        // Head carries the region code and cxjgbs; data carries the configured username and
        // password.
        headParam.put("xzqdm", qxdm);
        headParam.put("cxjgbs", exchangeCxjgbs);
        dataParam.put("username", exchangeJryhm);
        dataParam.put("password", exchangeJrmm);
        gxData.put("head", headParam);
        gxData.put("data", dataParam);
        tokenParam.put("gxData", JSONObject.toJSONString(gxData));
        String tokenUrl = exchangeBdcQueryUrl + "/api/v1/bdc/token";
        String tokenJson = "";
        try {
            // Sent the same way as the query, as one gxData parameter holding the JSON envelope.
            tokenJson = HttpClientUtil.sendHttpClient(tokenUrl, tokenParam);
        } catch (IOException e) {
            logger.error("IOException:{}", e.getMessage());
        } catch (Exception e) {
            logger.error("Exception:{}", e.getMessage());
        }
        if (!StringUtils.isEmpty(tokenJson)) {
            JSONObject tokenJjsonObject = JSONObject.parseObject(tokenJson);
            // The token is read from data.token; if data is absent or empty, the empty default is
            // returned and the query proceeds with it.
            if (!ObjectUtils.isEmpty(tokenJjsonObject.getJSONObject("data"))) {
                token = tokenJjsonObject.getJSONObject("data").getString("token");
            }
        }
        return token;
    }
}
