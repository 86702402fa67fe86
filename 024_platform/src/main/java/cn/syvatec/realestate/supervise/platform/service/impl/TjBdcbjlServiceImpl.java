/*
 * Serves statistics and ledger queries over real-estate registration data. Many methods pass a
 * parameter map straight to a mapper. Others join mapper rows with the region dictionary
 * (XT_REGION) and type dictionaries read through ZdObjectMapper, often filling zeros for regions
 * or types without data. Two paged ledger queries and two Excel exports decrypt comma-separated
 * owner fields, using SM4 when NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4 is set and AES otherwise,
 * with the SM4 connection opened before the loop and closed in finally. tsZszmBjlByMap builds a
 * text report of certificate counts and inserts it into TJ_DXNR over a separate JDBC connection
 * built from the qjk.* properties.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.TjBdcbjl;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcCfMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjBdcbjlMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.MapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TableNameEnum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean. The mappers, the paging Repo and the qjk.* settings are injected, and the
 * class keeps no other mutable state between calls.
 */
@Service
public class TjBdcbjlServiceImpl implements TjBdcbjlService {

    /**
     * Main source of the statistic rows. They come back as maps keyed by upper-case column names
     * such as QHDM, YJXZQ, BJL or ZSL, which the merging methods below look up by those exact
     * keys.
     */
    @Autowired
    TjBdcbjlMapper tjBdcbjlMapper;

    /**
     * Reads dictionary tables by name through the TABLENAME key: XT_REGION for regions and
     * ZD_DYBDCLX for mortgage property types. It also reads the regions under a parent code
     * through getXtRegionByFdm.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    /**
     * Used only by getCfxxByParam, whose rows are then grouped per child region.
     */
    @Autowired
    private TjBdcCfMapper tjBdcCfMapper;

    /**
     * Runs the named paged statements of the two ledger queries; the statement id passed as a
     * string must match a mapped query.
     */
    @Autowired
    private Repo repo;

    /**
     * The three qjk.* settings feed only the DriverManager connection in tsZszmBjlByMap, which
     * writes the report row outside the mappers.
     */
    @Value("${qjk.url}")
    private String url;
    @Value("${qjk.user}")
    private String user;
    @Value("${qjk.pwd}")
    private String pwd;

    /**
     * Errors from the paged decryption and from the Excel writes are logged here rather than
     * thrown to the caller.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Plain pass-throughs like this one return whatever the mapper yields and add no checks of
     * their own.
     */
    @Override
    public List<TjBdcbjl> getAllBjl() {
        return tjBdcbjlMapper.getAllBjl();
    }

    @Override
    public BigDecimal getBjlTj() {
        return tjBdcbjlMapper.getBjlTj();
    }

    @Override
    public List<Map<String, String>> getDyaBjlByMap(Map<String, Object> tjx) {
        return tjBdcbjlMapper.getDyaBjlByMap(tjx);
    }

