/*
 * Exposes HTTP endpoints for supervision rules: paged search, listing by type, creating, deleting
 * and editing rules, running one rule or every active rule of a type, paging through run results
 * and reporting a type's run progress. The add, delete, edit and run endpoints answer with a
 * string map holding "code" ("success" or "fail") and "msg", and they reject blank required
 * parameters before calling any service. The three edit endpoints each check their own fields and
 * then share editSingleJgRule for the actual update. A batch run first registers with the
 * RuleTypeExcuteQue singleton and then hands off to JgRuleExcuteService, and queryInfo reads
 * progress back from that same singleton.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.JgRule;
import cn.syvatec.realestate.supervise.platform.service.JgRuleExcuteService;
import cn.syvatec.realestate.supervise.platform.service.JgRuleService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.platform.utils.RuleTypeExcuteQue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *          监管规则管理
 **/
@Controller
@RequestMapping("/api/v1/jgRule")
public class JgRuleController {

    /**
     * Used only to log date parse failures in runRule and queryRuleDate.
     */
    private static final Logger logger = LoggerFactory.getLogger(JgRuleController.class);

    /**
     * Generic paged-query access; the statements are named by string ids such as "getJgRuleByPage"
     * and "queryResultByPage".
     */
    @Autowired
    private Repo repository;

    @Autowired
    private JgRuleService jgRuleService;

    @Autowired
    private JgRuleExcuteService jgRuleExcuteService;

    /**
     * 查询监管规则
     *
     * @param pageable 当前页对象
     * @param ruleType 规则类型
     * @param ruleCode 规则编码
     * @param ruleState 规则状态
     * @param ruleLevel 规则级别
     */
    @RequestMapping("query")
    @ResponseBody
    public Object queryJgRuleList(Pageable pageable, String ruleType, String ruleCode, String ruleState, String ruleLevel,String rulelx){
        // Only non-blank filters are put into the map, so the paged statement sees no key at all
        // for a filter the caller left empty. With a single argument, isNoneBlank behaves like
        // isNotBlank.
        Map<String,String> queryMap = new HashMap<>();
        if(StringUtils.isNoneBlank(ruleType)){
            queryMap.put("ruleType",ruleType);
        }
        if(StringUtils.isNoneBlank(ruleCode)){
            queryMap.put("ruleCode",ruleCode);
        }
        if(StringUtils.isNotBlank(ruleState)){
            queryMap.put("ruleState",ruleState);
        }
        if(StringUtils.isNotBlank(ruleLevel)){
            queryMap.put("ruleLevel",ruleLevel);
        }
        if(StringUtils.isNotBlank(rulelx)){
            queryMap.put("rulelx",rulelx);
        }
        return  repository.selectPaging("getJgRuleByPage",queryMap,pageable);
    }

    /**
     * 按照规则类型查询规则
     *
     * @param ruleType
     * @return
     */
    @RequestMapping("queryByType")
    @ResponseBody
    public List<JgRule> queryJgRuleByType(String ruleType) {
        // A blank type returns null rather than an empty list.
        if (StringUtils.isNoneBlank(ruleType)){
            return jgRuleService.getJgRuleByType(ruleType);
        }
        return null;
    }

