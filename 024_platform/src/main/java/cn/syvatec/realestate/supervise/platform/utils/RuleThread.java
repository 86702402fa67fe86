/*
 * Runs one supervision rule on a worker thread and records its outcome. run fetches the rule
 * mapper, calls excute, and then calls endEtl on both success and failure to free the rule's slot
 * in the queue chosen by the mode. excute first writes a running log row. It then gets violation
 * rows from a code handler, the sharding HTTP service or a direct SQL call, and drops rows whose
 * business number already has a result for this rule. It batch-inserts the remaining rows as
 * results, then marks the log successful and updates the rule's last run date and violation count.
 * A failure marks the log failed instead.
 */
package cn.syvatec.realestate.supervise.platform.utils;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.entity.JgResult;
import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.entity.JgRuleLog;
import cn.syvatec.realestate.supervise.platform.dao.JgResultMapper;
import cn.syvatec.realestate.supervise.platform.dao.JgRuleMapper;
import cn.syvatec.realestate.supervise.platform.model.v2.JgRuleDTO;
import cn.syvatec.realestate.supervise.platform.service.JgRuleExcuteService;
import cn.syvatec.realestate.supervise.platform.service.JgRuleHandleService;
import cn.syvatec.realestate.supervise.utils.HttpClientUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 规则执行线程
 *
 */
public class RuleThread implements Runnable {
    /**
     * Mode value that selects RuleExcuteQue in endEtl; any other mode releases from
     * RuleTypeExcuteQue.
     */
    private static final String MODEL_AUTO = "auto";
    private static Logger logger = LoggerFactory.getLogger(RuleThread.class);

    /**
     * 监管规则实例
     */
    private JgRule jgRule;
    /**
     * 执行的起始时间
     */
    private Date startDate;
    /**
     * 执行的结束时间
     */
    private Date endDate;
    /**
     * 执行模式
     */
    private String excuteMode = MODEL_AUTO;
    /**
     * 监管规则mapper
     */
    private JgRuleMapper jgRuleMapper;
    /**
     * Optional region code; when blank it is left out of both the rule query and the duplicate
     * lookup.
     */
    private String xzqdm;

    /**
     * Leaves the dates and region null and the mode "auto", so the rule runs without a time window
     * or region filter.
     */
    public RuleThread(JgRule jgRule) {
        this.jgRule = jgRule;
    }

    public RuleThread(JgRule jgRule, Date startTime, Date endTime, String xzqdm, String excuteMode) {
        this.jgRule = jgRule;
        this.startDate = startTime;
        this.endDate = endTime;
        this.xzqdm = xzqdm;
        this.excuteMode = excuteMode;
    }

    @Override
    public void run() {
        try {
            // The mapper is only set here, so excuteSQLRule and the final rule update depend on
            // run having started the work.
            jgRuleMapper = (JgRuleMapper) SpringBeanFactory.getBean("jgRuleMapper");
            excute();
            endEtl();
        } catch (Exception e) {
            // The slot is released here as well, so a failed rule does not keep its queue place.
            endEtl();
        }
    }

    /**
     * 结束线程后要做的操作
     */
    public void endEtl() {
        if (StringUtils.equals(excuteMode, MODEL_AUTO)) {
            RuleExcuteQue ruleExcuteQue = RuleExcuteQue.getRuleExcuteQueInstance();
            ruleExcuteQue.endOldEtl(jgRule.getRuleCode());
        } else {
            RuleTypeExcuteQue ruleTypeExcuteQue = RuleTypeExcuteQue.getRuleExcuteQueInstance();
            ruleTypeExcuteQue.endOldEtl(jgRule.getRuleCode(), jgRule.getRuleType());
        }
    }

