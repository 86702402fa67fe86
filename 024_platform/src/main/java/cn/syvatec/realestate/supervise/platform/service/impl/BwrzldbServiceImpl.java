/*
 * Compares each day's registration records and message-log entries, then writes off ("销账") the
 * unmatched messages, using one set of tables per sjdm whose names are a prefix plus that code.
 * dataSjCompare refills the JG_LSWXZBWXX_ staging tables from register records and from log
 * entries that failed the check or the load. dataCompareAndCancel copies staging rows whose ywh is
 * not yet in any JG_WXZBWXX_ table into those tables. It then calls dataCancel, posts the
 * remaining rows to the server's bwrzldb endpoints, and ends with dataCompareStatistics, which
 * hands per-district work to BwrzlxzTjStatisticsThread instances. Redis sets, keyed by a prefix
 * plus today's date, hold the codes each stage has finished, so a rerun on the same day skips
 * them.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.BaBwErrorLog;
import cn.syvatec.realestate.supervise.entity.BaRzjl;
import cn.syvatec.realestate.supervise.enums.bwerror.HandledEnum;
import cn.syvatec.realestate.supervise.enums.bwerror.TypeEnum;
import cn.syvatec.realestate.supervise.platform.dao.JgXzbwxxMapper;
import cn.syvatec.realestate.supervise.platform.dao.XtRegionMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgDrzlcyxd;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLjzlcyxd;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLjzlcyxdGj;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgLsWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.JgWxzbwxx;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjDrzlslbdDf;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjDrzlslbdSj;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjLjzlslbdDf;
import cn.syvatec.realestate.supervise.platform.model.bwxz.TjLjzlslbdSj;
import cn.syvatec.realestate.supervise.platform.service.BwrzldbService;
import cn.syvatec.realestate.supervise.platform.thread.BwrzlxzTjStatisticsThread;
import cn.syvatec.realestate.supervise.platform.thread.ThreadEngine;
import cn.syvatec.realestate.supervise.service.BwErrorHandleService;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;
import cn.syvatec.realestate.supervise.utils.JedisPoolUtil;
import cn.syvatec.realestate.supervise.utils.XmlUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;

/**
 * @description 报文日志比对销账服务实现
 */
