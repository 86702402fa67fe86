/*
 * Serves the buyer-origin page and its data endpoints. The data endpoints take one of two paths.
 * The countSource endpoints and getRegionInfo go through SourceBuyersService; the countSource pair
 * wraps results in a code/data/msg map. The other endpoints call SourceBuyersMapper directly and
 * return its rows. Request filters enter the parameter map only when non-blank. The region code
 * inherited from QueryBaseInfoController fills in fixed or default region filters.
 */
package cn.syvatec.realestate.supervise.decision.web;

import cn.syvatec.realestate.supervise.decision.config.Constant;
import cn.syvatec.realestate.supervise.decision.dao.SourceBuyersMapper;
import cn.syvatec.realestate.supervise.decision.service.SourceBuyersService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Description:
 * 购房人来源
 */
@Controller
@RequestMapping("/api/v1/data/sourcebuyers")
public class SourceBuyersController extends QueryBaseInfoController {
    private final static Logger LOGGER = LoggerFactory.getLogger(SourceBuyersController.class);

    @Autowired
    private SourceBuyersService sourceBuyersService;
    @Autowired
    SourceBuyersMapper sbMapper;

    @RequestMapping("countSourceFromProvince")
    @ResponseBody
    public Map<String, Object> countSourceFromProvince(String djsj, String qhdm) {

        // On any exception the response still returns normally, with code Fail and the exception
        // message, so the client must check code rather than the HTTP status.
        Map<String, Object> result = new HashMap<>(5);
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(djsj)) {
            map.put("djsj", djsj);
        }
        // qhdm is stored even when null or blank, unlike the optional djsj.
        map.put("qhdm", qhdm);
        try {
            List<List<Object>> data = sourceBuyersService.countSourceFromProvince(map);
            result.put("code", Constant.SUCCESS);
            result.put("data", data);
        } catch (Exception e) {
            result.put("code", Constant.Fail);
            result.put("msg", e.getMessage());
            LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    @RequestMapping("countSourceFromCity")
    @ResponseBody
    public Map<String, Object> countSourceFromCity(String djsj, String qhdm) {

        Map<String, Object> result = new HashMap<>(5);
        Map<String, String> map = new HashMap<>(5);
        if (StringUtils.isNotBlank(djsj)) {
            map.put("djsj", djsj);
        }
        map.put("qhdm", qhdm);
        // fdm is always the configured region code, never a request value.
        map.put("fdm",regionQhdm);
        try {
            List<List<Object>> data = sourceBuyersService.countSourceFromCity(map);
            result.put("code", Constant.SUCCESS);
            result.put("data", data);
        } catch (Exception e) {
            result.put("code", Constant.Fail);
            result.put("msg", e.getMessage());
            LOGGER.error(e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 购房人来源页面
     *
     * @return
     */
    @RequestMapping("")
    public Object showBztview() {
        // Returns a view name, not JSON, because this method has no @ResponseBody.
        return "query/SourceBuyers";
    }

    /**
     * 购房人年龄与性别结构分析
     */
    @ResponseBody
    @RequestMapping("/getResultBuyHouseBySex")
    public List<Map<String, String>> getResultBuyHouseBySex(String xzqdm, String date) {
        // Mapper-backed endpoints pass only non-blank filters and return the rows directly, with
        // no code wrapper and no exception handling.
        Map<String, String> param = new HashMap<>(5);
        if (null != xzqdm && StringUtils.isNotBlank(xzqdm)) {
            param.put("xzqdm", xzqdm);
        }
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        return sbMapper.getResultBuyHouseBySex(param);
    }

    /**
     * 购房人籍贯结构分析
     */
    @ResponseBody
    @RequestMapping("/getResultBuyHouseByProvince")
    public List<Map<String, String>> getResultBuyHouseByProvince(String xzqdm, String date, String yjxzq) {
        Map<String, String> param = new HashMap<>(8);
        if (null != xzqdm && StringUtils.isNotBlank(xzqdm)) {
            param.put("xzqdm", xzqdm);
        }else{
            // Without xzqdm, the first two characters of the configured region code are used. A
            // configured value shorter than two characters throws StringIndexOutOfBoundsException.
            param.put("xzqdm", regionQhdm.substring(0, 2));
        }
        if (null != date && !StringUtils.isBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && !StringUtils.isBlank(yjxzq)) {
            param.put("yjxzq", yjxzq);
        }

        return sbMapper.getResultBuyHouseByProvince(param);
    }

    /**
     * 获取购房人户籍来源城市占比情况数据
     */
    @ResponseBody
    @RequestMapping("/getAllBuyHouse")
    public List<Map<String, String>> getAllBuyHouse(String date, String yjxzq) {
        Map<String, String> param = new HashMap<>(5);
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && StringUtils.isNotBlank(yjxzq)) {
            param.put("yjxzq", yjxzq);
        }
        // xzq is always set from configuration, whatever the request holds.
        param.put("xzq", regionQhdm);
        return sbMapper.getAllBuyHouse(param);
    }

    /**
     * 购房人出生年龄阶段结构分析
     */
    @ResponseBody
    @RequestMapping("/getResultBuyHouseByAge")
    public List<Map<String, String>> getResultBuyHouseByAge(String date, String yjxzq) {
        Map<String, String> param = new HashMap<>(5);
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && StringUtils.isNotBlank(yjxzq)) {
            param.put("yjxzq", yjxzq);
        }
        // Unlike the province and city queries, no region code is added here.
        return sbMapper.getResultBuyHouseByAge(param);
    }

    /**
     * 购房人籍贯结构分析area
     * 获取本省各市购房人籍贯结构分析
     */
    @ResponseBody
    @RequestMapping("/getAllResultBuyHouseByProvince")
    public Object getAllResultBuyHouseByProvince(String date, String yjxzq) {
        Map<String, String> param = new HashMap<>();
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && StringUtils.isNotBlank(yjxzq)) {
            param.put("yjxzq", yjxzq);
        }
        // The flat mapper rows are regrouped by the service, which also receives the original
        // yjxzq and date.
        List<Map<String, String>> oldProvinceResult = sbMapper.getAllResultBuyHouseByProvince(param);
        //数据层次转化
        return sourceBuyersService.cxzzResult(oldProvinceResult, yjxzq, date);
    }

    /**
     * 获取当前各系统市级用户配置状态
     *
     * @return
     */
    @RequestMapping("getRegionInfo")
    @ResponseBody
    public Map<String, Object> getRegionInfo() {
        Map<String, String> map = new HashMap<>(2);
        // The configured region code is the only input; nothing comes from the request.
        map.put("xzq", regionQhdm);
        return sourceBuyersService.getRegionInfo(map);
    }

    /**
     * 购房人年龄与性别结构分析area
     */
    @ResponseBody
    @RequestMapping("/getResultBuyHouseByAgeAndSex")
    public List<Map<String, String>> getResultBuyHouseByAgeAndSex(String sex, String date, String yjxzq) {
        Map<String, String> param = new HashMap<>(5);
        if (null != sex && StringUtils.isNotBlank(sex)) {
            param.put("sex", sex);
        }
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && StringUtils.isNotBlank(yjxzq)) {
            // The region code is cut to its first two characters plus %, so 4403 becomes 44%. A
            // one-character value throws StringIndexOutOfBoundsException.
            param.put("yjxzq", yjxzq.substring(0, 2) + "%");
        }
        return sbMapper.getResultBuyHouseByAgeAndSex(param);
    }

    /**
     * 购房人年龄与性别结构分析citylevel
     */
    @ResponseBody
    @RequestMapping("/getResultBuyHouseByAgeAndSexAndCity")
    public List<Map<String, String>> getResultBuyHouseByAgeAndSexAndCity(String sex, String date, String yjxzq) {
        Map<String, String> param = new HashMap<>(5);
        if (null != sex && StringUtils.isNotBlank(sex)) {
            param.put("sex", sex);
        }
        if (null != date && StringUtils.isNotBlank(date)) {
            param.put("djsj", date);
        }
        if (null != yjxzq && StringUtils.isNotBlank(yjxzq)) {
            // Here yjxzq is passed unchanged, unlike the prefix pattern built in
            // getResultBuyHouseByAgeAndSex.
            param.put("yjxzq", yjxzq);
        }
        return sbMapper.getResultBuyHouseByAgeAndSexAndCity(param);
    }

    @ResponseBody
    @RequestMapping("/getQxmcByCity")
    public List<Map<String, String>> getQxmcByCity(String fdm) {
        Map<String, String> map = new HashMap<>(8);
        // fdm is passed through even when null or blank.
        map.put("fdm", fdm);
        return sbMapper.getQxmcByCity(map);
    }

}
