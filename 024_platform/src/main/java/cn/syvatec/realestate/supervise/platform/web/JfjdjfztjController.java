/*
 * Serves /jfjdfz endpoints that return or export 交房交地即发证 statistics for a time range and region,
 * and both hand the work to JfjdjfzService. Before doing so, each endpoint reads the current
 * user's first region. For a 县级 user it replaces the requested qhdm with that user's own code, so
 * county users see only their own county.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.JfjdjfzService;
import cn.syvatec.realestate.supervise.platform.utils.Log;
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

/**
 * @description 交房交地即发证统计
 */
@Controller
@RequestMapping("/jfjdfz")
public class JfjdjfztjController extends BaseInfoController {

    @Autowired
    private JfjdjfzService jfjdjfzService;

    /**
     * Returns whatever the service produces for kssj, jssj and qhdm. If the user has no regions or
     * is not 县级, the client's qhdm is used as given.
     */
    @Log(decription = "交房交地即发证统计查询")
    @ResponseBody
    @RequestMapping(value = "/getJfjdjfzTable", method = RequestMethod.POST)
    public Object getJfjdjfzTable(String kssj,String jssj,String qhdm, HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String,Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            //判断是否区县级用户
            if (StringUtils.equals(level, "县级")) {
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return jfjdjfzService.getJfjdjfzTable(kssj,jssj,qhdm);
    }

    /**
     * Writes the export straight into the response. The operation log entry is written only after
     * the service returns without an IOException. On an IOException the status is set to 500 only
     * if nothing has been sent yet, because a committed response can no longer change its status.
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String qhdm){
        try {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            List<Map<String,Object>> regions = userAuthDTO.getRegions();
            if (CollectionUtils.isNotEmpty(regions)) {
                Map<String, Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                //判断是否区县级用户
                if (StringUtils.equals(level, "县级")) {
                    qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            jfjdjfzService.export(response, kssj, jssj, qhdm);
            OperationalLogUtil.log(request,"1","交房交地即发证统计台账查询","综合监管系统");
        } catch (IOException e) {
            if (!response.isCommitted()) {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
            e.printStackTrace();
        }
    }

}
