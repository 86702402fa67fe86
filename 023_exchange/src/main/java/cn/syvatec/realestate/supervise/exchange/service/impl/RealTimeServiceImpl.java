/*
 * Moves records between JSON payloads and database tables whose names and columns come from
 * configuration rows read through RealTimeMapper. getJsonCode parses raw reply strings and, inside
 * one transaction, hands each data array to the four-argument saveQlxx. That method walks every
 * request number and table code and calls the six-argument saveQlxx, which builds and runs one
 * insert per record. The two fetchFkjg methods read the configured columns of each table back for
 * one request number, and saveSqdh writes the request row itself. Time columns of gx_cfdj,
 * gx_ygdj, gx_yydj and gx_nydsyq go through to_date on write and to_char on read, both with the
 * same pattern.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.realestate.supervise.exchange.dao.mapper.RealTimeMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCxsq;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.model.Bdccxqq;
import cn.syvatec.realestate.supervise.exchange.service.RealTimeService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("realTimeService")
public class RealTimeServiceImpl implements RealTimeService {
    private static final Logger LOGGER = LoggerFactory.getLogger(RealTimeServiceImpl.class);

    @Autowired
    private RealTimeMapper realTimeMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Override
    public List<Map<String, Object>> fetchQxUrl(String jsqhdm) {
        List<Map<String, Object>> resultList = null;
        // A DataAccessException is logged with its class name as the message and rethrown
        // unchanged, so callers still see the failure; fetchBmc follows the same pattern.
        try {
            resultList = realTimeMapper.fetchQxUrl(jsqhdm);
        } catch (DataAccessException e) {
            LOGGER.error(DataAccessException.class.getName(), e);
            throw e;
        }

        return resultList;
    }

    @Override
    public List<Map<String, String>> fetchBmc(String ywlb) {
        List<Map<String, String>> resultList = null;
        try {
            resultList = realTimeMapper.fetchBmc(ywlb);
        } catch (DataAccessException e) {
            LOGGER.error(DataAccessException.class.getName(), e);
            throw e;
        }

        return resultList;
    }

    /**
     * Inserts each element of qlxx as one row of table bmc, using the field definitions of table
     * code bdm to pick which keys become columns. An AppException for a missing required field
     * stops the loop, and records earlier in the array have already gone to the mapper; when
     * called from getJsonCode they are rolled back with its transaction.
     */
    @Override
    public void saveQlxx(JSONArray qlxx, String bmc, String bdm, String sqdh, String jrxzqhdm, String wsbh) {
        for (int i = 0; i < qlxx.size(); i++) {
            try {
                JSONObject qlxxJSONObject = qlxx.getJSONObject(i);
                Set<String> bzdSet = qlxxJSONObject.keySet();//获取该记录的键集合
                StringBuilder bzdSb = new StringBuilder();
                StringBuilder bzdValueSb = new StringBuilder();
                // Field definitions are queried again for every record; each row supplies the
                // column code ZDDM and the flag SFBT.
                List<Map<String, String>> zdList = realTimeMapper.fetchBzdmc(bdm);
                String sfbt = "";
                for (Map<String, String> zd : zdList) {
                    sfbt = zd.get("SFBT");
                    // SFBT equal to "1" marks a required field: an absent key, a JSON null or a
                    // whitespace-only value rejects the record before any column is built.
                    if ("1".equals(sfbt) &&
                            (qlxxJSONObject.getString(zd.get("ZDDM")) == null || StringUtils.isBlank(qlxxJSONObject.getString(zd.get("ZDDM"))))) {
                        throw new AppException("必填字段：" + zd.get("ZDDM") + "为空");
                    }
                }
                // Only keys that match a ZDDM exactly, case included, become columns; any other
                // key in the record is dropped without notice.
                for (String bzd : bzdSet) {
                    boolean flag = false;
                    for (Map<String, String> zd : zdList) {
                        if (StringUtils.equals(bzd, zd.get("ZDDM"))) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        // Column name and value are appended in the same pass, so the nth entries
                        // of both lists always line up.
                        bzdSb.append("" + bzd + ",");//如果有多个就是bzd1,bzd2,bzd3
                        // For the four listed tables, a key ending in sj in any case is written
                        // through to_date, so key djsj with value v becomes to_date('v',
                        // 'yyyy-MM-dd hh24:mi:ss'); other tables and keys get a plain quoted
                        // literal.
                        boolean mark = bzd.toLowerCase().endsWith("sj")
                                && ("gx_cfdj".equals(bmc) || "gx_ygdj".equals(bmc) || "gx_yydj".equals(bmc) || "gx_nydsyq".equals(bmc));
                        if (qlxxJSONObject.getString(bzd) != null) {
                            if (mark) {
                                bzdValueSb.append("to_date('" + escapeSql(qlxxJSONObject.getString(bzd)) + "', 'yyyy-MM-dd hh24:mi:ss'),");
                            } else {
                                bzdValueSb.append("'" + escapeSql(qlxxJSONObject.getString(bzd)) + "',");//bzd值1，bzd值2,bzd值3
                            }
                        } else {
                            // A key present with a JSON null value is stored as the empty literal.
                            bzdValueSb.append("'',");
                        }
                    }
                }
                // 这块写死的
                bzdSb.append("id,");
                // The fixed columns go last and xzqhdm has no trailing comma, which closes both
                // lists: a record {a: x} with a as a known field gives columns
                // a,id,sqdh,wsbh,xzqhdm and values 'x','<new id>','<sqdh>','<wsbh>','<xzqhdm>'.
                bzdValueSb.append("'" + UUIDGenerator.generate18() + "',");
                bzdSb.append("sqdh,");
                bzdValueSb.append("'" + escapeSql(sqdh) + "',");
                bzdSb.append("wsbh,");
                bzdValueSb.append("'" + escapeSql(wsbh) + "',");
                bzdSb.append("xzqhdm");
                bzdValueSb.append("'" + escapeSql(jrxzqhdm) + "'");
                Map<String, Object> param = Maps.newHashMap();
                param.put("bmc", bmc);
                param.put("bzd", bzdSb.toString());
                param.put("bzdValue", bzdValueSb.toString());
                realTimeMapper.saveQlxx(param);
            } catch (DataAccessException e) {
                LOGGER.error(DataAccessException.class.getName(), e);
                throw e;
            }
        }
    }

    // 单引号转义，避免拼接的值破坏SQL语句
    private static String escapeSql(String value) {
        // Doubling each single quote keeps the value inside its literal, so a'b becomes a''b.
        return StringUtils.replace(value, "'", "''");
    }

    /**
     * Finds which tables and columns make up a result for institution jgbs and business type ywlb,
     * then reads those columns of each table for request number cxsqdh. The map is keyed by table
     * code bdm, so a later row with the same bdm replaces an earlier one.
     */
    @Override
    public Map<String, List<Map<String, Object>>> fetchFkjg(String cxsqdh, String jgbs, String ywlb) {
        Map<String, List<Map<String, Object>>> resultMap = Maps.newHashMap();
        List<Map<String, String>> jgBmcAndZdList = realTimeMapper.fetchJgBmcAndZd(jgbs, ywlb);
        for (Map<String, String> jgBmcAndZd : jgBmcAndZdList) {
            String bdm = MapUtils.getString(jgBmcAndZd, "bdm");
            String bmc = MapUtils.getString(jgBmcAndZd, "bmc");
            String zddm = MapUtils.getString(jgBmcAndZd, "zddm");
            String[] zdArray = zddm.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            // For the four tables, each column ending in sj becomes to_char(col, 'yyyy-MM-dd
            // hh24:mi:ss') col and keeps its name as alias, so qlr,cfsj turns into
            // qlr,to_char(cfsj, ...) cfsj; the last comma is then cut off.
            boolean flag = "gx_cfdj".equals(bmc) || "gx_ygdj".equals(bmc) || "gx_yydj".equals(bmc) || "gx_nydsyq".equals(bmc);
            if (flag) {
                for (int i = 0; i < zdArray.length; i++) {
                    if (zdArray[i].toLowerCase().endsWith("sj")) {
                        stringBuilder.append("to_char(" + zdArray[i] + ", 'yyyy-MM-dd hh24:mi:ss') " + zdArray[i] + "").append(",");
                    } else {
                        stringBuilder.append(zdArray[i]).append(",");
                    }
                }
                if (stringBuilder.length() != 0) {
                    zddm = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
            }

            List<Map<String, Object>> resultList = realTimeMapper.fetchBsj(bmc, zddm, cxsqdh);
            resultMap.put(bdm, resultList);
        }

        return resultMap;
    }

    /**
     * Records a new query request for institution cxjgbs: the request number comes from
     * bdccxqq.getQxdh(), status starts at "0", the request time is now, cxlb is fixed to "1" and a
     * blank query range falls back to "1".
     */
    @Override
    public void saveSqdh(String cxjgbs, String xzqhdm, String ywlb, Bdccxqq bdccxqq) {
        Example gxJgExample = new Example(GxJg.class);
        gxJgExample.createCriteria().andEqualTo("cxjgbs", cxjgbs);
        List<GxJg> gxJgList = entityMapper.selectByExample(gxJgExample);
        GxCxsq gxCxsq = new GxCxsq();
        gxCxsq.setSqdh(bdccxqq.getQxdh());
        gxCxsq.setCxzt("0");
        gxCxsq.setSqsj(new Date());
        gxCxsq.setCxjgbs(cxjgbs);
        gxCxsq.setXzqhdm(xzqhdm);
        gxCxsq.setYwlbdm(ywlb);
        // 如果传了查询范围,按照传来的
        if (StringUtils.isNotBlank(bdccxqq.getCxfw())) {
            gxCxsq.setCxfw(bdccxqq.getCxfw());
        } else {
            gxCxsq.setCxfw("1");
        }
        gxCxsq.setCxlb("1");
        // Only the first institution row is used; with fkqx 3 the limit rwqx is stored as "72".
        // With no matching row, rwqx and cxdw stay unset.
        if (CollectionUtils.isNotEmpty(gxJgList)) {
            gxCxsq.setRwqx(Integer.toString(gxJgList.get(0).getFkqx() * 24));
            gxCxsq.setCxdw(gxJgList.get(0).getCxjgmc());
        }
        entityMapper.insertSelective(gxCxsq);
    }

    /**
     * Same lookup as the three-argument fetchFkjg, but tables are read only when cxzt is "1"; any
     * other status, null included, gives every table code an empty list without querying.
     */
    @Override
    public Map<String, List<Map<String, Object>>> fetchFkjg(String cxsqdh, String jgbs, String ywlb, String cxzt) {
        Map<String, List<Map<String, Object>>> resultMap = Maps.newHashMap();
        List<Map<String, String>> jgBmcAndZdList = realTimeMapper.fetchJgBmcAndZd(jgbs, ywlb);
        for (Map<String, String> jgBmcAndZd : jgBmcAndZdList) {
            String bdm = MapUtils.getString(jgBmcAndZd, "bdm");
            String bmc = MapUtils.getString(jgBmcAndZd, "bmc");
            String zddm = MapUtils.getString(jgBmcAndZd, "zddm");
            if ("1".equals(cxzt)) {
                String[] zdArray = zddm.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                boolean flag = "gx_cfdj".equals(bmc) || "gx_ygdj".equals(bmc) || "gx_yydj".equals(bmc) || "gx_nydsyq".equals(bmc);
                if (flag) {
                    for (int i = 0; i < zdArray.length; i++) {
                        if (zdArray[i].toLowerCase().endsWith("sj")) {
                            stringBuilder.append("to_char(" + zdArray[i] + ", 'yyyy-MM-dd hh24:mi:ss') " + zdArray[i] + "").append(",");
                        } else {
                            stringBuilder.append(zdArray[i]).append(",");
                        }
                    }
                    if (stringBuilder.length() != 0) {
                        zddm = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                }
                List<Map<String, Object>> resultList = realTimeMapper.fetchBsj(bmc, zddm, cxsqdh);
                // Result keys are the upper-cased column names, and each configured column that is
                // missing or null in a row is filled with an empty string; the plain names in
                // zdArray still match because to_char columns keep their name as alias.
                for (Map<String, Object> result : resultList) {
                    for (int i = 0; i < zdArray.length; i++) {
                        if (result.get(zdArray[i].toUpperCase()) == null) {
                            result.put(zdArray[i].toUpperCase(), "");
                        }
                    }
                }
                resultMap.put(bdm, resultList);
            } else {
                resultMap.put(bdm, new ArrayList<>());
            }
        }

        return resultMap;
    }

    /**
     * Walks the data array of one reply: each element with a non-blank cxsqdh carries a cxsqjg
     * array whose objects map table codes to arrays of records. Null elements and elements without
     * cxsqdh are skipped.
     */
    @Override
    public void saveQlxx(JSONArray jsonDataArray, List<Map<String, String>> bmcList, String jrxzqhdm, String wsbh) {
        for (int i = 0; i < jsonDataArray.size(); i++) {
            JSONObject jsonObject = jsonDataArray.getJSONObject(i);
            if (null != jsonObject && StringUtils.isNotBlank(jsonObject.getString("cxsqdh"))) {
                String cxsqdh = jsonObject.getString("cxsqdh");
                //入库
                JSONArray cxsqjgArray = jsonObject.getJSONArray("cxsqjg");
                if (CollectionUtils.isNotEmpty(cxsqjgArray)) {
                    for (int j = 0; j < cxsqjgArray.size(); j++) {
                        JSONObject cxsqjgObject = cxsqjgArray.getJSONObject(j);
                        Set<String> cxsqjgkeySet = cxsqjgObject.keySet();
                        for (String cxsqjgkey : cxsqjgkeySet) {
                            // wsbh sits beside the table codes but is not a table; the wsbh
                            // argument of this method is what gets stored.
                            if ("wsbh".equals(cxsqjgkey)) {
                                continue;
                            }
                            JSONArray cxsqjg = cxsqjgObject.getJSONArray(cxsqjgkey);
                            // The key serves as table code bdm, getBmc turns it into the table
                            // name, and cxsqdh becomes the sqdh column.
                            this.saveQlxx(cxsqjg, this.getBmc(bmcList, cxsqjgkey), cxsqjgkey, cxsqdh, jrxzqhdm, wsbh);
                        }
                    }
                }
            }
        }

    }

    /**
     * Each string must hold a head object with xzqdm and may hold a data array; zjhm is stored as
     * wsbh. All inserts run in this transaction, which rolls back on any exception, and "0000" is
     * returned only after every string is stored.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String getJsonCode(List<String> jsonList, List<Map<String, String>> bmcList, String zjhm) {
        //入库
        for (String json : jsonList) {
            JSONObject resultJson = JSONObject.parseObject(json);
            JSONArray jsonDataArray = resultJson.getJSONArray("data");
            JSONObject jsonHead = resultJson.getJSONObject("head");
            if (CollectionUtils.isNotEmpty(jsonDataArray)) {
                saveQlxx(jsonDataArray, bmcList, jsonHead.getString("xzqdm"), zjhm);
            }
        }
        return "0000";
    }

    /**
     * Returns the bmc of the first entry whose bdm equals the given code, or null when the list is
     * empty or nothing matches.
     */
    private String getBmc(List<Map<String, String>> bmcList, String bdm) {
        if (bmcList.size() == 0) {
            return null;
        }
        String bmc = null;
        for (Map<String, String> bmcMap : bmcList) {
            if (StringUtils.equals(bmcMap.get("bdm"), bdm)) {
                bmc = bmcMap.get("bmc");
                break;
            }
        }

        return bmc;
    }
}
