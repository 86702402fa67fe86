/*
 * Serves performance-evaluation statistics as JSON and as an export written to the response by
 * JxpgtjService. Both endpoints first turn the requested regions into a list of region codes with
 * checkAndGetQhdmList. That list depends on the regions parameter and on the current user's own
 * regions.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.entity.UserAuthDTO;
import cn.syvatec.realestate.supervise.platform.service.JxpgtjService;

import java.util.ArrayList;
import java.util.Arrays;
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
 * @description: 绩效评估统计
 **/

@Controller
@RequestMapping("/jxpgtj")
public class JxpgtjController extends QueryBaseInfoController {

    @Autowired
    private JxpgtjService jxpgtjService;

    @ResponseBody
    @RequestMapping(value = "/getJxpgtjXx", method = RequestMethod.POST)
    public Object getJxpgtjXx(String kssj, String jssj, String regions, HttpServletRequest request){
        // The service receives the adjusted code list, not the raw regions text.
        List<String> qhdmList = checkAndGetQhdmList(regions, request);
        return jxpgtjService.getJxpgtjXx(kssj, jssj, qhdmList);
    }

    @RequestMapping("/jxpgtjXxExport")
    public void jxpgtjXxExport(HttpServletResponse response, String kssj, String jssj, String regions, HttpServletRequest request) {
        List<String> qhdmList = checkAndGetQhdmList(regions, request);
        jxpgtjService.jxpgtjxxExport(response, kssj, jssj, qhdmList);
    }

    /**
     * Builds the region codes to query. The user's region level can override the request, and some
     * codes are mapped before they are returned.
     */
    private List<String> checkAndGetQhdmList(String regions, HttpServletRequest request) {
        List<String> qhdmList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotEmpty(regions)){
            // The comma split does no trimming, and Arrays.asList yields a fixed-size list. A null
            // or empty regions leaves the list empty.
            qhdmList = Arrays.asList(regions.split(","));
        }
        UserAuthDTO userAuthDTO = getCurrentUser(request);
        List<Map<String, Object>> regionList = userAuthDTO.getRegions();
        if (CollectionUtils.isNotEmpty(regionList)) {
            // 判断是否为县级
            Map<String, Object> regionMap = regionList.get(0);
            String level = CommonUtil.formatEmptyValue(regionMap.get("level"));
            if (StringUtils.equals(level, "县级")) {
                qhdmList = new ArrayList<>();
                String qhdm = CommonUtil.formatEmptyValue(regionMap.get("qhdm"));
                qhdmList.add(qhdm);
            }
        }
        // Code 320602 is replaced by 320600, and every other code is copied unchanged. For
        // example, "320602,320611" gives [320600, 320611].
        for (String qhdm : qhdmList) {
            if (StringUtils.equals(qhdm, "320602")) {
                list.add("320600");
                continue;
            }
            list.add(qhdm);
        }
        return list;
    }
}
