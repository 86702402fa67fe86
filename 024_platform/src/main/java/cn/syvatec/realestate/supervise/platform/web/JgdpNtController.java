/*
 * Exposes dashboard data endpoints. Most of them pass the kssj/jssj date range straight to
 * JgdpNtService and return its result unchanged. The two endpoints that take the request read the
 * current user's region list through getCurrentUser and look only at its first entry. If that
 * entry's level is "县级", getRegionData reports that region and getRegisListByQx restricts the
 * query to it.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.common.BaseInfoController;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.service.JgdpNtService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ntjgdp")
public class JgdpNtController extends BaseInfoController {

    @Autowired
    private JgdpNtService jgdpNtService;

    /**
     * 判断是否是区县用户
     */
    @RequestMapping("/getRegionData")
    @ResponseBody
    public XtRegion getRegionData(HttpServletRequest request) {
        // A new XtRegion is filled only on the county branch; every other path returns null rather
        // than this object.
        XtRegion xtRegion = new XtRegion();
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        // Only the first region in the user's list decides the outcome; an empty list is treated
        // like a non-county user.
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String qhjb = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(qhjb, "县级")) {
                xtRegion.setQhdm(CommonUtil.formatEmptyValue(regionMap.get("qhdm")));
                xtRegion.setQhmc(CommonUtil.formatEmptyValue(regionMap.get("qhmc")));
                return xtRegion;
            }
        }
        return null;
    }

    /**
     * 获取南通登记量
     *
     * @param kssj
     * @param jssj
     */
    @RequestMapping("/getNtJgdpBjl")
    @ResponseBody
    public Object getNtJgdpBjl(String kssj, String jssj) {
        // The date bounds are passed through as received, blank or null included, so any
        // defaulting is left to the service.
        return jgdpNtService.getNtJgdpBjl(kssj, jssj);
    }

    /**
     * 获取南通发证量
     *
     * @param kssj
     * @param jssj
     */
    @RequestMapping("/getNtJgdpZszml")
    @ResponseBody
    public Object getNtJgdpZszml(String kssj, String jssj) {
        return jgdpNtService.getNtJgdpZszml(kssj, jssj);
    }

    /**
     * 获取南通现势性成果量
     *
     * @param kssj
     * @param jssj
     */
    @RequestMapping("/getNtJgdpXsxxcxl")
    @ResponseBody
    public Object getNtJgdpXsxxcxl(String kssj, String jssj) {
        return jgdpNtService.getNtJgdpXsxxcxl(kssj, jssj);
    }

    /**
     * 获取南通交易量
     *
     * @param kssj
     * @param jssj
     */
    @RequestMapping("/getNtJgdpJyjj")
    @ResponseBody
    public Object getNtJgdpJyjj(String kssj, String jssj) {
        return jgdpNtService.getNtJgdpJyjj(kssj, jssj);
    }

    /**
     * 根据区县获取登记
     *
     * @param qhdm
     * @param request
     */
    @RequestMapping("/getRegisListByQx")
    @ResponseBody
    public Object getRegisListByQx(String qhdm, HttpServletRequest request) {
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regions = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regions)) {
            Map<String, Object> regionMap = regions.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            // A county user's own region code replaces whatever qhdm the request sent, so such
            // users can only get their own county's list. Other users' qhdm passes through
            // unchanged.
            if (StringUtils.equals(level, "县级")) {
                qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
            }
        }
        return jgdpNtService.getRegisListByQx(qhdm);
    }
}
