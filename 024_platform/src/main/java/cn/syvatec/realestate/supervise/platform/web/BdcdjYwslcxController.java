/*
 * Backs the query and export of registration business counts. The client-sent djjg is passed
 * through unchanged, but the region code qhdm is never taken from the request. It stays empty
 * unless the current user's first region has level 县级, in which case that region's qhdm is used.
 * kssj, jssj, djjg and qhdm then go to BdcdjYwslcxService.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.BdcdjYwslcxService;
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
@RequestMapping("/bdcdjywslcx")
public class BdcdjYwslcxController extends BaseInfoController {

    @Autowired
    private BdcdjYwslcxService bdcdjYwslcxService;
    /**
     * 不动产登记业务数量查询
     * @param djjg 登记机构
     * @param kssj
     * @param jssj
     */
    @Log(decription = "不动产登记业务数量查询")
    @ResponseBody
    @RequestMapping(value = "/getYwslTable",method = RequestMethod.POST)
    public Object getYwslTable(String kssj, String jssj, String djjg, HttpServletRequest request){
        // Stays empty for users without regions or whose first region is not 县级; only a
        // county-level first region supplies a code.
        String qhdm = "";
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        // Only the first region is consulted; later entries in regions are ignored.
        if(CollectionUtils.isNotEmpty(regions)){
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return bdcdjYwslcxService.getYwslTable(kssj,jssj,djjg,qhdm);
    }

    /**
     * 导出不动产登记业务数量查询表
     * @param response
     * @param kssj
     * @param jssj
     * @param djjg 登记机构
     */
    @RequestMapping("/export")
    public void export(HttpServletResponse response,HttpServletRequest request, String kssj, String jssj, String djjg){
        // Only IOException is caught. It prints the stack trace and answers 500 while nothing is
        // sent yet; other exceptions propagate.
        try {
            String qhdm = "";
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            List<Map<String, Object>> regions = userAuthDTO.getRegions();
            if(CollectionUtils.isNotEmpty(regions)){
                Map<String, Object> regionMap = regions.get(0);
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if(StringUtils.equals(level,"县级")){
                    qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            // The service writes the export into response; because the handler is void and takes a
            // response parameter, Spring MVC skips view rendering.
            bdcdjYwslcxService.export(response, kssj, jssj,djjg, qhdm);
            // Recorded only after a successful export, with the same description as the @Log on
            // the query.
            OperationalLogUtil.log(request, "1", "不动产登记业务数量查询", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // Once output is committed a reset is not allowed, so the partial download stays as it
            // was sent.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

}