@Service
public class BwrzldbServiceImpl implements BwrzldbService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BwrzldbServiceImpl.class);

    /**
     * Read once when the class loads; dataCancel updates error-log messages only when this equals
     * "true", ignoring case.
     */
    private static String bwErrorHandleEnable = AppConfig.getProperty("supervise.bw.error.handle.enable");

    private static final String FORMAT_HMD = "yyyy-MM-dd";

    /**
     * Staging table prefix; the sjdm is appended, as with the other table prefixes below.
     */
    private static String TABLE_LSWXZBWXX = "JG_LSWXZBWXX_";

    private static String TABLE_WXZBWXX = "JG_WXZBWXX_";

    /**
     * Prefix of the tables that removeXzData moves written-off rows into.
     */
    private static String TABLE_YXZBWXX = "JG_YXZBWXX_";

    private static String TABLE_LJZLCYXD = "JG_LJZLCYXD_";

    /**
     * Redis set key prefix; today's date is appended and the members are the sjdm values whose
     * send step finished today.
     */
    private static String SJ_CANCEL_SIGN = "SJ_CANCEL_SIGN_";

    /**
     * Same scheme as SJ_CANCEL_SIGN, for the codes that dataCancel has finished today.
     */
    private static String LJ_CANCEL_SIGN = "LJ_CANCEL_SIGN_";

    /**
     * Same scheme, but the members are the qhdm values that compareStatistics has finished; a
     * non-empty set also tells dataCompareStatistics that today's run already started.
     */
    private static String DATA_STATISTICS_SIGN = "DATA_STATISTICS_SIGN_";

    private static String SX_XXXQ_SIGN = "西咸_";

    /**
     * Prefixed to ywh when looking up log records, and written as the new qxdm of rows moved into
     * XXXQ_TABLE_WXZBWXX.
     */
    private static String SX_XXXQ_QHDM = "617099";

    private static String XXXQ_TABLE_WXZBWXX = "JG_WXZBWXX_619999";

    @Autowired
    private SearchService searchService;

    @Autowired
    private JgXzbwxxMapper jgXzbwxxMapper;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private XtRegionMapper xtRegionMapper;

    @Autowired
    private ThreadEngine threadEngine;

    @Autowired
    @Qualifier("bwErrorHandleServiceImpl")
    private BwErrorHandleService bwErrorHandleService;

    /**
     * Entry point of the write-off run; the steps run in order, and only the Redis-guarded part
     * catches its own exceptions.
     */
    @Override
    public void dataCompareAndCancel() {
        String dateStr = AppConfig.getProperty("platform.bwrzxztj.quartz.date");
        if (StringUtils.isBlank(dateStr)) {
            // Without a configured date this is today minus one day, in whatever string form
            // CalendarUtil produces, and it is then used as the comparison date everywhere below.
            dateStr = CalendarUtil.subDay(CalendarUtil.formateDatetoStr(new Date()), 1);
        }

        // 市登记代码
        List<String> sjdmList = jgXzbwxxMapper.getFdmAll();
        List<String> jgWxzbwYwhList = new ArrayList<String>();
        List<JgLsWxzbwxx> jgLsWxzbwxxList = new ArrayList<JgLsWxzbwxx>();

        if (CollectionUtils.isNotEmpty(sjdmList)) {
            for (String sjdm : sjdmList) {
                String tableName = TABLE_WXZBWXX + sjdm;
                // Every table is cleared for dateStr before any table is read, so the ywh list
                // built next reflects state after the clearing.
                jgXzbwxxMapper.deleteJgWxzbwxxByDate(tableName, dateStr);
            }

            for (String sjdm : sjdmList) {
                String tableName = TABLE_WXZBWXX + sjdm;
                String lsTableName = TABLE_LSWXZBWXX + sjdm;
                // ywh values from all tables go into one list, so a staging row counts as present
                // if its ywh appears under any code, not only under its own.
                jgWxzbwYwhList.addAll(jgXzbwxxMapper.getJgWzbwYwhs(tableName, dateStr));
                jgLsWxzbwxxList.addAll(jgXzbwxxMapper.getLsJgWxzbwxxs(lsTableName));
            }
        }

        if (CollectionUtils.isNotEmpty(jgLsWxzbwxxList)) {
            for (JgLsWxzbwxx jgLsWxzbwxx : jgLsWxzbwxxList) {
                String ywh = jgLsWxzbwxx.getYwh();
                String qxdm = jgLsWxzbwxx.getQxdm();
                // The list is not updated after an insert, so two staging rows with the same
                // missing ywh are both inserted.
                if (!jgWxzbwYwhList.contains(ywh)) {
                    // The target table comes from the row's qxdm through getSjdmByQxdm, not from
                    // the staging table the row was read from; a blank result only logs the row
                    // id.
                    String sjdm = getSjdmByQxdm(qxdm);
                    if (StringUtils.isNotBlank(sjdm)) {
                        String tableName = TABLE_WXZBWXX + sjdm;
                        jgLsWxzbwxx.setTablename(tableName);
                        jgLsWxzbwxx.setRq(getLastDate());
                        // The fastjson round trip copies same-named properties, including the
                        // tablename and rq just set, into a new JgWxzbwxx for the insert.
                        JgWxzbwxx jgWxzbwxx = JSON.parseObject(JSON.toJSONString(jgLsWxzbwxx), JgWxzbwxx.class);
                        jgXzbwxxMapper.saveJgWxzbwxx(jgWxzbwxx);
                    } else {
                        LOGGER.info("未查询到大市代码，JG_LSWXZBWXX.ID：" + jgLsWxzbwxx.getId());
                    }
                }
            }
        }

        // 陕西：已有西咸日志记录的报文转入西咸表
        if (StringUtils.isNotBlank(AppConfig.getProperty("region.qhdm")) && StringUtils.equals("610000", AppConfig.getProperty("region.qhdm"))) {
            String sjdmStr = AppConfig.getProperty("platform.sx.xxxq.sjdms");
            String qhdmStr = AppConfig.getProperty("platform.sx.xxxq.qhdms");
            List<String> sjdms = Arrays.asList(StringUtils.split(sjdmStr, ","));
            List<String> qhdms = Arrays.asList(StringUtils.split(qhdmStr, ","));
            for (String sjdm : sjdms) {
                String tableName = TABLE_WXZBWXX + sjdm;
                List<JgWxzbwxx> jgWxzbwxxList = jgXzbwxxMapper.getJgWxzbwxxs(tableName, dateStr);
                for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
                    String qxdm = jgWxzbwxx.getQxdm();
                    // Only rows whose qxdm is in the configured list are checked; ywh "A1" is
                    // looked up in the log as "617099_A1".
                    if (qhdms.contains(qxdm)) {
                        String ywh = jgWxzbwxx.getYwh();
                        String bdcdyh = jgWxzbwxx.getBdcdyh();
                        String id = jgWxzbwxx.getId();
                        String tempYwh = SX_XXXQ_QHDM + "_" + ywh;
                        List<BaRzjl> rzjls = jgXzbwxxMapper.getBaRzjlByBdcdyhYwh(bdcdyh, tempYwh);
                        if (CollectionUtils.isNotEmpty(rzjls)) {
                            jgWxzbwxx.setQxdm(SX_XXXQ_QHDM);
                            jgWxzbwxx.setTablename(XXXQ_TABLE_WXZBWXX);
                            // The row is moved by inserting it with the replaced qxdm and table
                            // name and then deleting it from its source table; if the insert
                            // throws, the delete is not reached.
                            jgXzbwxxMapper.saveJgWxzbwxx(jgWxzbwxx);
                            jgXzbwxxMapper.delWxzbwxxById(tableName, id);
                        }
                    }
                }
            }

        }

        //报文数据销账
        dataCancel(dateStr);

        // 省报文数据销账
        Jedis jedis = null;
        try {
            jedis = JedisPoolUtil.getJedis();
            String todayStr = CalendarUtil.formatDateStr(new Date());
            String sjxzbs = SJ_CANCEL_SIGN + todayStr;
            for (String sjdm : sjdmList) {
                // A code already in today's set is skipped, so a rerun does not post its rows
                // again.
                if (jedis.sismember(sjxzbs, sjdm)) {
                    LOGGER.info("dataCompareAndCancel redis check, 大市-{} 已完成省级报部销账", sjdm);
                    continue;
                }
                String tableName = TABLE_WXZBWXX + sjdm;
                List<JgWxzbwxx> jgWxzbwxxList = jgXzbwxxMapper.getJgWxzbwxxs(tableName, dateStr);
                // The normal list for dateStr is sent first, then the list that getJgWxzBxfbwxxs
                // returns for the same table.
                sendXzbw(jgWxzbwxxList, tableName);
                List<JgWxzbwxx> jgWxzBxfbwxxList = jgXzbwxxMapper.getJgWxzBxfbwxxs(tableName);
                sendBxfXzbw(jgWxzBxfbwxxList, tableName);
                // The code is marked only after both send passes return; the send helpers catch
                // per-row errors, so one failed row does not stop the marking.
                jedis.sadd(sjxzbs, sjdm);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            JedisPoolUtil.closeJedis(jedis);
        }

        //累计差异明细数据统计
        dataCompareStatistics(dateStr);
    }

    /**
     * Rebuilds the staging tables for the comparison date. With Spring's proxy in place, the
     * deletes and inserts below share one transaction.
     */
    @Override
    @Transactional
    public void dataSjCompare() {
        // 未配置比对日期时取前一天
        String dateStr = AppConfig.getProperty("platform.bwrzsjdb.quartz.date");
        if (StringUtils.isBlank(dateStr)) {
            dateStr = CalendarUtil.subDay(CalendarUtil.formateDatetoStr(new Date()), 1);
        }

        // 清理各市临时表数据
        List<String> sjdmList = jgXzbwxxMapper.getFdmAll();
        // Every staging table is emptied first, so each run stages only the records found by this
        // run.
        for (String sjdm : sjdmList) {
            String tableName = TABLE_LSWXZBWXX + sjdm;
            jgXzbwxxMapper.delLsWxzbwxx(tableName);
        }

        // The window runs from 08:00 on dateStr to 08:00 today.
        String kssj = dateStr + " 08:00:00";
        String jssj = CalendarUtil.formateDatetoStr(new Date()) + " 08:00:00";
        List<Map> repeatRegisterDateList = jgXzbwxxMapper.getRegisterDateInfoByDate(kssj, jssj);
        for (Map registerDateMap : repeatRegisterDateList) {
            String accessDate = CalendarUtil.formateDatetoStr((Date) registerDateMap.get("ACCESSDATE"));
            String qxdm = CommonUtil.formatEmptyValue(registerDateMap.get("QHDM"));
            // A record whose access date differs from dateStr had rows stored under its own date;
            // those rows are deleted for that qxdm, passing "3", the xzbwlx given to
            // register-derived rows below.
            if (!StringUtils.equals(accessDate, dateStr)) {
                // 登簿日期与比对日期不一致，移除库里的重复数据
                String sjdm = qxdm.substring(0, 4) + "00";
                String tableName = TABLE_WXZBWXX + sjdm;

                jgXzbwxxMapper.delWxzbwxxByDateAndQhdm(tableName, qxdm, accessDate, "3");
            }
        }

        // 登簿记录写入临时表
        List<Map> wsbRegisters = jgXzbwxxMapper.getRegisterInfoByDate(kssj,jssj);
        for (Map register : wsbRegisters) {
            String qxdm = CommonUtil.formatEmptyValue(register.get("QHDM"));
            JgLsWxzbwxx jgLsWxzbwxx = new JgLsWxzbwxx();
            jgLsWxzbwxx.setYwh(CommonUtil.formatEmptyValue(register.get("YWH")));
            jgLsWxzbwxx.setBwid(CommonUtil.formatEmptyValue(register.get("BWID")));
            jgLsWxzbwxx.setBdcdyh(CommonUtil.formatEmptyValue(register.get("BDCDYH")));
            jgLsWxzbwxx.setQxdm(qxdm);
            jgLsWxzbwxx.setZszmh(CommonUtil.formatEmptyValue(register.get("ZSZMH")));
            jgLsWxzbwxx.setDjlx(CommonUtil.formatEmptyValue(register.get("DJLX")));
            jgLsWxzbwxx.setQllx(CommonUtil.formatEmptyValue(register.get("QLLX")));
            jgLsWxzbwxx.setDbxdjssj((Date) register.get("ACCESSDATE"));
            // "3" marks a row that came from the register records rather than from the message
            // log.
            jgLsWxzbwxx.setXzbwlx("3");
            handleJgLsXzbwxx(jgLsWxzbwxx);
        }

        // 预检或入库未成功的报文日志写入临时表
        List<BaRzjl> baRzjlList = jgXzbwxxMapper.getBaRzjlByRksj(dateStr);
        for (BaRzjl baRzjl : baRzjlList) {
            String rkjg = baRzjl.getRkjg();
            String bwjcjg = baRzjl.getBwjcjg();
            // Entries whose check result is "数据验证成功" and whose load result is "成功" are not staged.
            if (!StringUtils.equals("数据验证成功", bwjcjg) || !StringUtils.equals("成功", rkjg)) {
                String xybm = baRzjl.getXybm();
                // Entries with xybm "2021" are never staged.
                if (StringUtils.equals(xybm, "2021")) {
                    continue;
                }
                String bdcdyh = baRzjl.getBdcdyh();
                String bwid = baRzjl.getYwbwid();
                String ywhStr = baRzjl.getYwh();
                String ywh = "";
                // Everything after the first underscore is kept, so "Q_A1" becomes "A1" and
                // "a_b_c" becomes "b_c"; a value without an underscore is used as is.
                if (StringUtils.isNotBlank(ywhStr) && StringUtils.contains(ywhStr, "_")) {
                    int seqIndex = ywhStr.indexOf("_") + 1;
                    ywh = StringUtils.substring(ywhStr, seqIndex);
                } else {
                    ywh = ywhStr;
                }
                String qxdm = baRzjl.getBwxzqdm();
                JgLsWxzbwxx jgLsWxzbwxx = new JgLsWxzbwxx();
                jgLsWxzbwxx.setBdcdyh(bdcdyh);
                jgLsWxzbwxx.setBwid(bwid);
                jgLsWxzbwxx.setYwh(ywh);
                jgLsWxzbwxx.setQxdm(qxdm);
                jgLsWxzbwxx.setZszmh("");
                jgLsWxzbwxx.setXybm(xybm);
                jgLsWxzbwxx.setQllx(baRzjl.getQllx());
                jgLsWxzbwxx.setDjlx(baRzjl.getDjlx());
                Date czsj = baRzjl.getCzsj();
                Date rksj = baRzjl.getRksj();
                String fileName = baRzjl.getFilename();
                // && binds tighter than ||, so type 1 means the check failed and the load result
                // is "失败" or empty; a failed check with load result "成功" matches neither branch
                // and is not staged.
                if (!StringUtils.equals("数据验证成功", bwjcjg) && StringUtils.equals("失败", rkjg) || (!StringUtils.equals("数据验证成功", bwjcjg)) && StringUtils.isEmpty(rkjg)) {
                    // 1：预检失败
                    jgLsWxzbwxx.setXzbwlx("1");
                    jgLsWxzbwxx.setXyxxms(bwjcjg);
                    jgLsWxzbwxx.setJrsj(czsj);
                    handleJgLsXzbwxx(jgLsWxzbwxx);
                } else if (StringUtils.equals("数据验证成功", bwjcjg) && StringUtils.equals("失败", rkjg) || StringUtils.equals("数据验证成功", bwjcjg) && StringUtils.isEmpty(rkjg)) {
                    // 2：预检成功，入库失败
                    String respName = fileName.replace("Biz","Rep");
                    String rksbxx = "";
                    try {
                        String rzjlId = baRzjl.getId();
                        // The search is tried with the log id first and repeated with the bwid
                        // only when that returns an empty string.
                        String respXml = searchService.mainGetData(respName, xybm, "", "", rzjlId);
                        if (StringUtils.isEmpty(respXml)) {
                            respXml = searchService.mainGetData(respName, xybm, "", "", bwid);
                        }
                        LOGGER.info("响应报文, "+respName+":"+respXml);
                        if (StringUtils.isNotBlank(respXml)) {
                            // The failure text is the respond/ResponseInfo node of the response
                            // XML, and stays empty when no response was found.
                            rksbxx = XmlUtil.getTextByXpath("respond/ResponseInfo", respXml);
                        }
                        LOGGER.info("入库失败信息：" + rksbxx);
                    } catch (Exception e) {
                        LOGGER.error("获取入库失败信息异常：" + e.getMessage());
                    }
                    jgLsWxzbwxx.setXzbwlx("2");
                    jgLsWxzbwxx.setXyxxms(rksbxx);
                    jgLsWxzbwxx.setRksj(rksj);
                    handleJgLsXzbwxx(jgLsWxzbwxx);
                }
            }
        }

    }

    /**
     * Moves each row of the dateStr list out of JG_WXZBWXX_ when no cumulative diff matches it.
     * Codes finished today are recorded in Redis so that a rerun skips them.
     */
    public void dataCancel(String dateStr) {
        LOGGER.info("正在执行累计数据销账");

        //市级登记代码
        List<String> sjdmList = jgXzbwxxMapper.getFdmAll();
        // 累计销账
        Jedis jedis = null;
        try {
            jedis = JedisPoolUtil.getJedis();
            String todayStr = CalendarUtil.formatDateStr(new Date());
            String ljxzbs = LJ_CANCEL_SIGN + todayStr;
            for (String sjdm : sjdmList) {
                if (jedis.sismember(ljxzbs, sjdm)) {
                    LOGGER.info("dataCancel redis check, 大市-{} 已完成累计数据销账", sjdm);
                    continue;
                }
                String tableName = TABLE_WXZBWXX + sjdm;
                List<JgWxzbwxx> jgWxzbwxxList = jgXzbwxxMapper.getWxzbwxxs(tableName, dateStr);
                for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
                    String qxdm = jgWxzbwxx.getQxdm();
                    // This is looked up per row from the row's qxdm and dateStr; rows whose value
                    // is not "1" are left untouched, as are rows with a blank ywh.
                    String cyxdcqzt = jgXzbwxxMapper.getCyxdcqztByQhdmAndRq(qxdm, dateStr);
                    if (StringUtils.isNotBlank(cyxdcqzt) && StringUtils.equals("1", cyxdcqzt)) {
                        String ywh = jgWxzbwxx.getYwh();
                        String xzzt = jgWxzbwxx.getXzzt();
                        String bdcdyh = jgWxzbwxx.getBdcdyh();
                        String bdcqzh = jgWxzbwxx.getZszmh();
                        if (StringUtils.isNotBlank(ywh)) {
                            String xzbwlx = jgWxzbwxx.getXzbwlx();
                            List<JgLjzlcyxdGj> ljywhs = new ArrayList<JgLjzlcyxdGj>();
                            // Type 3 rows match cumulative diffs by ywh, bdcdyh and zszmh; types 1
                            // and 2 match by ywh and bwid and are skipped when bwid is blank; any
                            // other type finds no match and is written off.
                            if (StringUtils.equals(xzbwlx, "3")) {
                                ljywhs.addAll(jgXzbwxxMapper.getJgLjzlcyxdGjByYwh(ywh, bdcdyh, bdcqzh));
                            } else if (StringUtils.equals(xzbwlx, "1") || StringUtils.equals(xzbwlx, "2")) {
                                String bwid = jgWxzbwxx.getBwid();
                                if (StringUtils.isNotBlank(bwid)) {
                                    ljywhs.addAll(jgXzbwxxMapper.getJgLjzlcyxdGjByBwid(ywh, bwid));
                                    //更新预检入库失败信息
                                    if (StringUtils.equalsIgnoreCase(Boolean.TRUE.toString(), bwErrorHandleEnable)) {
                                        List<BaBwErrorLog> bwErrorLogRkList = bwErrorHandleService.getBaBwErrorLogListByBwid(bwid, TypeEnum.RK.getCode());
                                        List<BaBwErrorLog> bwErrorLogSbList = bwErrorHandleService.getBaBwErrorLogListByBwid(bwid, TypeEnum.SB.getCode());
                                        String rkXyxxms = "", sbXyxxms = "";
                                        if (CollectionUtils.isNotEmpty(bwErrorLogRkList)) {
                                            for (BaBwErrorLog baBwErrorLog : bwErrorLogRkList) {
                                                // The Java literal "\\n" is a backslash followed by
                                                // n, two characters, which the substring below trims
                                                // from the end; the messages "a" and "b" become a,
                                                // backslash, n, b.
                                                rkXyxxms += baBwErrorLog.getErrorMsg() + "\\n";
                                            }
                                            rkXyxxms = rkXyxxms.substring(0, rkXyxxms.length() - 2);
                                        }
                                        if (CollectionUtils.isNotEmpty(bwErrorLogSbList)) {
                                            for (BaBwErrorLog baBwErrorLog : bwErrorLogSbList) {
                                                sbXyxxms += baBwErrorLog.getErrorMsg() + "\\n";
                                            }
                                            sbXyxxms = sbXyxxms.substring(0, sbXyxxms.length() - 2);
                                        }
                                        // Type 1 rows take the RK error list and type 2 rows take
                                        // the SB list; the row's message is replaced and those log
                                        // entries are flagged as handled only when the joined text
                                        // is not blank.
                                        if (StringUtils.equals(xzbwlx, "1") && StringUtils.isNotBlank(rkXyxxms)) {
                                            jgXzbwxxMapper.updateJgXzbwxxXyxxms(tableName, jgWxzbwxx.getId(), rkXyxxms);
                                            for (BaBwErrorLog baBwErrorLog : bwErrorLogRkList) {
                                                bwErrorHandleService.updateBaBwErrorLogHadHandled(baBwErrorLog.getId(), HandledEnum.YES.getCode());
                                            }
                                        }
                                        if (StringUtils.equals(xzbwlx, "2") && StringUtils.isNotBlank(sbXyxxms)) {
                                            jgXzbwxxMapper.updateJgXzbwxxXyxxms(tableName, jgWxzbwxx.getId(), sbXyxxms);
                                            for (BaBwErrorLog baBwErrorLog : bwErrorLogSbList) {
                                                bwErrorHandleService.updateBaBwErrorLogHadHandled(baBwErrorLog.getId(), HandledEnum.YES.getCode());
                                            }
                                        }
                                    }
                                }

                            }

                            // A matching cumulative diff keeps the row in place, and only a row
                            // whose xzzt is "2" is set back to "1" with "0" as the extra argument.
                            if (CollectionUtils.isNotEmpty(ljywhs)) {
                                //累计差异已存在，不销账，仅重置销账状态
                                if (StringUtils.equals(xzzt, "2")) {
                                    jgXzbwxxMapper.updateWxzBwXzztById(tableName, jgWxzbwxx.getId(), "1", "0");
                                }
                            } else {
                                // Rows without a match are moved into the JG_YXZBWXX_ table for
                                // the same code.
                                removeXzData(xzzt, sjdm, jgWxzbwxx);
                                LOGGER.info("业务号：" + ywh + ", 报文已销账");
                            }
                        }
                    }

                }
                // A code is marked only after its whole table has been processed; an exception
                // leaves it and every later code unmarked.
                jedis.sadd(ljxzbs, sjdm);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            JedisPoolUtil.closeJedis(jedis);
        }

        LOGGER.info("累计数据销账执行结束");
    }

    /**
     * 累计数据比对详单数据统计
     */
    public void dataCompareStatistics(String dateStr) {
        // Rebuilds the cumulative and daily diff tables and queues one statistics unit per
        // district not yet finished today.
        LOGGER.info("正在执行累计对比详单数据统计");

        // 累计差异详单统计
        Jedis jedis = null;
        try {
            jedis = JedisPoolUtil.getJedis();
            String todayStr = CalendarUtil.formatDateStr(new Date());
            String statisticsbs = DATA_STATISTICS_SIGN + todayStr;
            List<Map> qhMaps = jgXzbwxxMapper.getQxdmAll();
            //市级登记代码
            List<String> sjdmList = jgXzbwxxMapper.getFdmAll();
            // A non-empty set means compareStatistics already finished at least one district
            // today, so the cumulative diff rows it wrote are kept instead of deleted.
            if (jedis.scard(statisticsbs) > 0) {
                LOGGER.info("当日重新执行任务, 不删除累计差异详单表旧数据");
            } else {
                // 删除累计差异明细表旧的数据
                for (String sjdm : sjdmList) {
                    String tableName = TABLE_LJZLCYXD + sjdm;
                    jgXzbwxxMapper.delJgLjzlcyxd(tableName);
                    LOGGER.info("删除累计差异详单表旧数据, " + tableName);
                }
            }
            // This call has no default value, unlike the same flag read in handleJgLsXzbwxx; when
            // true, the district list comes from getNmgQxdmAll instead.
            boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable");
            if (nmgVersion) {
                qhMaps = jgXzbwxxMapper.getNmgQxdmAll();
            }
            List<BwrzlxzTjStatisticsThread> bwrzlxzTjStatisticsThreadList = new ArrayList<>();
            LOGGER.info("dataCompareStatistics qhMaps size："+qhMaps.size());
            // The copy is called before the delete, only on the first run of the day, so reruns
            // keep the daily diffs of districts already completed.
            if (jedis.scard(statisticsbs) == 0) {
                jgXzbwxxMapper.copyJgDrzlcyxd();
                jgXzbwxxMapper.delJgDrzlcyxd();
            }
            for (Map qhMap : qhMaps) {
                String qhdm = CommonUtil.formatEmptyValue(qhMap.get("QHDM"));
                String qhmc = CommonUtil.formatEmptyValue(qhMap.get("QHMC"));
                // Districts that compareStatistics already added to today's set are not queued
                // again.
                if (jedis.sismember(statisticsbs, qhdm)) {
                    LOGGER.info("dataCompareStatistics redis check, {} 已完成累计比对详单数据统计", qhmc);
                    continue;
                }
                // Each unit carries the district code, its name, the comparison date and this
                // service.
                BwrzlxzTjStatisticsThread bwrzlxzTjStatisticsThread = new BwrzlxzTjStatisticsThread(qhdm, qhmc, dateStr, this);
                bwrzlxzTjStatisticsThreadList.add(bwrzlxzTjStatisticsThread);
            }
            LOGGER.info("dataCompareStatistics bwrzlxzTjStatisticsThreadList size："+bwrzlxzTjStatisticsThreadList.size());
            if (CollectionUtils.isNotEmpty(bwrzlxzTjStatisticsThreadList)) {
                LOGGER.info("累计比对详单数据统计开始执行");
                //批量执行单元
                threadEngine.excuteThread(bwrzlxzTjStatisticsThreadList,true,true);
            }
            //更新数据比对状态
            jgXzbwxxMapper.updateSjbdztByDate(CalendarUtil.getNowTime(FORMAT_HMD));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            JedisPoolUtil.closeJedis(jedis);
        }
        LOGGER.info("累计对比详单数据统计执行结束");
    }

    @Override
    public void compareStatistics(String qhdm,String qhmc,String dateStr){
        try {
            //地方统计数据
            TjDrzlslbdDf tjDrzlslbdDf = jgXzbwxxMapper.getTjDrzlslbdDfByCode(qhdm, dateStr);
            tjDrzlslbdDf.setQxdm(qhdm);
            // rq comes from getLastDate (the configured date, or now minus one day) rather than
            // from dateStr, even though the counts are queried with dateStr.
            tjDrzlslbdDf.setRq(getLastDate());
            tjDrzlslbdDf.setId(UUIDGenerator.generate18());
            tjDrzlslbdDf.setRzy("2");
            entityMapper.insertSelective(tjDrzlslbdDf);
            LOGGER.info("{} - 地方当日增量统计结果: " + JSON.toJSONString(tjDrzlslbdDf), qhmc);

            TjDrzlslbdSj tjDrzlslbdSj = jgXzbwxxMapper.getTjDrzlslbdSjByCode(qhdm, dateStr);
            //省级统计数据
            int jszl = jgXzbwxxMapper.getJszlByCode(qhdm, dateStr);
            int rkzl = jgXzbwxxMapper.getRkzlByCode(qhdm, dateStr);
            int sjjszl = jgXzbwxxMapper.getSjjszlByCode(qhdm, dateStr);
            tjDrzlslbdSj.setJszl(jszl);
            tjDrzlslbdSj.setRkzl(rkzl);
            tjDrzlslbdSj.setSjjszl(sjjszl);
            tjDrzlslbdSj.setId(UUIDGenerator.generate18());
            tjDrzlslbdSj.setQxdm(qhdm);
            tjDrzlslbdSj.setRq(getLastDate());
            tjDrzlslbdSj.setRzy("2");
            entityMapper.insertSelective(tjDrzlslbdSj);
            LOGGER.info("{} - 省级当日增量统计结果: " + JSON.toJSONString(tjDrzlslbdSj), qhmc);

            //地方统计数据
            String rq1 = jgXzbwxxMapper.getTjLjzlslbdDfFristTime();
            if (StringUtils.isEmpty(rq1)) {
                rq1 = CalendarUtil.subDay(CalendarUtil.getNowTime(FORMAT_HMD), 1);
            }
            TjLjzlslbdDf tjLjzlslbdDf = jgXzbwxxMapper.getTjLjzlslbdDfByCode(qhdm, rq1);
            tjLjzlslbdDf.setRq(getLastDate());
            tjLjzlslbdDf.setQxdm(qhdm);
            tjLjzlslbdDf.setId(UUIDGenerator.generate18());
            tjLjzlslbdDf.setRzy("2");
            entityMapper.insertSelective(tjLjzlslbdDf);
            LOGGER.info("{} - 地方累计增量统计结果: " + JSON.toJSONString(tjLjzlslbdDf), qhmc);

            String rq2 = jgXzbwxxMapper.getTjLjzlslbdSjFristTime();
            if (StringUtils.isEmpty(rq2)) {
                rq2 = CalendarUtil.subDay(CalendarUtil.getNowTime(FORMAT_HMD), 1);
            }
            TjLjzlslbdSj tjLjzlslbdSj = jgXzbwxxMapper.getTjLjzlslbdSjByCode(qhdm, rq2);
            //省级统计数据
            int ljjszl = jgXzbwxxMapper.getJszlByCode(qhdm, null);
            int ljrkzl = jgXzbwxxMapper.getRkzlByCode(qhdm, null);
            int ljsjjszl = jgXzbwxxMapper.getSjjszlByCode(qhdm, null);
            tjLjzlslbdSj.setJszl(ljjszl);
            tjLjzlslbdSj.setRkzl(ljrkzl);
            tjLjzlslbdSj.setSjjszl(ljsjjszl);
            tjLjzlslbdSj.setId(UUIDGenerator.generate18());
            tjLjzlslbdSj.setQxdm(qhdm);
            tjLjzlslbdSj.setRq(getLastDate());
            tjLjzlslbdSj.setRzy("2");
            entityMapper.insertSelective(tjLjzlslbdSj);
            LOGGER.info("{} - 省级累计增量统计结果: " + JSON.toJSONString(tjLjzlslbdSj), qhmc);


            //当前统计日增量
            String sjdm = getSjdmByQxdm(qhdm);
            if (StringUtils.isNotBlank(sjdm)) {
                String tableName = TABLE_WXZBWXX + sjdm;
                // Daily diff rows are read from the JG_WXZBWXX_ table of the district's sjdm and
                // saved with fresh ids, so each run adds new rows.
                List<JgDrzlcyxd> jgDrzlcyxds = jgXzbwxxMapper.getJgDrzlcyxdByCode(tableName, qhdm, dateStr);
                for (JgDrzlcyxd jgDrzlcyxd : jgDrzlcyxds) {
                    jgDrzlcyxd.setId(UUIDGenerator.generate18());
                    jgDrzlcyxd.setQxdm(qhdm);
                    jgDrzlcyxd.setRq(getLastDate());
                    entityMapper.saveOrUpdate(jgDrzlcyxd, jgDrzlcyxd.getId());
                }
                LOGGER.info("{} - 当日增量差异详单保存成功", qhmc);
                //累计增量
                String ljzlcyxdTableName = TABLE_LJZLCYXD + sjdm;
                // Cumulative diff rows are read from the same JG_WXZBWXX_ table and inserted into
                // the JG_LJZLCYXD_ table of that sjdm.
                List<JgLjzlcyxd> jgLjzlcyxds = jgXzbwxxMapper.getJgLjzlcyxdByCode(tableName, qhdm);
                for (JgLjzlcyxd jgLjzlcyxd : jgLjzlcyxds) {
                    jgLjzlcyxd.setId(UUIDGenerator.generate18());
                    jgLjzlcyxd.setQxdm(qhdm);
                    jgLjzlcyxd.setTablename(ljzlcyxdTableName);
                    jgXzbwxxMapper.saveLjzlcyxd(jgLjzlcyxd);
                }
                LOGGER.info("{} - 累积增量差异详单保存成功", qhmc);

            } else {
                // A blank sjdm skips both diff steps, but the district is still marked as done
                // below.
                LOGGER.info("未查询到大市代码：QHDM ：" + qhdm );
            }
            Jedis jedis = null;
            try {
                jedis = JedisPoolUtil.getJedis();
                String todayStr = CalendarUtil.formatDateStr(new Date());
                String statisticsbs = DATA_STATISTICS_SIGN + todayStr;
                // Reached only after every insert above succeeded; a Redis error is only logged
                // and does not undo the inserts.
                jedis.sadd(statisticsbs, qhdm);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            } finally {
                JedisPoolUtil.closeJedis(jedis);
            }
        }catch (Exception e) {
            LOGGER.error("{} - 数据统计失败！", qhmc, e);
        }
    }

    /**
     * Picks the staging table for one row, stamps it and inserts it; a null row is ignored.
     */
    private void handleJgLsXzbwxx(JgLsWxzbwxx jgLsWxzbwxx) {
        if (jgLsWxzbwxx != null) {
            String sjdm = "";
            //特殊处理内蒙古登记代码
            boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
            boolean sxVersion = AppConfig.getBooleanProperty("supervise.platform.version.sx.enable", false);
            List<String> specQxdmList = new ArrayList<String>();
            if (nmgVersion) {
                String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
                if (StringUtils.isNotBlank(specQxdms)) {
                    specQxdmList = Arrays.asList(specQxdms.split(","));
                }
            }
            LOGGER.info("临时表数据："+JSON.toJSONString(jgLsWxzbwxx));
            LOGGER.info("行政区代码："+jgLsWxzbwxx.getQxdm());
            // Listed qxdm values under the nmg flag are used directly as the code; with the sx
            // flag the code comes from xtRegionMapper; otherwise it is the first four characters
            // plus "00".
            if (nmgVersion && specQxdmList.contains(jgLsWxzbwxx.getQxdm())) {
                sjdm = jgLsWxzbwxx.getQxdm();
            } else if (sxVersion) {
                sjdm = xtRegionMapper.getFdmByQxdm(jgLsWxzbwxx.getQxdm());
            } else {
                sjdm = jgLsWxzbwxx.getQxdm().substring(0, 4) + "00";
            }

            // When no code is found, as when the mapper returns blank, the row is dropped without
            // a log entry.
            if (StringUtils.isNotBlank(sjdm)) {
                String tableName = TABLE_LSWXZBWXX + sjdm;
                jgLsWxzbwxx.setId(UUIDGenerator.generate18());
                // Every staged row starts with xzzt "1" and rzy "2".
                jgLsWxzbwxx.setXzzt("1");
                jgLsWxzbwxx.setRzy("2");
                jgLsWxzbwxx.setCjsj(CalendarUtil.getCurHMSDate());
                jgLsWxzbwxx.setTablename(tableName);

                jgXzbwxxMapper.saveJgLsWxzbwxx(jgLsWxzbwxx);
            }
        }
    }

    /**
     * Copies one row into the JG_YXZBWXX_ table and deletes it from the JG_WXZBWXX_ table of the
     * same code.
     */
    private void removeXzData(String xzzt, String sjdm, JgWxzbwxx jgWxzbwxx) {
        String xzy = "";
        // xzy is the opposite of xzzt: "1" gives "2", "2" gives "1", and any other value gives an
        // empty string.
        if (StringUtils.equals("1", xzzt)) {
            xzy = "2";
        } else if (StringUtils.equals("2", xzzt)) {
            xzy = "1";
        }

        String wxzTableName = TABLE_WXZBWXX + sjdm;
        String yxzTableName = TABLE_YXZBWXX + sjdm;
        // fastjson writes Date fields as epoch milliseconds by default, so the date fields are put
        // back below as Date objects, and xzzt is removed from the copy.
        Map map = JSON.parseObject(JSON.toJSONString(jgWxzbwxx));
        map.remove("xzzt");
        map.put("tableName", yxzTableName);
        map.put("xzy", xzy);
        map.put("rq", jgWxzbwxx.getRq());
        map.put("cjsj", new Date());
        map.put("djsj", jgWxzbwxx.getDjsj());
        map.put("rksj", jgWxzbwxx.getRksj());
        map.put("jrsj", jgWxzbwxx.getJrsj());
        map.put("dbxdjssj", jgWxzbwxx.getDbxdjssj());
        jgXzbwxxMapper.saveJgYxzbwxx(map);
        // The delete follows the insert; if the insert throws, the row stays in the JG_WXZBWXX_
        // table.
        jgXzbwxxMapper.delWxzbwxxById(wxzTableName, jgWxzbwxx.getId());
    }

    /**
     * Returns the configured comparison date parsed by CalendarUtil, or the current moment minus
     * one day, which keeps today's time of day.
     */
    private Date getLastDate() {
        Date date = null;
        String dateStr = AppConfig.getProperty("platform.bwrzxztj.quartz.date");
        if (StringUtils.isNotBlank(dateStr)) {
            date = CalendarUtil.formatDate(dateStr);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);
            date = calendar.getTime();
        }
        return date;
    }

    /**
     * Listed qxdm values under the nmg flag map to themselves; all others use
     * jgXzbwxxMapper.getFdmByQxdm, a different lookup from the sx path in handleJgLsXzbwxx.
     */
    private String getSjdmByQxdm(String qxdm) {
        String sjdm = "";
        //特殊处理内蒙古登记代码
        boolean nmgVersion = AppConfig.getBooleanProperty("supervise.platform.version.nmg.enable", false);
        List<String> specQxdmList = new ArrayList<String>();
        if (nmgVersion) {
            String specQxdms = AppConfig.getProperty("platform.bwrzsjdb.quartz.nmg.qxdm");
            if (StringUtils.isNotBlank(specQxdms)) {
                specQxdmList = Arrays.asList(specQxdms.split(","));
            }
        }

        if (nmgVersion && specQxdmList.contains(qxdm)) {
            sjdm = qxdm;
        } else {
            sjdm = jgXzbwxxMapper.getFdmByQxdm(qxdm);
        }
        return sjdm;
    }

    /**
     * 报文省报
     *
     * @param jgWxzbwxxList
     * @param tableName
     */
    private void sendXzbw(List<JgWxzbwxx> jgWxzbwxxList, String tableName) {
        for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
            String id = jgWxzbwxx.getId();
            String ywh = jgWxzbwxx.getYwh();
            String xzbwlx = jgWxzbwxx.getXzbwlx();
            String bdcdyh = jgWxzbwxx.getBdcdyh();
            String qllx = jgWxzbwxx.getQllx();
            String djlx = jgWxzbwxx.getDjlx();
            // Log records are keyed by qxdm, an underscore and ywh, so qxdm "Q" and ywh "A1" give
            // "Q_A1".
            String slsqYwh = jgWxzbwxx.getQxdm() + "_" + ywh;
            List<Map> xzbwxxList = new ArrayList<Map>();
            // Rows missing ywh or bdcdyh are not looked up and are never sent.
            if (StringUtils.isNotBlank(ywh) && StringUtils.isNotBlank(bdcdyh)) {
                xzbwxxList = jgXzbwxxMapper.getFileNameByYwhBdcdyh(slsqYwh, bdcdyh, qllx, djlx);
            }
            LOGGER.info("业务号：{}，查询受理申请数据：{}", slsqYwh, xzbwxxList);
            if (CollectionUtils.isNotEmpty(xzbwxxList)) {
                try {
                    // Only the first matching record is sent, and an error is caught per row so
                    // the rest of the list still goes out.
                    sendHttpXzbw(xzbwxxList.get(0), xzbwlx, tableName, id);
                } catch (Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 报文省报，BBXZ/CBXZ 报文走 bxfbwxz 接口
     *
     * @param jgWxzbwxxList
     * @param tableName
     */
    private void sendBxfXzbw(List<JgWxzbwxx> jgWxzbwxxList, String tableName) {
        for (JgWxzbwxx jgWxzbwxx : jgWxzbwxxList) {
            String id = jgWxzbwxx.getId();
            String ywh = jgWxzbwxx.getYwh();
            String bdcdyh = jgWxzbwxx.getBdcdyh();
            String qllx = jgWxzbwxx.getQllx();
            String djlx = jgWxzbwxx.getDjlx();
            String xzbwlx = jgWxzbwxx.getXzbwlx();
            String slsqYwh = jgWxzbwxx.getQxdm() + "_" + ywh;
            List<Map> xzbwxxList = new ArrayList<Map>();
            if (StringUtils.isNotBlank(ywh) && StringUtils.isNotBlank(bdcdyh)) {
                xzbwxxList = jgXzbwxxMapper.getFileNameByYwhBdcdyh(slsqYwh, bdcdyh, qllx, djlx);
            }
            LOGGER.info("业务号：{}，查询日志记录数据：{}", slsqYwh, xzbwxxList);
            if (CollectionUtils.isNotEmpty(xzbwxxList)) {
                // 日志记录中获取业务报文ID
                Map map = xzbwxxList.get(0);
                String xzbwid = CommonUtil.formatEmptyValue(map.get("YWBWID"));
                if (StringUtils.isNotBlank(xzbwid)) {
                    // Routing uses the record's YWBWID: BBXZ or CBXZ goes to the bxfbwxz endpoint,
                    // checked first, so an id holding both BBXZ and BL goes there.
                    if (StringUtils.contains(xzbwid, "BBXZ") || StringUtils.contains(xzbwid, "CBXZ")) {
                        sendHttpBxfXzbw(map, xzbwlx, tableName, id);
                    } else if (StringUtils.contains(xzbwid, "BL")) {
                        // An id containing BL is sent as type "3", whatever the row's own type.
                        sendHttpXzbw(map, "3", tableName, id);
                    } else {
                        // Other ids are sent only for type 3 rows.
                        if (StringUtils.equals(xzbwlx, "3")) {
                            sendHttpXzbw(map, xzbwlx, tableName, id);
                        }
                    }
                }
            }
        }
    }

    /**
     * 报文省报，接口调用
     *
     * @param map
     * @param xzbwlx
     * @param tableName
     * @param id
     */
    private void sendHttpXzbw(Map map, String xzbwlx, String tableName, String id) {
        // Posts the file name and type to server.url plus /bwrzldb/bwxz; a non-JSON or null
        // response ends in the catch, and the row keeps its xzzt.
        try {
            String fileName = CommonUtil.formatEmptyValue(map.get("FILENAME"));
            String url = AppConfig.getProperty("server.url") + "/bwrzldb/bwxz";
            Map<String, Object> paraMap = new HashMap<String, Object>(2);
            paraMap.put("fileName", fileName);
            paraMap.put("xzbwlx", xzbwlx);
            LOGGER.info("开始执行省报文上报，{}", fileName);
            String response = HttpClientUtil.sendHttpDataClient(url, paraMap);
            LOGGER.info("省报文上报响应结果，{}", response);
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("code");
            // Only code "0000" sets the row's xzzt to "2" with an empty extra argument; other
            // codes log msg and leave the row unchanged.
            if (StringUtils.equals(code, "0000")) {
                LOGGER.info("省报文上报成功，{}", fileName);
                jgXzbwxxMapper.updateWxzBwXzztById(tableName, id, "2", "");
            } else {
                String msg = jsonObject.getString("msg");
                LOGGER.info("省销账报文失败, " + msg);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * 报文省报，bxfbwxz 接口调用
     *
     * @param map
     * @param xzbwlx
     * @param tableName
     * @param id
     */
    private void sendHttpBxfXzbw(Map map, String xzbwlx, String tableName, String id) {
        // Same exchange as sendHttpXzbw, but against /bwrzldb/bxfbwxz.
        try {
            String fileName = CommonUtil.formatEmptyValue(map.get("FILENAME"));
            String url = AppConfig.getProperty("server.url") + "/bwrzldb/bxfbwxz";
            Map<String, Object> paraMap = new HashMap<String, Object>(2);
            paraMap.put("fileName", fileName);
            paraMap.put("xzbwlx", xzbwlx);
            LOGGER.info("开始执行省报文上报，{}", fileName);
            String response = HttpClientUtil.sendHttpDataClient(url, paraMap);
            LOGGER.info("省报文上报响应结果，{}", response);
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("code");
            if (StringUtils.equals(code, "0000")) {
                LOGGER.info("省报文上报成功，{}", fileName);
                // On "0000" the row is updated through updateBxfWxzBwXzztById with "2" and "0"
                // instead of an empty string.
                jgXzbwxxMapper.updateBxfWxzBwXzztById(tableName, id, "2", "0");
            } else {
                String msg = jsonObject.getString("msg");
                LOGGER.info("省销账报文失败, " + msg);
            }
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