    /**
     * 真正的规则执行逻辑
     */
    private void excute() {
        logger.info("规则" + jgRule.getRuleCode() + "已经开始执行！");
        if (null != jgRule) {
            EntityMapper entityMapper = (EntityMapper) SpringBeanFactory.getBean("entityMapper");
            JgRuleLog jgRuleLog = new JgRuleLog();
            jgRuleLog.setCheckTime(new Date(System.currentTimeMillis()));
            jgRuleLog.setId(UUIDGenerator.generate18());
            jgRuleLog.setRuleType(jgRule.getRuleType());
            jgRuleLog.setRuleCode(jgRule.getRuleCode());
            // The log row is saved as running before any work, and its id is reused so later saves
            // update the same row.
            jgRuleLog.setRuleState(Constants.RULE_STATE_RUNNING);
            try {
                entityMapper.saveOrUpdate(jgRuleLog, jgRuleLog.getId());
                Long startTime = System.currentTimeMillis();
                List<Map<String, Object>> resultLst;
                // The run type decides whether a Java handler or SQL produces the rows; the
                // sharding flag only chooses between the two SQL paths.
                if (StringUtils.isNotBlank(jgRule.getRunType()) && StringUtils.equals(jgRule.getRunType(), Constants.RUN_TYPE_CODE)) {
                    resultLst = excuteCodeRule(jgRule);
                } else {
                    // 是否开启跨库分片
                    boolean shardingEnable = AppConfig.getBooleanProperty("platform.sharding.enable");
                    // 跨库分片
                    if (shardingEnable) {
                        resultLst = excuteSQLRuleNew(jgRule);
                    } else {
                        resultLst = excuteSQLRule(jgRule);
                    }
                }
                Date checkDate = new Date(System.currentTimeMillis());
                if (CollectionUtils.isNotEmpty(resultLst)) { //需要去除之前已经存在的违规结果
                    Set<String> ywhSet = queryYwhByParam();
                    // The filtering happens before the results are built, so resultLst.size()
                    // later counts only new violations.
                    resultLst = repeatResult(ywhSet, resultLst);
                    List<JgResult> jgResults = new ArrayList<>();
                    for (Map<String, Object> result : resultLst) {
                        // The rule's message template is filled with the values from this result
                        // row.
                        String ruleMessage = StringRepUtil.replaceMbxxFromMap(jgRule.getRuleMessage(), result);
                        JgResult jgResult = new JgResult();
                        jgResult.setCheckMessage(ruleMessage);
                        jgResult.setCheckTime(checkDate);
                        jgResult.setId(UUIDGenerator.generate18());
                        jgResult.setRuleCode(jgRule.getRuleCode());
                        jgResult.setRuleType(jgRule.getRuleType());
                        jgResult.setResultState("0");
                        // XZQDM is null-checked, but YWH and BDCDYH only need the key; their
                        // values are read with toString.
                        if (result.containsKey("XZQDM") && result.get("XZQDM") != null) {
                            jgResult.setCheckRegion(result.get("XZQDM").toString());
                        }
                        if (result.containsKey("YWH")) {
                            jgResult.setYwh(result.get("YWH").toString());
                        }
                        if (result.containsKey("BDCDYH")) {
                            jgResult.setBdcdyh(result.get("BDCDYH").toString());
                        }
                        if (result.containsKey("DJSJ")) {
                            try {
                                // A value that is not a Date fails the cast; the error is logged
                                // and djsj stays unset, and the row is still saved.
                                Date djsj = (Date) result.get("DJSJ");
                                jgResult.setDjsj(djsj);
                            } catch (Exception e) {
                                logger.info("日期格式出错！");
                            }
                        }
                        jgResults.add(jgResult);
                    }
                    //进行批量插入
                    SqlSessionFactory sqlSessionFactory = (SqlSessionFactory) SpringBeanFactory.getBean("sqlSessionFactory");
                    // The BATCH executor with auto-commit off queues the inserts until each
                    // commit; try-with-resources closes the session.
                    try (SqlSession session = sqlSessionFactory.openSession(ExecutorType.BATCH, false);) {
                        int size = 2000;//每批插入的条数
                        // For example, 4500 results with size 2000 give loop=3, with batches
                        // covering indexes 0–1999, 2000–3999 and 4000–4499.
                        int loop = (int) Math.ceil((double) jgResults.size() / size);
                        List<JgResult> tempList = new ArrayList<>(size);
                        int start;
                        int stop;
                        for (int i = 0; i < loop; i++) {
                            tempList.clear();
                            start = i * size;
                            // stop is inclusive, hence size - 1; the last batch stops at the final
                            // index.
                            stop = Math.min(i * size + size - 1, jgResults.size() - 1);
                            for (int j = start; j <= stop; j++) {
                                tempList.add(jgResults.get(j));
                            }
                            session.insert("cn.syvatec.realestate.supervise.platform.dao.JgResultMapper.insertResultBatch", tempList);
                            // Each batch is committed on its own, so batches already committed
                            // stay stored if a later batch fails.
                            session.commit();
                            session.clearCache();
                        }
                    } catch (Exception e) {
                        // On an insert failure the log is marked failed and the method returns
                        // without updating the rule's last date or count.
                        saveJgRuleLog(jgRuleLog, entityMapper, e.getCause().getMessage());
                        return;
                    }
                }
                Long endTime = System.currentTimeMillis();
                jgRuleLog.setRuleState(Constants.RULE_STATE_SUNCESS);
                jgRuleLog.setRuleMessage("success");
                // Integer division gives whole seconds: 2500 ms is stored as 2.
                jgRuleLog.setExcuteTime((endTime - startTime) / 1000);
                jgRuleLog.setIrregularityNum(new Long(resultLst.size()));
                entityMapper.saveOrUpdate(jgRuleLog, jgRuleLog.getId());
                jgRule.setLastDate(checkDate);
                jgRule.setIrregularityNum(new BigDecimal(resultLst.size()));
                // The rule is updated with the check time and the count of new violations only
                // after the log is saved as successful.
                jgRuleMapper.editJgRule(jgRule);
            } catch (Exception e) {
                saveJgRuleLog(jgRuleLog, entityMapper, e.getMessage());
            }
            logger.info("规则" + jgRule.getRuleCode() + "已经执行结束！");
        }
    }