    /**
     *   新建规则
     * @param ruleType
     * @param ruleCode
     * @param ruleName
     */
    @RequestMapping("add")
    @ResponseBody
    public Map<String,String> addJgRule(String ruleType, String ruleCode, String ruleName, String runType, String ruleInfo, String ruleLevel,String ruleLx){
        Map<String,String> resaltMap = new HashMap<>();
        // ruleInfo and ruleLx are optional and may be blank; the other five fields are required.
        if(StringUtils.isBlank(ruleType)||StringUtils.isBlank(ruleCode)||StringUtils.isBlank(ruleName)||StringUtils.isBlank(runType)
                ||StringUtils.isBlank(ruleLevel)){
            resaltMap.put("code", "fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }

        // Code uniqueness check. Here null is passed as the second argument, whereas editJgRule
        // passes the rule's own id.
        JgRule jgRule = jgRuleService.getJgRuleByCode(ruleCode,null);
        if(null != jgRule){
            resaltMap.put("code", "fail");
            resaltMap.put("msg", "规则编码已存在!");
            return resaltMap;
        }
        // Any exception from the service becomes a fail response, with the exception message as
        // msg.
        try {
            jgRuleService.addJgRule(new JgRule(ruleType,ruleCode,ruleName,runType,ruleInfo,ruleLevel,ruleLx));
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "新增成功!");
        return resaltMap;
    }

    /**
     * 按照id删除数据
     *
     * @param id
     * @return
     */
    @RequestMapping("delete")
    @ResponseBody
    public Map<String,String> deleteJgRule(String id){
        Map<String,String> resaltMap = new HashMap<>();
        if(StringUtils.isBlank(id)){
            resaltMap.put("code", "fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }
        try {
            jgRuleService.deleteJgRule(id);
        } catch (Exception e) {
            resaltMap.put("code", "fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code", "success");
        resaltMap.put("msg", "删除成功!");
        return resaltMap;
    }

    /**
     * 编辑修改规则基础信息
     *
     * @param jgRule
     */
    @RequestMapping("editInfo")
    @ResponseBody
    public Map<String,String> editJgRule(JgRule jgRule){
        Map<String,String> resaltMap = new HashMap<>();
        // Id, code and level are required here. Other fields of the bound JgRule go to the service
        // unchecked.
        if(null==jgRule||StringUtils.isBlank(jgRule.getId())
                ||StringUtils.isBlank(jgRule.getRuleCode())
                ||StringUtils.isBlank(jgRule.getRuleLevel())){
            resaltMap.put("code","fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }

        // Same uniqueness lookup as in addJgRule, but the rule's own id is passed as the second
        // argument.
        JgRule jgRuleTemp = jgRuleService.getJgRuleByCode(jgRule.getRuleCode(),jgRule.getId());
        if(null!= jgRuleTemp){
            resaltMap.put("code","fail");
            resaltMap.put("msg", "规则编码已存在!");
            return resaltMap;
        }

        return editSingleJgRule(jgRule);
    }

    /**
     * 编辑修改规则配置Sql
     *
     * @param jgRule
     */
    @RequestMapping(value = "configureInfo", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, String> configureJgRule(JgRule jgRule){
        Map<String,String> resaltMap = new HashMap<>();
        // This endpoint accepts only POST and requires ruleMessage and id. Any other fields bound
        // into jgRule are passed to editJgRule as well.
        if(null == jgRule||StringUtils.isBlank(jgRule.getRuleMessage())||StringUtils.isBlank(jgRule.getId())) {
            resaltMap.put("code","fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }
        return editSingleJgRule(jgRule);
    }

    /**
     *
     * 修改规则状态重要规则设置
     *
     * @param jgRule
     */
    @Log(decription = "规则设置")
    @RequestMapping("editState")
    @ResponseBody
    public Map<String,String> editJgRuleState(JgRule jgRule){
        Map<String,String> resaltMap = new HashMap<>();
        // Requires ruleState and id. Whatever else was bound also reaches editJgRule.
        if(null == jgRule||StringUtils.isBlank(jgRule.getRuleState())||StringUtils.isBlank(jgRule.getId())) {
            resaltMap.put("code","fail");
            resaltMap.put("msg", "参数不全!");
            return resaltMap;
        }
        return editSingleJgRule(jgRule);
    }

    /**
     * 执行某单条已配置规则
     *
     * @param ruleCode
     * @return
     */
    @RequestMapping(value = "run")
    @ResponseBody
    public Map<String,String> runJgRule(String ruleCode){
        Map<String,String> resaltMap = new HashMap<>();

        if(StringUtils.isBlank(ruleCode)){
            resaltMap.put("code","fail");
            resaltMap.put("msg","参数不全!");
            return resaltMap;
        }

        // A rule that is not found and a rule whose state is "0" both get the same "disabled"
        // reply.
        JgRule jgRule = jgRuleService.getJgRuleByCode(ruleCode,null);

        if(null == jgRule||StringUtils.equals("0",jgRule.getRuleState())){
            resaltMap.put("code","fail");
            resaltMap.put("msg","该规则编码已被禁用！");
            return resaltMap;
        }
        // Completeness check. runType and ruleMessage are always required, but ruleSql is required
        // only when runType equals "SQL" exactly (case-sensitive). For example, runType "SQL" with
        // a blank ruleSql fails, while runType "sql" with a blank ruleSql passes.
        if(StringUtils.isBlank(jgRule.getRunType())||StringUtils.isBlank(jgRule.getRuleMessage())||(StringUtils.equals("SQL",jgRule.getRunType())&&StringUtils.isBlank(jgRule.getRuleSql()))){
            resaltMap.put("code","fail");
            resaltMap.put("msg","该规则尚未配置或配置不全！");
            return resaltMap;
        }
        // The service's result map replaces the local one and is returned unchanged.
        resaltMap = jgRuleExcuteService.excuteRule(jgRule);

        return resaltMap;
    }

    /**
     *  按规则类型按照查询条件执行规则
     *
     * @param ruleType
     * @return
     */
    @RequestMapping("runRule")
    @ResponseBody
    public Map<String,String> runRule(String ruleType,String qhdm,String kssj,String jssj){
        Map<String,String> resaltMap = new HashMap<>();
        // This stays null when ruleType is blank. The dates are still parsed, and then the "no
        // executable rules" branch answers.
        List<JgRule> jgRules = null;

        if(StringUtils.isNotBlank(ruleType)){
            jgRules = jgRuleService.getActiviJgRuleByType(ruleType);
        }
        Date startTime = null;
        Date endTime = null;
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing. parse(String) also accepts trailing text after a valid date prefix.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        // An unparseable date aborts the request before any rule is started.
        if(StringUtils.isNotBlank(kssj)){
            try {
                startTime = sf.parse(kssj);
            }catch (ParseException e){
                logger.info(e.getMessage());
                resaltMap.put("code","fail");
                resaltMap.put("msg","日期格式错误!");
                return resaltMap;
            }
        }
        if(StringUtils.isNotBlank(jssj)){
            try {
                endTime = sf.parse(jssj);
            }catch (ParseException e){
                logger.info(e.getMessage());
                resaltMap.put("code","fail");
                resaltMap.put("msg","日期格式错误!");
                return resaltMap;
            }
        }
        if(CollectionUtils.isNotEmpty(jgRules)){
            RuleTypeExcuteQue ruleTypeExcuteQue = RuleTypeExcuteQue.getRuleExcuteQueInstance();
            try {
                // The type is registered with the shared queue before the rules run. An exception
                // from either call produces a fail response with its message, and if startNewEtl
                // throws, excuteRuleByUser is never called.
                ruleTypeExcuteQue.startNewEtl(ruleType,jgRules);
                jgRuleExcuteService.excuteRuleByUser(jgRules,startTime,endTime,qhdm);
                resaltMap.put("code","success");
                // Progress of this run can then be polled through queryInfo using the same
                // ruleType.
                resaltMap.put("msg","该规则类型已经开始执行，请等待！");
            }catch (Exception e){
                resaltMap.put("code","fail");
                resaltMap.put("msg",e.getMessage());
            }
        }else{
            resaltMap.put("code","fail");
            resaltMap.put("msg","未查询到可执行的规则！");
        }
        return resaltMap;
    }


    /**
     * 查询结果
     *
     * @param pageable
     * @param ruleType
     * @param qhdm
     * @param kssj
     * @param jssj
     * @return
     */
    @RequestMapping("queryResult")
    @ResponseBody
    public Object queryRuleDate(Pageable pageable, String ruleType, String qhdm, String kssj, String jssj,String ruleLevel,String city){
        // The map holds Object values because the date filters are stored as Date rather than as
        // strings.
        Map<String,Object> queryMap = new HashMap<>();
        if(StringUtils.isNoneBlank(ruleType)){
            queryMap.put("ruleType",ruleType);
        }
        if(StringUtils.isNoneBlank(qhdm)){
            queryMap.put("qhdm",qhdm);
        }

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if(StringUtils.isNotBlank(kssj)){
            try {
                Date startTime = sf.parse(kssj);
                queryMap.put("kssj",startTime);
            }catch (ParseException e){
                // Unlike in runRule, a bad date here is only logged. The filter is dropped and the
                // query runs without it.
                logger.info(e.getMessage());
            }
        }
        if(StringUtils.isNotBlank(jssj)){
            try {
                Date endTime = sf.parse(jssj);
                // The stored bound is midnight at the start of the day after jssj. For example, a
                // 31st parses to 00:00 on that day and is stored as 00:00 on the 1st; Calendar
                // rolls the month and year over as needed.
                Calendar cal = Calendar.getInstance();
                cal.setTime(endTime);
                cal.add(Calendar.DAY_OF_YEAR, 1);
                queryMap.put("jssj",cal.getTime());
            }catch (ParseException e){
                logger.info(e.getMessage());
            }
        }
        if(StringUtils.isNotBlank(ruleLevel)){
            queryMap.put("ruleLevel",ruleLevel);
        }
        if(StringUtils.isNotBlank(city)){
            queryMap.put("city",city);
        }
        return repository.selectPaging("queryResultByPage", queryMap, pageable);
    }

    /**
     *
     * 查询某一规则类型正在执行的任务
     *
     * @param ruleType  规则类型
     * @return
     */
    @RequestMapping("queryInfo")
    @ResponseBody
    public Object queryRuleTypeInfo(String ruleType){
        Map<String,String> resultMap = new HashMap<>();
        RuleTypeExcuteQue ruleTypeExcuteQue = RuleTypeExcuteQue.getRuleExcuteQueInstance();
        // A null map means the queue holds nothing for this type, which is reported as finished. A
        // non-null map is expected to contain both the "running" and "size" keys.
        Map<String,Integer> runeTypeInfo = ruleTypeExcuteQue.runningInfo(ruleType);
        if(null != runeTypeInfo){
            resultMap.put("code","success");
            resultMap.put("running",runeTypeInfo.get("running").toString());
            resultMap.put("size",runeTypeInfo.get("size").toString());
        }else {
            resultMap.put("code", "fail");
            resultMap.put("msg", "该规则类型已经执行完成！");
        }
        return resultMap ;
    }

    /**
     * 执行规则编辑
     *
     * @param jgRule
     * @return
     */
    private  Map<String,String> editSingleJgRule(JgRule jgRule){
        // Shared by editInfo, configureInfo and editState. Each of them validates its own fields
        // before calling this method.
        Map<String,String> resaltMap = new HashMap<>();
        try {
            jgRuleService.editJgRule(jgRule);
        } catch (Exception e) {
            resaltMap.put("code","fail");
            resaltMap.put("msg", e.getMessage());
            return resaltMap;
        }
        resaltMap.put("code","success");
        resaltMap.put("msg", "修改成功!");
        return resaltMap;
    }



    @RequestMapping("getRuleLevel")
    @ResponseBody
    public Map<String,Object> getRuleLevel(){

        // Initial capacity 3 for the two entries put below.
        Map<String,Object> resultMap = new HashMap<>(3);

        resultMap.put("code","success");
        // The service's rule-level data is returned as is under "data".
        resultMap.put("data",jgRuleService.getRuleLevel());

        return resultMap;
    }

}
