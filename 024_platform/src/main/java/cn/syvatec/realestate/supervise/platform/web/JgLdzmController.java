/*
 * Serves the JSON endpoints of an organisation leader dashboard under /api/v1/ldzm. Each handler
 * turns its request parameters into a map of query conditions, passes it to JgLdzmService and
 * wraps the returned rows or totals in a response map. At startup getXtjb resolves the configured
 * region's level once into xtjb, and most handlers add it to their condition map, so xtjb is state
 * written only at startup and shared by all requests. Handlers choose between FDM and XZQ scope in
 * one of two ways, and several default a missing jssj to the current year.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.JgLdzmService;
import cn.syvatec.realestate.supervise.platform.service.MonitorService;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;

import com.gtis.config.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 机构领导驾驶舱
 *
 */
@Controller
@RequestMapping("/api/v1/ldzm")
public class JgLdzmController extends QueryBaseInfoController {

    /**
     * Used only by getXtjb, to look up the level of the configured region at startup.
     */
    @Autowired
    private MonitorService monitorService;
    @Autowired
    private JgLdzmService jgLdzmService;

    /**
     * Stays empty until getXtjb runs. It also stays empty when the lookup returns null or a QHJB
     * other than 省级 or 市级, and every handler that forwards it then sends that empty string.
     */
    private String xtjb="";

    @Autowired
    private ThreadPoolTaskExecutor taskExecutor;

    /**
     * Runs once after injection and before any request is served. It reads the inherited
     * regionQhdm as the lookup key, so that field must already hold a value by then.
     */
    @PostConstruct
    private void getXtjb(){
        // The blank check means a value already in xtjb is never overwritten.
        if(StringUtils.isBlank(xtjb)) {
            Map<String, String> param = new HashMap<>(3);
            param.put("qhdm", regionQhdm);
            Map<String, String> resultMap = monitorService.getXzq(param);
            // A null lookup result leaves xtjb empty instead of failing startup.
            if (resultMap != null) {
                if ("省级".equals(resultMap.get("QHJB"))) {
                    xtjb = "省级";
                } else if ("市级".equals(resultMap.get("QHJB"))) {
                    xtjb = "市级";
                }
            }
        }
    }

    /**
     * 登记机构驾驶舱登记总量数量
     * @return
     */
    @RequestMapping("/countBdcdy")
    @ResponseBody
    public Map<String,Object> countBdcdy(String xzq) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        // A blank xzq (null, empty or whitespace) scopes the query by FDM with the configured
        // regionQhdm. Otherwise xzq goes under XZQ. Only one of the two keys is ever put, so the
        // service can tell which scope was asked for.
        if(StringUtils.isBlank(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);

        // The total and the list come from two separate service calls on the same map, so both are
        // scoped identically.
        Map<String,Object> totalMap=this.jgLdzmService.countBdcdyAll(map);

        resultMap.put("total",totalMap.get("TOTAL"));
        resultMap.put("data",this.jgLdzmService.countBdcdy(map));
        return resultMap;
    }

    /**
     * 省级驾驶舱获取登记总量平均分值
     * @param xzq
     * @param jssj
     * @return
     */
    @RequestMapping("/countFzl")
    @ResponseBody
    public Map<String,Object> countFzl(String xzq,String jssj) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        if(StringUtils.isBlank(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }

        // With no jssj the pattern yyyy gives the four-digit year of the server clock. A jssj
        // supplied by the caller is passed on unchanged, with no format check.
        if(StringUtils.isBlank(jssj)){
            // A new SimpleDateFormat is built on each call because that class is not thread-safe,
            // and requests run concurrently on this shared controller.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            jssj = sdf.format(new Date());
        }
        map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);

        // avgfzl and total are both read from the single map this call returns.
        Map<String,Object> avgFzlMap=this.jgLdzmService.countAvgFzl(map);
        resultMap.put("avgfzl",avgFzlMap.get("AVGFZL"));

