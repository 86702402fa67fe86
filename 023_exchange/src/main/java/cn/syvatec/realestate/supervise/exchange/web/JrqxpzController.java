/*
 * Serves the page and JSON endpoints that maintain county access records (GxQx). These cover a
 * page view that carries the exchange URL, a paged and filtered listing, create, lookup, update
 * and delete, switching the access state, and a count of records that match a region code. Writes
 * go through QxxxService, while the listing runs the named paged query "getQxxxByPage" through
 * Repo. Add and update store the MD5Util hash of a new password rather than the submitted text.
 * Delete, add, update and state change catch any exception from their service call, log it and
 * report failure in the response instead of rethrowing.
 */
package cn.syvatec.realestate.supervise.exchange.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.exchange.entity.GxQx;
import cn.syvatec.realestate.supervise.exchange.service.QxxxService;
import cn.syvatec.realestate.supervise.exchange.utils.Log;
import cn.syvatec.realestate.supervise.exchange.utils.MD5Util;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.mangofactory.swagger.annotations.ApiIgnore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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

/**
 * @description:区县接入配置控制层
 */
@Controller
@ApiIgnore
@RequestMapping("/jrqxpz")
public class JrqxpzController {
    private Logger logger = LoggerFactory.getLogger(JrqxpzController.class);

    /**
     * Used only by the listing endpoint, to run a named paged query with a parameter map.
     */
    @Autowired
    private Repo repository;
    @Autowired
    private QxxxService qxxxService;

    /**
     * @description: 加入区县配置
     * @param modelMap
     * @return java.lang.String
     */
    @RequestMapping("")
    public String jrqxPz(ModelMap modelMap) {
        // Passes the configured exchange.url property to the /query/jrqxpz view under the name
        // exchangeUrl.
        String exchangeUrl = AppConfig.getProperty("exchange.url");
        modelMap.addAttribute("exchangeUrl", exchangeUrl);
        return "/query/jrqxpz";
    }

    /**
     * @description: 获取加入区县列表
     * @param pageable 分页参数
     * @param xzqhmc   行政区划名称  模糊查询
     * @param kssj     开始时间
     * @param jssj     结束时间
     * @param jrzt     接入状态
     * @return java.lang.Object
     */
    @ResponseBody
    @RequestMapping("/getQxxxPageJson")
    public Object getQxxxPageJson(Pageable pageable, String xzqhmc, String kssj, String jssj, String jrzt) {
        // All four filters are put into the map even when they are null or blank, so the
        // getQxxxByPage query always receives every key.
        Map map = new HashMap<>();
        map.put("xzqhmc", xzqhmc);
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("jrzt", jrzt);
        return repository.selectPaging("getQxxxByPage", map, pageable);
    }

    /**
     * @description: 删除加入配置
     * @param id
     * @param xzqhmc
     * @return int
     */
    @Log(decription = "1", czmc = "删除区县信息")
    @ResponseBody
    @RequestMapping("/del")
    public int del(@RequestParam("id") String id, @RequestParam("xzqhmc") String xzqhmc) {
        // Returns 1 when deleteById completes and 0 when it throws, so the client gets a number
        // rather than an error response.
        int success = 1;
        try {
            qxxxService.deleteById(id);
        } catch (Exception e) {
            logger.error("JrqxpzController.del Exception!{}", e);
            success = 0;
        }
        return success;
    }

    /**
     * @description: 添加加入区县配置
     * @param xzqhdm
     * @param xzqhmc
     * @param jryhm
     * @param jrmm
     * @param fzr
     * @param bz
     * @return java.lang.String
     */
    @ResponseBody
    @RequestMapping("/add")
    public String add(@RequestParam("xzqhdm") String xzqhdm, @RequestParam("xzqhmc") String xzqhmc,
                        @RequestParam("jryhm") String jryhm, @RequestParam("jrmm") String jrmm,
                        @RequestParam("fzr") String fzr, @RequestParam("bz") String bz) {
        String message = "success";
        // Only the MD5 hash of the submitted password is kept on the new record, and the server
        // supplies the id from UUIDGenerator.generate18 and the access time as the current moment.
        String jrmmOfMD5 = MD5Util.getStringMD5(jrmm);
        Date now = new Date();
        GxQx gxQx = new GxQx();
        gxQx.setId(UUIDGenerator.generate18());
        gxQx.setXzqhdm(xzqhdm);
        gxQx.setXzqhmc(xzqhmc);
        gxQx.setJryhm(jryhm);
        gxQx.setJrmm(jrmmOfMD5);
        gxQx.setJrsj(now);
        gxQx.setFzr(fzr);
        gxQx.setBz(bz);
        try {
            qxxxService.addInfo(gxQx);
        } catch (Exception e) {
            logger.error("JrqxpzController.add Exception!{}", e);
            message = "fail";
        }
        // The reply is the JSON string form of the message, so the body is the word success or
        // fail wrapped in double quotes, not a JSON object.
        return JSON.toJSONString(message);
    }

