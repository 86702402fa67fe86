/*
 * Backs the query and export of the online versus offline share of registration business. Both
 * handlers resolve the region in the same way. When the current user's first region has level 县级,
 * that region's qhdm replaces the xzq sent by the client. Otherwise the client's xzq is used as
 * given, and the resolved value goes to BdcdjXsxxywzbService together with kssj and jssj.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.BdcdjXsxxywzbService;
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

@Controller
@RequestMapping("/bdcdjxsxxtezb")
public class BdcdjXsxxywzbController extends BaseInfoController {

    @Autowired
    private BdcdjXsxxywzbService bdcdjXsxxywzbService;
    /**
     * 不动产登记线上线下业务占比查询
     * @param xzq 行政区
     * @param kssj
     * @param jssj
     */
    @Log(decription = "不动产登记线上线下业务占比查询")
    @ResponseBody
    @RequestMapping(value = "/getYwzbTable",method = RequestMethod.POST)
    public Object getYwslTable(String kssj, String jssj, String xzq, HttpServletRequest request){
        // getCurrentUser comes from BaseInfoController, and only regions.get(0) is examined. For
        // example, a user whose first region is 县级 with qhdm A who asks for xzq B is queried for
        // A.
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                xzq = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return bdcdjXsxxywzbService.getXsxxywzbTable(kssj,jssj,xzq);
    }

    /**
     * 导出不动产登记线上线下业务占比查询表
     * @param response
     * @param kssj
     * @param jssj
     * @param xzq 行政区
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response,HttpServletRequest request, String kssj, String jssj, String xzq){
        try {
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            List<Map<String, Object>> regions = userAuthDTO.getRegions();
            if(CollectionUtils.isNotEmpty(regions)){
                Map<String, Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if(StringUtils.equals(level,"县级")){
                    xzq = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            // export writes the file into response; because the handler is void and takes a
            // response parameter, Spring MVC renders no view afterwards.
            bdcdjXsxxywzbService.export(response, kssj, jssj,xzq);
            // Recorded only after export returns without throwing, so a failed export leaves no
            // operational log entry.
            OperationalLogUtil.log(request, "1", "不动产登记线上线下业务占比查询", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // reset and the 500 status are only possible while nothing has been committed; once
            // part of the file has been sent, the client keeps the partial response.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

}
