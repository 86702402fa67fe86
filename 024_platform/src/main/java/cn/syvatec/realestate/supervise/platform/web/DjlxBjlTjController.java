/*
 * Serves registration statistics under /djlxbjltj: two table queries, an export written to the
 * response, and a paged detail list. Every endpoint first adjusts the region code. When the
 * current user's first region entry has level "县级", that entry's qhdm replaces the one the client
 * sent, so a county-level user sees only its own county; other users keep the qhdm they sent. The
 * table and export work is delegated to DjlxBjlTjService. The detail list builds its own query
 * map, including table names that DataUtil.getTableName chooses from the final qhdm, and runs it
 * through Repo.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.DjlxBjlTjService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @desc 登记类型统计的controller
 */
@Controller
@RequestMapping("/djlxbjltj")
public class DjlxBjlTjController extends QueryBaseInfoController{

    @Autowired
    private DjlxBjlTjService djlxBjlTjService;
    @Autowired
    private Repo repository;

    /**
     * @desc 登记类型统计表格信息，县级用户只查本县
     */
    @ResponseBody
    @RequestMapping(value = "/getDjlxbjltjXx", method = RequestMethod.POST)
    public Object getHlwbdcdjywltj(String kssj, String jssj , String qhdm, HttpServletRequest request){
        // Only the first region entry of the user is consulted, and an empty or null region list
        // leaves qhdm as sent. For example, a first entry with level "县级" and qhdm "A" turns a
        // request for "B" into a query for "A".
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return djlxBjlTjService.getDjlxBjlTjXx(kssj,jssj,qhdm);
    }

    /**
     * @desc 登记类型统计表格信息导出
     */
    @RequestMapping(value = "/djlxbjltjXxExport")
    public void djlxbjltjXxExport(HttpServletResponse response, String kssj, String jssj , String qhdm, HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        // The service writes the export straight to the response, which is why this method returns
        // nothing and has no @ResponseBody.
        djlxBjlTjService.djlxBjlTjxxExport(response,kssj,jssj,qhdm);
    }

    /**
     * @desc 登记业务统计表格信息
     */
    @ResponseBody
    @RequestMapping(value = "/getDjywbjltj", method = RequestMethod.POST)
    public Object getDjywbjltj(String kssj, String jssj , String qhdm, HttpServletRequest request){
        // Same county override as the statistics table; the business totals come from
        // getDjywbjltj.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return djlxBjlTjService.getDjywbjltj(kssj,jssj,qhdm);
    }

    /**
     * @desc 登记业务详情分页查询
     */
    @ResponseBody
    @RequestMapping(value = "/getDjywDetailInfo", method = RequestMethod.POST)
    public Object getDjywDetailInfo(Pageable pageable, String kssj, String jssj , String qhdm, String lcmc, HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        // Unlike the other endpoints, this one tolerates a null user, which simply skips the
        // county override.
        List<Map<String, Object>> regions = userAuthDTO == null ? null : userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("qhdm", qhdm);
        map.put("lcmc", lcmc);
        // The table names are resolved after the county override, so the names sent to the
        // statement depend on the final qhdm rather than the one the client sent.
        map.put("bdc_xm", DataUtil.getTableName(qhdm, "bdc_xm"));
        map.put("bdc_qlr", DataUtil.getTableName(qhdm, "bdc_qlr"));
        Page<Map> dataPaging = repository.selectPaging("getDjywDetailInfoByPage", map, pageable);
        // Instead of returning the Page itself, the result is repackaged as code "0", count (the
        // total number of rows), data (the current page's rows) and pagesize.
        Map<String , Object> dataMap = new HashMap<String, Object>();
        dataMap.put("code", "0");
        dataMap.put("count", dataPaging.getTotal());
        dataMap.put("data", dataPaging.getRows());
        dataMap.put("pagesize", dataPaging.getPageSize());
        return dataMap;
    }


}
