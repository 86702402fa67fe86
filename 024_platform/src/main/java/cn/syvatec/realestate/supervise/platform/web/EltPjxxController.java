/*
 * Serves evaluation-information statistics under /api/v1/pjxxtj, and each endpoint is a thin pass
 * to EltPjxxService or the paging repository. Before delegating, most endpoints read the current
 * user's first region entry. When its level is 县级, they replace the caller's region filter with
 * that region's own name or code, so a county user gets only its own data whatever it asks for.
 * Other users, and users with an empty region list, keep the filter they sent.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.EltPjxxService;
import cn.syvatec.realestate.supervise.platform.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/pjxxtj")
public class EltPjxxController extends QueryBaseController {

    private static final Logger LOGGER = LoggerFactory.getLogger(EltPjxxController.class);

    @Autowired
    private EltPjxxService eltPjxxService;

    @Autowired
    private Repo repository;

    /**
     * 获取评价信息办理人员统计结果
     */
    @Log(decription = "评价信息查询统计")
    @ResponseBody
    @RequestMapping("/getPjxxBlryTj")
    public Map<String, Object> getPjxxBlryTj(String xzqmc,String kssj, String jssj,HttpServletRequest request) {
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // Only the first region is read, and any further entries are ignored. Here the name key
        // qhmc replaces xzqmc; with an empty region list, xzqmc stays as sent.
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //若登录用户为县级，则只查本人管辖的数据
            if (StringUtils.equals(level, "县级")) {
                xzqmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
            }
        }

        return eltPjxxService.getPjxxBlryTj(xzqmc, kssj, jssj);
    }

    /**
     * 按日期获取评价信息统计结果
     */
    @Log(decription = "评价信息查询统计")
    @ResponseBody
    @RequestMapping("/getPjxxTjByDate")
    public Map<String, Object> getPjxxTjByDate(String xzqdm,String kssj, String jssj,HttpServletRequest request) {
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // This endpoint filters by code, so the override takes qhdm rather than qhmc. For example,
        // a county user who sends another xzqdm is still given its own qhdm.
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //若登录用户为县级，则只查本人管辖的数据
            if (StringUtils.equals(level, "县级")) {
                xzqdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return eltPjxxService.getPjxxByDate(xzqdm, kssj, jssj);
    }

    /**
     * Returns evaluation rows for a region name, a time range and wdmc. The region name is
     * overridden for county users, as in getPjxxBlryTj.
     */
    @ResponseBody
    @RequestMapping("/getPjxxInfo")
    public List<Map<String, String>> getPjxxInfo(String qhmc, String kssj, String jssj,String wdmc, HttpServletRequest request){
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //若登录用户为县级，则只查本人管辖的数据
            if (StringUtils.equals(level, "县级")) {
                qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
            }
        }
        return eltPjxxService.getPjxxInfo(qhmc, kssj, jssj, wdmc);
    }

    /**
     * Returns basic evaluation information for a region name only, with the same county-level
     * override of qhmc.
     */
    @ResponseBody
    @RequestMapping("/getPjxxJbxx")
    public Map<String, Object> getPjxxJbxx(String qhmc, HttpServletRequest request){
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //若登录用户为县级，则只查本人管辖的数据
            if (StringUtils.equals(level, "县级")) {
                qhmc = CommonUtil.formatEmptyValue(regionMap.get("qhmc"));
            }
        }
        return eltPjxxService.getPjxxJbxx(qhmc);
    }

    /**
     * Pages evaluation records for one wdbs within a time range through the named repository
     * query. It takes no request, so it applies no region override. The map always holds all three
     * keys, with null for any parameter that was not sent.
     */
    @ResponseBody
    @RequestMapping("/getPjxxDetail")
    public Object getPjxxDetail(Pageable pageable,String wdbs,String kssj, String jssj){
        Map map = new HashMap(3);
        map.put("wdbs",wdbs);
        map.put("kssj",kssj);
        map.put("jssj",jssj);
        return repository.selectPaging("getPjBmyByPage", map,pageable);
    }

    @ResponseBody
    @RequestMapping("/getWdmcList")
    public Object getWdmcList(HttpServletRequest request){
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // qhdm starts empty, so users who are not county level, or who have no regions, pass an
        // empty code to the service.
        String qhdm = "";
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //若登录用户为县级，则只查本人管辖的数据
            if (StringUtils.equals(level, "县级")) {
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return eltPjxxService.getWdmcList(qhdm);
    }
}