        resultMap.put("total",avgFzlMap.get("TOTAL"));
        resultMap.put("fzl",this.jgLdzmService.countFzl(map));
        return resultMap;
    }

    /**
     * 获取数据质量（监管）质检规则结果统计指标数量
     *
     * @return
     */
    @RequestMapping("countRuleResult")
    @ResponseBody
    public Map<String,Object> countRuleResult(String ruleType,String jssj,String xzq) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        if(StringUtils.isBlank(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        // ruleType is added only when non-blank, so the service sees the key as absent rather than
        // empty.
        if(StringUtils.isNotBlank(ruleType)) {
            map.put("ruleType", ruleType);
        }
        if(StringUtils.isBlank(jssj)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            jssj = sdf.format(new Date());
        }
        map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);

        resultMap.put("data",this.jgLdzmService.countRuleResultByRegion(map));
        return resultMap;
    }

    /**
     * 查询数据质量规则结果总量数、通过数、不通过数
     * @param xzq
     * @return
     */
    @RequestMapping("getRuleResultTotal")
    @ResponseBody
    public Map<String,Object> getRuleResultTotal(String xzq) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(7);
        // This rule differs from countBdcdy: only an exact match with regionQhdm selects FDM. A
        // blank or null xzq still goes under XZQ as it is.
        if(regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }

        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        // The platform.ruleCountShow setting is passed through as a string for the service to
        // interpret.
        map.put("ruleCountShow", AppConfig.getProperty("platform.ruleCountShow"));
        Map<String,Object> ruleResultTotal = this.jgLdzmService.countRuleResultAll(map);
        resultMap.put("total",ruleResultTotal.get("TOTAL"));
        return resultMap;
    }

    /**
     * 数据质量部门绩效考核比例查询
     * @return
     */
    @RequestMapping("countBjl")
    @ResponseBody
    public Map<String,Object> countBjl(String xzq,String jssj) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        if(StringUtils.isBlank(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }

        if(StringUtils.isBlank(jssj)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            jssj = sdf.format(new Date());
        }
        map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);

        // Both entries use the same condition map: bjlxx comes from countBjl and data from
        // countBjlByParam.
        resultMap.put("bjlxx",this.jgLdzmService.countBjl(map));

        resultMap.put("data",this.jgLdzmService.countBjlByParam(map));
        return resultMap;
    }

    //查封、抵押情况
    @RequestMapping("countCfDy")
    @ResponseBody
    public Map<String,Object> countCfDy(String xzq,String jssj){
        // Unlike most handlers, this one returns the service's map directly with no wrapper.
        Map<String, String> map = new HashMap<>(5);
        if(StringUtils.isBlank(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }

        if(StringUtils.isBlank(jssj)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            jssj = sdf.format(new Date());
        }
        map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(),jssj);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        return this.jgLdzmService.countCfDy(map);
    }




    /**
     * 数据质量质量分值登记总量（区县级数据质量平均分值）
     * @param xzq
     * @return
     */
    @RequestMapping("countFzlByRegion")
    @ResponseBody
    public Map<String,Object> countFzlByRegion(String xzq) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String, String> map = new HashMap<>(5);
        if (regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm);
        } else {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);

        // MapUtils.getString yields null for a null map or a missing key and converts other values
        // with toString. A missing row therefore gives null total, zsl and zml instead of an
        // exception.
        Map<String,Object> result = this.jgLdzmService.countFzlTotal(map);

        resultMap.put("total", MapUtils.getString(result,"FZL"));
        resultMap.put("zsl", MapUtils.getString(result,"ZSL"));
        resultMap.put("zml", MapUtils.getString(result,"ZML"));

        resultMap.put("data", jgLdzmService.countFzlByRegion(map));
        return  resultMap;
    }

    /**
     * 数据质量登记分值登记总量（分权利类型平均分值）
     *
     * @param xzq
     * @return
     */
    @RequestMapping("countFzlByBdclx")
    @ResponseBody
    public Map<String, Object> countFzlByBdclx(String xzq) {
        Map<String, Object> resultMap = new HashMap<>(3);
        Map<String, String> map = new HashMap<>(5);
        if (regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm);
        } else {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(), xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        // Only the per-type list is returned, with no overall total.
        resultMap.put("data", jgLdzmService.countFzlByBdclx(map));
        return resultMap;
    }

    /**
     * 获取规则各规则类型质检规则结果统计指标数量
     *
     * @return
     */
    @RequestMapping("countRuleResultByRuleType")
    @ResponseBody
    public Map<String,Object> countRuleResultByRuleType(String xzq) {
        Map<String,Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        if(regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        map.put("ruleCountShow", AppConfig.getProperty("platform.ruleCountShow"));

        resultMap.put("data",this.jgLdzmService.countRuleResultByRuleType(map));
        return resultMap;
    }

    /**
     * 首页区划信息获取
     * @return
     */
    @RequestMapping("getRegionInfo")
    @ResponseBody
    public Map<String, Object> getRegionInfo() {
        Map<String,String> map = new HashMap<>(2);
        // Always queries the configured region under XZQ and takes no request parameter.
        map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),regionQhdm);
        return this.jgLdzmService.getRegionInfo(map);
    }

    /**
     * 获取市级公信信息
     * @param xzq
     * @return
     */
    @RequestMapping("countGxxx")
    @ResponseBody
    public Map<String,Object> countGxxx(String xzq) {
        Map<String, Object> resultMap = new HashMap<>(3);
        Map<String,String> map = new HashMap<>(5);
        if(regionQhdm.equals(xzq)){
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        }else{
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }

        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        // Makes two service calls: TOTAL is taken from the first result and the per-organisation
        // list comes from the second.
        resultMap.put("total",this.jgLdzmService.countGxxxTotal(map).get("TOTAL"));
        resultMap.put("data",this.jgLdzmService.countGxxxByJg(map));
        return resultMap;
    }

    @RequestMapping("countJrSbxx")
    @ResponseBody
    public List<Map<String,Object>> countJrSbxx(String xzq){
        // The map holds Object values here, matching the signature countJrSbxx expects.
        Map<String,Object> map = new HashMap<>(5);
        if(regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        } else {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        return this.jgLdzmService.countJrSbxx(map);
    }

    /**
     * 接入信息查询
     * @return
     */
    @RequestMapping("countJrxx")
    @ResponseBody
    public Map<String,Object> countJrxx(String xzq){
        Map<String,Object> resultMap = new HashMap<>(5);
        Map<String,String> map = new HashMap<>(5);
        if(regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        } else {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        // day is today's server date as yyyy-MM-dd, recomputed on every request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        map.put("day",date);

        resultMap.put("data",this.jgLdzmService.countJrxxData(map));
        return  resultMap;
    }

    /**
     * 获取视频接入信息
     * @return
     */
    @RequestMapping("getSpjrxx")
    @ResponseBody
    public Map<String,Object> getSpjrxx(){
        // The configured list is split on commas only, so a value such as a,b gives the array [a,
        // b]. Spaces around the commas are kept as part of the codes.
        String deviceCode = AppConfig.getProperty("spjr.deafault.sbbh");
        String [] deviceCodeArray = deviceCode.split(",");
        Map<String,Object> map = new HashMap<>(3);
        map.put("deviceCode",deviceCodeArray);
        return this.jgLdzmService.getSpjrxx(map);
    }

    /**
     * 获取规则一级分类下，指标检测完成数量
     * @return
     */
    @RequestMapping("getRuleResultByParam")
    @ResponseBody
    public List<Map<String,Object>> getRuleResultByParam(){
        Map<String, String> map = new HashMap<>(5);
        // Takes no request parameters: it is always scoped by FDM to the configured region.
        map.put(ParamMapKeyEnum.FDM.getParamKeyName(), regionQhdm);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        map.put("ruleCountShow", AppConfig.getProperty("platform.ruleCountShow"));
        return this.jgLdzmService.getRuleResultByParam(map);
    }

    @RequestMapping("countDjzxBjl")
    @ResponseBody
    public Map<String,Object> countDjzxBjl(String xzq){
        Map<String,Object> resultMap = new HashMap<>(5);
        Map<String,String> map = new HashMap<>(5);
        if(regionQhdm.equals(xzq)) {
            map.put(ParamMapKeyEnum.FDM.getParamKeyName(),regionQhdm);
        } else {
            map.put(ParamMapKeyEnum.XZQ.getParamKeyName(),xzq);
        }
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
        resultMap.put("data",jgLdzmService.countDjzxBjl(map));
        // code is always success, whatever the service calls return.
        resultMap.put("code","success");
        // total holds the whole value returned by countDjzxBjlTotal, not a TOTAL field taken from
        // it.
        resultMap.put("total",jgLdzmService.countDjzxBjlTotal(map));
        return  resultMap;
    }

    /**
     * 评价情况统计
     * @param xzq
     * @return
     */
    @RequestMapping("countPjqk")
    @ResponseBody
    public Map<String,Object> countPjqk(String xzq){
        Map<String,Object> resultMap = new HashMap<>(5);
        Map<String,String> map  = new HashMap<>(3);
        // This handler uses the literal keys fdm and xzq and never adds xtjb.
        if(regionQhdm.equals(xzq)){
            map.put("fdm",regionQhdm);
        }else{
            map.put("xzq",xzq);
        }
        resultMap.put("data",this.jgLdzmService.countPjxx(map));
        resultMap.put("code", "success");
        return  resultMap;
    }

    /**
     * 统计情况查询，fdm 不为空时按 fdm 查询
     * @param xzq
     * @return
     */
    @RequestMapping("countJxqk")
    @ResponseBody
    public Map<String,Object> countJxqk(String xzq,String fdm){
        Map<String,Object> resultMap = new HashMap<>(5);
        Map<String,String> map  = new HashMap<>(3);
        if(regionQhdm.equals(xzq)){
            map.put("fdm",regionQhdm);
        }else{
            map.put("xzq",xzq);
        }
        // A non-empty fdm parameter overrides the scope chosen from xzq. Removing xzq leaves fdm
        // as the only scope key.
        if(StringUtils.isNotEmpty(fdm)){
            map.put("fdm",fdm);
            map.remove("xzq");
        }
        // xtjb is added only when fdm, after its first two characters, equals 0000. For example
        // 110000 yields 0000 and gets xtjb, while 110100 yields 0100 and does not. A query scoped
        // only by xzq never gets xtjb.
        if(StringUtils.isNotEmpty(MapUtils.getString(map,"fdm"))) {
            if (StringUtils.equals(MapUtils.getString(map, "fdm").substring(2), "0000")) {
                map.put(ParamMapKeyEnum.XTJB.getParamKeyName(),xtjb);
            }
        }

        resultMap.put("data",this.jgLdzmService.countJxqk(map));
        resultMap.put("total",this.jgLdzmService.countJxqkTotal(map));
        resultMap.put("code", "success");
        return  resultMap;
    }

    /**
     * 领导驾驶舱表格数据跳转路径
     * @return
     */
    @RequestMapping("getLeaderTableRedirectUrl")
    @ResponseBody
    public Map<String,Object> getLeaderTableRedirectUrl(){
        Map<String, Object> resultMap = new HashMap<>(5);
        // Takes no parameters; the service supplies the URL data.
        resultMap.put("data", jgLdzmService.getLdzmUrl());
        resultMap.put("code", "success");
        return resultMap;
    }
}