    /**
     * 执行代码模式的规则
     *
     * @param jgRule
     * @return
     */
    public List<Map<String, Object>> excuteCodeRule(JgRule jgRule) {
        JgRuleExcuteService jgRuleExcuteService = (JgRuleExcuteService) SpringBeanFactory.getBean("jgRuleExcuteService");
        // The execute service chooses the handler for this rule, and that handler produces the
        // violation rows.
        JgRuleHandleService jgRuleHandleService = jgRuleExcuteService.getJgRuleHandleService(jgRule);
        return jgRuleHandleService.ruleHandle(jgRule);
    }

    /**
     * 执行sql模式
     *
     * @param jgRule
     * @return
     */
    public List<Map<String, Object>> excuteSQLRule(JgRule jgRule) {
        String sql = jgRule.getRuleSql();
        String param = jgRule.getRuleParam();
        String newSql;
        if (StringUtils.isNotBlank(param)) {
            // The rule's parameter string is turned into a map whose values fill the placeholders
            // of the SQL template.
            Map<String, Object> paraMap = StringRepUtil.handleParam(param);
            newSql = StringRepUtil.replaceMbxxFromMap(sql, paraMap);
        } else {
            newSql = sql;
        }
        if (StringUtils.isNotBlank(newSql)) {
            Map<String, Object> paramMap = new HashMap<>();
            if (StringUtils.isNotBlank(xzqdm)) {
                paramMap.put("xzqdm", xzqdm);
            }
            if (null != startDate) {
                paramMap.put("startTime", startDate);
            }
            if (null != endDate) {
                paramMap.put("endTime", endDate);
            }
            // The final SQL is passed as a parameter, together with the optional time window and
            // region.
            paramMap.put("paramSql", newSql);
            return jgRuleMapper.excuteSql(paramMap);
        }
        // A blank SQL yields null, which excute then handles through its CollectionUtils check.
        return null;
    }

