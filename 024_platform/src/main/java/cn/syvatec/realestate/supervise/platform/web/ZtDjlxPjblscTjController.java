/*
 * Returns, and also writes as an export, statistics that ZtDjlxPjblscTjService computes for a kssj
 * to jssj period and an area qhdm. Both endpoints read the caller through getCurrentUser,
 * inherited from QueryBaseInfoController. When the caller's first region has level 县级, both
 * replace the request's qhdm with that region's qhdm. As a result, the query and the export for
 * the same user always cover the same area.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.ZtDjlxPjblscTjService;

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
@RequestMapping("/ztdjlxblsctj")
public class ZtDjlxPjblscTjController extends QueryBaseInfoController {

    @Autowired
    private ZtDjlxPjblscTjService ztDjlxPjblscTjService;

    @ResponseBody
    @RequestMapping(value="/getZtdjlxblsctj",method= RequestMethod.POST)
    public Object getHlwbdcdjywltj(String kssj, String jssj, String qhdm,HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        // Null or empty regions, or any level other than 县级, leave qhdm as sent. For example, a
        // county user sending qhdm=320000 with first region qhdm=320102 is queried with 320102.
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return ztDjlxPjblscTjService.getZtdjlxblsctj(kssj, jssj,qhdm);
    }

    @RequestMapping("/ztdjlxblsctjExport")
    public void ztdjlxblsctjExport(HttpServletResponse response, String kssj, String jssj,String qhdm, HttpServletRequest request){
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if(StringUtils.equals(level,"县级")){
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        // The response is passed to the service, which writes the export, so nothing is returned
        // here.
        ztDjlxPjblscTjService.ztdjlxblsctjExport(response, kssj, jssj,qhdm);
    }

}
