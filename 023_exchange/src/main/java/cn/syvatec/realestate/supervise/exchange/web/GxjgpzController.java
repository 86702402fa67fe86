/*
 * Spring MVC controller under /gxjgpz that manages institution records (GxJg) and the district
 * codes linked to each institution (GxJgqxRel). One route renders the configuration page. The JSON
 * endpoints list, page, add, update, approve, enable or disable, and delete institutions, and add
 * or remove district links, mostly by handing request values to JgxxService, QxxxService,
 * GxJgqxRelService or the paging Repo. Write endpoints catch service exceptions and report the
 * outcome as 1/0 or as the JSON string "success"/"fail" instead of propagating. Read endpoints
 * return service results unchanged.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.entity.GxJg;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgqxRel;
import cn.syvatec.realestate.supervise.exchange.service.GxJgqxRelService;
import cn.syvatec.realestate.supervise.exchange.service.JgxxService;
import cn.syvatec.realestate.supervise.exchange.service.QxxxService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;
import cn.syvatec.realestate.supervise.exchange.utils.MD5Util;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@ApiIgnore
@RequestMapping(value="/gxjgpz")
public class GxjgpzController {
    /**
     * Shared by all handlers. Each write handler logs its caught exception here before turning it
     * into a failure code.
     */
    private Logger logger=LoggerFactory.getLogger(GxjgpzController.class);
    /**
     * Runs paged queries by mapper statement id (for example "getJgxxByPage"), taking a parameter
     * map and the Spring Pageable.
     */
    @Autowired
    private Repo repository;
    @Autowired
    private JgxxService jgxxService;
    @Autowired
    private QxxxService qxxxService;
    @Autowired
    private GxJgqxRelService gxJgqxRelService;

    /**
     * Empty mapping, so a request to /gxjgpz itself renders the page view.
     */
    @RequestMapping("")
    public String gxjgQuery(ModelMap modelMap) {
        // The configured exchange.url is exposed to the view as "exchangeUrl", so the page can
        // build its requests from configuration.
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        modelMap.addAttribute("exchangeUrl",exchangeUrl);
        return "/query/gxjgpz";
    }

    /**
     * Returns whatever the service's name lookup yields, serialized as JSON. There is no filtering
     * or paging here.
     */
    @ResponseBody
    @RequestMapping(value = "/getJgList")
    public List<GxJg> getJgList() {
        return jgxxService.getJgmc();
    }

    @ResponseBody
    @RequestMapping(value = "/getQxList")
    public List<Map<String,String>> getQxList(String cxjgbs) {
        // The only filter passed is the institution code under key "cxjgbs". If the parameter is
        // absent, the key is present with a null value.
        Map<String, String> map = new HashMap<>();
        map.put("cxjgbs", cxjgbs);
        return qxxxService.getFilterQxxx(map);
    }


    /**
     * @description 模糊查询机构相关信息
     * @param cxjgmc
     * @param kssj
     * @param jssj
     * @param jrzt
     * @param spzt
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getJgxxPageJson")
    public Object getJgxxPageJson(Pageable pageable, String cxjgmc,String kssj,String jssj,String jrzt,String spzt){
        // The keys must match the parameter names used by the "getJgxxByPage" statement.
        // Parameters not sent by the client are stored as null rather than omitted.
        Map map = new HashMap<>();
        map.put("cxjgmc",cxjgmc);
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        map.put("jrzt",jrzt);
        map.put("spzt",spzt);
        // Paging and sorting come from the bound Pageable. The page object is returned as-is for
        // JSON serialization.
        return repository.selectPaging("getJgxxByPage",map,pageable);
    }

    /**
     * @description 查询机构对应区县关联数据
     * @param cxjgbs
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getCxqxPageJson")
    public Object getCxqxPageJson(Pageable pageable,String cxjgbs){
        // Same pattern as the institution page, but the only filter is the institution code for
        // the "getCxqxByPage" statement.
        Map map = new HashMap<>();
        map.put("cxjgbs",cxjgbs);
        return repository.selectPaging("getCxqxByPage",map,pageable);
    }

    /**
     * @description 删除机构信息
     * @param id 主键
     * @param cxjgmc 查询机构名称
     * @return
     */
    @Log(decription = "2",czmc = "删除机构信息")
    @ResponseBody
    @RequestMapping("/del")
    public int del(@RequestParam(value = "id")String id,@RequestParam(value = "cxjgmc")String cxjgmc){
        // 1 means the delete returned normally, and 0 means the service threw. The cxjgmc
        // parameter is required but not used in the body.
        int success=1;
        try {
            jgxxService.deleteById(id);
        }catch (Exception e) {
            logger.error("GxjgpzController.del.Exception!{}",e);
            success=0;
        }
        return success;
    }

    /**
     * @description 删除机构区县关联信息
     * @param id 主键
     * @param cxjgbs id对应的查询机构编号
     * @param xzqhdm 行政区划代码集合
     * @return
     */
    @Log(decription = "2",czmc = "删除机构区县关联信息")
    @ResponseBody
    @RequestMapping("/delbt")
    public int delbt(@RequestParam(value = "id")String id,
                     @RequestParam(value = "cxjgbs")String cxjgbs,
                     @RequestParam(value = "xzqhdm")String xzqhdm){
        int success=1;
        // A blank id skips the delete entirely and still returns 1.
        if(StringUtils.isNotBlank(id)){
            // The first character of id is dropped before splitting, so the client must send a
            // leading separator. For example, ",a1,b2" becomes "a1,b2" and then ["a1","b2"].
            id=id.substring(1,id.length());
            String[] ids=id.split(",");
            // The id list goes to the service under key "ids" in a one-entry map, so a single call
            // removes every listed relation.
            List<String> idss= Arrays.asList(ids);
            Map<String,List<String>> paraMap = new HashMap<>(1);
            paraMap.put("ids",idss);
            try {
                gxJgqxRelService.deleteById(paraMap);
            }catch (Exception e){
                logger.error("GxjgpzController.delbt.Exception!{}",e);
                success=0;
            }
        }
        return success;
    }

    /**
     * @description 新增机构信息
     * @param cxjgbs
     * @param cxjgmc
     * @param fzr
     * @param jrbz
     * @param fkqx
     * @param sfxz
     * @return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    public String add(@RequestParam(value = "cxjgbs")String cxjgbs,
                      @RequestParam String cxjgmc,
                      @RequestParam(value = "fzr")String fzr,
                      @RequestParam(value = "jrbz")String jrbz,
                      @RequestParam(value = "fkqx")String fkqx,
                      @RequestParam(value = "sfxz")String sfxz){
        // On success the response body is the JSON string "\"success\"", and on a caught exception
        // it is "\"fail\"".
        String message="success";
        GxJg gxJg=new GxJg();
        // A new 18-character id is generated on the server, and jrsj is stamped with the current
        // time.
        gxJg.setId(UUIDGenerator.generate18());
        gxJg.setCxjgbs(cxjgbs);
        gxJg.setCxjgmc(cxjgmc);
        gxJg.setJrsj(new Date());
        gxJg.setFzr(fzr);
        gxJg.setJrbz(jrbz);
        // A non-numeric fkqx throws NumberFormatException here, before the try block, so the
        // request fails instead of returning "fail".
        gxJg.setFkqx(Integer.parseInt(fkqx));
        gxJg.setSfxz(sfxz);
        try {
            jgxxService.addInfo(gxJg);
        }catch (Exception e){
            logger.error("GxjgpzController.add.Exception!{}",e);
            message="fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description 根据主键查询机构信息
     * @param id
     * @return cn.syvatec.realestate.supervise.exchange.entity.GxJg
     */
    @ResponseBody
    @RequestMapping(value = "/selectById",method = RequestMethod.GET)
    public GxJg selectById(@RequestParam(value = "id")String id){
        return jgxxService.selectById(id);
    }

    /**
     * @description 修改机构信息
     * @param id
     * @param cxjgbs
     * @param cxjgmc
     * @param fzr
     * @param jrbz
     * @param fkqx
     * @param sfxz
     * @return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "/update",method = RequestMethod.POST)
    public String update(@RequestParam(value = "id")String id,
                         @RequestParam(value = "cxjgbs")String cxjgbs,
                         @RequestParam(value = "cxjgmc")String cxjgmc,
                         @RequestParam(value = "fzr")String fzr,
                         @RequestParam(value = "jrbz")String jrbz,
                         @RequestParam(value = "fkqx")String fkqx,
                         @RequestParam(value = "sfxz")String sfxz){
        String message="success";
        GxJg gxJg=new GxJg();
        // The client-supplied id selects the record. Unlike add, jrsj is not set on this entity.
        gxJg.setId(id);
        gxJg.setCxjgbs(cxjgbs);
        gxJg.setCxjgmc(cxjgmc);
        gxJg.setFzr(fzr);
        gxJg.setJrbz(jrbz);
        // As in add, a non-numeric fkqx throws here, outside the try block, so no "fail" message
        // is returned.
        gxJg.setFkqx(Integer.parseInt(fkqx));
        gxJg.setSfxz(sfxz);
        try {
            jgxxService.updateInfo(gxJg);
        }catch (Exception e){
            logger.error("GxjgpzController.update.Exception!{}",e);
            message="fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description 机构信息审批
     * @param id
     * @param jryhm
     * @param jrmm
     * @param cxjgbs
     * @return java.lang.String
     */
    @Log(decription = "2",czmc = "审批机构信息")
    @ResponseBody
    @RequestMapping(value = "/jgxxSp",method = RequestMethod.POST)
    public String jgxxSp(@RequestParam(value = "id")String id,
                         @RequestParam(value = "jryhm")String jryhm,
                         @RequestParam(value = "jrmm")String jrmm,
                         @RequestParam(value = "cxjgbs")String cxjgbs){
        String message="success";
        // Only the MD5 hash of the submitted password is placed in the map. The plain jrmm value
        // is not passed to the service.
        String jrmmOfMD5 = MD5Util.getStringMD5(jrmm);
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("jryhm",jryhm);
        map.put("jrmm",jrmmOfMD5);
        try {
            jgxxService.jgxxSp(map);
        } catch (Exception e) {
            logger.error("GxjgpzController.jgxxSp.Exception!{}",e);
            message="fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description 修改机构启用状态
     * @param id
     * @param jrzt
     * @param cxjgbs
     * @param czlx
     * @return int
     */
    @Log(decription = "2",czmc = "修改机构启用状态")
    @ResponseBody
    @RequestMapping(value = "/jgxxSpn",method = RequestMethod.POST)
    public int jgxxSpn(@RequestParam(value = "id")String id,
                       @RequestParam(value = "jrzt")String jrzt,
                       @RequestParam(value = "cxjgbs")String cxjgbs,
                       @RequestParam(value = "czlx")String czlx) {
        int success = 1;
        // Only id and jrzt reach the service. The cxjgbs and czlx parameters are bound but not
        // placed in the map.
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("jrzt",jrzt);
        try {
            jgxxService.jgxxSpn(map);
        } catch (Exception e ) {
            logger.error("GxjgpzController.jgxxSpn.Exception!{}",e);
            success = 0;
        }
        return success;
    }

    /**
     * @description 机构区县关联添加
     * @param cxjgbs
     * @param xzqhdm
     * @return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "/insertJgqxRel")
    public String insertJgqxRel(@RequestParam(value = "cxjgbs")String cxjgbs,
                           @RequestParam(value = "xzqhdm")String xzqhdm){
        String message="success";
        GxJgqxRel gxJgqxRel=new GxJgqxRel();
        // Each link gets a new generated id. The institution code and district code are stored
        // exactly as sent.
        String id=UUIDGenerator.generate18();
        gxJgqxRel.setId(id);
        gxJgqxRel.setCxjgbs(cxjgbs);
        gxJgqxRel.setXzqhdm(xzqhdm);
        try{
            gxJgqxRelService.insertGxjgqxRel(gxJgqxRel);
        } catch (Exception e) {
            logger.error("GxjgpzController.insertJgqxRel.Exception!{}",e);
            message="fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description 拉取全部行政区划，为机构添加区县关联
     * @param cxjgbs
     * @return java.lang.String
     */
    @ResponseBody
    @RequestMapping(value = "/updateJgqxRel")
    public String updateJgqxRel(@RequestParam(value = "cxjgbs")String cxjgbs){
        String message="success";
        // Fetches every district code and turns each returned map into an insert row. The maps are
        // mutated in place by adding "id" and a shared "cxjgbs".
        List<Map<String,String>> gxQxList= qxxxService.getAllXzqhdm();
        // Every row gets its own generated id, but all rows carry the same institution code.
        for (Map map:gxQxList) {
            String id=UUIDGenerator.generate18();
            map.put("id",id);
            map.put("cxjgbs",cxjgbs);
        }
        try{
            // Rows are inserted one call at a time. The first exception ends the loop and yields
            // "fail", and rows inserted before it are not removed by this method.
            for (Map map:gxQxList) {
                gxJgqxRelService.insertGxJgqxByBatch(map);
            }
        } catch (Exception e) {
            logger.error("GxjgpzController.updateJgqxRel.Exception!{}",e);
            message="fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description 校验机构编码是否已存在
     * @param cxjgbs
     * @return int
     */
    @ResponseBody
    @RequestMapping(value = "/matchJgbsCount")
    public int matchJgbsCount(@RequestParam(value = "cxjgbs")String cxjgbs) {
        // Returns the service's count of institutions with this code. The client can treat a count
        // above zero as "code already exists".
        return jgxxService.matchJgbsCount(cxjgbs);
    }
}
