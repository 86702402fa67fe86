/*
 * Serves the certificate workflow pages and their AJAX calls for one project, keyed by proid.
 * pageInitial gathers the project, its application, the current stage and the logged-in user's
 * stage roles into a model of flags that the /yw/zsjgtbn view reads to decide what to show. The
 * AJAX endpoints pass work to ProcessHandleService to move a project back or forward, end it,
 * check whether its certificates or proofs are used, or delete it. A few endpoints write
 * timestamps on the application record or clear approval opinions directly through the mappers.
 * The current user always comes from the servlet request through BaseController.getCurrentUser.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsJdMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsPhMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsSpyjMapper;
import cn.syvatec.realestate.supervise.certificate.dao.ZsXmMapper;
import cn.syvatec.realestate.supervise.certificate.entity.ZsJd;
import cn.syvatec.realestate.supervise.certificate.entity.ZsLs;
import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqxx;
import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;
import cn.syvatec.realestate.supervise.certificate.service.ProcessHandleService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRyService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.certificate.service.ZsjgTbService;
import cn.syvatec.realestate.supervise.common.BaseController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;

import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.ModelAndView;

/**
 * 登殷权证
 *
 */
@Controller
public class ZsjgTbController extends BaseController {

    @Autowired
    private ZsjgTbService zsjgTbService;

    @Autowired
    private ZsJdMapper zsJdMapper;
    @Autowired
    private EntityMapper entityMapper;
    @Autowired
    private ProcessHandleService processHandleService;

    @Autowired
    private ZsRyService zsRyService;

    @Autowired
    private ZsSqxxService zsSqxxService;

    @Autowired
    private ZsSpyjMapper zsSpyjMapper;

    @Autowired
    private ZsPhMapper zsPhMapper;

    @Autowired
    private ZsXmMapper zsXmMapper;

    /**
     * 登殷权证信息Controller
     *
     * @return ModelAndView
     */
    @RequestMapping("/zsjgtb")
    public ModelAndView pageInitial(String proid, String isEdit, String dbrw, String bmqs, @RequestParam(value = "stfkyj", required = false) Integer stfkyj) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        ZsXm zsXm = zsjgTbService.getZsxmByProid(proid);
        //项目名称
        String xmmc = zsXm.getXmmc();
        // The application record supplies sqbh, which is later sent to the view without its first
        // character.
        ZsSqxx zsSqxx = zsSqxxService.selectSqxxByProid(proid);
        String sqbh = zsSqxx.getSqbh();
        String xmzt = zsXm.getXmzt();
        Map<String, String> jdsxLimit = zsjgTbService.getMaxJdsx();
        // The stage history row, when present, supplies the current stage, its order and the kfht
        // flag; a null result means the project has no stage history yet.
        Map<String, String> jdlsInfo = zsjgTbService.getJdLsInfoByProid(proid);
        // 当前阶段
        String dqjd = "";
        // 阶段顺序
        String jdsx = "";
        // 科发红头
        String kfht = "";

        if (null != jdlsInfo) {
            dqjd = jdlsInfo.get("DQJD");
            jdsx = jdlsInfo.get("JDSX");
            kfht = jdlsInfo.get("KFHT");
        } else {
            // With no history the project is treated as sitting at the configured certificate.bjjd
            // stage, with kfht fixed at "1"; jdsx stays empty if that stage id has no ZsJd row.
            dqjd = AppConfig.getProperty("certificate.bjjd");
            ZsJd zsJd = entityMapper.selectByPrimaryKey(ZsJd.class, dqjd);
            if (null != zsJd) {
                jdsx = zsJd.getJdsx();
            }
            kfht = "1";
        }
        // Each of the three stage flags is put into the model only when the current stage matches
        // its configured id, so the view sees the key missing rather than "false" otherwise.
        if (StringUtils.equals(dqjd, AppConfig.getProperty("certificate.phjd"))) {
            dataMap.put("phjd", "true");
        }
        if (StringUtils.equals(dqjd, AppConfig.getProperty("certificate.fjjd"))) {
            dataMap.put("fjjd", "true");
        }
        if (StringUtils.equals(dqjd, AppConfig.getProperty("certificate.csjd"))) {
            dataMap.put("csjd", "true");
        }
        String showBj = "";
        String showDel = "";
        // Editing is offered only when the current stage is the one returned by getLastJd; the
        // view receives "yes" or "false".
        ZsJd bjjd = zsJdMapper.getLastJd();

        // 判断是否可以编辑
        if (StringUtils.equals(dqjd, bjjd.getJdid())) {
            showBj = "yes";
        } else {
            showBj = "false";
        }
        // 判断是否可以删除
        if (jdsx.equals(String.valueOf(jdsxLimit.get("MI")))) {
            showDel = "yes";
        } else {
            showDel = "no";
        }
        dataMap.put("kfht", kfht);
        dataMap.put("showBj", showBj);
        dataMap.put("showDel", showDel);
        dataMap.put("dqjd", dqjd);

