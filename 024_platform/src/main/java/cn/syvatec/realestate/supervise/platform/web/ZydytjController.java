/*
 * Returns statistics from ZydytjService for a period and an area, and exports the same data to the
 * HTTP response. Both endpoints apply the same override: the current user's first region decides
 * qhdm when its level is 县级. The export also records an operational log entry, but only after the
 * service returns without an exception.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.ZydytjService;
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
@RequestMapping("/dyzytj")
public class ZydytjController extends  QueryBaseInfoController  {


    @Autowired
    private  ZydytjService zydytjService;

    @ResponseBody
    @RequestMapping(value="/tzsj",method= RequestMethod.POST)
    public Object getTzsj(String kssj, String jssj, String qhdm, HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return zydytjService.getTzsj(kssj,jssj,qhdm);

    }

    @RequestMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj,String qhdm)  {


        // Only IOException is caught here. It is printed and rethrown as IllegalStateException, so
        // the caller still sees a failure.
        try {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            List<Map<String, Object>> regions = userAuthDTO.getRegions();
            if (CollectionUtils.isNotEmpty(regions)) {
                Map<String, Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if (StringUtils.equals(level, "县级")) {
                    qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }

            zydytjService.export(response, kssj, jssj,qhdm);
            // Reached only when the export finished without throwing, so a failed export leaves no
            // log entry.
            OperationalLogUtil.log(request, "1", "互联网+业务量",
                    "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("export failed", e);
        }
    }
}
