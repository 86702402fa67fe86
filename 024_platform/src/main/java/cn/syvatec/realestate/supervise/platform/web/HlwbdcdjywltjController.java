/*
 * Serves internet-plus business volume figures for a time range and region, either as a JSON
 * result or as a download written straight to the HTTP response. Both endpoints apply the same
 * rule before calling the service. When the logged-in user's first region is marked county level
 * (县级), that region's qhdm replaces whatever qhdm the request sent. The export also records an
 * operation log entry after the file has been written.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.HlwbdcdjywltjService;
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
@RequestMapping("/hlwxs")
public class HlwbdcdjywltjController extends QueryBaseInfoController {

    @Autowired
    private HlwbdcdjywltjService hlwbdcdjywltjService;


    @ResponseBody
    @RequestMapping(value = "/getHlwbdcdjywltj", method = RequestMethod.POST)
    public Object getHlwbdcdjywltj(String kssj, String jssj, String qhdm,HttpServletRequest request) {
        //取出当前用户信息
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        //如果当前登陆用户是县级单位，则使用当前用户区划的qhdm
        List<Map<String,Object>> regions = userAuthDTO.getRegions();
        // Only the first region in the list is checked. With no regions, the request's qhdm goes
        // to the service unchanged, even when it is null.
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String,Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                // Example: a county-level user whose region qhdm is A asks for qhdm B and gets A's
                // figures. A user at any other level keeps B.
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return hlwbdcdjywltjService.getHlwbdcdjywltj(kssj,jssj,qhdm);
    }


    /**
     * 根据qhdm导出业务量
     * @param response
     * @param request
     * @param kssj
     * @param jssj
     * @param qhdm
     */
    @RequestMapping("/hlwbdcdjywltjExport")
    public void hlwjywlExport(HttpServletResponse response,HttpServletRequest request,String kssj,String jssj,String qhdm){
        try {
            //如果当前登陆用户是县级单位，则使用当前用户区划的qhdm
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            List<Map<String,Object>> regions = userAuthDTO.getRegions();
            if(CollectionUtils.isNotEmpty(regions)){
                Map<String,Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if(StringUtils.equals(level,"县级")){
                    qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            hlwbdcdjywltjService.HlwbdcdjywltjExport(response,kssj,jssj,qhdm);
            // This is reached only when the export returns without an IOException, so a failed
            // download is not logged.
            OperationalLogUtil.log(request, "1", "互联网+业务量", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // Once the response is committed, its status can no longer change. The reset and the
            // 500 status are therefore applied only to an uncommitted response.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }

    }
}
