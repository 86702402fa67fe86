/*
 * Returns and exports counts under /ychf for a start time, an end time and an area code through
 * YchfhfzbjlService, narrowing the area to the caller's own for county-level users.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.YchfhfzbjlService;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/ychf")
public class YchfhfzbjlController extends QueryBaseInfoController {

    @Autowired
    private YchfhfzbjlService ychfhfzbjlService;


    @ResponseBody
    @RequestMapping(value = "/htbjltj",method = RequestMethod.POST)
    public Object getHtbjltj(String kssj, String jssj, String qhdm, HttpServletRequest request){
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        //获取用户权限
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        // Only the current user's first region is checked. A county-level (县级) user always gets
        // their own qhdm, while any other level or an empty list keeps the requested qhdm.
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            //获取管辖区域等级
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                // 区划代码
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return ychfhfzbjlService.getHtbjltj(kssj,jssj,qhdm);
    }

    @RequestMapping("/ychfExport")
    public void ychfExport(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String qhdm){
        // The log entry is written only when the export finishes without an IOException.
        try {
            ychfhfzbjlService.ychfExport(response,kssj,jssj,qhdm);
            OperationalLogUtil.log(request, "1", "一次收费后台分账办结量统计", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // Once the response is committed its status can no longer change, so the reset and the
            // 500 status happen only while nothing has been sent; other exception types are not
            // caught here.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

}
