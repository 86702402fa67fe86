/*
 * Answers the registration-data query page and its export. Both endpoints build the same filter
 * map from the request parameters and pass it to NmgDjDataService.getDjData. getDjData sends the
 * result back as the response body. djDataExport hands the same rows to the service's
 * djDataExport, which writes the file to the response.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.service.NmgDjDataService;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/nmgDjData")
public class NmgDjDataController extends QueryBaseController {
    @Autowired
    private NmgDjDataService nmgDjDataService;

    /**
     * Only returns the view name, so the page loads with no data until it calls getDjData.
     */
    @RequestMapping("/index")
    public String index() {
        return "/query/nmgDjData";
    }

    /**
     * 获取内蒙古登记数据
     *
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qllx 不动产权籍类型
     * @param city 市
     * @param county 区县
     * @return Map
     */
    @ResponseBody
    @RequestMapping("/getDjData")
    public Object getDjData(String kssj, String jssj, String city, String county, String qllx) {
        List<XtRegion> cityList = new ArrayList<>();
        // The keys stored here (kssj, jssj, qllx, city, isAllArea and, when a city is given,
        // cityList and areaDwdm) are what the service query reads.
        Map<String, Object> map = new HashMap<>(9);
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("qllx", qllx);
        map.put("city", city);
        // A blank city means the whole region, so cityList and areaDwmc are not put in the map at
        // all.
        if (StringUtils.isBlank(city)) {
            map.put("isAllArea", "true");
        } else {
            map.put("isAllArea", "false");
            // The sub-regions are looked up only when a city is given and county is blank. The
            // lookup finds regions whose fdm equals the city code. When a county is given,
            // cityList stays the empty list and areaDwdm narrows the query.
            if (StringUtils.isNotBlank(city) && StringUtils.isBlank(county)) {
                Map<String, String> searchMap = new HashMap<>();
                searchMap.put("fdm", city);
                cityList = nmgDjDataService.getRegionListByMap(searchMap);
            }
            map.put("cityList", cityList);
            map.put("areaDwdm", county);
        }
        return nmgDjDataService.getDjData(map);
    }


    /**
     * 导出内蒙古登记数据
     *
     * @param response 请求响应
     * @param fileName 文件名称
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param qllx 不动产权籍类型
     * @param city 市
     * @param county 区县
     * @throws IOException IO异常
     */
    @ResponseBody
    @RequestMapping("/djDataExport")
    public void djDataExport(HttpServletResponse response, String fileName, String kssj, String jssj, String qllx, String city, String county) throws IOException {
        List<XtRegion> cityList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>(9);
        map.put("kssj", kssj);
        map.put("jssj", jssj);
        map.put("qllx", qllx);
        map.put("city", city);
        if (StringUtils.isBlank(city)) {
            map.put("isAllArea", "true");
        } else {
            map.put("isAllArea", "false");
            if (StringUtils.isNotBlank(city) && StringUtils.isBlank(county)) {
                Map<String, String> searchMap = new HashMap<>();
                searchMap.put("fdm", city);
                cityList = nmgDjDataService.getRegionListByMap(searchMap);
            }
            map.put("cityList", cityList);
            map.put("areaDwdm", county);
        }

        // The export runs the same query as getDjData, so the file holds the same rows the page
        // shows for the same filters.
        List<Map<String, String>> djDataList = nmgDjDataService.getDjData(map);
        nmgDjDataService.djDataExport(response, fileName, djDataList);
    }


}
