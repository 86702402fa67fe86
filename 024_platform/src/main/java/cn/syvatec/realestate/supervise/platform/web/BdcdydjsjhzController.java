/*
 * Serves a quarterly mortgage statistics query and its export. Both handlers narrow the region in
 * the same way: if the current user's first region has level "县级", its qhdm replaces the
 * selectCity sent by the client. The query handler takes the whole list from the service, relabels
 * one district name for display and wraps the list in a page object inside a {data, code} map. The
 * export handler passes the same filters to the service, which writes into the response, and then
 * records an operation log.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.model.PageImpl;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.model.Bdcdydjsjhz;
import cn.syvatec.realestate.supervise.platform.service.BdcdydjsjhzService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/bdcdjsj")
public class BdcdydjsjhzController extends QueryBaseInfoController{

    @Autowired
    private BdcdydjsjhzService bdcdydjsjhzService;

    /**
     * 根据条件分页查询
     */
    @Log(decription = "抵押季度统计")
    @ResponseBody
    @RequestMapping(value = "/getJdsjByPage", method = RequestMethod.POST)
    public Object getXxcxByPage(Integer page, Integer rows, String kssj, String jssj, String selectCity, String table, HttpServletRequest request) {
        // 获取当前用户信息
        UserAuthDTO userAuthDTO = this.getCurrentUser(request);
        // Only the first region of the user is consulted; an empty or null list leaves selectCity
        // as sent.
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            // Users at any other level keep the city they asked for.
            if(StringUtils.equals(level, "县级")){
                selectCity = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        // The service gets no page or rows values, so it returns the full result for the filters.
        List<Bdcdydjsjhz> result = bdcdydjsjhzService.getXxcxByPage(kssj, jssj, selectCity, table);
        for(Bdcdydjsjhz bdcdydjsjhz : result){
            // Rows named "崇川区" are shown as "市本级"; all other names pass through unchanged.
            if(StringUtils.equals(bdcdydjsjhz.getQhmc(), "崇川区")){
                bdcdydjsjhz.setQhmc("市本级");
            }
        }
        // The client sends a 1-based page and PageRequest is 0-based, so page=1, rows=10 becomes
        // index 0. page and rows must be non-null, since unboxing null throws.
        Pageable pageable = new PageRequest(page - 1, rows);
        // The total handed to the page is the size of the whole result list.
        Page<Object> resultPage = new PageImpl(result, result.size(), pageable);
        Map<String, Object> resultMap = new HashMap<>(5);
        resultMap.put("data", resultPage);
        resultMap.put("code", "success");
        return resultMap;
    }

    @RequestMapping("/jdsjExport")
    public void jdsjExport(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String selectCity, String dclx){
        try {
            // 获取当前用户信息
            UserAuthDTO userAuthDTO = this.getCurrentUser(request);
            List<Map<String, Object>> regions = userAuthDTO.getRegions();
            if(CollectionUtils.isNotEmpty(regions)){
                Map<String, Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if(StringUtils.equals(level, "县级")){
                    selectCity = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            // The service writes the export file straight into the response.
            bdcdydjsjhzService.jdsjExport(response, kssj, jssj, selectCity, dclx);
            // The operation is logged only when the export did not throw.
            OperationalLogUtil.log(request,"1","不动产抵押登记数据报表", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // Once bytes have been committed the status can no longer change, so reset and 500
            // apply only before that point.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