        //当前用户只具有申请、领取角色判断
        HttpServletRequest req = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        UserAuthDTO userAuthDTO = getCurrentUser(req);
        String handleUser =  userAuthDTO.getUsername();
        // hasOnlySqRole becomes "true" in just two cases: the user holds exactly two stages named
        // 申请 and 领取 in either order, or exactly three stages whose names include 申请, 领取 and 海域;
        // any other count, including none, gives "false".
        List<Map<String, String>> jds = zsRyService.getAllJdsByDlm(handleUser);
        if(CollectionUtils.isNotEmpty(jds) && jds.size() == 2){
            String jd1 = jds.get(0).get("JDMC").toString();
            String jd2 = jds.get(1).get("JDMC").toString();
            if((StringUtils.equals("申请",jd1) && StringUtils.equals("领取",jd2)) || (StringUtils.equals("申请",jd2) && StringUtils.equals("领取",jd1)) ){
                dataMap.put("hasOnlySqRole","true");
            }else{
                dataMap.put("hasOnlySqRole","false");
            }
        } else if (CollectionUtils.isNotEmpty(jds) && jds.size() == 3) {
            List<String> jdmcList = new ArrayList<String>();
            for(Map item : jds){
                jdmcList.add(String.valueOf(item.get("JDMC")));
            }
            if(jdmcList.contains("申请") && jdmcList.contains("领取") && jdmcList.contains("海域")){
                dataMap.put("hasOnlySqRole","true");
            }else{
                dataMap.put("hasOnlySqRole","false");
            }
        }else{
            dataMap.put("hasOnlySqRole","false");
        }

        dataMap.put("xmzt", xmzt);
        dataMap.put("xmmc", xmmc);
        dataMap.put("isEdit", isEdit);
        dataMap.put("proid", proid);
        dataMap.put("handleUser", handleUser);

        dataMap.put("dbrw",dbrw);
        dataMap.put("bmqs",bmqs);
        dataMap.put("stfkyj", stfkyj);
        // Drops the first character of the application number, so "A123" is shown as "123"; this
        // assumes sqbh is not null or empty.
        dataMap.put("sqbh", sqbh.substring(1));

