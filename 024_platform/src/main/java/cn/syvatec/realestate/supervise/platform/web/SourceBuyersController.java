/*
 * Serves the buyer-source statistics pages and their JSON queries. countSourceFromProvince and
 * countSourceFromCity build a parameter map, call SourceBuyersService, and wrap the rows in a map
 * whose "code" is "success" with "data", or "fail" with "msg". The getResultBuyHouse* methods pass
 * request values straight to SourceBuyersMapper and return its rows unwrapped.
 * getAllResultBuyHouseByProvince also runs the mapper rows through the service's CxzzResult. Blank
 * optional values are left out of the maps rather than stored as empty strings.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.SourceBuyersMapper;
import cn.syvatec.realestate.supervise.platform.service.SourceBuyersService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 购房客源统计
 */
@Controller
@RequestMapping("/api/v1/data/sourcebuyers")
public class SourceBuyersController extends QueryBaseInfoController {
    private static final Logger LOGGER = LoggerFactory.getLogger(SourceBuyersController.class);

    @Autowired
    private SourceBuyersService sourceBuyersService;

    @Autowired
    SourceBuyersMapper sbMapper;

    /**
     * 购房客源统计
     */
    @RequestMapping(value = "countSourceFromProvince")
    @ResponseBody
    public Map<String, Object> countSourceFromProvince(String djsj, String qhdm) {
        // Exceptions from the service are caught below, so the caller always gets this map and
        // never an exception. On failure it holds the exception message under "msg" instead of
        // "data".
        Map<String, Object> result = new HashMap<>(5);
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(djsj)) {
            map.put("djsj", djsj);
        }
        // Unlike djsj, qhdm is stored even when it is null or blank, so the service always finds
        // the key.
        map.put("qhdm", qhdm);
        try {
            List<List<Object>> data = sourceBuyersService.countSourceFromProvince(map);
            // A null result from the service throws here inside the try, so the response reports
            // "fail" rather than "success" with null data.
            LOGGER.info(data.toString());
            result.put("code", "success");
            result.put("data", data);
        } catch (Exception e) {
            result.put("code", "fail");
            result.put("msg", e.getMessage());
            LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 购房客源统计（市内统计）
     */
    @RequestMapping(value = "countSourceFromCity")
    @ResponseBody
    public Map<String, Object> countSourceFromCity(String djsj, String qhdm) {
        Map<String, Object> result = new HashMap<>(5);
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(djsj)) {
            map.put("djsj", djsj);
        }
        map.put("qhdm", qhdm);
        // The city count adds the inherited regionQhdm value under "fdm", on top of the requested
        // qhdm.
        map.put("fdm",regionQhdm);
        try {
            List<List<Object>> data = sourceBuyersService.countSourceFromCity(map);
            LOGGER.info(data.toString());
            result.put("code", "success");
            result.put("data", data);
        } catch (Exception e) {
            result.put("code", "fail");
            result.put("msg", e.getMessage());
            LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    @RequestMapping(value = "")
    public Object showBztview() {
        return "query/SourceBuyers";
    }

    @ResponseBody
    @RequestMapping(value = "/getResultBuyHouseBySex")
    public List<Map<String,String>> getResultBuyHouseBySex(String xzqdm,String date){
        Map<String,String> param = new HashMap<String,String>(5);
        // The request value "date" is stored under the key "djsj". Any blank value is omitted, so
        // the mapper sees that filter as absent.
        if(null != xzqdm && StringUtils.isNotBlank(xzqdm)){
            param.put("xzqdm",xzqdm);
        }
        if(null != date && StringUtils.isNotBlank(date)){
            param.put("djsj",date);
        }

        return sbMapper.getResultBuyHouseBySex(param);
    }

    @ResponseBody
    @RequestMapping(value = "/getResultBuyHouseByProvince")
    public List<Map<String,String>> getResultBuyHouseByProvince(String xzqdm, String date,String yjxzq){
        Map<String,String> param = new HashMap<String,String>(8);
        if(null != xzqdm && StringUtils.isNotBlank(xzqdm)){
            param.put("xzqdm",xzqdm);
        }else {
            // A missing or blank xzqdm falls back to the fixed code "32", so this query always
            // receives an xzqdm filter.
            param.put("xzqdm","32");
        }
        if(null != date && !StringUtils.isBlank(date)){
            param.put("djsj",date);
        }
        if(null != yjxzq && !StringUtils.isBlank(yjxzq)){
            param.put("yjxzq",yjxzq);
        }
        return sbMapper.getResultBuyHouseByProvince(param);
    }

    @ResponseBody
    @RequestMapping(value = "/getResultBuyHouseByAge")
    public List<Map<String,String>> getResultBuyHouseByAge(String date,String yjxzq){
        Map<String,String> param = new HashMap<String,String>(5);
        if(null != date && StringUtils.isNotBlank(date)){
            param.put("djsj",date);
        }
        if(null != yjxzq && StringUtils.isNotBlank(yjxzq)){
            param.put("yjxzq",yjxzq);
        }
        return sbMapper.getResultBuyHouseByAge(param);
    }

    @ResponseBody
    @RequestMapping(value = "/getAllResultBuyHouseByProvince")
    public Object getAllResultBuyHouseByProvince(String date, String yjxzq){
        List<Map<String,String>> oldProvinceResult = null;
        List<Map<String,String>> newProvinceResult = null;
        Map<String,String> param = new HashMap<>();
        if(null != date && StringUtils.isNotBlank(date)){
            param.put("djsj",date);
        }
        if(null != yjxzq && StringUtils.isNotBlank(yjxzq)){
            param.put("yjxzq",yjxzq);
        }
        // Only the mapper query uses the blank-filtered map. CxzzResult receives the raw yjxzq and
        // date arguments, which may be null or blank.
        oldProvinceResult = sbMapper.getAllResultBuyHouseByProvince(param);
        newProvinceResult = sourceBuyersService.CxzzResult(oldProvinceResult, yjxzq, date);
        return newProvinceResult;
    }
}
