/*
 * Serves a page and JSON endpoints to list, add, read, update and delete ZsCydw records, and to
 * check whether a name is already taken. Each write calls ZsCydwService first. Only after that
 * call returns does it pass the affected records to ZsRzjlService.saveCydwXxLog with a LogTypeEnum
 * code. Write endpoints answer with the JSON-encoded string "success" or "fail". Exceptions thrown
 * inside their try blocks are printed and reported as "fail" rather than rethrown.
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;
import cn.syvatec.realestate.supervise.common.BaseController;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/cydwXxWh")
public class CydwXxWhController extends BaseController {
    @Autowired
    private Repo repository;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private ZsRzjlService zsRzjlService;

    @Autowired
    private ZsCydwService zsCydwService;

    /**
     * Renders pz/cydwXxWh with the certificate.url property from AppConfig added to the model.
     */
    @RequestMapping(value = "")
    public String cydwXxWh(ModelMap modelMap){
        String certificateUrl = AppConfig.getProperty("certificate.url");
        modelMap.addAttribute("certificateUrl",certificateUrl);
        return "pz/cydwXxWh";
    }

    @ResponseBody
    @RequestMapping("/getCydwXxPageJson")
    public Object getCydwXxPageJson(Pageable pageable, String cydwmc){
        // The "cydwmc" key is always put, holding "" when the name is blank or missing.
        // StringUtils.trim only strips the ends, so "  a b " becomes "a b", unlike the
        // deleteWhitespace used by the write endpoints.
        HashMap hashMap=new HashMap();
        String cydw= StringUtils.isNotBlank(cydwmc) ? StringUtils.trim(cydwmc) : "";
        hashMap.put("cydwmc",cydw);
        return repository.selectPaging("getCydwXxByPage",hashMap,pageable);
    }

    @ResponseBody
    @RequestMapping("/addCydwXx")
    public String addCydwXx(String cydwmc,String lxr,String lxfs,String zmzbj,String zszbj){
        String msg="success";
        List<ZsCydw> zsCydwList=new ArrayList<>();
        ZsCydw zsCydw=new ZsCydw();
        java.util.Date cjsj = new java.util.Date();
        // The year formatter and cjsj share one Date, so cynf always holds the year of the stored
        // creation time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The code is always generated here and is never taken from the request.
        zsCydw.setCydwbm(UUIDGenerator.generate18());
        zsCydw.setCjsj(cjsj);
        if (StringUtils.isNotBlank(cydwmc)){
            // deleteWhitespace also removes inner spaces, so "A B" is stored as "AB". checkCydwMc
            // strips names the same way before it looks them up.
            zsCydw.setCydwmc(StringUtils.deleteWhitespace(cydwmc));
        }
        if (StringUtils.isNotBlank(lxr)){
            zsCydw.setLxr(StringUtils.deleteWhitespace(lxr));
        }
        if (StringUtils.isNotBlank(lxfs)){
            zsCydw.setLxfs(StringUtils.deleteWhitespace(lxfs));
        }
        if (StringUtils.isNotBlank(zmzbj)){
            // new BigDecimal throws NumberFormatException on non-numeric text such as "12a". This
            // happens before the try block, so such input is not turned into "fail".
            BigDecimal zmbd=new BigDecimal(zmzbj);
            zsCydw.setZmzbj(zmbd);
        }
        if (StringUtils.isNotBlank(zszbj)){
            BigDecimal zsbd=new BigDecimal(zszbj);
            zsCydw.setZszbj(zsbd);
        }
        zsCydw.setCynf(sdf.format(cjsj));
        // fzqy is always set to this fixed value, and sczt starts at "0", the same initial value
        // addDgdw gives ZsSqbm records.
        zsCydw.setFzqy("陕西");
        zsCydw.setSczt("0");
        // An exception from either the save or the log call turns the reply into "fail", even if
        // the save itself went through.
        try {
            zsCydwService.saveZscydw(zsCydw);
            zsCydwList.add(zsCydw);
            zsRzjlService.saveCydwXxLog(zsCydwList, String.valueOf(LogTypeEnum.XZYZDW.getiNum()));
        }catch (Exception e){
            e.printStackTrace();
            msg="fail";
        }
        return JSON.toJSONString(msg);
    }

    /**
     * 删除印章单位
     * @param cydwbm
     * @return
     */
    @ResponseBody
    @RequestMapping("delCydwXx")
    public String delCydwXx(String cydwbm){
        // Starts as "fail", so a blank cydwbm returns "fail" without calling any service.
        String msg="fail";
        if (StringUtils.isNotBlank(cydwbm)){
            try {
                // Accepts a comma-separated list of codes. StringUtils.split drops empty tokens,
                // so "a,,b" yields ["a","b"].
                String[] cydwbmArr=StringUtils.split(cydwbm,",");
                List<String> cydwbmList=Arrays.asList(cydwbmArr);
                HashMap map=new HashMap();
                map.put("cydwbmList",cydwbmList);
                // The records are read before they are deleted so the log entry can still hold
                // their contents.
                List<ZsCydw> zsCydwList = zsCydwService.getZsCydwByMap(map);
                // The delete receives the original comma-separated string, not the parsed list.
                zsCydwService.delZscydw(cydwbm);
                zsRzjlService.saveCydwXxLog(zsCydwList, String.valueOf(LogTypeEnum.SCYZDW.getiNum()));
                msg="success";
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return JSON.toJSONString(msg);
    }

    /**
     * 根据印章单位编码获取印章单位信息
     * @param cydwbm
     * @return
     */
    @ResponseBody
    @RequestMapping("/getCydwByDwbm")
    public Map<String,String> getCydwByDwbm(String cydwbm){
        // Returns an empty map when nothing matches, and reads only the first match otherwise.
        // Decimal fields are sent as strings, with "" for null, under upper-case keys.
        HashMap map=new HashMap();
        Map<String,String> resultMap=new HashMap<>();
        map.put("cydwbm",cydwbm);
        List<ZsCydw> zsCydwList= zsCydwService.getZsCydwByMap(map);
        if (zsCydwList!=null&&zsCydwList.size()>0){
            resultMap.put("CYDWMC",zsCydwList.get(0).getCydwmc());
            resultMap.put("LXR",zsCydwList.get(0).getLxr());
            resultMap.put("LXFS",zsCydwList.get(0).getLxfs());
            resultMap.put("ZMZBJ",zsCydwList.get(0).getZmzbj()==null ? "" : zsCydwList.get(0).getZmzbj().toString());
            resultMap.put("ZSZBJ",zsCydwList.get(0).getZszbj()==null ? "" : zsCydwList.get(0).getZszbj().toString());
        }
        return resultMap;
    }

    /**
     * 修改印章单位信息
     * @param cydwbm
     * @param cydwmc
     * @param lxr
     * @param lxfs
     * @param zszbj
     * @param zmzbj
     * @return
     */
    @ResponseBody
    @RequestMapping("/updateCydwXx")
    public String updateCydwXx(String cydwbm,String cydwmc,String lxr,String lxfs,String zszbj,String zmzbj){
        // Loads the record by cydwbm and returns "fail" when it is blank or not found. Unlike
        // addCydwXx, the text fields are copied exactly as sent, without stripping whitespace.
        String msg="fail";
        if (StringUtils.isNotBlank(cydwbm)){
            HashMap param=new HashMap();
            param.put("cydwbm",cydwbm);
            List<ZsCydw> zsCydwList= zsCydwService.getZsCydwByMap(param);
            ZsCydw zsCydw=zsCydwList!=null&&zsCydwList.size()>0?zsCydwList.get(0):null;
            if (zsCydw!=null){
                String zmdjNum=zmzbj;
                String zsdjNum=zszbj;
                // A blank amount becomes null, which clears the stored value on update.
                // Non-numeric text throws here, outside the try block.
                BigDecimal bdZM=StringUtils.isNotBlank(zmdjNum)?new BigDecimal(zmdjNum):null;
                BigDecimal bdZs=StringUtils.isNotBlank(zsdjNum)?new BigDecimal(zsdjNum):null;
                zsCydw.setCydwmc(cydwmc);
                zsCydw.setLxr(lxr);
                zsCydw.setLxfs(lxfs);
                zsCydw.setZmzbj(bdZM);
                zsCydw.setZszbj(bdZs);
                try {
                    zsCydwService.updateCydw(zsCydw);
                    // The query result list is reused to carry only the updated record into the
                    // log call.
                    zsCydwList.clear();
                    zsCydwList.add(zsCydw);
                    zsRzjlService.saveCydwXxLog(zsCydwList, String.valueOf(LogTypeEnum.XGYZDW.getiNum()));
                    msg="success";
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping("/checkCydwXx")
    public String checkCydwXx(String cydwdm){
        // The reply string comes from checkZsCydw and is passed through unchanged. The request
        // parameter is named cydwdm.
        String msg=zsCydwService.checkZsCydw(cydwdm);
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping("/checkCydwMc")
    public String checkCydwMc(String cydwmc){
        // "success" means no record has this name once whitespace is removed. A blank name returns
        // "success" without running a query.
        String msg="success";
        if (StringUtils.isNotBlank(cydwmc)){
            HashMap map=new HashMap();
            map.put("cydwmc",StringUtils.deleteWhitespace(cydwmc));
            List<ZsCydw> zsCydwList= zsCydwService.getZsCydwByMap(map);
            if (zsCydwList!=null&&zsCydwList.size()>0){
                msg="fail";
            }
        }
        return JSON.toJSONString(msg);
    }

}