    /**
     * @param id
     * @return cn.syvatec.realestate.supervise.exchange.entity.GxQx
     * @description 根据id查找区县信息
     */
    @ResponseBody
    @RequestMapping(value = "/selectById", method = RequestMethod.GET)
    public GxQx selectById(@RequestParam("id") String id) {
        return qxxxService.selectById(id);
    }

    /**
     * @param id
     * @param xzqhdm
     * @param xzqhmc
     * @param jryhm
     * @param jrmm
     * @param fzr    负责人
     * @param bz     备注
     * @return java.lang.String
     * @description 根据ID修改信息
     */
    @ResponseBody
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public String update(@RequestParam("id") String id, @RequestParam("xzqhdm") String xzqhdm,
                            @RequestParam("xzqhmc") String xzqhmc, @RequestParam("jryhm") String jryhm,
                            @RequestParam("jrmm") String jrmm, @RequestParam("fzr") String fzr,
                            @RequestParam("bz") String bz) {
        String message = "success";
        // Builds a fresh GxQx holding only the submitted fields, and jrmm is set below only when
        // the submitted password differs from the stored one; otherwise it stays unset on the
        // object passed to updateInfo.
        GxQx gxQx = new GxQx();
        gxQx.setId(id);
        gxQx.setXzqhdm(xzqhdm);
        gxQx.setXzqhmc(xzqhmc);
        gxQx.setJryhm(jryhm);
        gxQx.setFzr(fzr);
        gxQx.setBz(bz);
        // 根据id查询gxQx对象,判断editInput中的密码是否和gxQx中的密码相同,是则不加密,否则加密并保存
        GxQx gxQxo = qxxxService.selectById(id);
        String jrmmInDatabase = gxQxo.getJrmm();
        // The stored value is compared with the trimmed submission, so a form that sends back the
        // stored hash unchanged causes no rehash, while any other value is hashed untrimmed. For
        // example, a stored value abc and a submission of " abc " match and leave jrmm unset,
        // whereas a submission of new stores the MD5 of new. This lookup sits outside the try
        // block, so its exceptions are not turned into "fail".
        if (!jrmmInDatabase.equals(jrmm.trim())) {
            String jrmmOfMD5 = MD5Util.getStringMD5(jrmm);
            gxQx.setJrmm(jrmmOfMD5);
        }

        try {
            qxxxService.updateInfo(gxQx);
        } catch (Exception e) {
            logger.error("JrqxpzController.update Exception!{}", e);
            message = "fail";
        }
        return JSON.toJSONString(message);
    }

    /**
     * @description: 区县信息操作 接入和断开操作
     * @param id
     * @param jrzt
     * @param xzqhmc
     * @param jrztmc
     * @return java.util.Map
     */
    @Log(decription = "1", czmc = "修改区县接入状态")
    @ResponseBody
    @RequestMapping(value = "/qxxxOperation", method = RequestMethod.POST)
    public Map<String, String> qxxxOperation(@RequestParam("id") String id, @RequestParam("jrzt") String jrzt,
                                        @RequestParam("xzqhmc") String xzqhmc, @RequestParam("jrztmc") String jrztmc) {
        // succes is 1 when changeJrzt runs without an exception and 0 when it throws.
        int succes = 1;
        String njrzt = "";
        Map reMp = new HashMap<>();
        Map mp = new HashMap<>();
        mp.put("id", id);
        mp.put("jrzt", jrzt);
        try {
            qxxxService.changeJrzt(mp);
        } catch (Exception e) {
            logger.error("JrqxpzController.qxxxOperation Exception!{}", e);
            succes = 0;
        }
        // njrzt is the opposite of the submitted state: "1" becomes "0" and any other value
        // becomes "1". It is computed whether or not changeJrzt succeeded.
        if (jrzt.equals("1")) {
            njrzt = "0";
        } else {
            njrzt = "1";
        }
        // The response keys are exactly "succes" and "njrzt", and clients read them under those
        // spellings.
        reMp.put("succes", succes);
        reMp.put("njrzt", njrzt);
        return reMp;
    }

    /**
     * @description: 根据行政区划代码匹配接入对象个数
     * @param xzqhdm
     * @return int
     */
    @ResponseBody
    @RequestMapping("/matchQhdmCount")
    public int matchQhdmCount(@RequestParam("xzqhdm") String xzqhdm){
        // Passes the region code through unchanged and returns the service's count as the response
        // body.
        return qxxxService.matchQhdmCount(xzqhdm);
    }
}
