/*
 * Returns and exports the monthly report under /ydbbcx for a start time, an end time and djjg
 * through YdbbcxService. The area code is never taken from the request. It stays empty unless the
 * current user's first region is county-level (县级), in which case that region's qhdm is used. Both
 * endpoints repeat this derivation, so any change to it must be made in both.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.YdbbcxService;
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
 * @description: 月度报表统计
 */
@Controller
@RequestMapping(value = "/ydbbcx")
public class YdbbcxController extends QueryBaseInfoController {

    @Autowired
    private YdbbcxService ydbbcxService;


    @Log(decription = "月度报表统计")
    @ResponseBody
    @RequestMapping(value = "/getYdbbcxByPage", method = RequestMethod.POST)
    public Object getYdbbcxByPage(String kssj, String jssj, String djjg, HttpServletRequest request){
        // An empty qhdm is passed when the user has no regions or a level other than county.
        String qhdm = "";
        //获取当前用户
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        //获取用户权限
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            //获取管辖区域等级
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                // 区划代码
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return ydbbcxService.getYdbbcxByPage(kssj,jssj,djjg,qhdm);
    }

    /**
     * The region derivation sits inside the try, but only an IOException is caught.
     */
    @RequestMapping("/ydbbcxExport")
    public void ydbbcxExport(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj, String djjg){
        try {
            String qhdm = "";
            //获取当前用户
            UserAuthDTO userAuthDTO = getCurrentUser(request);
            //获取用户权限
            List<Map<String, Object>> regions = userAuthDTO.getRegions();
            if (CollectionUtils.isNotEmpty(regions)) {
                Map<String, Object> regionMap = regions.get(0);
                //获取管辖区域等级
                String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
                if (StringUtils.equals(level, "县级")) {
                    // 区划代码
                    qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                }
            }
            ydbbcxService.ydbbcxExport(response,kssj,jssj,djjg,qhdm);
            // Logged only after the export returns without an IOException.
            OperationalLogUtil.log(request, "1", "月度报表查询", "综合监管系统");
        } catch (IOException e) {
            e.printStackTrace();
            // The reset and the 500 status apply only while the response is uncommitted; a partly
            // written export keeps its original status.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }



}
