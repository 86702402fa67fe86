/*
 * Compares registration records from two sources with the archived ba_ tables and stores what
 * differs or is missing. dzzzComparison samples a district's electronic licences, saves a
 * comparison entry for each and runs a CheckLibraryComparisonThread per licence that calls back
 * libraryComparison; jzcxComparison samples rights-holder rows, drops repeated unit numbers,
 * fetches a token and runs a RealTimeQueryComparisonThread per row that calls
 * realTimeQueryComparison against the exchange service. Both paths write difference rows with
 * field details, missing rows, per-city reconciliation rows and a result code. The static token is
 * shared by all worker threads. The other methods move reviewed rows between the missing,
 * difference and valid tables.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ConsistencyMapper;
import cn.syvatec.realestate.supervise.platform.model.JgJkdzLog;
import cn.syvatec.realestate.supervise.platform.model.consistency.AccessDataBaseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.ElectronicLicenseObject;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgBdzdmmxsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgByzsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgByzzdmx;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgDzzzbdjl;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgJzcxbdjl;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgSjqssj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzByzsj;
import cn.syvatec.realestate.supervise.platform.model.consistency.JgYxzSjqssj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaCfdj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaDyaq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaFdcq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaGjzwsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaHysyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaJsydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaLq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaNydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaTdsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaYgdj;
import cn.syvatec.realestate.supervise.platform.model.consistency.access.BaYydj;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.Cxsqjg;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.Data;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeCf;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeDyaq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeFdcq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeGjzwsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeHysyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeJsydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeLq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeNydsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeTdsyq;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeYg;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.GxPeYy;
import cn.syvatec.realestate.supervise.platform.model.consistency.jzcx.ResponseObject;
import cn.syvatec.realestate.supervise.platform.service.ConsistencyService;
import cn.syvatec.realestate.supervise.platform.service.JgJkdzLogService;
import cn.syvatec.realestate.supervise.platform.thread.CheckLibraryComparisonThread;
import cn.syvatec.realestate.supervise.platform.thread.RealTimeQueryComparisonThread;
import cn.syvatec.realestate.supervise.platform.thread.ThreadEngine;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

/**
 * 一致性比对
 **/