        return new ModelAndView("/yw/zsjgtbn", dataMap);
    }

    @RequestMapping("/fkyjtbn")
    public ModelAndView pageInitiall(String proid, String isEdit, String dbrw, String bmqs) {
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("hasOnlySqRole","false");
        dataMap.put("proid", proid);
        dataMap.put("isEdit", isEdit);
        dataMap.put("dbrw",dbrw);
        dataMap.put("bmqs",bmqs);
        dataMap.put("dqjd", "1");

        return new ModelAndView("/yw/fkyjtbn", dataMap);
    }


    /**
     * AJAX请求，获取阶段对应的专业列表
     *
     * @return list
     */
    @ResponseBody
    @RequestMapping("/zsjgtb/getZyList")
    public Object getZyList(@RequestParam("dqjd") String dqjd) {
        return zsjgTbService.getZyByJdid(dqjd);
    }

    /**
     * AJAX请求 返回上一任务
     *
     * @return json
     */
    @ResponseBody
    @RequestMapping(value = "/zsjgtb/backToUpTask", method = RequestMethod.POST)
    public String backToUpTask(@RequestParam("proid") String proid, String handleUser, String data) {
        // The handleUser request parameter is ignored and replaced by the session user's name; if
        // there is no session user the service is not called and the result is "fail" with a null
        // zsLs.
        UserAuthDTO userAuthDTO = getCurrentUser(((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest());
        handleUser = null != userAuthDTO ? userAuthDTO.getUsername() : "";
        String message = "success";
        Map<String, Object> returnMap = new HashMap<String, Object>();
        ZsLs zsLs = null;
        try {
            if (StringUtils.isNotBlank(handleUser)) {
                zsLs = processHandleService.BackToUpTask(proid, handleUser, data);
            } else {
                message = "fail";
            }
        } catch (AppException e) {
            e.printStackTrace();
            message = "fail";
        }
        returnMap.put("message", message);
        returnMap.put("zsLs", zsLs);
        return JSON.toJSONString(returnMap);
    }

    /**
     * AJAX请求 返回上一任务前检查证书、证明是否已使用
     * <p/>
     *
     * @return map
     */
    @ResponseBody
    @RequestMapping("/zsjgtb/backCheck")
    public Map<String,String> backCheck(String proid) {
        // data is a two-character code, the first for certificates (ZS) and the second for proofs
        // (ZM), where "0" means used and "1" unused; for example, a used certificate and an unused
        // proof give "01".
        Map<String,String> resultMap = new HashMap<String, String>(1);
        String back = "success";
        String data = "";
        try{
            //证书退回单
            boolean hasUseZs = processHandleService.checkZsZmUsed(proid,"ZS");
            if(hasUseZs){
                data = "0";
            }else{
                data = "1";
            }
            //证明信退回单
            boolean hasUseZm = processHandleService.checkZsZmUsed(proid,"ZM");
            if(hasUseZm){
                data += "0";
            }else{
                data += "1";
            }
        }catch (Exception e){
            e.printStackTrace();
            back = e.getMessage();
        }
        resultMap.put("result",back);
        resultMap.put("data",data);
        return resultMap;
    }



    /**
     * AJAX请求 转到下一任务
     *
     * @return json
     */
    @ResponseBody
    @RequestMapping("/zsjgtb/turnNextTask")
    public String turnNextTask(String proid, String handleUser) {
        UserAuthDTO userAuthDTO = getCurrentUser(((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest());
        handleUser = null != userAuthDTO ? userAuthDTO.getUsername() : "";
        String message = "success";
        Map<String, Object> returnMap = new HashMap<String, Object>();
        ZsLs zsLs = null;
        try {
            if (StringUtils.isNotBlank(handleUser)) {
                zsLs = processHandleService.turnNextTask(proid, handleUser);
            } else {
                message = "fail";
            }
        } catch (AppException e) {
            e.printStackTrace();
            message = "fail";
        }
        returnMap.put("message", message);
        returnMap.put("zsLs", zsLs);
        return JSON.toJSONString(returnMap);
    }

    /**
     * 回退时删除项目
     * @param proid
     * @return
     */
    @ResponseBody
    @RequestMapping("/zsjgtb/deleteXmByProid")
    public String deleteXmByProid(String proid) {
        String msg = "success";
        try {
            // proid may be a comma-separated list; blank entries such as the middle of "a,,b" are
            // skipped.
            String[] proids = proid.split(",");
            for (String p : proids) {
                if (StringUtils.isNotBlank(p)) {
                    List<ZsPhjl> zsPhjls = zsPhMapper.getPhjlInfos(p);
                    // Processing stops at the first project that has ZsPhjl records and returns
                    // "partfail"; for "a,b,c" with records only on b, a is already deleted and c
                    // is left untouched.
                    if (CollectionUtils.isNotEmpty(zsPhjls)) {
                        msg = "partfail";
                        return JSON.toJSONString(msg);
                    }
                    processHandleService.deleteXmByProid(p);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg = "fail";
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping("/zsjgtb/endProcess")
    public String endProcess(String proid, HttpServletRequest request) {
        String message = "success";
        Map<String, Object> returnMap = new HashMap<String, Object>();
        ZsXm zsXm = null;
        try {
            UserAuthDTO userAuthDTO = super.getCurrentUser(request);
            String userName = "";
            if(null != userAuthDTO){
                userName = userAuthDTO.getUsername();
            }
            zsXm = processHandleService.endProcess(proid,userName);
        } catch (Exception e) {
            e.printStackTrace();
            message = "fail";
        }
        returnMap.put("message", message);
        returnMap.put("zsXm", zsXm);
        return JSON.toJSONString(returnMap);
    }

    /**
     * AJAX请求 保存领取批准时间和移交任务时间
     */
    @RequestMapping(value = "/zsjgtb/saveRwPzSj", method = RequestMethod.POST)
    public void saveInfo(@RequestParam("proid") String proid) {
        // One Date instance is used so that the collection approval time and the handover time are
        // identical.
        Date date = new Date();
        ZsSqxx zsSqxx = zsjgTbService.getSqxxByProid(proid);
        zsSqxx.setLqpzsj(date);
        zsSqxx.setYzrwsj(date);
        // The record is saved under its application number as the key.
        entityMapper.saveOrUpdate(zsSqxx,zsSqxx.getSqbh());
    }

    /**
     * AJAX请求 保存领取回执时间
     */
    @RequestMapping(value = "/zsjgtb/saveLqhzsj", method = RequestMethod.POST)
    public void saveLqhzsj(@RequestParam("proid") String proid) {
        Date date = new Date();
        ZsSqxx zsSqxx = zsjgTbService.getSqxxByProid(proid);
        zsSqxx.setLqhzsj(date);
        entityMapper.saveOrUpdate(zsSqxx,zsSqxx.getSqbh());
    }

    /**
     * AJAX请求 清空下一阶段的审批意见
     */
    @RequestMapping(value = "/zsjgtb/emptyNextSpyj", method = RequestMethod.POST)
    public void mptyNextSpyj(String proid,String dqjd) {
        // The next stage id is the current one plus one, for example "3" becomes "4"; dqjd must be
        // an integer string, or parseInt throws NumberFormatException.
        String ndqjd = String.valueOf(Integer.parseInt(dqjd) + 1);
        zsSpyjMapper.deleteSpyjByProidJdid(proid,ndqjd);
    }
}