    /**
     * Returns the mapper rows for tjx. When tjx's "tjx" entry equals "yjxzq" in any case, the rows
     * are regrouped under the child regions of tjx's "fdm". Each XT_REGION entry with that FDM
     * contributes every row whose QHDM equals its own, or else one zero row carrying its name and
     * code. Example: with children A and B and rows only for B, the result is a zero row for A,
     * then B's rows. In that mode, rows for regions outside the parent are left out.
     */
    @Override
    public List<Map<String, String>> getAllBjlByMap(Map<String, Object> tjx) {
        Map<String, String> queryMap = new HashMap<>(2);
        // The region dictionary is loaded up front, even when the "yjxzq" branch is not taken.
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.XT_REGION.getTableName());
        queryMap.put(ParamMapKeyEnum.SIDX.getParamKeyName(), "qhdm");
        List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);

        // Absent keys become empty strings, so a missing "fdm" matches only regions whose FDM is
        // itself an empty string.
        String yjxzq = tjx.get("tjx") != null ? tjx.get("tjx").toString() : "";
        String fdm = tjx.get("fdm") != null ? tjx.get("fdm").toString() : "";
        List<Map<String, String>> list = tjBdcbjlMapper.getAllBjlByMap(tjx);
        List<Map<String, String>> resultList = new ArrayList<>();

        // yjxzq特殊处理，没有数据的下级行政区补一条各项指标为0的记录
        if (StringUtils.equalsIgnoreCase(yjxzq, "yjxzq")) {

            Iterator<Map> iterator = zdMapLst.iterator();
            // Template for the zero rows. Every metric is the Integer 0, and the template is never
            // added to the result itself.
            Map sampleMap = new HashMap<>(9);
            sampleMap.put("BJL", 0);
            sampleMap.put("ZSL", 0);
            sampleMap.put("PJBJSC", 0);
            sampleMap.put("ZML", 0);
            sampleMap.put("CQL", 0);
            sampleMap.put("SJMJ", 0);
            sampleMap.put("SJJE", 0);
            sampleMap.put(MapKeyEnum.YJXZQ.getKeyName(), 0);
            sampleMap.put("QHDM", 0);

            while (iterator.hasNext()) {
                Map map = iterator.next();
                boolean matched = false;
                // Regions whose FDM is null are skipped outright.
                if (map.get("FDM") != null && StringUtils.equalsIgnoreCase(fdm, map.get("FDM").toString())) {
                    //只处理传入fdm的下级行政区
                    for (Map<String, String> rMap : list) {
                        // Reads QHDM with toString, so every child region must have a code.
                        // Several rows with the same QHDM are all appended.
                        if (StringUtils.equalsIgnoreCase(map.get("QHDM").toString(), rMap.get("QHDM"))) {
                            matched = true;
                            resultList.add(rMap);
                        }
                    }
                    if (!matched) {
                        Map clonMap = (Map) ((HashMap) sampleMap).clone();
                        //克隆一份，否则朝一个map对象里面添加内容的时候，会跟list中已经有了的内容起冲突
                        clonMap.put("YJXZQ", map.get("QHMC"));
                        clonMap.put("QHDM", map.get("QHDM"));
                        resultList.add(clonMap);
                    }
                }
            }
        } else {
            // Any other tjx value, including a missing one, returns the mapper rows unchanged.
            resultList.addAll(list);
        }
        return resultList;
    }

    @Override
    public List<Map<String, String>> getDjlxBjlByMap(Map<String, Object> tjx) {
        return tjBdcbjlMapper.getDjlxBjlByMap(tjx);
    }

    @Override
    public List<Map<String, String>> getZsZmBjl(Map map) {
        return tjBdcbjlMapper.getZsZmBjl(map);
    }

    @Override
    public BigDecimal getZslByBdclx(Map map) {
        return tjBdcbjlMapper.getZslByBdclx(map);
    }

    @Override
    public List<Map<String, String>> getCqBjl() {
        return tjBdcbjlMapper.getCqBjl();
    }

    /**
     * Builds one map per XT_REGION entry. TITLE holds {MC: name, ID: code}. Each ZD_DYBDCLX code
     * DM maps to {SJMJ, SJJE, BJL}, starting at "0" and taken from a getAllBjlByMap row whose
     * YJXZQ equals the region code and whose BDCLX equals DM. If several rows match the same pair,
     * the last one wins. Example: one row for region R and type 1 with BJL 4 and SJJE 120 gives
     * R's entry "1" -> {BJL 4, SJJE 120, SJMJ of that row}.
     */
    @Override
    public List<Map<String, Map>> getBdcDyaByXzqBdclx(String year, String jd) {
        Map<String, Object> tjx = new HashMap<>();
        tjx.put("tjx", "yjxzqAndBdclx");
        // year and jd are both optional. jd is looked up in Constants.QUARTER_MONTH and the
        // String[] found is passed as "month", so a jd missing from that map passes null.
        if (StringUtils.isNotBlank(year)) {
            tjx.put("year", year);
        }
        if (StringUtils.isNotBlank(jd)) {
            String[] month = Constants.QUARTER_MONTH.get(jd);
            tjx.put("month", month);
        }
        // "yjxzqAndBdclx" is not "yjxzq", so getAllBjlByMap returns the mapper rows without its
        // zero-filling step.
        List<Map<String, String>> resultLst = getAllBjlByMap(tjx);
        Map<String, String> queryMap = new HashMap<>(1);
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.XT_REGION.getTableName());
        // queryMap is reused: the second put replaces the table name, so the two getAllZd calls
        // read XT_REGION and then ZD_DYBDCLX. No SIDX key is set here.
        List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);
        queryMap.put(ParamMapKeyEnum.TABLENAME.getParamKeyName(), TableNameEnum.ZD_DYBDCLX.getTableName());
        List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);
        List<Map<String, Map>> newResultLst = new ArrayList<>();
        // Every region in the dictionary is included, not only the children of one parent.
        for (Map<String, String> zdMap : zdMapLst) {
            Map<String, Map> newResultMap = new HashMap<>(2);
            Map<String, String> valueMap = new HashMap<>(2);
            valueMap.put("MC", zdMap.get("QHMC"));
            valueMap.put("ID", zdMap.get("QHDM"));
            newResultMap.put(MapKeyEnum.TITLE.getKeyName(), valueMap);
            for (Map<String, String> bdclxMap : bdclxMapLst) {
                // A fresh valueMap per type keeps the entries independent. TITLE's map is already
                // stored, so reassigning the variable leaves it untouched.
                valueMap = new HashMap<>(3);
                valueMap.put("SJMJ", "0");
                valueMap.put("SJJE", "0");
                valueMap.put("BJL", "0");
                for (Map<String, String> resultMap : resultLst) {
                    if (StringUtils.equals(resultMap.get("YJXZQ"), zdMap.get("QHDM")) &&
                            StringUtils.equals(resultMap.get("BDCLX"), bdclxMap.get("DM"))) {
                        valueMap.put("BJL", resultMap.get("BJL"));
                        valueMap.put("SJJE", resultMap.get("SJJE"));
                        valueMap.put("SJMJ", resultMap.get("SJMJ"));
                    }
                }
                newResultMap.put(bdclxMap.get("DM"), valueMap);
            }
            newResultLst.add(newResultMap);
        }
        return newResultLst;
    }

    /**
     * Builds one map per XT_REGION entry whose FDM equals regionQhdm, with TITLE {MC, ID} plus one
     * entry per mortgage type that has data. A getDyaBjlByMap row matches a type when its QXDM
     * equals the region code and either DYBDCLX or ZXDYBDCLX equals the type code DM. The entry
     * holds BJL from DYSL, SJJE from DYJE, and SJMJ from DYMJ or "0".
     */
    @Override
    public List<Map<String, Map>> getBdcDyaByXzqDybdclx(String year, String jd, String regionQhdm) {
        Map<String, Object> tjx = new HashMap<>(3);
        tjx.put("tjx", "qxdmAndDybdclx");
        // Sets the cutoff date. With year and jd, both are parsed as ints and passed to
        // DateUtil.getLastDayOfMonth; with year only, the year's last day is used; otherwise the
        // current time. A non-numeric year or jd throws NumberFormatException.
        Date lastDate = null;
        if (StringUtils.isNotBlank(year)) {
            if (StringUtils.isNotBlank(jd)) {
                lastDate = DateUtil.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(jd));
            } else {
                lastDate = DateUtil.getCurrYearLast(Integer.parseInt(year));
            }
        }
        if (null == lastDate) {
            lastDate = new Date(System.currentTimeMillis());
        }
        tjx.put("lastDate", lastDate);
        // regionQhdm is sent to the query as "defaultQh" and also filters the regions below. A
        // blank regionQhdm matches no region, because FDM must be non-blank, and the result is
        // then empty.
        tjx.put("defaultQh", regionQhdm);
        List<Map<String, String>> resultLst = getDyaBjlByMap(tjx);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("tableName", "XT_REGION");
        List<Map> zdMapLst = zdObjectMapper.getAllZd(queryMap);
        queryMap.put("tableName", "ZD_DYBDCLX");
        List<Map> bdclxMapLst = zdObjectMapper.getAllZd(queryMap);
        List<Map<String, Map>> newResultLst = new ArrayList<>();
        Map<String, Map> newResultMap;
        Map<String, String> valueMap;
        String newResultMapKey = "";
        for (Map<String, String> zdMap : zdMapLst) {
            if (StringUtils.isNotBlank(zdMap.get("FDM")) && StringUtils.equals(zdMap.get("FDM"), regionQhdm)) {
                newResultMap = new HashMap<>();
                valueMap = new HashMap<>();
                valueMap.put("MC", zdMap.get("QHMC"));
                valueMap.put("ID", zdMap.get("QHDM"));
                newResultMap.put("TITLE", valueMap);
                for (Map<String, String> bdclxMap : bdclxMapLst) {
                    // This zero map is replaced on a match and is never put into newResultMap on
                    // its own. A type without a matching row therefore has no key at all in the
                    // region's map.
                    valueMap = new HashMap<>();
                    valueMap.put("SJMJ", "0");
                    valueMap.put("SJJE", "0");
                    valueMap.put("BJL", "0");
                    for (Map<String, String> resultMap : resultLst) {
                        if (StringUtils.equals(resultMap.get("QXDM"), zdMap.get("QHDM")) &&
                                (StringUtils.equals(resultMap.get("DYBDCLX"), bdclxMap.get("DM")) || StringUtils.equals(resultMap.get("ZXDYBDCLX"), bdclxMap.get("DM")))) {
                            valueMap = new HashMap<>();
                            valueMap.put("BJL", resultMap.get("DYSL"));
                            valueMap.put("SJJE", resultMap.get("DYJE"));
                            if (resultMap.get("DYMJ") != null) {
                                valueMap.put("SJMJ", resultMap.get("DYMJ"));
                            } else {
                                valueMap.put("SJMJ", "0");
                            }
                            // Uses containsKey, not a null check: any row that carries the
                            // ZXDYBDCLX key is stored under "ZX" plus the type code, otherwise
                            // under the bare code.
                            if (resultMap.containsKey("ZXDYBDCLX")) {
                                newResultMapKey = "ZX" + bdclxMap.get("DM");
                            } else {
                                newResultMapKey = bdclxMap.get("DM");
                            }
                            // Later matching rows for the same key overwrite earlier ones.
                            newResultMap.put(newResultMapKey, valueMap);
                        }
                    }
                }
                newResultLst.add(newResultMap);
            }
        }
        return newResultLst;
    }

    @Override
    public List<Map<String, Object>> getGeocoord(Map map) {
        return tjBdcbjlMapper.getGeocoord(map);
    }

    /**
     * Groups the getCfData rows by the children of param's FDM. Each region becomes {TITLE: {ID:
     * QHDM, MC: QHMC}, cfxxlist1: [{cfxxlist2: rows with that QHDM}]}, a one-element array around
     * the row list. A region without rows still appears with an empty cfxxlist2. Rows whose QHDM
     * matches no child are dropped.
     */
    @Override
    public List<Map<String, Object>> getCfxxByParam(Map param) {
        List<Map<String, Object>> resultList = new ArrayList<>();
        List<Map<String, Object>> queryData = tjBdcCfMapper.getCfData(param);
        Map<String, String> regionParam = new HashMap<>(1);
        // The FDM entry must be present, because toString on a null value throws
        // NullPointerException before any grouping starts.
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),
                param.get(ParamMapKeyEnum.FDM.getParamKeyName()).toString());
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);
        for (Map regionMap : regionList) {
            JSONArray array3 = new JSONArray();
            Map<String, Object> resultMap = new HashMap<>(2);
            JSONObject jo = new JSONObject();
            jo.put("ID", regionMap.get("QHDM"));
            jo.put("MC", regionMap.get("QHMC"));
            resultMap.put("TITLE", jo);
            List<Map<String, Object>> cfxxlist2 = new ArrayList<>();
            JSONObject jo2 = new JSONObject();
            for (Map dataMap : queryData) {
                // Calls equals on the region's QHDM, so that value must be non-null. The
                // comparison also checks type, so a String code never equals a numeric one.
                if (regionMap.get("QHDM").equals(dataMap.get("QHDM"))) {
                    cfxxlist2.add(dataMap);
                }
            }
            jo2.put("cfxxlist2", cfxxlist2);
            array3.add(jo2);
            resultMap.put("cfxxlist1", array3);
            resultList.add(resultMap);
        }

        return resultList;
    }

    /**
     * Passes param unchanged to the mapper's getRcbjlData.
     */
    @Override
    public List<Map<String, Object>> getRcbjxxByParam(Map param) {
        return tjBdcbjlMapper.getRcbjlData(param);
    }

    /**
     * Keys the processing-time rows by region name, in the order of the children of param's FDM.
     * With child regions, each region takes the first row whose YJXZQ equals its QHDM. Without
     * child regions, only the first row is kept, labelled with param's XZQMC. An empty row list
     * gives an empty map.
     */
    @Override
    public Map<String, Map<String, String>> getBjscDataByMap(Map param) {
        // LinkedHashMap keeps region order. Two regions with the same name leave only the later
        // row.
        Map<String, Map<String, String>> bjscMap = new LinkedHashMap<>();
        Map<String, Object> params = new HashMap<>(1);
        params.put(ParamMapKeyEnum.FDM.getParamKeyName(), param.get(ParamMapKeyEnum.FDM.getParamKeyName()));
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(params);
        List<Map<String, String>> tjBdcbjlList = tjBdcbjlMapper.getBjscDataByMap(param);
        if (!tjBdcbjlList.isEmpty()) {
            if (regionList.isEmpty()) {
                for (int i = 0; i < tjBdcbjlList.size(); i++) {
                    tjBdcbjlList.get(i).put(MapKeyEnum.YJXZQ.getKeyName(),
                            param.get(ParamMapKeyEnum.XZQMC.getParamKeyName()).toString());
                    bjscMap.put(param.get(ParamMapKeyEnum.XZQMC.getParamKeyName()).toString(), tjBdcbjlList.get(i));
                    break;
                }
            } else {
                Iterator<Map> iterator = regionList.iterator();
                while (iterator.hasNext()) {
                    Map<String, String> regionMap = iterator.next();
                    // The break stops at the first match, so later rows with the same code are
                    // ignored. Rows for codes outside the child list are never used.
                    for (int i = 0; i < tjBdcbjlList.size(); i++) {
                        if (StringUtils.equals(regionMap.get(MapKeyEnum.QHDM.getKeyName()),
                                tjBdcbjlList.get(i).get(MapKeyEnum.YJXZQ.getKeyName()))) {
                            // The row is changed in place from code to name, so the returned map
                            // and tjBdcbjlList share the same row objects.
                            tjBdcbjlList.get(i).put(MapKeyEnum.YJXZQ.getKeyName(),
                                    regionMap.get(MapKeyEnum.QHMC.getKeyName()));
                            bjscMap.put(regionMap.get(MapKeyEnum.QHMC.getKeyName()), tjBdcbjlList.get(i));
                            break;
                        }
                    }
                }
            }
        }
        return bjscMap;
    }

    /**
     * Builds a region-by-business-type table of average processing times. It first collects the
     * distinct YWMC values in row order. For each child region of the map's FDM, it then maps each
     * YWMC to the PJBJSC of the first row with that region's code in YJXZQ and that YWMC, or to
     * "0". Example: rows (R1, A, 3.5) and (R2, B, 2) give R1 -> {A: 3.5, B: 0} and R2 -> {A: 0, B:
     * 2}. With no child regions, one entry keyed by XZQMC matches on YWMC alone.
     */
    @Override
    public Map<String, Map<String, String>> getXnjgDataByMap(Map map) {
        List<Map<String, String>> bjscList = tjBdcbjlMapper.getSqlxXnjgDataByMap(map);
        Map<String, String> sqlxMap = new LinkedHashMap<>(16);
        Map<String, String> regionParam = new HashMap<>(1);
        Map<String, Map<String, String>> resultmap;
        regionParam.put(ParamMapKeyEnum.FDM.getParamKeyName(),
                map.get(ParamMapKeyEnum.FDM.getParamKeyName()).toString());
        List<Map> regionList = zdObjectMapper.getXtRegionByFdm(regionParam);

        if (CollectionUtils.isNotEmpty(bjscList)) {
            for (Map bjsc : bjscList) {
                String mapKey = MapKeyEnum.YWMC.getKeyName();
                // A null YWMC is never collected, and the containsKey check lists each type once,
                // in first-seen order.
                Boolean conditiontrue = sqlxMap.containsKey(bjsc.get(mapKey));
                if (!conditiontrue && (null != bjsc.get(mapKey))) {
                    sqlxMap.put(bjsc.get(mapKey).toString(), bjsc.get(mapKey).toString());
                }
            }

            int dataMapSize = sqlxMap.size();
            Boolean hasdata = false;
            if (!regionList.isEmpty()) {
                int resultMapSize = regionList.size();
                resultmap = new LinkedHashMap<>(resultMapSize);
                for (Map regionMap : regionList) {
                    Iterator<Map.Entry<String, String>> sqlxIte = sqlxMap.entrySet().iterator();
                    Map<String, String> datamMap = new HashMap<>(dataMapSize);
                    while (sqlxIte.hasNext()) {
                        Map.Entry<String, String> sqlxEntry = sqlxIte.next();
                        for (Map bjsc : bjscList) {
                            // hasdata is reset for every row, so after the loop it is true only if
                            // the break fired on a match. The "0" fill below depends on that.
                            hasdata = false;
                            // QHDM, YJXZQ and, on a match, PJBJSC are converted with toString, so
                            // a null in any of them on a compared row throws NullPointerException.
                            Boolean conditiontrue = StringUtils.equals(regionMap.get(MapKeyEnum.QHDM.getKeyName()).toString(),
                                    bjsc.get(MapKeyEnum.YJXZQ.getKeyName()).toString())
                                    && sqlxEntry.getKey().equals(bjsc.get(MapKeyEnum.YWMC.getKeyName()));
                            if (conditiontrue) {
                                datamMap.put(sqlxEntry.getKey(), bjsc.get(MapKeyEnum.PJBJSC.getKeyName()).toString());
                                hasdata = true;
                                break;
                            }
                        }
                        if (!hasdata) {
                            datamMap.put(sqlxEntry.getKey(), "0");
                        }
                    }
                    // The region name is the outer key; two regions that share a name keep only
                    // the later table.
                    resultmap.put(regionMap.get(MapKeyEnum.QHMC.getKeyName()).toString(), datamMap);
                }
            } else {
                resultmap = new HashMap<>(1);
                Iterator<Map.Entry<String, String>> sqlxIte = sqlxMap.entrySet().iterator();
                Map<String, String> datamMap = new HashMap<>(dataMapSize);
                while (sqlxIte.hasNext()) {
                    Map.Entry<String, String> sqlxEntry = sqlxIte.next();
                    for (Map bjsc : bjscList) {
                        hasdata = false;
                        Boolean conditiontrue = sqlxEntry.getKey().equals(bjsc.get(MapKeyEnum.YWMC.getKeyName()));
                        if (conditiontrue) {
                            datamMap.put(sqlxEntry.getKey(), bjsc.get(MapKeyEnum.PJBJSC.getKeyName()).toString());
                            hasdata = true;
                            break;
                        }
                    }
                    if (!hasdata) {
                        datamMap.put(sqlxEntry.getKey(), "0");
                    }
                }
                // XZQMC must be present in map here; its value labels the single table.
                resultmap.put(map.get(ParamMapKeyEnum.XZQMC.getParamKeyName()).toString(), datamMap);
            }
        } else {
            // No rows yields an empty map, even when child regions exist.
            resultmap = new HashMap<>(1);
        }
        return resultmap;
    }

    /**
     * Also the row source for tsZszmBjlByMap, which reads QHMC, ZSL and ZML from these rows.
     */
    @Override
    public List<Map<String, String>> getZszmBjlByMap(Map<String, String> map) {
        return tjBdcbjlMapper.getZszmBjlByMap(map);
    }

    /**
     * Returns exactly three rows, one per month of the window that ends with the current month.
     * Each row is {TJY: two-digit month, ZSL, ZML}, defaulting to "0" and filled from the mapper
     * row with the same TJY. The caller's map is modified, since timeFormat, kssj and jssj are put
     * into it before the query.
     */
    @Override
    public List<Map<String, String>> syZszmBjlByMap(Map<String, String> map) {

        //近三个月的证书证明量，按月统计
        map.put("timeFormat", "month-format");
        //结束时间
        String jssj = DateUtil.getDateFormat(DateUtil.now(), "yyyy-MM");
        String kssj = null;
        //开始月份为两个月前，月份补零
        if ("01".equals(jssj.substring(5, 7)) || "02".equals(jssj.substring(5, 7))) {
            kssj = (Integer.parseInt(jssj.substring(0, 4)) - 1) + "" + "-" + (Integer.parseInt(jssj.substring(5, 7)) + 10);
        } else {
            if (Integer.parseInt(jssj.substring(5, 7)) < 12) {
                kssj = jssj.substring(0, 5) + "0" + (Integer.parseInt(jssj.substring(5, 7)) - 2);
            } else {
                kssj = jssj.substring(0, 5) + (Integer.parseInt(jssj.substring(5, 7)) - 2);
            }
        }
        //开始时间
        map.put("kssj", kssj);
        map.put("jssj", jssj);

        List<Map<String, String>> maps = tjBdcbjlMapper.syZszmBjlByMap(map);

        //中间月份
        List<Map<String, String>> result = new ArrayList<>();
        String zjy = null;
        // The middle month is the start month plus one, wrapping 12 to 01 and padding values below
        // 10. For example, start 08 gives 09, start 11 gives 12, and start 12 gives 01.
        if ("12".equals(kssj.substring(5, 7))) {
            zjy = "01";
        } else {
            if (Integer.parseInt(kssj.substring(5, 7)) < 9) {
                zjy = "0" + (Integer.parseInt(kssj.substring(5, 7)) + 1);
            } else {
                zjy = (Integer.parseInt(kssj.substring(5, 7)) + 1) + "";
            }
        }
        Map oneMap = new HashMap(4);
        oneMap.put("TJY", kssj.substring(5, 7));
        Map twoMap = new HashMap(4);
        twoMap.put("TJY", zjy);
        Map threeMap = new HashMap(4);
        threeMap.put("TJY", jssj.substring(5, 7));
        oneMap.put("ZSL", "0");
        oneMap.put("ZML", "0");
        twoMap.put("ZSL", "0");
        twoMap.put("ZML", "0");
        threeMap.put("ZSL", "0");
        threeMap.put("ZML", "0");

        if (maps.size() > 0) {
            // Each row is matched against the three months by TJY, which must be the same
            // two-digit string, such as "03" and not "3". Rows for other months are ignored, and a
            // later row with the same TJY overwrites an earlier one.
            for (Map<String, String> flag : maps) {

                if (oneMap.get("TJY").equals(flag.get("TJY"))) {
                    oneMap.put("ZSL", flag.get("ZSL"));
                    oneMap.put("ZML", flag.get("ZML"));
                } else if (twoMap.get("TJY").equals(flag.get("TJY"))) {
                    twoMap.put("ZSL", flag.get("ZSL"));
                    twoMap.put("ZML", flag.get("ZML"));
                } else if (threeMap.get("TJY").equals(flag.get("TJY"))) {
                    threeMap.put("ZSL", flag.get("ZSL"));
                    threeMap.put("ZML", flag.get("ZML"));
                }
            }
        }
        result.add(oneMap);
        result.add(twoMap);
        result.add(threeMap);

        return result;
    }

    /**
     * Builds a plain-text report of certificate (ZSL) and proof (ZML) counts per region from
     * getZszmBjlByMap. It inserts the report into TJ_DXNR with a random UUID id, type "1" and the
     * current time. Returns false when the query has no rows, when the Oracle driver class cannot
     * be loaded, or when the insert fails; returns true after a successful insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean tsZszmBjlByMap(Map<String, String> map) {
        List<Map<String, String>> zszmBjlByMap = tjBdcbjlMapper.getZszmBjlByMap(map);
        int size = zszmBjlByMap.size();
        if (0 == size) {
            return false;
        }
        String dxid = UUID.randomUUID().toString();
        String dxlx = "1";
        // tssj is the current time as "yyyy-MM-dd HH:mm:ss". tjsj takes its first 10, 7 or 4
        // characters for day, month or year format, and stays null for any other timeFormat.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tssj = sdf.format(DateUtil.now());
        String tjsj = null;
        if ("day-format".equals(map.get("timeFormat"))) {
            tjsj = tssj.substring(0, 10);
        }
        if ("month-format".equals(map.get("timeFormat"))) {
            tjsj = tssj.substring(0, 7);
        }
        if ("year-format".equals(map.get("timeFormat"))) {
            tjsj = tssj.substring(0, 4);
        }
        // The name of the region given in map's "fdm" heads the report and is repeated in the
        // totals sentence.
        String fdmMC = tjBdcbjlMapper.selectFdmMC(map.get("fdm"));
        int countZm = 0;
        int countZs = 0;
        StringBuilder stringZs = new StringBuilder();
        StringBuilder stringZm = new StringBuilder();
        int count = 0;
        // ZSL and ZML must parse as ints. A null or non-numeric value throws
        // NumberFormatException, which is not caught here, so the method fails rather than
        // returning false.
        for (Map<String, String> flag : zszmBjlByMap) {
            count += 1;
            countZs += Integer.parseInt(flag.get("ZSL"));
            countZm += Integer.parseInt(flag.get("ZML"));
            // The last row ends the lists with "；" and "。", earlier rows with ",". Example: rows A
            // (ZSL 3, ZML 1) and B (ZSL 5, ZML 2) give totals 8 and 3, certificates "A3本,B5本；" and
            // proofs "A1本,B2本。".
            if (count == size) {
                stringZs.append(flag.get("QHMC")).append(flag.get("ZSL")).append("本；");
                stringZm.append(flag.get("QHMC")).append(flag.get("ZML")).append("本。");
            } else {
                stringZs.append(flag.get("QHMC")).append(flag.get("ZSL")).append("本,");
                stringZm.append(flag.get("QHMC")).append(flag.get("ZML")).append("本,");
            }
        }
        String dxnr = null;
        // Exactly one of the four branches runs, chosen by which of kssj and jssj are present.
        // When only kssj is given, tjsj is printed as the end of the period.
        if (!(null == map.get("kssj")) && (null == map.get("jssj"))) {
            dxnr = fdmMC + "业务办理情况分析报告\n" + "统计时间为" + map.get("kssj") + "至" + tjsj + "，统计期内" + fdmMC + "共颁发证书" + countZs + "本，" +
                    "证明" + countZm + "本，市，县(区)证书证明发证详情如下：\n证书：" + stringZs.toString() +"证明: "+ stringZm.toString();
        }
        if ((null == map.get("kssj")) && !(null == map.get("jssj"))) {
            dxnr = fdmMC + "业务办理情况分析报告\n" + "统计时间至" + map.get("jssj") + "，统计期内" + fdmMC + "共颁发证书" + countZs + "本，" +
                    "证明" + countZm + "本，市，县(区)证书证明发证详情如下：\n证书：" + stringZs.toString() +"证明: "+ stringZm.toString();
        }
        if (!(null == map.get("kssj")) && !(null == map.get("jssj"))) {
            dxnr = fdmMC + "业务办理情况分析报告\n" + "统计时间为" + map.get("kssj") + "至" + map.get("jssj") + "，统计期内" + fdmMC + "共颁发证书" + countZs + "本，" +
                    "证明" + countZm + "本，市，县(区)证书证明发证详情如下：\n证书：" + stringZs.toString() +"证明: "+ stringZm.toString();
        }
        if ((null == map.get("kssj")) && (null == map.get("jssj"))) {
            dxnr = fdmMC + "业务办理情况分析报告\n" + "统计时间为" + tjsj + "，统计期内" + fdmMC + "共颁发证书" + countZs + "本，" +
                    "证明" + countZm + "本，市，县(区)证书证明发证详情如下：\n证书：" + stringZs.toString() +"证明: "+ stringZm.toString();
        }
        try {
            // Loading the driver class by name makes it available to DriverManager. If the class
            // is missing, the method returns false before any connection is tried.
            Class.forName("oracle.jdbc.OracleDriver");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The insert uses its own connection from the qjk.* settings instead of the mappers' data
        // source, so it runs under JDBC's default auto-commit. The try-with-resources closes the
        // connection even when the insert throws.
        try (Connection con = DriverManager.getConnection(url, user, pwd)) {
            String sql = "INSERT INTO TJ_DXNR (DXID,DXLX,GXSJ,DXNR) VALUES " +
                    "(?, ?,TO_DATE(?,'SYYYY-MM-DD HH24:MI:SS'),?)";
            PreparedStatement pt = con.prepareStatement(sql);
            pt.setString(1, dxid);
            pt.setString(2, dxlx);
            pt.setString(3, tssj);
            pt.setString(4, dxnr);
            pt.executeUpdate();
            pt.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public List<Map<String, String>> getBjlByMap(Map<String, String> map) {
        return tjBdcbjlMapper.getBjlByMap(map);
    }

    @Override
    public String getMaxZslByEjxzq() {
        return tjBdcbjlMapper.getMaxZslByEjxzq();
    }

    /**
     * Runs the paged statement getBjxlJgTzXxByPage and replaces each row's comma-separated QLR
     * with the decrypted names, rejoined with commas: "x,y" becomes decrypt(x) + "," + decrypt(y).
     * A null page or an empty row list is returned untouched.
     */
    @Override
    public Page<Map<String, Object>> getBjxlJgTzXxByPage(Pageable pageable, Map map) {
        Page<Map<String, Object>> dataPaging = repo.selectPaging("getBjxlJgTzXxByPage", map, pageable);
        if (dataPaging != null) {
            List<Map<String, Object>> bjxlList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bjxlList)) {
                try {
                    // In SM4 mode, getConnect must run before any decrypt call; the getClose in
                    // finally pairs with it, even on the early return from the catch.
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String, Object> bjxlMap : bjxlList) {
                        if (null != bjxlMap.get("QLR")) {
                            String[] name = bjxlMap.get("QLR").toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                }
                            }
                            // Drops the comma appended after the last name.
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bjxlMap.put("QLR", qlrmcs);
                        }
                    }
                } catch (Exception e) {
                    // On any error, logged here, the page is returned as is. Rows handled before the
                    // failure hold decrypted names; the rest still hold the stored values.
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    @Override
    public String getQhdmByQhmc(String qhmc) {
        return tjBdcbjlMapper.getQhdmByQhmc(qhmc);
    }

    /**
     * Writes the efficiency ledger to Excel under the name 办件效率监管台账. Each export row becomes a
     * LinkedHashMap of nine labelled columns in fixed order, with null fields written as empty
     * strings and QLR decrypted. When the query returns nothing, one all-blank row with the same
     * nine keys is written instead.
     */
    @Override
    public void bjxlDataExport(HttpServletResponse response, Map map) {

        List<Map<String, Object>> dataList = tjBdcbjlMapper.getBjxlJgTzXxExportData(map);
        // The 9 is only an initial capacity; the list grows to one entry per exported row.
        List<Map<String, String>> list = new ArrayList<>(9);

        if (CollectionUtils.isNotEmpty(dataList)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    Map<String, String> map1 = new LinkedHashMap<>();
                    if (dataList.get(i).get("BDCDYH") != null) {
                        map1.put("不动产单元号", dataList.get(i).get("BDCDYH").toString());
                    } else {
                        map1.put("不动产单元号", "");
                    }
                    // 权利人
                    if (dataList.get(i).get("QLR") != null && StringUtils.isNotBlank(dataList.get(i).get("QLR").toString())) {
                        String qlr = dataList.get(i).get("QLR").toString();
                        // With several owners, blank parts are skipped, each remaining part is
                        // decrypted, and the leading comma is stripped, so "x,,y" gives decrypt(x)
                        // + "," + decrypt(y). A value without a comma is decrypted whole.
                        if (StringUtils.contains(qlr, ",")) {
                            String qlrs[] = qlr.split(",");
                            String qlrmc = "";
                            for (String qlrTemp : qlrs) {
                                if (StringUtils.isNotBlank(qlrTemp)) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                    } else {
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                    }
                                    qlrmc = qlrmc + "," + qlrTemp;
                                }
                            }
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1, qlrmc.length());
                            map1.put("权利人", qlrmc);
                        } else {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                map1.put("权利人", qlrmc);
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(qlr);
                                map1.put("权利人", qlrmc);
                            }
                        }
                    } else {
                        map1.put("权利人", "");
                    }
                    if (dataList.get(i).get("ZL") != null) {
                        map1.put("坐落", dataList.get(i).get("ZL").toString());
                    } else {
                        map1.put("坐落", "");
                    }
                    if (dataList.get(i).get("CQZH") != null) {
                        map1.put("产权证号", dataList.get(i).get("CQZH").toString());
                    } else {
                        map1.put("产权证号", "");
                    }
                    if (dataList.get(i).get("SLSJ") != null) {
                        // The key "受理时间 " ends in a space, and the blank row below uses the same
                        // spelling, so both row shapes share one key set.
                        map1.put("受理时间 ", dataList.get(i).get("SLSJ").toString());
                    } else {
                        map1.put("受理时间 ", "");
                    }
                    if (dataList.get(i).get("DBSJ") != null) {
                        map1.put("登簿时间", dataList.get(i).get("DBSJ").toString());
                    } else {
                        map1.put("登簿时间", "");
                    }
                    if (dataList.get(i).get("CQSJ") != null) {
                        map1.put("超期时间", dataList.get(i).get("CQSJ").toString());
                    } else {
                        map1.put("超期时间", "");
                    }
                    if (dataList.get(i).get("BJSC") != null) {
                        map1.put("办件时长", dataList.get(i).get("BJSC").toString());
                    } else {
                        map1.put("办件时长", "");
                    }
                    if (dataList.get(i).get("QHMC") != null) {
                        map1.put("行政区", dataList.get(i).get("QHMC").toString());
                    } else {
                        map1.put("行政区", "");
                    }
                    list.add(map1);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // If decryption throws, the exception is rethrown and nothing is exported.
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            Map<String, String> map2 = new LinkedHashMap<>(9);
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("坐落", "");
            map2.put("产权证号", "");
            map2.put("受理时间 ", "");
            map2.put("登簿时间", "");
            map2.put("超期时间", "");
            map2.put("办件时长", "");
            map2.put("行政区", "");
            list.add(map2);
        }
        try {
            // Export errors are logged and not rethrown; the method returns normally either way.
            ExportUtils.ExportExcel(response, "办件效率监管台账", list);
        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }

    }

    /**
     * Applies the same paging and per-field decryption as getBjxlJgTzXxByPage to two
     * comma-separated fields per row: owner names QLRMC and owner ID numbers QLRZJH. Each field is
     * split, decrypted part by part and rejoined with commas on its own.
     */
    @Override
    public Page<Map<String, Object>> getZszmJgTzXxByPage(Pageable pageable, Map map) {
        Page<Map<String, Object>> dataPaging = repo.selectPaging("getZszmJgTzXxByPage", map, pageable);
        if (dataPaging != null) {
            List<Map<String, Object>> bjxlList = dataPaging.getRows();
            if (CollectionUtils.isNotEmpty(bjxlList)) {
                try {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getConnect();
                    }
                    for (Map<String, Object> bjxlMap : bjxlList) {
                        if (null != bjxlMap.get("QLRMC")) {
                            String[] name = bjxlMap.get("QLRMC").toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bjxlMap.put("QLRMC", qlrmcs);
                        }
                        // QLRZJH gets the same treatment, with the local names reused from the
                        // QLRMC step.
                        if (null != bjxlMap.get("QLRZJH")) {
                            String[] name = bjxlMap.get("QLRZJH").toString().split(",");
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < name.length; i++) {
                                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                    String qlrmc = NmYwSm4DecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                } else {
                                    String qlrmc = AESDecryptUtil.decrypt(name[i]);
                                    sb.append(qlrmc + ',');
                                }
                            }
                            String qlrmcs = sb.substring(0, sb.length() - 1);
                            bjxlMap.put("QLRZJH", qlrmcs);
                        }
                    }
                } catch (Exception e) {
                    logger.error(e.toString() + "_" + e.getMessage(), e);
                    return dataPaging;
                } finally {
                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                        NmYwSm4DecryptUtil.getClose();
                    }
                }
            }

        }
        return dataPaging;
    }

    /**
     * Writes the certificate ledger to Excel as 证书证明监管台账, with fourteen labelled columns per row
     * and empty strings for nulls. Owner names QLRMC and ID numbers QLRZJH are decrypted the same
     * way bjxlDataExport decrypts QLR. An empty query result gives one all-blank row with the same
     * fourteen keys.
     */
    @Override
    public void zszmDataExport(HttpServletResponse response, Map map) {

        List<Map<String, Object>> dataList = tjBdcbjlMapper.getZszmJgTzXxExportData(map);
        List<Map<String, String>> list = new ArrayList<>(9);

        if (CollectionUtils.isNotEmpty(dataList)) {
            try {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    // The capacity 14 matches the column count, and the insertion order below
                    // fixes the key order of every row.
                    Map<String, String> map1 = new LinkedHashMap<>(14);
                    if (dataList.get(i).get("QHMC") != null) {
                        map1.put("行政区名称", dataList.get(i).get("QHMC").toString());
                    } else {
                        map1.put("行政区名称", "");
                    }
                    if (dataList.get(i).get("QHDM") != null) {
                        map1.put("行政区代码", dataList.get(i).get("QHDM").toString());
                    } else {
                        map1.put("行政区代码", "");
                    }
                    if (dataList.get(i).get("CQZH") != null) {
                        map1.put("不动产权证号", dataList.get(i).get("CQZH").toString());
                    } else {
                        map1.put("不动产权证号", "");
                    }
                    if (dataList.get(i).get("BDCDYH") != null) {
                        map1.put("不动产单元号", dataList.get(i).get("BDCDYH").toString());
                    } else {
                        map1.put("不动产单元号", "");
                    }
                    if (dataList.get(i).get("QLRMC") != null && StringUtils.isNotBlank(dataList.get(i).get("QLRMC").toString())) {
                        String qlr = dataList.get(i).get("QLRMC").toString();
                        if (StringUtils.contains(qlr, ",")) {
                            String qlrs[] = qlr.split(",");
                            String qlrmc = "";
                            for (String qlrTemp : qlrs) {
                                if (StringUtils.isNotBlank(qlrTemp)) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        qlrTemp = NmYwSm4DecryptUtil.decrypt(qlrTemp);
                                    } else {
                                        qlrTemp = AESDecryptUtil.decrypt(qlrTemp);
                                    }
                                    qlrmc = qlrmc + "," + qlrTemp;
                                }
                            }
                            qlrmc = qlrmc.isEmpty() ? qlrmc : qlrmc.substring(1, qlrmc.length());
                            map1.put("权利人", qlrmc);
                        } else {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrmc = NmYwSm4DecryptUtil.decrypt(qlr);
                                map1.put("权利人", qlrmc);
                            } else {
                                String qlrmc = AESDecryptUtil.decrypt(qlr);
                                map1.put("权利人", qlrmc);
                            }
                        }
                    } else {
                        map1.put("权利人", "");
                    }
                    // Blank parts are skipped and the leading comma is removed, as for the owner
                    // names above.
                    if (dataList.get(i).get("QLRZJH") != null && StringUtils.isNotBlank(dataList.get(i).get("QLRZJH").toString())) {
                        String qlrzjh = dataList.get(i).get("QLRZJH").toString();
                        if (StringUtils.contains(qlrzjh, ",")) {
                            String qlrzjhs[] = qlrzjh.split(",");
                            String qlrzjhJm = "";
                            for (String qlrzjhTemp : qlrzjhs) {
                                if (StringUtils.isNotBlank(qlrzjhTemp)) {
                                    if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                        qlrzjhTemp = NmYwSm4DecryptUtil.decrypt(qlrzjhTemp);
                                    } else {
                                        qlrzjhTemp = AESDecryptUtil.decrypt(qlrzjhTemp);
                                    }
                                    qlrzjhJm = qlrzjhJm + "," + qlrzjhTemp;
                                }
                            }
                            qlrzjhJm = qlrzjhJm.isEmpty() ? qlrzjhJm : qlrzjhJm.substring(1, qlrzjhJm.length());
                            map1.put("权利人证件号", qlrzjhJm);
                        } else {
                            if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                                String qlrzjhJm = NmYwSm4DecryptUtil.decrypt(qlrzjh);
                                map1.put("权利人证件号", qlrzjhJm);
                            } else {
                                String qlrzjhJm = AESDecryptUtil.decrypt(qlrzjh);
                                map1.put("权利人证件号", qlrzjhJm);
                            }
                        }
                    } else {
                        map1.put("权利人证件号", "");
                    }
                    if (dataList.get(i).get("QLRDH") != null) {
                        map1.put("权利人电话", dataList.get(i).get("QLRDH").toString());
                    } else {
                        map1.put("权利人电话", "");
                    }
                    if (dataList.get(i).get("QLLXMC") != null) {
                        map1.put("权利类型", dataList.get(i).get("QLLXMC").toString());
                    } else {
                        map1.put("权利类型", "");
                    }
                    if (dataList.get(i).get("TDYTMC") != null) {
                        map1.put("土地用途", dataList.get(i).get("TDYTMC").toString());
                    } else {
                        map1.put("土地用途", "");
                    }
                    if (dataList.get(i).get("FWYTMC") != null) {
                        map1.put("房屋用途", dataList.get(i).get("FWYTMC").toString());
                    } else {
                        map1.put("房屋用途", "");
                    }
                    if (dataList.get(i).get("TDSYQLXMC") != null) {
                        map1.put("土地使用权类型", dataList.get(i).get("TDSYQLXMC").toString());
                    } else {
                        map1.put("土地使用权类型", "");
                    }
                    if (dataList.get(i).get("DJLX") != null) {
                        map1.put("登记类型", dataList.get(i).get("DJLX").toString());
                    } else {
                        map1.put("登记类型", "");
                    }
                    if (dataList.get(i).get("MJ") != null) {
                        // "面积 " carries a trailing space, matched exactly by the blank row's key.
                        map1.put("面积 ", dataList.get(i).get("MJ").toString());
                    } else {
                        map1.put("面积 ", "");
                    }
                    if (dataList.get(i).get("DJSJ") != null) {
                        map1.put("登记时间", dataList.get(i).get("DJSJ").toString());
                    } else {
                        map1.put("登记时间", "");
                    }

                    list.add(map1);
                }
            } catch (Exception e) {
                // Wrapping keeps the original cause, and finally still closes the SM4 connection
                // before the exception leaves.
                throw new IllegalStateException(e);
            } finally {
                if (NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4) {
                    NmYwSm4DecryptUtil.getClose();
                }
            }

        } else {
            Map<String, String> map2 = new LinkedHashMap<>(14);
            map2.put("行政区名称", "");
            map2.put("行政区代码", "");
            map2.put("不动产权证号", "");
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("权利人证件号", "");
            map2.put("权利人电话", "");
            map2.put("权利类型", "");
            map2.put("土地用途", "");
            map2.put("房屋用途", "");
            map2.put("土地使用权类型", "");
            map2.put("登记类型", "");
            map2.put("面积 ", "");
            map2.put("登记时间", "");
            list.add(map2);
        }

        try {
            // As in bjxlDataExport, an export failure is only logged and the method returns
            // normally.
            ExportUtils.ExportExcel(response, "证书证明监管台账", list);
        } catch (Exception e) {
            logger.error(e.toString() + "_" + e.getMessage(), e);
        }

    }

    /**
     * Pass-through: the map goes to the mapper unchanged, and its rows are returned as is.
     */
    @Override
    public List<Map<String, String>> getZszmSyqk(Map<String, String> map) {
        return tjBdcbjlMapper.getZszmSyqk(map);
    }

    @Override
    public List<Map<String, String>> getAkTjqk(Map<String, String> map) {
        return tjBdcbjlMapper.getAkTjqk(map);
    }
}