@Service
public class ConsistencyServiceImpl implements ConsistencyService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConsistencyServiceImpl.class);

    /**
     * Prefix of the per-city reconciliation detail table; saveBdzdmxsj appends the city code
     * looked up from the district code, so a city code of 3205 yields the table name
     * JG_BDZDMXSJ_3205.
     */
    private static final String JGBDZDMXSJ = "JG_BDZDMXSJ_";

    private static final String DEFAULT_DATE = "1900-01-01";

    /**
     * Static, so one value is shared by every comparison thread and bean instance. jzcxComparison
     * fills it before dispatching workers, realTimeQueryComparison fills it lazily when it is
     * still empty, and it is replaced when the realtime API answers 2002 or 2003. queryToken
     * returns an empty string when the fetch fails, so empty here means no usable token yet.
     */
    private static String token = "";

    @Autowired
    private ConsistencyMapper consistencyMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private ThreadEngine threadEngine;
    @Autowired
    private JgJkdzLogService jgJkdzLogService;
    @Autowired
    private ConsistencyRollServiceImpl consistencyRoll;

    /**
     * Exchange settings read once when the bean is built: the base URL gets "/api/v1/bdc/token" or
     * "/api/v1/bdc/query/realtime" appended, and the institution code, user name and password are
     * sent in the token and query envelopes.
     */
    private String exchangeBdcQueryUrl = AppConfig.getProperty("exchange.bdc.query.url");
    private String exchangeCxjgbs = AppConfig.getProperty("exchange.token.jgbs");
    private String exchangeJryhm = AppConfig.getProperty("exchange.token.yhm");
    private String exchangeJrmm = AppConfig.getProperty("exchange.token.mm");
    private String exchangeYwlb = AppConfig.getProperty("exchange.realtime.ywlb");
    /**
     * When true, archive queries go to per-district tables whose names are the base name plus "_"
     * and the district code, for example ba_ql_ followed by qxdm; when false, the mapper methods
     * without the New suffix are used against unsuffixed tables.
     */
    private boolean shardingEnable = AppConfig.getBooleanProperty("platform.sharding.enable");
    /**
     * Read only by libraryComparison, where it adds the licence status versus archive qszt check
     * to the unit-number check.
     */
    private boolean qsztCompareFlag = AppConfig.getBooleanProperty("consistency.dzzzComparison.qszt.flag");


    /**
     * Batch entry for the licence comparison. cqsl is the sample size: licences come first from
     * the new library and any shortfall is taken from the old one. Each licence gets a persisted
     * comparison entry before its worker is created, so the worker can write the result onto that
     * entry. A blank dwdw does nothing.
     */
    @Override
    public void dzzzComparison(String dwdw) {
        int cqsl = AppConfig.getIntProperty("comparison.dzzz.quart.cqsl");
        //获取备案证书信息
        if (StringUtils.isNotBlank(dwdw)) {
            //新库证书信息
            List<ElectronicLicenseObject> electronicLicenseObjectList = consistencyMapper.getELicenseInfo(dwdw, cqsl);
            int newElicenseSize = electronicLicenseObjectList.size();
            // Tops up from the old library only when the new one returned fewer than cqsl rows;
            // with cqsl 100 and 70 new rows, 30 old rows are requested and appended after the new
            // ones.
            if (cqsl > newElicenseSize) {
                int oldElicenseSize = cqsl - newElicenseSize;
                List<ElectronicLicenseObject> oldElectronicLicenseObjectList = consistencyMapper.getOldELicenseInfo(dwdw, oldElicenseSize);
                electronicLicenseObjectList.addAll(oldElectronicLicenseObjectList);
            }
            //开始比较
            if (CollectionUtils.isNotEmpty(electronicLicenseObjectList)) {
                List<CheckLibraryComparisonThread> checkLibraryComparisonThreads = new ArrayList<>();
                // One timestamp for the whole batch, so every comparison entry written in this run
                // carries the same bdsj.
                Date bdsj = new Date();
                for (ElectronicLicenseObject electronicLicenseObject : electronicLicenseObjectList) {
                    // Saved synchronously here, not inside the thread, so the entry already has
                    // its id when the worker later sets bdjg and saves it again with saveOrUpdate.
                    JgDzzzbdjl jgDzzzbdjl = saveDzzzBdjl(electronicLicenseObject.getBdcqzh(), electronicLicenseObject.getQxdm(), bdsj);
                    CheckLibraryComparisonThread checkLibraryComparisonThread = new CheckLibraryComparisonThread(electronicLicenseObject, this, jgDzzzbdjl);
                    checkLibraryComparisonThreads.add(checkLibraryComparisonThread);
                }
                if (CollectionUtils.isNotEmpty(checkLibraryComparisonThreads)) {
                    // Runs all workers through ThreadEngine; each worker calls libraryComparison
                    // with the licence and entry it was built with.
                    threadEngine.excuteThread(checkLibraryComparisonThreads, false, false);
                }

            }
        }
    }

    /**
     * Compares one licence with the archive. Order: skip if the unit is flagged as not to be
     * compared, find the archive right by exact query and then fuzzy query, look up the business
     * body id, compare fields, then record the result. bdjg ends as "1" when consistent and "0"
     * when different or missing; the early returns (skip flag, several fuzzy hits) leave the
     * entry's bdjg as it was. A null licence is ignored.
     */
    @Override
    public void libraryComparison(ElectronicLicenseObject electronicLicenseObject, JgDzzzbdjl jgDzzzbdjl) {
        if (electronicLicenseObject != null) {
            String bdcqzh = electronicLicenseObject.getBdcqzh();
            String bdcdyh = electronicLicenseObject.getBdcdyh();
            // checkSfzbd returns true only when the first stored status for this unit and
            // certificate is "0".
            boolean sfzbd = checkSfzbd(bdcdyh, bdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return;
            }
            boolean compareBdcdyh = true;
            // A unit number containing "等" covers several units and cannot equal one archive unit
            // number, so both the unit check and the nested qszt check are skipped; such a licence
            // that is found in the archive is then recorded as consistent.
            if (StringUtils.contains(bdcdyh, "等")) {
                compareBdcdyh = false;
            }
            List<AccessDataBaseObject> accessDataBaseObjects;
            if (shardingEnable) {
                String xzqdm = electronicLicenseObject.getQxdm();
                // The sharded queries take the district's own ba_slsq and ba_ql table names as
                // parameters, built from the licence's qxdm.
                Map<String, String> param = new HashMap();
                param.put("bdcqzh", bdcqzh);
                param.put("bdcdyh", bdcdyh);
                param.put("ba_slsq", "ba_slsq_" + xzqdm);
                param.put("ba_ql", "ba_ql_" + xzqdm);
                //按照不动产单元号或权证号精准查询权证信息
                accessDataBaseObjects = consistencyMapper.getAccessQlxxByBdcqzhNew(param);
                // An exact query may return several rows and the first is used below; a fuzzy
                // query is trusted only when it returns exactly one row, and more than one ends
                // the comparison with nothing recorded.
                if (CollectionUtils.isEmpty(accessDataBaseObjects)) {
                    //精准查询为空，模糊查询权证信息
                    accessDataBaseObjects = consistencyMapper.getAccessQlxxByFuzzyBdcqzhNew(param);
                    if (CollectionUtils.isNotEmpty(accessDataBaseObjects) && accessDataBaseObjects.size() > 1) {
                        //模糊查询到多条记录，不比较
                        return;
                    }
                }
            } else {
                //按照不动产权证号精准查询权证信息
                accessDataBaseObjects = consistencyMapper.getAccessQlxxByBdcqzh(bdcqzh, bdcdyh);
                // Same exact-then-fuzzy rule as the sharded branch, but the fuzzy query matches on
                // the certificate number alone.
                if (CollectionUtils.isEmpty(accessDataBaseObjects)) {
                    //精准查询为空，模糊查询权证信息
                    accessDataBaseObjects = consistencyMapper.getAccessQlxxByFuzzyBdcqzh(bdcqzh);
                    if (CollectionUtils.isNotEmpty(accessDataBaseObjects) && accessDataBaseObjects.size() > 1) {
                        //模糊查询到多条记录，不比较
                        return;
                    }
                }
            }
            // An empty list after both queries falls to the missing branch below.
            if (CollectionUtils.isNotEmpty(accessDataBaseObjects)) {
                //获取当前比较的区县代码
                AccessDataBaseObject accessDataBaseObject = accessDataBaseObjects.get(0);
                // The archive row's district code is used from here on for table names and the
                // rows written, not the licence's qxdm.
                String qxdm = accessDataBaseObject.getQxdm();
                //查询档案不动产单元号
                String accessBdcdyh = accessDataBaseObject.getBdcdyh();
                //获取业务表bwid字段
                String bwid = "";
                String stYwh = accessDataBaseObject.getYwh();
                // The business body id is looked up only when the archive row has a business
                // number; otherwise bwid stays "" in the difference row. In sharded mode the log
                // table is ba_rzjl_ plus the archive district code.
                if (StringUtils.isNotBlank(stYwh)) {
                    if (shardingEnable) {
                        String rzjlTableName = "ba_rzjl_" + qxdm;
                        bwid = consistencyMapper.getYwbwidByBdcdyhNew(stYwh, accessBdcdyh, rzjlTableName);
                    } else {
                        bwid = consistencyMapper.getYwbwidByBdcdyh(stYwh, accessBdcdyh);
                    }
                }
                String djlx = accessDataBaseObject.getDjlx();
                boolean sfbyz = false;
                // Generated before any check so the field detail rows saved during the checks and
                // the difference header saved afterwards share this id; if no field differs the id
                // is simply discarded.
                String byzId = UUIDGenerator.generate18();
                StringBuilder byzzd = new StringBuilder();
                if (compareBdcdyh) {
                    String elBdcdyh = electronicLicenseObject.getBdcdyh();
                    // A unit mismatch is recorded against the table name "ba_slsq" with detail
                    // type "3", licence value first and archive value second.
                    if (!StringUtils.equals(elBdcdyh, accessBdcdyh)) {
                        sfbyz = true;
                        byzzd.append("bdcdyh,");
                        //保存异值对比明细数据
                        saveByzzdmx(byzId, "ba_slsq", "bdcdyh", elBdcdyh, accessBdcdyh, "3", qxdm);
                    }
                    //是否开启权属状态比较
                    if (qsztCompareFlag) {
                        // The licence's zzzt is compared with the archive's qszt, and the detail
                        // row names the table the archive row came from (getBmc) with type "1".
                        String zzzt = electronicLicenseObject.getZzzt();
                        String qszt = accessDataBaseObject.getQszt();
                        if (!StringUtils.equals(zzzt, qszt)) {
                            sfbyz = true;
                            byzzd.append("qszt,");
                            saveByzzdmx(byzId, accessDataBaseObject.getBmc(), "qszt", zzzt, qszt, "1", qxdm);
                        }
                    }
                }
                // Same value as stYwh above; it is both the difference row's ywh and the
                // reconciliation row's ywh.
                String jrYwh = accessDataBaseObject.getYwh();
                //保存比较历史数据
                if (sfbyz) {
                    // Drops the trailing comma: "bdcdyh,qszt," becomes "bdcdyh,qszt". sfbyz is
                    // true only after at least one append, so the builder is never empty here.
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    //保存信息库差异情况明细表
                    saveByzXx(byzId, byzzdStr, jrYwh, electronicLicenseObject.getQllx(), electronicLicenseObject.getBdcdyh(), electronicLicenseObject.getBdcqzh(), electronicLicenseObject.getFzrq(), djlx, qxdm, bwid, "2");
                    // The header was written just above with bdlx "2", which marks the licence
                    // path; the realtime path writes "1". The entry is then marked "0" for
                    // differing.
                    jgDzzzbdjl.setBdjg("0");
                    entityMapper.saveOrUpdate(jgDzzzbdjl, jgDzzzbdjl.getId());
                } else {
                    //一致
                    jgDzzzbdjl.setBdjg("1");
                    entityMapper.saveOrUpdate(jgDzzzbdjl, jgDzzzbdjl.getId());
                }
                //保存对账明细单数据
                saveBdzdmxsj(qxdm, jrYwh, electronicLicenseObject.getBdcdyh(), electronicLicenseObject.getBdcqzh(), "2", sfbyz);
            } else {
                //缺失
                saveQsXx(electronicLicenseObject.getQxdm(), electronicLicenseObject.getYwh(), electronicLicenseObject.getQllx(), electronicLicenseObject.getBdcdyh(), electronicLicenseObject.getBdcqzh(), electronicLicenseObject.getFzrq(), "2");
                // No archive row matched either query: the missing row was just written with the
                // licence's own district and business number, and the entry is marked "0". No
                // reconciliation row is written for missing data.
                jgDzzzbdjl.setBdjg("0");
                entityMapper.saveOrUpdate(jgDzzzbdjl, jgDzzzbdjl.getId());
            }
        }
    }

    /**
     * 保存电子证照比对记录
     *
     * @param bdcqzh
     * @param dwdw
     * @param bdsj
     */
    private JgDzzzbdjl saveDzzzBdjl(String bdcqzh, String dwdw, Date bdsj) {
        // Upserts the licence comparison entry keyed by certificate number. An existing entry
        // (first match) has its compare count bdls raised by one and its district and time
        // replaced, so a certificate compared in three runs shows bdls 3; otherwise a new entry
        // starts at bdls 1. The dwdw parameter receives the licence's qxdm from the caller.
        Example example = new Example(JgDzzzbdjl.class);
        example.createCriteria().andEqualTo("bdcqzh", bdcqzh);
        List<JgDzzzbdjl> jgDzzzbdjl1s = entityMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(jgDzzzbdjl1s)) {
            JgDzzzbdjl jgDzzzbdjl = jgDzzzbdjl1s.get(0);
            int bdls = CommonUtil.formatObjectToInteger(jgDzzzbdjl.getBdls());
            jgDzzzbdjl.setBdls(bdls + 1);
            jgDzzzbdjl.setDwdm(dwdw);
            jgDzzzbdjl.setBdsj(bdsj);
            entityMapper.saveOrUpdate(jgDzzzbdjl, jgDzzzbdjl.getId());
            return jgDzzzbdjl;
        }
        JgDzzzbdjl jgDzzzbdjl = new JgDzzzbdjl();
        jgDzzzbdjl.setId(UUIDGenerator.generate18());
        jgDzzzbdjl.setBdcqzh(bdcqzh);
        jgDzzzbdjl.setBdls(1);
        jgDzzzbdjl.setDwdm(dwdw);
        jgDzzzbdjl.setBdsj(bdsj);
        entityMapper.saveOrUpdate(jgDzzzbdjl, jgDzzzbdjl.getId());
        return jgDzzzbdjl;
    }

    /**
     * 保存不动产受理权利人对比记录
     *
     * @param jgJzcxbdjl
     * @param bdsj
     */
    private JgJzcxbdjl saveJzcxBdjl(JgJzcxbdjl jgJzcxbdjl, Date bdsj) {
        // Upserts the rights-holder comparison entry keyed by name, ID number and unit number. On
        // a match only bdls and bdsj change and the stored entry is returned, not the incoming
        // one, so the caller continues with the persisted id; otherwise the incoming object gets a
        // new id and bdls 1 and is saved.
        Example example = new Example(JgJzcxbdjl.class);
        example.createCriteria().andEqualTo("qlrmc", jgJzcxbdjl.getQlrmc()).andEqualTo("zjh", jgJzcxbdjl.getZjh()).andEqualTo("bdcdyh", jgJzcxbdjl.getBdcdyh());
        List<JgJzcxbdjl> jgJzcxbdjls = entityMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(jgJzcxbdjls)) {
            JgJzcxbdjl jgJzcxbdjlTemp = jgJzcxbdjls.get(0);
            int bdls = CommonUtil.formatObjectToInteger(jgJzcxbdjlTemp.getBdls());
            jgJzcxbdjlTemp.setBdls(bdls + 1);
            jgJzcxbdjlTemp.setBdsj(bdsj);
            entityMapper.saveOrUpdate(jgJzcxbdjlTemp, jgJzcxbdjlTemp.getId());
            return jgJzcxbdjlTemp;
        }
        jgJzcxbdjl.setId(UUIDGenerator.generate18());
        jgJzcxbdjl.setBdls(1);
        jgJzcxbdjl.setBdsj(bdsj);
        entityMapper.saveOrUpdate(jgJzcxbdjl, jgJzcxbdjl.getId());
        return jgJzcxbdjl;
    }

    /**
     * Batch entry for the realtime comparison. qlrCqsl rows are taken from the new data and any
     * shortfall from older data, each row's entry is upserted, and only the first row per unit
     * number gets a worker. The token is fetched once before the workers start.
     */
    @Override
    public void jzcxComparison(String qhdm, String bdrq) {
        int qlrCqsl = AppConfig.getIntProperty("comparison.jzcx.quart.qlrcqsl");
        List<JgJzcxbdjl> jgJzcxbdjls;
        //受理数据
        if (shardingEnable) {
            // In sharded mode the district's ba_qlr and ba_slsq table names are passed in the
            // parameter map, and the same map is reused for the older-data query.
            Map<String, Object> param = new HashMap();
            param.put("qxdm", qhdm);
            param.put("cqsl", qlrCqsl);
            param.put("ba_qlr", "ba_qlr_" + qhdm);
            param.put("ba_slsq", "ba_slsq_" + qhdm);
            jgJzcxbdjls = consistencyMapper.getQlrxxByCqslNew(param);
            int jzcxBdsl = jgJzcxbdjls.size();
            if (qlrCqsl > jzcxBdsl) {
                int oldBdsl = qlrCqsl - jzcxBdsl;
                // Overwrites cqsl with the shortfall: with 50 requested and 40 returned, the
                // older-data query asks for 10, and those rows are appended after the first 40.
                param.put("cqsl", oldBdsl);
                List<JgJzcxbdjl> oldJgJzcxbdjls = consistencyMapper.getOldQlrxxByCqslNew(param);
                jgJzcxbdjls.addAll(oldJgJzcxbdjls);
            }
        } else {
            jgJzcxbdjls = consistencyMapper.getQlrxxByCqsl(qhdm, qlrCqsl);
            int jzcxBdsl = jgJzcxbdjls.size();
            if (qlrCqsl > jzcxBdsl) {
                int oldBdsl = qlrCqsl - jzcxBdsl;
                List<JgJzcxbdjl> oldJgJzcxbdjls = consistencyMapper.getOldQlrxxByCqsl(qhdm, oldBdsl);
                jgJzcxbdjls.addAll(oldJgJzcxbdjls);
            }
        }
        if (CollectionUtils.isNotEmpty(jgJzcxbdjls)) {
            List<RealTimeQueryComparisonThread> realTimeQueryComparisonThreadList = new ArrayList<>();
            // Unit numbers already dispatched in this run; the upsert happens before the check, so
            // a repeated unit still has its entry's count raised before it is marked "2" and
            // skipped.
            List<String> bdcdyhList = new ArrayList<>();
            Date bdsj = new Date();
            for (JgJzcxbdjl jgJzcxbdjl : jgJzcxbdjls) {
                JgJzcxbdjl jgJzcxbdjlTemp = saveJzcxBdjl(jgJzcxbdjl, bdsj);
                String bdcdyh = jgJzcxbdjl.getBdcdyh();
                //去除重复的不动产单元号
                if (bdcdyhList.contains(bdcdyh)) {
                    LOGGER.info("不动产单元号重复，不重复比较，" + bdcdyh);
                    jgJzcxbdjlTemp.setBdjg("2");
                    entityMapper.saveOrUpdate(jgJzcxbdjlTemp, jgJzcxbdjlTemp.getId());
                    continue;
                }
                bdcdyhList.add(bdcdyh);
                RealTimeQueryComparisonThread realTimeQueryComparisonThread = new RealTimeQueryComparisonThread(jgJzcxbdjlTemp, this);
                realTimeQueryComparisonThreadList.add(realTimeQueryComparisonThread);
            }
            if (CollectionUtils.isNotEmpty(realTimeQueryComparisonThreadList)) {
                // Fetched once so all workers start with the same token; if the fetch fails it
                // stays empty and each worker tries again in realTimeQueryComparison.
                token = queryToken();
                threadEngine.excuteThread(realTimeQueryComparisonThreadList, false, false);
            }
        }

    }

    /**
     * Runs one realtime query for a rights holder and unit and compares the returned rights with
     * the archive. bdjg becomes "1" when every returned right matches, "0" when any differs or is
     * missing, and "3" when the query fails or returns no result. An interface log row with the
     * request, URL, reply head and status is inserted in every case that reaches the end.
     */
    @Override
    public void realTimeQueryComparison(JgJzcxbdjl jgJzcxbdjl) {
        String qxdm = jgJzcxbdjl.getQxdm();
        // Lazy fetch for workers started while the shared token is still empty.
        if (StringUtils.isEmpty(token)) {
            token = queryToken();
        }
        //权利人名称
        String qlrmc = jgJzcxbdjl.getQlrmc();
        //证件种类
        String zjzl = jgJzcxbdjl.getZjzl();
        //证件号
        String zjh = jgJzcxbdjl.getZjh();
        //不动产单元号
        String bdcdyh = jgJzcxbdjl.getBdcdyh();

        // Name and ID number are stored encrypted and are decrypted here because the service is
        // queried with the plain values.
        qlrmc = AESSecutiryUtil.decrypt(qlrmc);
        zjh = AESSecutiryUtil.decrypt(zjh);
        //日志记录
        JgJkdzLog jgJkdzLog = new JgJkdzLog();
        jgJkdzLog.setId(UUIDGenerator.generate18());
        //精准查询请求参数
        Map<String, Object> headParam = new HashMap();
        Map<String, Object> dataParam = new HashMap();
        headParam.put("token", token);
        headParam.put("cxjgbs", exchangeCxjgbs);
        headParam.put("cxfw", "1");
        headParam.put("ywlbdm", exchangeYwlb);
        dataParam.put("xz", "0");
        dataParam.put("xm", qlrmc);
        //证件种类为空默认1
        dataParam.put("zjzl", StringUtils.isBlank(zjzl) ? "1" : zjzl);
        dataParam.put("zjhm", zjh);
        dataParam.put("bdcdyh", bdcdyh);
        dataParam.put("bdcqzh", "");
        dataParam.put("cxqy", qxdm);
        Map<String, Object> gxData = new HashMap();
        gxData.put("head", headParam);
        gxData.put("data", dataParam);
        // The full envelope is kept in the log row as the request parameters.
        jgJkdzLog.setCxcs(JSONObject.toJSONString(gxData));
        String realTimeUrl = exchangeBdcQueryUrl + "/api/v1/bdc/query/realtime";
        jgJkdzLog.setJkdz(realTimeUrl);
        ResponseObject responseObject = invokeRealtime(gxData, realTimeUrl);
        Cxsqjg cxsqjg = null;
        boolean queryFail = false;
        // A reply that formats to blank, which covers the null invokeRealtime returns on an empty
        // body or any error, counts as a failed query with qqzt "0" and an empty result.
        if (StringUtils.isBlank(CommonUtil.formatEmptyValue(responseObject))) {
            LOGGER.info("精准查询结果为空");
            queryFail = true;
            jgJkdzLog.setQqzt("0");
            jgJkdzLog.setCxjg("");
        } else {
            LOGGER.info("精准查询结果：{}", responseObject.getHead().toString());
            jgJkdzLog.setCxjg(JSONObject.toJSONString(responseObject.getHead()));
            String code = responseObject.getHead().getCode();
            // Only code "0000" counts as answered; it sets qqzt "1", which is reset to "0" when
            // data or its query result is missing.
            if ("0000".equals(code)) {
                jgJkdzLog.setQqzt("1");
                Data data = responseObject.getData();
                cxsqjg = data == null ? null : data.getCxsqjg();
                if (cxsqjg == null) {
                    LOGGER.info("精准查询结果为空");
                    queryFail = true;
                    jgJkdzLog.setQqzt("0");
                }
            } else {
                // Codes 2002 and 2003 replace the shared token for later calls; this record is not
                // retried and ends with bdjg "3".
                if (StringUtils.equals("2002", code) || StringUtils.equals("2003", code)) {
                    //token失效
                    token = queryToken();
                    LOGGER.info("token失效，重新获取token");
                }
                jgJkdzLog.setQqzt("0");
                queryFail = true;
                LOGGER.info("精准查询接口调用异常");
            }
        }
        // Both conditions hold only on the "0000" path with a non-null result.
        if (!queryFail && cxsqjg != null) {
            long dbksLong = System.currentTimeMillis();
            // Returns true only when none of the per-type comparisons reported a difference or a
            // missing record.
            boolean jzcxBdjg = dataConsisstencyCompare(cxsqjg, qxdm);
            if (!jzcxBdjg) {
                jgJzcxbdjl.setBdjg("0");
                entityMapper.saveOrUpdate(jgJzcxbdjl, jgJzcxbdjl.getId());
            } else {
                jgJzcxbdjl.setBdjg("1");
                entityMapper.saveOrUpdate(jgJzcxbdjl, jgJzcxbdjl.getId());
            }
            long dbjsLong = System.currentTimeMillis();
            LOGGER.info("查询申请结果对比耗时：{}ms", dbjsLong - dbksLong);
        } else {
            // "3" separates a failed or empty query from a real mismatch ("0").
            jgJzcxbdjl.setBdjg("3");
            entityMapper.saveOrUpdate(jgJzcxbdjl, jgJzcxbdjl.getId());
        }
        // The log row gets the current time, the record's district, a fixed interface name, wlys 0
        // and an empty zdzt before it is inserted.
        jgJkdzLog.setCssj(CalendarUtil.getCurHMSDate());
        jgJkdzLog.setDwdm(qxdm);
        jgJkdzLog.setJkmc("一致性比对");
        jgJkdzLog.setWlys(0);
        jgJkdzLog.setZdzt("");
        LOGGER.info("日志记录信息：" + JSON.toJSONString(jgJkdzLog));
        jgJkdzLogService.insert(jgJkdzLog);
    }

    /**
     * Writes off one missing record: reads its written-off form by id, saves it, then deletes the
     * original. The transaction makes the save and delete succeed or fail together; an unknown id
     * changes nothing.
     */
    @Override
    @Transactional
    public void handleQsbwxz(String id) {
        JgYxzSjqssj jgYxzSjqssj = consistencyMapper.queryQssjXz(id);
        if (jgYxzSjqssj != null) {
            entityMapper.saveOrUpdate(jgYxzSjqssj, jgYxzSjqssj.getId());
            consistencyMapper.deleteQssj(id);
            LOGGER.info("数据一致性 缺失数据销账完成， id：" + id);
        } else {
            LOGGER.info("数据一致性 未查询到缺失数据， id：" + id);
        }
    }

    /**
     * Same write-off move as handleQsbwxz, for one difference record, within one transaction.
     */
    @Override
    @Transactional
    public void handleByzbwxz(String id) {
        JgYxzByzsj jgYxzByzsj = consistencyMapper.queryByzsjXz(id);
        if (jgYxzByzsj != null) {
            entityMapper.saveOrUpdate(jgYxzByzsj, jgYxzByzsj.getId());
            consistencyMapper.deleteByzsj(id);
            LOGGER.info("数据一致性 不一致数据销账完成， id：" + id);
        } else {
            LOGGER.info("数据一致性 未查询到不一致数据， id：" + id);
        }
    }

    @Override
    public Map getShsj(Map<String, String> queryMap) {
        List<Map> list = consistencyMapper.getShsj(queryMap);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Applies a review to one record. shqk "1" searches the already-valid tables, "2" the invalid
     * ones; the missing tables are searched first and the difference tables only when that finds
     * nothing. shjg "1" approves: a valid row is updated in place, an invalid row is deleted and
     * re-inserted as valid. shjg "0" rejects: a valid row is deleted and re-inserted as invalid,
     * an invalid row is updated. Any exception rolls back the whole review, so a delete never
     * stands without its insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void check(Map queryMap) {
        boolean yxz = StringUtils.equals("1", CommonUtil.formatEmptyValue(queryMap.get("shqk")));
        boolean wxz = StringUtils.equals("2", CommonUtil.formatEmptyValue(queryMap.get("shqk")));
        List<Map> mapList = new ArrayList();
        if (yxz) {
            mapList = consistencyMapper.getQsYsbById(CommonUtil.formatEmptyValue(queryMap.get("id")));
        }
        if (wxz) {
            mapList = consistencyMapper.getQsById(CommonUtil.formatEmptyValue(queryMap.get("id")));
        }
        Map map = null;
        // With shqk neither "1" nor "2", mapList stays empty, neither difference query runs and
        // the method does nothing.
        if (mapList.size() == 0) {
            if (yxz) {
                mapList = consistencyMapper.getByzYsbById(CommonUtil.formatEmptyValue(queryMap.get("id")));
            }
            if (wxz) {
                mapList = consistencyMapper.getByzById(CommonUtil.formatEmptyValue(queryMap.get("id")));
            }
            if (mapList.size() > 0) {
                // The review fields go into the fetched row under upper-case keys because that
                // row, not queryMap, is what the insert statements receive; the in-place updates
                // take queryMap instead.
                map = mapList.get(0);
                map.put("SHR", queryMap.get("shr"));
                map.put("SHYJ", queryMap.get("shyj"));
                map.put("SHSJ", queryMap.get("shsj"));
                map.put("SHZT", queryMap.get("shzt"));
                map.put("SHJG", queryMap.get("shjg"));
                if (StringUtils.equals("1", CommonUtil.formatEmptyValue(queryMap.get("shjg")))) {
                    if (yxz) {
                        //是有效值更新有效值
                        consistencyMapper.updateByzYxzById(queryMap);
                    }
                    if (wxz) {
                        //是无效 删除无效数据 插入有效值
                        consistencyMapper.deleteByzSj(CommonUtil.formatEmptyValue(queryMap.get("id")));
                        consistencyMapper.insetYzxSj(map);
                    }
                } else if (StringUtils.equals("0", CommonUtil.formatEmptyValue(queryMap.get("shjg")))) {
                    if (yxz) {
                        //是有效值 删除有效数据 转无效数据
                        consistencyMapper.deleteByzYxzSj(CommonUtil.formatEmptyValue(queryMap.get("id")));
                        consistencyMapper.insetYzxYzxSj(map);
                    }
                    if (wxz) {
                        //无效更新无效
                        consistencyMapper.updateByzWxzById(queryMap);
                    }
                }
            }
        } else {
            // The missing-record branch applies the same four review outcomes as the difference
            // branch above, with the missing-record statements.
            map = mapList.get(0);
            map.put("SHR", queryMap.get("shr"));
            map.put("SHYJ", queryMap.get("shyj"));
            map.put("SHSJ", queryMap.get("shsj"));
            map.put("SHZT", queryMap.get("shzt"));
            map.put("SHJG", queryMap.get("shjg"));
            if (StringUtils.equals("1", CommonUtil.formatEmptyValue(queryMap.get("shjg")))) {
                if (yxz) {
                    //是有效值更新有效值
                    consistencyMapper.updateQsYxzById(queryMap);
                }
                if (wxz) {
                    //是无效 删除无效数据 插入有效值
                    consistencyMapper.deleteQsSj(CommonUtil.formatEmptyValue(queryMap.get("id")));
                    consistencyMapper.insetQsYxzSj(map);
                }
            } else if (StringUtils.equals("0", CommonUtil.formatEmptyValue(queryMap.get("shjg")))) {
                if (yxz) {
                    //是有效值 删除有效数据 转无效数据
                    consistencyMapper.deleteQsYxzSj(CommonUtil.formatEmptyValue(queryMap.get("id")));
                    consistencyMapper.insetQsWxzSj(map);
                }
                if (wxz) {
                    //无效更新无效
                    consistencyMapper.updateQsWxzById(queryMap);
                }
            }
        }
    }

    @Override
    public void checkBbd(Map queryMap) {
        consistencyMapper.checkBbd(queryMap);
    }

    @Override
    public Map detail(Map queryMap) {
        List<Map> list = consistencyMapper.detail(queryMap);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Records a batch of permission write-offs and returns their ids for updateList. For each
     * input row, matching earlier write-off rows are marked SHLX "2", copied to history and
     * deleted, then the input row is inserted with shzt "0". The caller's maps are changed, since
     * shzt is put into each one.
     */
    @Override
    public List<String> insetList(List<Map> list) {
        LOGGER.info("异步第一个："+list.size());

        Map queryMap = null;
        List<String> ids=new ArrayList<>();
        for (Map flag : list) {
            queryMap = new HashMap();
            if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("bdlx")))) {
                queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("ywh")));
            } else {
                queryMap.put("ywh", null);
            }
            queryMap.put("bdlx", flag.get("bdlx"));
            queryMap.put("bdcdyh", flag.get("bdcdyh"));
            queryMap.put("bdcqzh", flag.get("bdcqzh"));
            //查询关联的权限信息，转入历史库
            List<Map> list1 = consistencyMapper.selectQxxzList(flag);
            // Copying to history before deleting means the earlier rows are in history by the time
            // they are removed.
            if (list1.size() > 0) {
                for (Map tmp : list1) {
                    tmp.put("SHLX", "2");
                }
                consistencyMapper.insertQxxzLs(list1);
                //删除权限信息关联数据
                consistencyMapper.deleteQxxzByIds(list1);
            }
            flag.put("shzt", "0");
            LOGGER.info("插入数据JG_QXXZXX：是");
            consistencyMapper.insetList(flag);
            // The returned id comes from the input map itself; a row without an id adds the
            // formatted empty value.
            ids.add(CommonUtil.formatEmptyValue(flag.get("id")));

        }
        return ids;
    }

    /**
     * Runs on the asyncTaskExecutor pool, so the caller returns at once and does not see
     * exceptions thrown here. dealData processes the rows and its returned status is written to
     * every id's xzzt; an empty id list skips the update.
     */
    @Override
    @Async("asyncTaskExecutor")
    public void updateList(List<Map> list, List<String> ids){
        LOGGER.info("异步第二个："+list.size());
        String xzzt="";
        String s = consistencyRoll.dealData(list, xzzt);
        if (ids.size()>0){
            consistencyMapper.updateXzztByIds( ids,s);
        }
    }


    /**
     * Returns false as soon as one row has a count above zero from getQsAndYzxByYxz, and true when
     * none does, including for an empty list. The business number is part of the key only when
     * bdlx is "1"; otherwise ywh is passed as null.
     */
    @Override
    public boolean selectYxzList(List<Map> list1) {
        Map queryMap = null;
        for (Map flag : list1) {
            queryMap = new HashMap();
            if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("bdlx")))) {
                queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("ywh")));
            } else {
                queryMap.put("ywh", null);
            }
            queryMap.put("bdlx", flag.get("bdlx"));
            queryMap.put("bdcdyh", flag.get("bdcdyh"));
            queryMap.put("bdcqzh", flag.get("bdcqzh"));
            //存在匹配记录则返回false
            int mapList = consistencyMapper.getQsAndYzxByYxz(queryMap);
            if (mapList > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opposite test to selectYxzList: returns false as soon as one row has a zero count from
     * getQsAndYzxByWxz, and true when every row has a match or the list is empty.
     */
    @Override
    public boolean selectNodataList(List<Map> list1) {
        Map queryMap = null;
        for (Map flag : list1) {
            queryMap = new HashMap();
            if (StringUtils.equals("1", CommonUtil.formatEmptyValue(flag.get("bdlx")))) {
                queryMap.put("ywh", CommonUtil.formatEmptyValue(flag.get("ywh")));
            } else {
                queryMap.put("ywh", null);
            }
            queryMap.put("bdlx", flag.get("bdlx"));
            queryMap.put("bdcdyh", flag.get("bdcdyh"));
            queryMap.put("bdcqzh", flag.get("bdcqzh"));
            //无匹配记录则返回false
            int mapList = consistencyMapper.getQsAndYzxByWxz(queryMap);
            if (mapList == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<Map> selectQxXzsbList() {
        return consistencyMapper.selectQxXzsbList();
    }

    /**
     * 保存缺失数据
     *
     * @param qxdm
     * @param ywh
     * @param qllx
     * @param bdcdyh
     * @param bdcqzh
     * @param djsj
     */
    private void saveQsXx(String qxdm, String ywh, String qllx, String bdcdyh, String bdcqzh, String djsj, String bdlx) {
        // Inserts a new missing row on every call, with no check for an earlier row for the same
        // unit. djsj is a string converted by CalendarUtil; the realtime path passes "" when the
        // service gave no date. bdlx "1" comes from the realtime path and "2" from the licence
        // path.
        JgSjqssj jgSjqssj = new JgSjqssj();
        jgSjqssj.setId(UUIDGenerator.generate18());
        jgSjqssj.setQxdm(qxdm);
        jgSjqssj.setYwh(ywh);
        jgSjqssj.setQllx(qllx);
        jgSjqssj.setBdcdyh(bdcdyh);
        jgSjqssj.setBdcqzh(bdcqzh);
        jgSjqssj.setDjsj(CalendarUtil.formatObjectToDate(djsj));
        jgSjqssj.setBdlx(bdlx);
        jgSjqssj.setBdsj(new Date());
        entityMapper.saveOrUpdate(jgSjqssj, jgSjqssj.getId());
    }

    /**
     * 保存异值数据
     * 注：其中byzzd由逗号分隔
     *
     * @param id
     * @param byzzd
     * @param ywh
     * @param qllx
     * @param bdcdyh
     * @param bdcqzh
     * @param djsj
     * @param djlx
     * @param qxdm
     * @param bwid
     */
    private void saveByzXx(String id, String byzzd, String ywh, String qllx, String bdcdyh, String bdcqzh, String djsj, String djlx, String qxdm, String bwid, String bdlx) {
        // The id is the caller's byzId, which links this header to the field detail rows saved
        // under the same id during the comparison.
        JgByzsj jgByzsj = new JgByzsj();
        jgByzsj.setId(id);
        jgByzsj.setQxdm(qxdm);
        jgByzsj.setByzzd(byzzd);
        jgByzsj.setYwh(ywh);
        jgByzsj.setDjlx(djlx);
        jgByzsj.setQllx(qllx);
        jgByzsj.setBdcdyh(bdcdyh);
        jgByzsj.setBdcqzh(bdcqzh);
        jgByzsj.setDjsj(CalendarUtil.formatObjectToDate(djsj));
        jgByzsj.setBwid(bwid);
        jgByzsj.setBdlx(bdlx);
        jgByzsj.setBdsj(new Date());
        entityMapper.saveOrUpdate(jgByzsj, jgByzsj.getId());
    }

    /**
     * 保存异值字段明细
     *
     * @param byzId  异值数据ID
     * @param bmc    表名称
     * @param zddm   字段代码
     * @param bzz    比对值
     * @param sjz    数据值
     * @param byzlx  异值类型
     * @param xzqdm  行政区代码
     */
    private void saveByzzdmx(String byzId, String bmc, String zddm, String bzz, String sjz, String byzlx, String xzqdm) {
        // At every call site bzz is the value from the compared source (licence or exchange reply)
        // and sjz the archive value; byzlx is "3" for unit and certificate fields and "1" for
        // qszt.
        JgByzzdmx jgByzzdmx = new JgByzzdmx();
        jgByzzdmx.setId(UUIDGenerator.generate18());
        jgByzzdmx.setByzsjid(byzId);
        jgByzzdmx.setBmc(bmc);
        jgByzzdmx.setZddm(zddm);
        jgByzzdmx.setBzz(bzz);
        jgByzzdmx.setSjz(sjz);
        jgByzzdmx.setByzlx(byzlx);
        jgByzzdmx.setXzqdm(xzqdm);
        entityMapper.saveOrUpdate(jgByzzdmx, jgByzzdmx.getId());
    }

    /**
     * 保存对账明细数据
     *
     * @param qxdm
     * @param ywh
     * @param bdcdyh
     * @param bdcqzh
     * @param sfbyz
     */
    private void saveBdzdmxsj(String qxdm, String ywh, String bdcdyh, String bdcqzh, String bdlx, boolean sfbyz) {
        //查询市级代码
        String sjdm = consistencyMapper.getSjdmByQxdm(qxdm);
        // Without a city code for the district no table name can be built, so only a log line is
        // written. bdzt is "0" when fields differed and "1" when they matched.
        if (StringUtils.isNotBlank(sjdm)) {
            //保存对账明细数据
            JgBdzdmmxsj jgBdzdmmxsj = new JgBdzdmmxsj();
            jgBdzdmmxsj.setId(UUIDGenerator.generate18());
            jgBdzdmmxsj.setQxdm(qxdm);
            jgBdzdmmxsj.setYwh(ywh);
            jgBdzdmmxsj.setBdcdyh(bdcdyh);
            jgBdzdmmxsj.setBdcqzh(bdcqzh);
            jgBdzdmmxsj.setBdlx(bdlx);
            jgBdzdmmxsj.setBdsj(new Date());
            jgBdzdmmxsj.setBdzt(sfbyz ? "0" : "1");
            String tableName = JGBDZDMXSJ + sjdm;
            jgBdzdmmxsj.setTablename(tableName);
            consistencyMapper.saveBdzdmxsj(jgBdzdmmxsj);
        } else {
            LOGGER.info("未查询到市级代码, qxdm：" + qxdm);
        }
    }

    /**
     * 单条精准查询
     *
     * @param gxData
     * @param realTimeUrl
     * @return
     */
    private ResponseObject invokeRealtime(Map<String, Object> gxData, String realTimeUrl) {
        // The envelope is sent as one JSON form parameter named gxData. Any exception from the
        // call or from parsing is logged and yields null, as does an empty body, so callers get
        // either a parsed ResponseObject or null.
        ResponseObject responseObject = null;
        String realTimeJson = "";
        Map<String, String> realTimeParam = new HashMap();
        realTimeParam.put("gxData", JSONObject.toJSONString(gxData));
        LOGGER.info("gxData:{}", JSONObject.toJSONString(realTimeParam));
        try {
            realTimeJson = HttpClientUtil.sendHttpClient(realTimeUrl, realTimeParam);
            LOGGER.info("请求结束时间：{}", new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
            LOGGER.info("精准查询接口返回内容：{}", realTimeJson);
            if (!StringUtils.isEmpty(realTimeJson)) {
                responseObject = JSON.parseObject(realTimeJson, ResponseObject.class);
            }
        } catch (IOException e) {
            LOGGER.error("IOException:{}", e.getMessage());
        } catch (Exception e) {
            LOGGER.error("Exception:{}", e.getMessage());
        }
        return responseObject;
    }

    /**
     * 查询token
     *
     * @return
     */
    private String queryToken() {
        //查询token
        String token = "";
        // Fetches a new token with the institution code in the head and the configured user name
        // and password in the data. The local token shadows the static field; callers assign the
        // returned value. Any failure to call, parse or find data.token returns "".
        Map<String, String> tokenParam = new HashMap();
        Map<String, Object> headParam = new HashMap();
        Map<String, Object> dataParam = new HashMap();
        Map<String, Object> gxData = new HashMap();
        headParam.put("cxjgbs", exchangeCxjgbs);
        dataParam.put("username", exchangeJryhm);
        dataParam.put("password", exchangeJrmm);
        gxData.put("head", headParam);
        gxData.put("data", dataParam);
        tokenParam.put("gxData", JSONObject.toJSONString(gxData));
        String tokenUrl = exchangeBdcQueryUrl + "/api/v1/bdc/token";
        String tokenJson = "";
        try {
            LOGGER.info("token查询参数：" + JSON.toJSONString(headParam));
            tokenJson = HttpClientUtil.sendHttpClient(tokenUrl, tokenParam);
            LOGGER.info("token查询结果：" + tokenJson);
        } catch (IOException e) {
            LOGGER.error("IOException:{}", e.getMessage());
        } catch (Exception e) {
            LOGGER.error("Exception:{}", e.getMessage());
        }
        if (!StringUtils.isEmpty(tokenJson)) {
            try {
                JSONObject tokenJjsonObject = JSONObject.parseObject(tokenJson);
                // Spring's ObjectUtils.isEmpty is true for a null or empty JSONObject, so a reply
                // without a usable data part leaves the token empty.
                if (!ObjectUtils.isEmpty(tokenJjsonObject.getJSONObject("data"))) {
                    token = tokenJjsonObject.getJSONObject("data").getString("token");
                }
            } catch (Exception e) {
                LOGGER.error("Exception:{}", e.getMessage());
            }

        }
        return token;
    }

    /**
     * 比对精准查询的数据的一致性
     *
     * @param cxsqjg
     * @return
     */
    private boolean dataConsisstencyCompare(Cxsqjg cxsqjg, String qxdm) {
        //默认一致性比对合格
        boolean bdjg = true;
        //土地使用权
        List<GxPeTdsyq> gxPeTdsyqList = cxsqjg.getTdsyq();
        // Checks the eleven right types in the reply in a fixed order. Each per-type method
        // returns true on a difference or a missing archive row; every list is walked to the end
        // even after a failure, so all differences get recorded. A skipped item or one with blank
        // keys returns false and counts as consistent. With two property rights of which one
        // differs, the result is false.
        if (CollectionUtils.isNotEmpty(gxPeTdsyqList)) {
            for (GxPeTdsyq gxPeTdsyq : gxPeTdsyqList) {
                boolean tdsyqBdjg = jzcxTdsyqCompare(gxPeTdsyq, qxdm);
                if (tdsyqBdjg) {
                    bdjg = false;
                }
            }
        }
        //建设用地使用权
        List<GxPeJsydsyq> gxPeJsydsyqList = cxsqjg.getJsydsyq();
        if (CollectionUtils.isNotEmpty(gxPeJsydsyqList)) {
            for (GxPeJsydsyq gxPeJsydsyq : gxPeJsydsyqList) {
                boolean jsydsyqBdjg = jzcxJsydsyqCompare(gxPeJsydsyq, qxdm);
                if (jsydsyqBdjg) {
                    bdjg = false;
                }
            }
        }
        //房地产权
        List<GxPeFdcq> gxPeFdcqList = cxsqjg.getFdcq();
        if (CollectionUtils.isNotEmpty(gxPeFdcqList)) {
            for (GxPeFdcq gxPeFdcq : gxPeFdcqList) {
                boolean fdcqBdjg = jzcxFdcqCompare(gxPeFdcq, qxdm);
                if (fdcqBdjg) {
                    bdjg = false;
                }
            }
        }
        //海域使用权
        List<GxPeHysyq> gxPeHysyqList = cxsqjg.getHysyq();
        if (CollectionUtils.isNotEmpty(gxPeHysyqList)) {
            for (GxPeHysyq gxPeHysyq : gxPeHysyqList) {
                boolean hysyqBdjg = jzcxHysyqCompare(gxPeHysyq, qxdm);
                if (hysyqBdjg) {
                    bdjg = false;
                }
            }
        }
        //构（建）筑物所有权
        List<GxPeGjzwsyq> gxPeGjzwsyqList = cxsqjg.getGjzwsyq();
        if (CollectionUtils.isNotEmpty(gxPeGjzwsyqList)) {
            for (GxPeGjzwsyq gxPeGjzwsyq : gxPeGjzwsyqList) {
                boolean gjzwsyqBdjg = jzcxGjzwsyqCompare(gxPeGjzwsyq, qxdm);
                if (gjzwsyqBdjg) {
                    bdjg = false;
                }
            }
        }
        //林权
        List<GxPeLq> gxPeLqList = cxsqjg.getLq();
        if (CollectionUtils.isNotEmpty(gxPeLqList)) {
            for (GxPeLq gxPeLq : gxPeLqList) {
                boolean lqBdjg = jzcxLqCompare(gxPeLq, qxdm);
                if (lqBdjg) {
                    bdjg = false;
                }
            }
        }
        //农用地使用权
        List<GxPeNydsyq> gxPeNydsyqList = cxsqjg.getNydsyq();
        if (CollectionUtils.isNotEmpty(gxPeNydsyqList)) {
            for (GxPeNydsyq gxPeNydsyq : gxPeNydsyqList) {
                boolean nydsyqBdjg = jzcxNydsyqCompare(gxPeNydsyq, qxdm);
                if (nydsyqBdjg) {
                    bdjg = false;
                }
            }
        }
        //抵押权
        List<GxPeDyaq> gxPeDyaqList = cxsqjg.getDyaq();
        if (CollectionUtils.isNotEmpty(gxPeDyaqList)) {
            for (GxPeDyaq gxPeDyaq : gxPeDyaqList) {
                boolean dyaqBdjg = jzcxDyaqCompare(gxPeDyaq, qxdm);
                if (dyaqBdjg) {
                    bdjg = false;
                }
            }
        }
        //查封登记
        List<GxPeCf> gxPeCfList = cxsqjg.getCfdj();
        if (CollectionUtils.isNotEmpty(gxPeCfList)) {
            for (GxPeCf gxPeCf : gxPeCfList) {
                boolean cfdjBdjg = jzcxCfdjCompare(gxPeCf, qxdm);
                if (cfdjBdjg) {
                    bdjg = false;
                }
            }
        }
        //预告登记
        List<GxPeYg> gxPeYgList = cxsqjg.getYgdj();
        if (CollectionUtils.isNotEmpty(gxPeYgList)) {
            for (GxPeYg gxPeYg : gxPeYgList) {
                boolean ygdjBdjg = jzcxYgdjCompare(gxPeYg, qxdm);
                if (ygdjBdjg) {
                    bdjg = false;
                }
            }
        }
        //异议登记
        List<GxPeYy> gxPeYyList = cxsqjg.getYydj();
        if (CollectionUtils.isNotEmpty(gxPeYyList)) {
            for (GxPeYy gxPeYy : gxPeYyList) {
                boolean yydjBdjg = jzcxYydjCompare(gxPeYy, qxdm);
                if (yydjBdjg) {
                    bdjg = false;
                }
            }
        }
        // A result with every list empty leaves bdjg at its default of true.
        return bdjg;
    }

    /**
     * 土地使用权实时比较
     */
    private boolean jzcxTdsyqCompare(GxPeTdsyq gxPeTdsyq, String qxdm) {
        // Compares one land-use right from the reply with the archive and returns true when it
        // differs or is missing. Items whose unit or certificate number is blank are only logged
        // and skipped, and flagged items return false. The other right types below repeat this
        // pattern with their own tables.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeTdsyq.getBdcdyh();
        String gxBdcqzh = gxPeTdsyq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaTdsyq baTdsyq;
            // The archive table is chosen by the district code of the record being compared
            // (method parameter), not by the qxdm inside the reply item.
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_tdsyq", "ba_tdsyq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baTdsyq = consistencyMapper.getTdsyqByBdcdyhNew(param);
            } else {
                baTdsyq = consistencyMapper.getTdsyqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            // getDjsjStr gives "" for a missing date, and that string is stored in the missing or
            // difference row.
            String gxDjsj = getDjsjStr(gxPeTdsyq.getDjsj());
            String gxQszt = gxPeTdsyq.getQszt();
            String gxYwh = gxPeTdsyq.getYwh();
            String gxQxdm = gxPeTdsyq.getQxdm();
            // A row found by unit and certificate can still differ from the reply, so both keys
            // are compared again along with qszt.
            if (baTdsyq != null) {
                String stBdcdyh = baTdsyq.getBdcdyh();
                String stBdcqzh = baTdsyq.getBdcqzh();
                String stQszt = baTdsyq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_TDSYQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_TDSYQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_TDSYQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    // Removes the trailing comma from the list of differing fields, as in
                    // libraryComparison.
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    // The log lookup key joins the reply's district code and business number with
                    // "_": district 3205 and business number Y001 give "3205_Y001".
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    // The registration type comes from the archive row, all other fields from the
                    // reply; bdlx "1" marks the realtime path.
                    saveByzXx(byzId, byzzdStr, gxPeTdsyq.getYwh(), gxPeTdsyq.getQllx(), gxPeTdsyq.getBdcdyh(), gxPeTdsyq.getBdcqzh(), gxDjsj, baTdsyq.getDjlx(), qxdm, ywbwid, "1");
                }
                // Written for every found right, differing or not, with its result in bdzt.
                saveBdzdmxsj(qxdm, gxPeTdsyq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeTdsyq.getYwh(), gxPeTdsyq.getQllx(), gxPeTdsyq.getBdcdyh(), gxPeTdsyq.getBdcqzh(), gxDjsj, "1");
                // A missing archive right counts as a difference for the overall result; no
                // reconciliation row is written for it.
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeTdsyq));
        }
        return sfbyz;
    }

    /**
     * 建设用地使用权实时比较
     *
     * @param gxPeJsydsyq
     * @param qxdm
     * @return
     */
    private boolean jzcxJsydsyqCompare(GxPeJsydsyq gxPeJsydsyq, String qxdm) {
        // Same flow as the land-use check, against the construction-land table and with BA_JSYDSYQ
        // as the table name in detail rows.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeJsydsyq.getBdcdyh();
        String gxBdcqzh = gxPeJsydsyq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaJsydsyq baJsydsyq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_jsydsyq", "ba_jsydsyq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baJsydsyq = consistencyMapper.getJsydsyqByBdcdyhNew(param);
            } else {
                baJsydsyq = consistencyMapper.getJsydsyqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeJsydsyq.getDjsj());
            String gxQszt = gxPeJsydsyq.getQszt();
            String gxYwh = gxPeJsydsyq.getYwh();
            String gxQxdm = gxPeJsydsyq.getQxdm();
            if (baJsydsyq != null) {
                String stBdcdyh = baJsydsyq.getBdcdyh();
                String stBdcqzh = baJsydsyq.getBdcqzh();
                String stQszt = baJsydsyq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_JSYDSYQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_JSYDSYQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_JSYDSYQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeJsydsyq.getYwh(), gxPeJsydsyq.getQllx(), gxPeJsydsyq.getBdcdyh(), gxPeJsydsyq.getBdcqzh(), gxDjsj, baJsydsyq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeJsydsyq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeJsydsyq.getYwh(), gxPeJsydsyq.getQllx(), gxPeJsydsyq.getBdcdyh(), gxPeJsydsyq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeJsydsyq));
        }
        return sfbyz;
    }

    /**
     * 房地产权实时比较
     *
     * @param gxPeFdcq
     * @param qxdm
     * @return
     */
    private boolean jzcxFdcqCompare(GxPeFdcq gxPeFdcq, String qxdm) {
        // Same flow as the land-use check, but the sharded query gets two district tables
        // (ba_fdcq1 and ba_fdcq2), and detail rows use the table name the archive row reports
        // through getBmc.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeFdcq.getBdcdyh();
        String gxBdcqzh = gxPeFdcq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaFdcq baFdcq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_fdcq1", "ba_fdcq1_" + qxdm);
                param.put("ba_fdcq2", "ba_fdcq2_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baFdcq = consistencyMapper.getFdcqByBdcdyhNew(param);
            } else {
                baFdcq = consistencyMapper.getFdcqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeFdcq.getDjsj());
            String gxQszt = gxPeFdcq.getQszt();
            String gxYwh = gxPeFdcq.getYwh();
            String gxQxdm = gxPeFdcq.getQxdm();
            if (baFdcq != null) {
                String stBdcdyh = baFdcq.getBdcdyh();
                String stBdcqzh = baFdcq.getBdcqzh();
                String stQszt = baFdcq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, baFdcq.getBmc(), "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, baFdcq.getBmc(), "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, baFdcq.getBmc(), "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeFdcq.getYwh(), gxPeFdcq.getQllx(), gxPeFdcq.getBdcdyh(), gxPeFdcq.getBdcqzh(), gxDjsj, baFdcq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeFdcq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeFdcq.getYwh(), gxPeFdcq.getQllx(), gxPeFdcq.getBdcdyh(), gxPeFdcq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeFdcq));
        }
        return sfbyz;
    }

    /**
     * 海域使用权实时比较
     *
     * @param gxPeHysyq
     * @param qxdm
     * @return
     */
    private boolean jzcxHysyqCompare(GxPeHysyq gxPeHysyq, String qxdm) {
        // Same flow as the land-use check, against the sea-area table with BA_HYSYQ in detail
        // rows.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeHysyq.getBdcdyh();
        String gxBdcqzh = gxPeHysyq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaHysyq baHysyq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_hysyq", "ba_hysyq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baHysyq = consistencyMapper.getHysyqByBdcdyhNew(param);
            } else {
                baHysyq = consistencyMapper.getHysyqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeHysyq.getDjsj());
            String gxQszt = gxPeHysyq.getQszt();
            String gxYwh = gxPeHysyq.getYwh();
            String gxQxdm = gxPeHysyq.getQxdm();
            if (baHysyq != null) {
                String stBdcdyh = baHysyq.getBdcdyh();
                String stBdcqzh = baHysyq.getBdcqzh();
                String stQszt = baHysyq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_HYSYQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_HYSYQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_HYSYQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeHysyq.getYwh(), gxPeHysyq.getQllx(), gxPeHysyq.getBdcdyh(), gxPeHysyq.getBdcqzh(), gxDjsj, baHysyq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeHysyq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeHysyq.getYwh(), gxPeHysyq.getQllx(), gxPeHysyq.getBdcdyh(), gxPeHysyq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeHysyq));
        }
        return sfbyz;
    }

    /**
     * 构（建）筑物所有权实时比较
     *
     * @param gxPeGjzwsyq
     * @param qxdm
     * @return
     */
    private boolean jzcxGjzwsyqCompare(GxPeGjzwsyq gxPeGjzwsyq, String qxdm) {
        // Same flow as the land-use check, against the structure ownership table with BA_GJZWSYQ
        // in detail rows.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeGjzwsyq.getBdcdyh();
        String gxBdcqzh = gxPeGjzwsyq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaGjzwsyq baGjzwsyq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_gjzwsyq", "ba_gjzwsyq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baGjzwsyq = consistencyMapper.getGjzwsyqByBdcdyhNew(param);
            } else {
                baGjzwsyq = consistencyMapper.getGjzwsyqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeGjzwsyq.getDjsj());
            String gxQszt = gxPeGjzwsyq.getQszt();
            String gxYwh = gxPeGjzwsyq.getYwh();
            String gxQxdm = gxPeGjzwsyq.getQxdm();
            if (baGjzwsyq != null) {
                String stBdcdyh = baGjzwsyq.getBdcdyh();
                String stBdcqzh = baGjzwsyq.getBdcqzh();
                String stQszt = baGjzwsyq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_GJZWSYQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_GJZWSYQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_GJZWSYQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeGjzwsyq.getYwh(), gxPeGjzwsyq.getQllx(), gxPeGjzwsyq.getBdcdyh(), gxPeGjzwsyq.getBdcqzh(), gxDjsj, baGjzwsyq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeGjzwsyq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeGjzwsyq.getYwh(), gxPeGjzwsyq.getQllx(), gxPeGjzwsyq.getBdcdyh(), gxPeGjzwsyq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeGjzwsyq));
        }
        return sfbyz;
    }

    /**
     * 林权实时比较
     *
     * @param gxPeLq
     * @param qxdm
     * @return
     */
    private boolean jzcxLqCompare(GxPeLq gxPeLq, String qxdm) {
        // Same flow as the land-use check, against the forest-right table with BA_LQ in detail
        // rows.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeLq.getBdcdyh();
        String gxBdcqzh = gxPeLq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaLq baLq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_lq", "ba_lq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baLq = consistencyMapper.getLqByBdcdyhNew(param);
            } else {
                baLq = consistencyMapper.getLqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeLq.getDjsj());
            String gxQszt = gxPeLq.getQszt();
            String gxYwh = gxPeLq.getYwh();
            String gxQxdm = gxPeLq.getQxdm();
            if (baLq != null) {
                String stBdcdyh = baLq.getBdcdyh();
                String stBdcqzh = baLq.getBdcqzh();
                String stQszt = baLq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_LQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_LQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_LQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeLq.getYwh(), gxPeLq.getQllx(), gxPeLq.getBdcdyh(), gxPeLq.getBdcqzh(), gxDjsj, baLq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeLq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeLq.getYwh(), gxPeLq.getQllx(), gxPeLq.getBdcdyh(), gxPeLq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeLq));
        }
        return sfbyz;
    }

    /**
     * 农用地使用权实时比较
     *
     * @param gxPeNydsyq
     * @param qxdm
     * @return
     */
    private boolean jzcxNydsyqCompare(GxPeNydsyq gxPeNydsyq, String qxdm) {
        // Same flow as the land-use check, against the farmland table with BA_NYDSYQ in detail
        // rows.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeNydsyq.getBdcdyh();
        String gxBdcqzh = gxPeNydsyq.getBdcqzh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaNydsyq baNydsyq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_nydsyq", "ba_nydsyq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baNydsyq = consistencyMapper.getNydsyqByBdcdyhNew(param);
            } else {
                baNydsyq = consistencyMapper.getNydsyqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeNydsyq.getDjsj());
            String gxQszt = gxPeNydsyq.getQszt();
            String gxYwh = gxPeNydsyq.getYwh();
            String gxQxdm = gxPeNydsyq.getQxdm();
            if (baNydsyq != null) {
                String stBdcdyh = baNydsyq.getBdcdyh();
                String stBdcqzh = baNydsyq.getBdcqzh();
                String stQszt = baNydsyq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_NYDSYQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcqzh,");
                    saveByzzdmx(byzId, "BA_NYDSYQ", "bdcqzh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_NYDSYQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeNydsyq.getYwh(), gxPeNydsyq.getQllx(), gxPeNydsyq.getBdcdyh(), gxPeNydsyq.getBdcqzh(), gxDjsj, baNydsyq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeNydsyq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeNydsyq.getYwh(), gxPeNydsyq.getQllx(), gxPeNydsyq.getBdcdyh(), gxPeNydsyq.getBdcqzh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeNydsyq));
        }
        return sfbyz;
    }

    /**
     * 抵押权实时比较
     *
     * @param gxPeDyaq
     * @param qxdm
     * @return
     */
    private boolean jzcxDyaqCompare(GxPeDyaq gxPeDyaq, String qxdm) {
        // Mortgage check: the certificate key is the registration proof number bdcdjzmh, recorded
        // under that field name in detail rows, and a fixed qllx "24" is stored instead of a value
        // from the reply.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeDyaq.getBdcdyh();
        String gxBdcqzh = gxPeDyaq.getBdcdjzmh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaDyaq baDyaq;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_dyaq", "ba_dyaq_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baDyaq = consistencyMapper.getDyaqByBdcdyhNew(param);
            } else {
                baDyaq = consistencyMapper.getDyaqByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeDyaq.getDjsj());
            String gxQszt = gxPeDyaq.getQszt();
            String gxYwh = gxPeDyaq.getYwh();
            String gxQxdm = gxPeDyaq.getQxdm();
            if (baDyaq != null) {
                String stBdcdyh = baDyaq.getBdcdyh();
                String stBdcqzh = baDyaq.getBdcdjzmh();
                String stQszt = baDyaq.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_DYAQ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcdjzmh,");
                    saveByzzdmx(byzId, "BA_DYAQ", "bdcdjzmh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_DYAQ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeDyaq.getYwh(), "24", gxPeDyaq.getBdcdyh(), gxPeDyaq.getBdcdjzmh(), gxDjsj, baDyaq.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeDyaq.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeDyaq.getYwh(), "24", gxPeDyaq.getBdcdyh(), gxPeDyaq.getBdcdjzmh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeDyaq));
        }
        return sfbyz;
    }

    /**
     * 查封登记实时比较
     *
     * @param gxPeCf
     * @param qxdm
     * @return
     */
    private boolean jzcxCfdjCompare(GxPeCf gxPeCf, String qxdm) {
        // Seizure check: the seizure document number cfwh is the second key and is passed to the
        // archive query under the bdcqzh parameter, but only unit number and qszt are compared
        // afterwards. Rows store a fixed qllx "26", and cfwh goes into the certificate column.
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeCf.getBdcdyh();
        String gxCfwh = gxPeCf.getCfwh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxCfwh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxCfwh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaCfdj baCfdj;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_cfdj", "ba_cfdj_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxCfwh);
                baCfdj = consistencyMapper.getCfdjByBdcdyhNew(param);
            } else {
                baCfdj = consistencyMapper.getCfdjByBdcdyh(gxBdcdyh, gxCfwh);
            }
            String gxDjsj = getDjsjStr(gxPeCf.getDjsj());
            String gxQszt = gxPeCf.getQszt();
            String gxYwh = gxPeCf.getYwh();
            String gxQxdm = gxPeCf.getQxdm();
            if (baCfdj != null) {
                String stBdcdyh = baCfdj.getBdcdyh();
                String stQszt = baCfdj.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_CFDJ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_CFDJ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeCf.getYwh(), "26", gxPeCf.getBdcdyh(), gxCfwh, gxDjsj, baCfdj.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeCf.getYwh(), gxBdcdyh, gxCfwh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeCf.getYwh(), "26", gxPeCf.getBdcdyh(), gxPeCf.getCfwh(), gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeCf));
        }
        return sfbyz;
    }

    /**
     * 预告登记实时比较
     *
     * @param gxPeYg
     * @param qxdm
     * @return
     */
    private boolean jzcxYgdjCompare(GxPeYg gxPeYg, String qxdm) {
        // Advance-notice check, keyed like the mortgage check on bdcdjzmh, storing a fixed qllx
        // "27".
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeYg.getBdcdyh();
        String gxBdcqzh = gxPeYg.getBdcdjzmh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaYgdj baYgdj;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_ygdj", "ba_ygdj_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baYgdj = consistencyMapper.getYgdjByBdcdyhNew(param);
            } else {
                baYgdj = consistencyMapper.getYgdjByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeYg.getDjsj());
            String gxQszt = gxPeYg.getQszt();
            String gxYwh = gxPeYg.getYwh();
            String gxQxdm = gxPeYg.getQxdm();
            if (baYgdj != null) {
                String stQszt = baYgdj.getQszt();
                String stBdcdyh = baYgdj.getBdcdyh();
                String stBdcqzh = baYgdj.getBdcdjzmh();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_YGDJ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcdjzmh,");
                    saveByzzdmx(byzId, "BA_YGDJ", "bdcdjzmh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_YGDJ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeYg.getYwh(), "27", gxPeYg.getBdcdyh(), gxBdcqzh, gxDjsj, baYgdj.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeYg.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeYg.getYwh(), "27", gxBdcdyh, gxBdcqzh, gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeYg));
        }
        return sfbyz;
    }

    /**
     * 异议登记实时比较
     *
     * @param gxPeYy
     * @param qxdm
     * @return
     */
    private boolean jzcxYydjCompare(GxPeYy gxPeYy, String qxdm) {
        // Objection check, keyed like the mortgage check on bdcdjzmh, storing a fixed qllx "25".
        boolean sfbyz = false;
        String byzId = UUIDGenerator.generate18();
        StringBuilder byzzd = new StringBuilder();
        String gxBdcdyh = gxPeYy.getBdcdyh();
        String gxBdcqzh = gxPeYy.getBdcdjzmh();
        if (StringUtils.isNotBlank(gxBdcdyh) && StringUtils.isNotBlank(gxBdcqzh)) {
            boolean sfzbd = checkSfzbd(gxBdcdyh, gxBdcqzh);
            if (sfzbd) {
                LOGGER.info("标记为不再比较数据，跳过比较");
                return false;
            }
            BaYydj baYydj;
            if (shardingEnable) {
                Map<String, Object> param = new HashMap();
                param.put("ba_yydj", "ba_yydj_" + qxdm);
                param.put("bdcdyh", gxBdcdyh);
                param.put("bdcqzh", gxBdcqzh);
                baYydj = consistencyMapper.getYydjByBdcdyhNew(param);
            } else {
                baYydj = consistencyMapper.getYydjByBdcdyh(gxBdcdyh, gxBdcqzh);
            }
            String gxDjsj = getDjsjStr(gxPeYy.getDjsj());
            String gxQszt = gxPeYy.getQszt();
            String gxYwh = gxPeYy.getYwh();
            String gxQxdm = gxPeYy.getQxdm();
            if (baYydj != null) {
                String stBdcdyh = baYydj.getBdcdyh();
                String stBdcqzh = baYydj.getBdcdjzmh();
                String stQszt = baYydj.getQszt();
                if (!StringUtils.equals(gxBdcdyh, stBdcdyh)) {
                    sfbyz = true;
                    byzzd.append("bdcdyh,");
                    saveByzzdmx(byzId, "BA_YYDJ", "bdcdyh", gxBdcdyh, stBdcdyh, "3", qxdm);
                }
                if (!StringUtils.equals(gxBdcqzh, stBdcqzh)) {
                    sfbyz = true;
                    byzzd.append("bdcdjzmh,");
                    saveByzzdmx(byzId, "BA_YYDJ", "bdcdjzmh", gxBdcqzh, stBdcqzh, "3", qxdm);
                }
                if (!StringUtils.equals(gxQszt, stQszt)) {
                    sfbyz = true;
                    byzzd.append("qszt,");
                    saveByzzdmx(byzId, "BA_YYDJ", "qszt", gxQszt, stQszt, "1", qxdm);
                }
                if (sfbyz) {
                    String byzzdStr = byzzd.toString().substring(0, byzzd.length() - 1);
                    String ywbwid = "";
                    if (StringUtils.isNotBlank(gxYwh)) {
                        if (shardingEnable) {
                            String rzjlTableName = "ba_rzjl_" + qxdm;
                            ywbwid = consistencyMapper.getYwbwidByBdcdyhNew(gxQxdm + "_" + gxYwh, gxBdcdyh, rzjlTableName);
                        } else {
                            ywbwid = consistencyMapper.getYwbwidByBdcdyh(gxQxdm + "_" + gxYwh, gxBdcdyh);
                        }
                    }
                    saveByzXx(byzId, byzzdStr, gxPeYy.getYwh(), "25", gxPeYy.getBdcdyh(), gxBdcqzh, gxDjsj, baYydj.getDjlx(), qxdm, ywbwid, "1");
                }
                saveBdzdmxsj(qxdm, gxPeYy.getYwh(), gxBdcdyh, gxBdcqzh, "1", sfbyz);
            } else {
                //缺失
                saveQsXx(qxdm, gxPeYy.getYwh(), "25", gxBdcdyh, gxBdcqzh, gxDjsj, "1");
                sfbyz = true;
            }
        } else {
            LOGGER.info("bdcdyh或bdcqzh为空, {}", JSON.toJSONString(gxPeYy));
        }
        return sfbyz;
    }

    /**
     * Formats with the shared CalendarUtil.sdf formatter; a null date gives "".
     */
    private String getDjsjStr(Date djsj) {
        //格式化登记时间
        String djsjStr = "";
        if (djsj != null && djsj instanceof Date) {
            djsjStr = CalendarUtil.sdf.format(djsj);
        }
        return djsjStr;
    }

    /**
     * 比对两个双精度数据，
     *
     * @param d1
     * @param d2
     * @return false：两个数不相等；true：两个数相等
     */
    private boolean doubleCompare(Double d1, Double d2) {
        if (d1 == null && d2 == null) {
            return true;
        } else if (d1 != null && d2 != null) {
            BigDecimal bd1 = new BigDecimal(d1);
            BigDecimal bd2 = new BigDecimal(d2);
            double df1 = bd1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double df2 = bd2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (df1 == df2) {
                return true;
            } else {
                return false;
            }
        } else {
            //其中一个是null即返回false，不相等
            return false;
        }
    }

    /**
     * 抵押人比较方法
     *
     * @param gxDyr
     * @param stDyr
     * @return
     */
    private boolean dyrCompare(String gxDyr, String stDyr) {
        String gxDyrStr = getSortDyr(gxDyr);
        String stDyrStr = getSortDyr(stDyr);
        if (StringUtils.equals(gxDyrStr, stDyrStr)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理抵押人排序，按照名称排序
     *
     * @param dyr
     * @return
     */
    private String getSortDyr(String dyr) {
        List<String> dyrs = new ArrayList();
        if (StringUtils.contains(dyr, "/")) {
            dyrs = Arrays.asList(dyr.split("/"));
        } else if (StringUtils.contains(dyr, "、")) {
            dyrs = Arrays.asList(dyr.split("、"));
        } else if (StringUtils.contains(dyr, "，")) {
            dyrs = Arrays.asList(dyr.split("，"));
        } else if (StringUtils.contains(dyr, ",")) {
            dyrs = Arrays.asList(dyr.split(","));
        } else if (StringUtils.contains(dyr, "^")) {
            dyrs = Arrays.asList(dyr.split("\\^"));
        } else if (StringUtils.contains(dyr, " ")) {
            dyrs = Arrays.asList(dyr.split(" "));
        }
        String result = null;
        if (dyrs.size() > 1) {
            //排序
            Collections.sort(dyrs, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : dyrs) {
                if (StringUtils.isNotBlank(s)) {
                    stringBuffer.append(s.trim()).append(",");
                }
            }
            result = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            result = dyr;
        }
        return result;
    }

    /**
     * 检查是否标记为不再比较数据
     *
     * @return
     */
    private boolean checkSfzbd(String bdcdyh, String bdcqzh) {
        // Looks up the do-not-compare status by unit and certificate, falling back to a fuzzy
        // query when the exact one finds nothing. Only a first status of "0" means skip; no rows,
        // or any other first value, means compare.
        List<String> zbdzts = consistencyMapper.getZbdztByBdcqzhAndBdcdyh(bdcdyh, bdcqzh);
        if (CollectionUtils.isEmpty(zbdzts)) {
            //精准查询为空，模糊查询
            zbdzts = consistencyMapper.getZbdztByFuzzyBdcqzh(bdcdyh, bdcqzh);
        }
        if (CollectionUtils.isNotEmpty(zbdzts)) {
            String zbdzt = zbdzts.get(0);
            if (StringUtils.equals(zbdzt, "0")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