    /**
     * 执行sql模式  通过sharding服务支持跨库
     *
     * @param jgRule
     * @return
     */
    public List<Map<String, Object>> excuteSQLRuleNew(JgRule jgRule) throws Exception {
        // A JSON round trip copies the matching properties of the rule into the DTO, and the
        // thread's window and region are added.
        JgRuleDTO jgRuleDTO = JSON.parseObject(JSON.toJSONString(jgRule), JgRuleDTO.class);
        jgRuleDTO.setStartDate(startDate);
        jgRuleDTO.setEndDate(endDate);
        jgRuleDTO.setXzqdm(xzqdm);
        List<Map<String, Object>> resultLst = new ArrayList<>();
        String url = AppConfig.getProperty("sharding.server.excuteSQLRule.url");
        String resp = "";
        try {
            // An IOException is logged and rethrown, so excute records the run as a failure.
            resp = HttpClientUtil.sendHttpDataClient(url, JSON.parseObject(JSON.toJSONString(jgRuleDTO), Map.class));
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
        // An empty response gives an empty list, which counts as a successful run with no
        // violations.
        if (StringUtils.isNotEmpty(resp)) {
            Map<String, Object> map = JSON.parseObject(resp, Map.class);
            String code = map.get("code").toString();
            // "0000" means success, and each element of "data" becomes a row. Any other code
            // throws with the service's "msg", which excute records as a failure.
            if (StringUtils.equals(code, "0000")) {
                List<Map> list = JSON.parseArray(JSON.toJSONString(map.get("data")), Map.class);
                for (Map tempMap : list) {
                    resultLst.add(tempMap);
                }
            } else {
                String msg = map.get("msg").toString();
                throw new Exception(msg);
            }
        }
        return resultLst;
    }

    /**
     * 保存执行错误的错误日志
     *
     * @param jgRuleLog
     * @param entityMapper
     * @param msg
     */
    public void saveJgRuleLog(JgRuleLog jgRuleLog, EntityMapper entityMapper, String msg) {
        // Failure entries record zero run time and zero violations, overwriting the running row by
        // its id.
        jgRuleLog.setRuleState(Constants.RULE_STATE_FAIL);
        jgRuleLog.setRuleMessage(msg);
        jgRuleLog.setExcuteTime(0l);
        jgRuleLog.setIrregularityNum(0l);
        entityMapper.saveOrUpdate(jgRuleLog, jgRuleLog.getId());
    }

    /**
     * 查询该规则已有结果的业务号
     *
     * @return
     */
    Set<String> queryYwhByParam() {
        // The filters match those of the SQL rule, a time window and a region, plus this rule's
        // code, so only this rule's earlier results in the same scope are found.
        JgResultMapper jgResultMapper = (JgResultMapper) SpringBeanFactory.getBean("jgResultMapper");
        Map<String, Object> paramMap = new HashMap<>();
        if (null != startDate) {
            paramMap.put("startTime", startDate);
        }
        if (null != endDate) {
            paramMap.put("endTime", endDate);
        }

        if (StringUtils.isNotBlank(xzqdm)) {
            paramMap.put("xzqdm", xzqdm);
        }

        paramMap.put("ruleCode", jgRule.getRuleCode());

        return jgResultMapper.queryYwhByParm(paramMap);
    }

    /**
     * 过滤重复结果
     *
     * @param ywhLst
     * @param resultLst
     * @return
     */
    List<Map<String, Object>> repeatResult(Set<String> ywhLst, List<Map<String, Object>> resultLst) {
        // Rows whose YWH is already in the set are dropped. If either collection is empty, the
        // input list is returned unchanged.
        if (CollectionUtils.isNotEmpty(ywhLst) && CollectionUtils.isNotEmpty(resultLst)) {
            List<Map<String, Object>> newResult = new ArrayList<>();
            for (Map<String, Object> resultMap : resultLst) {
                if (!ywhLst.contains(resultMap.get("YWH"))) {
                    newResult.add(resultMap);
                }
            }
            return newResult;
        }
        return resultLst;
    }
}
