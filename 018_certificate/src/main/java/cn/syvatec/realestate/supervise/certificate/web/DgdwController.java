/*
 * Serves the pages and JSON endpoints for ZsSqbm records (list, add, update, delete, single fetch
 * and name check), plus a statistics page, query and export backed by ZsSqxxService. Add, update
 * and delete each call ZsSqbmService first. They then record the affected records through
 * ZsRzjlService.saveDgdwXxLog, each with its own LogTypeEnum code. Exceptions in these writes are
 * logged at info level by message only, and the endpoint answers with the JSON string "fail".
 */
package cn.syvatec.realestate.supervise.certificate.web;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.certificate.entity.ZsCydw;
import cn.syvatec.realestate.supervise.certificate.entity.ZsSqbm;
import cn.syvatec.realestate.supervise.certificate.service.ZsCydwService;
import cn.syvatec.realestate.supervise.certificate.service.ZsRzjlService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqbmService;
import cn.syvatec.realestate.supervise.certificate.service.ZsSqxxService;
import cn.syvatec.realestate.supervise.certificate.utils.LogTypeEnum;
import cn.syvatec.realestate.supervise.common.BaseController;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/dgdw")
public class DgdwController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(DgdwController.class);

    @Autowired
    private Repo repository;
    @Autowired
    private ZsSqbmService zsSqbmService;

    @Autowired
    private ZsRzjlService zsRzjlService;

    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private ZsCydwService zsCydwService;

    @Autowired
    private ZsSqxxService zsSqxxService;


    @RequestMapping(value = "")
    public String dgdw(ModelMap modelMap) {
        String certificateUrl = AppConfig.getProperty("certificate.url");

        modelMap.addAttribute("certificateUrl", certificateUrl);
        List<ZsCydw> zsCydwList = zsCydwService.getAllCydws();
        List<Map<String, String>> xzqList = zsSqbmService.getAllXzq();
        List<Map<String, String>> ssqyList=zsSqxxService.getSsqy();
        String stmc = StringUtils.isNotBlank(AppConfig.getProperty("bmmc.st"))?AppConfig.getProperty("bmmc.st"):"省厅";
        modelMap.addAttribute("xzqList", xzqList);
        modelMap.addAttribute("cydwList", zsCydwList);
        modelMap.addAttribute("stmc", stmc);
        modelMap.addAttribute("ssqyList",ssqyList);
        return "pz/dgdw";
    }

    @ResponseBody
    @RequestMapping(value = "/addDgdw")
    public String addDgdw(ZsSqbm zsSqbm) {
        String msg = "fail";
        List<ZsSqbm> zsSqbmList = new ArrayList<ZsSqbm>();
        if (zsSqbm != null) {
            zsSqbm.setCjsj(new Date());
            zsSqbm.setSczt("0");
            // A bmid sent by the caller is kept, and an id is generated only when it is blank.
            if (StringUtils.isBlank(zsSqbm.getBmid())) {
                zsSqbm.setBmid(UUIDGenerator.generate18());
            }
            // bmmc, fhdz and lxr are required. The check runs after the defaults are set but
            // before anything is saved, so a missing field returns "fail" with no service call.
            if (StringUtils.isBlank(zsSqbm.getBmmc())||StringUtils.isBlank(zsSqbm.getFhdz())||StringUtils.isBlank(zsSqbm.getLxr())) {
                return JSON.toJSONString(msg);
            }

            try {
                // Add and update both call saveZsSqbmByBmid. They differ only in the defaults set
                // above and in the log code.
                zsSqbmService.saveZsSqbmByBmid(zsSqbm);
                zsSqbmList.add(zsSqbm);
                zsRzjlService.saveDgdwXxLog(zsSqbmList, String.valueOf(LogTypeEnum.XZDGDW.getiNum()));
                msg = "success";
            } catch (Exception e) {
                logger.info(e.getMessage());
            }
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping(value = "/updateDgdw")
    public String updateDgdw(ZsSqbm zsSqbm) {
        String msg = "fail";
        List<ZsSqbm> zsSqbmList = new ArrayList<ZsSqbm>();
        if (StringUtils.isNotBlank(zsSqbm.getBmid())) {
            try {
                zsSqbmService.saveZsSqbmByBmid(zsSqbm);
                zsSqbmList.add(zsSqbm);
                zsRzjlService.saveDgdwXxLog(zsSqbmList, String.valueOf(LogTypeEnum.XGDGDW.getiNum()));
                msg = "success";
            } catch (Exception e) {
                logger.info(e.getMessage());
            }
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping(value = "/delDgdw")
    public String delDgdw(String bmid) {
        String msg = "fail";
        List<ZsSqbm> zsSqbmList = new ArrayList<ZsSqbm>();
        if (StringUtils.isNotBlank(bmid)) {
            try {
                // StringUtils.split drops empty tokens, so input such as ",," yields an empty
                // array. The lookup is then skipped and an empty list is logged.
                String[] bmidArr = StringUtils.split(bmid, ",");
                List<String> bmids = Arrays.asList(bmidArr);
                if (CollectionUtils.isNotEmpty(bmids)) {
                    HashMap map = new HashMap();
                    map.put("bmids", bmids);
                    // The records are read before deletion so the log can still record their
                    // contents.
                    zsSqbmList = zsSqbmService.getZsSqbmByMap(map);
                }
                // The delete receives the raw comma-separated string, not the parsed list.
                zsSqbmService.delZsSqbmByBmid(bmid);
                zsRzjlService.saveDgdwXxLog(zsSqbmList, String.valueOf(LogTypeEnum.SCDGDW.getiNum()));
                msg = "success";
            } catch (Exception e) {
                logger.info(e.getMessage());
            }
        }
        return JSON.toJSONString(msg);
    }

    @ResponseBody
    @RequestMapping(value = "/getDgdwPageJson")
    public Object getDgdwPageJson(Pageable pageable, String bmmc, String lxr) {
        HashMap param = new HashMap();
        if (StringUtils.isNotBlank(bmmc)) {
            param.put("bmmc", StringUtils.deleteWhitespace(bmmc));
        }
        if (StringUtils.isNotBlank(lxr)) {
            param.put("lxr", StringUtils.deleteWhitespace(lxr));
        }
        return repository.selectPaging("getDgdwByPage", param, pageable);
    }


    @ResponseBody
    @RequestMapping(value = "/getZsSqbmByBmid")
    public Object getZsSqbmByBmid(String bmid) {
        ZsSqbm zsSqbm = null;
        if (StringUtils.isNotBlank(bmid)) {
            zsSqbm = entityMapper.selectByPrimaryKey(ZsSqbm.class, StringUtils.trim(bmid));
            if (zsSqbm != null) {
                // bmqz1 and bmqz2 are cleared on the loaded object before it is returned, so the
                // JSON reply carries them as null.
                zsSqbm.setBmqz1(null);
                zsSqbm.setBmqz2(null);
            }
        }
        return zsSqbm;
    }

    @ResponseBody
    @RequestMapping("/checkDgdwMc")
    public String checkDgdwMc(String dgdwmc) {
        String msg = "success";
        if (StringUtils.isNotBlank(dgdwmc)) {
            // The second argument is always "" here. A blank name returns "success" without
            // calling the service.
            msg = zsSqbmService.checkBmmc(dgdwmc,"");
        }
        return JSON.toJSONString(msg);
    }

    /**
     * 前往电归查询统计页面
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "/dgxftj")
    public String dgxftj(ModelMap modelMap) {
        String certificateUrl = AppConfig.getProperty("certificate.url");
        modelMap.addAttribute("certificateUrl", certificateUrl);
        List<Map<String, String>> ssqyList=zsSqxxService.getSsqy();
        modelMap.addAttribute("ssqyList",ssqyList);
        modelMap.addAttribute("dgZswff",zsSqxxService.getDgZswff());
        modelMap.addAttribute("dgZmwff",zsSqxxService.getDgZmwff());
        return "yw/dgxftj";
    }

    /**
     * 查询电归时的证书证明信息
     * @param xfkssj
     * @param xfjssj
     * @param ssqy
     * @return
     */
    @RequestMapping(value = "getDgZsZm")
    @ResponseBody
    public Map<String, Object> getDgZsZm(String xfkssj, String xfjssj, String ssqy){
        // Only non-blank filters are put into the map. getDgZsZm and exportDgZsZm build the map
        // the same way, so a query and its export apply identical filters.
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(xfkssj)) {
            map.put("xfkssj", xfkssj);
        }
        if (StringUtils.isNotBlank(xfjssj)) {
            map.put("xfjssj", xfjssj);
        }
        if (StringUtils.isNotBlank(ssqy)) {
            map.put("ssqy", ssqy);
        }
        return zsSqxxService.getDgZsZm(map);
    }

    /**
     * 导出电归证书证明信息
     * @param response
     * @param xfkssj
     * @param xfjssj
     * @param ssqy
     */
    @RequestMapping(value = "exportDgZsZm")
    @ResponseBody
    public void exportDgZsZm(HttpServletResponse response, String xfkssj, String xfjssj, String ssqy) {
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(xfkssj)) {
            map.put("xfkssj", xfkssj);
        }
        if (StringUtils.isNotBlank(xfjssj)) {
            map.put("xfjssj", xfjssj);
        }
        if (StringUtils.isNotBlank(ssqy)) {
            map.put("ssqy", ssqy);
        }
        zsSqxxService.exportDgZsZm(response, map);
    }

}
