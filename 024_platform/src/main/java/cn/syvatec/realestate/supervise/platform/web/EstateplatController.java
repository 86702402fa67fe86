/*
 * Builds the floor-by-unit layout view of one building, identified by ljzh. The view methods read
 * the building record, derive the floor list and the households per floor (chs), and put them into
 * the model. The fetch methods take a floor ch and a requested chs and return that floor's
 * households laid out in slots. The nm-prefixed pair repeats the same logic and differs only in
 * the template and in the service list method it calls.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.dao.EstateplatMapper;
import cn.syvatec.realestate.supervise.platform.service.EstateplatService;

import com.alibaba.fastjson.JSONArray;
import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("estateplat")
public class EstateplatController {

    private static Logger LOGGER = LoggerFactory.getLogger(EstateplatController.class);

    /**
     * Fallback households per floor, used when the building lacks a total floor count or a total
     * unit count; it is also the divisor in cspx.
     */
    private static final int CHS = 8;

    /**
     * 按自然幢总层数、总套数计算层户数
     *
     * @param ljzh 楼栋建筑物结构编号
     * @return int
     */
    private int getZrzChs(String ljzh) {
        // Queries the building again on every call, so each fetch request makes its own getZrz
        // lookup.
        Map<String, Object> dataMap = estateplatService.getZrz(ljzh);
        int zrzzcs = 0;
        int zrzzts = 0;
        // A missing or blank value leaves the count at 0, while text that is not an integer makes
        // parseInt throw NumberFormatException.
        if (null != dataMap && null != dataMap.get("zrzzcs") && StringUtils.isNotBlank(dataMap.get("zrzzcs").toString())) {
            zrzzcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
        }
        if (null != dataMap && null != dataMap.get("zrzzts") && StringUtils.isNotBlank(dataMap.get("zrzzts").toString())) {
            zrzzts = Integer.parseInt(dataMap.get("zrzzts").toString());
        }
        if (zrzzcs != 0 && zrzzts != 0) {
            // Ceiling division of units by floors. For 25 units over 6 floors, 25 % 6 = 1, so the
            // result is 25 / 6 + 1 = 5 per floor; 24 units over 6 floors give exactly 4.
            return zrzzts % zrzzcs == 0 ? zrzzts / zrzzcs : zrzzts / zrzzcs + 1;
        }
        // Reached when either count is 0 or absent.
        return CHS;
    }

    @Autowired
    private EstateplatService estateplatService;

    @Autowired
    private EstateplatMapper estateplatMapper;

    /**
     * 跳转分析查看页面
     *
     * @param model model
     * @return java.lang.String
     */
    @RequestMapping("view")
    public String toAnalysisView(Model model, String ljzh) {
        // platform.url is read from the application configuration and handed to the page as
        // platformUrl.
        String platformUrl = AppConfig.getProperty("platform.url");
        Map<String, Object> dataMap = estateplatService.getZrz(ljzh);
        if (null != dataMap && !dataMap.isEmpty()) {
            model.addAttribute("dataMap", dataMap);
        }
        List<Map<String, Object>> cxxList = new ArrayList<>();
        int zcs = 0;
        // The floor count comes from zcs, falling back to zrzzcs only when zcs is missing, blank
        // or 0. If both are absent, zcs stays 0 and the positive branch below lists no floors.
        if (null != dataMap && null != dataMap.get("zcs") && StringUtils.isNotBlank(dataMap.get("zcs").toString())) {
            zcs = Integer.parseInt(dataMap.get("zcs").toString());
        }
        if (null != dataMap && null != dataMap.get("zrzzcs") && StringUtils.isNotBlank(dataMap.get("zrzzcs").toString()) && zcs == 0) {
            zcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
        }
        int minCh = estateplatService.getMinChByLjzh(ljzh);
        if (minCh > 0) {
            // Floors are added from the top down, and ljc and sjc always carry the same number.
            for (int i = zcs; i > 0; i--) {
                Map<String, Object> cMap = new HashMap<>();
                cMap.put("ljc", i);
                cMap.put("sjc", i);
                cxxList.add(cMap);
            }
        } else {
            // The range runs from zcs + minCh down to minCh and skips 0. With zcs = 5 and minCh =
            // -2, the floors are 3, 2, 1, -1, -2, which is still five entries. With minCh = 0, the
            // range is zcs down to 1, the same as the positive branch.
            for (int i = zcs + minCh; i > minCh - 1; i--) {
                Map<String, Object> cMap = new HashMap<>();
                if (i != 0) {
                    cMap.put("ljc", i);
                    cMap.put("sjc", i);
                    cxxList.add(cMap);
                }
            }
        }
        // Repeats the ceiling division of getZrzChs inline. chs stays at CHS when either count is
        // missing or 0.
        int zrzzcs = 0;
        int zrzzts = 0;
        int chs = CHS;//层户数
        if (null != dataMap && null != dataMap.get("zrzzcs") && StringUtils.isNotBlank(dataMap.get("zrzzcs").toString())) {
            zrzzcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
        }
        if (null != dataMap && null != dataMap.get("zrzzts") && StringUtils.isNotBlank(dataMap.get("zrzzts").toString())) {
            zrzzts = Integer.parseInt(dataMap.get("zrzzts").toString());
        }
        if (zrzzcs != 0 && zrzzts != 0) {
            if (zrzzts%zrzzcs==0){
               chs = zrzzts / zrzzcs;
            } else {
              chs = zrzzts / zrzzcs + 1;
            }
        }
        // Uses integer division, so cspx rises only with each full CHS of households per floor.
        // For 5 floors, chs = 5 gives 5 * (0 + 2) = 10, and chs = 17 gives 5 * (2 + 2) = 20.
        int cspx = cxxList.size() * (chs / CHS + 2);
        model.addAttribute("cspx", cspx);
        model.addAttribute("ljzh", ljzh);
        model.addAttribute("chs", chs);
        model.addAttribute("cxxList", cxxList);
        // The floor list goes to the model twice, as objects and as a JSON string. cs is the list
        // size rather than zcs, so a skipped floor 0 is not counted.
        model.addAttribute("cxxListStr", JSONArray.toJSONString(cxxList));
        model.addAttribute("cs", cxxList.size());
        model.addAttribute("platformUrl", platformUrl);
        return "estateplat/index";
    }

    /**
     * 跳转分析查看页面
     *
     * @param model model
     * @return java.lang.String
     */
    @RequestMapping("nmView")
    public String toNmAnalysisView(Model model, String ljzh) {
        // Same computation as toAnalysisView; only the template name returned at the end differs.
        String platformUrl = AppConfig.getProperty("platform.url");
        Map<String, Object> dataMap = estateplatService.getZrz(ljzh);
        if (null != dataMap && !dataMap.isEmpty()) {
            model.addAttribute("dataMap", dataMap);
        }
        List<Map<String, Object>> cxxList = new ArrayList<>();
        int zcs = 0;
        if (null != dataMap && null != dataMap.get("zcs") && StringUtils.isNotBlank(dataMap.get("zcs").toString())) {
            zcs = Integer.parseInt(dataMap.get("zcs").toString());
        }
        if (null != dataMap && null != dataMap.get("zrzzcs") && StringUtils.isNotBlank(dataMap.get("zrzzcs").toString()) && zcs == 0) {
            zcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
        }
        int minCh = estateplatService.getMinChByLjzh(ljzh);
        if (minCh > 0) {
            for (int i = zcs; i > 0; i--) {
                Map<String, Object> cMap = new HashMap<>();
                cMap.put("ljc", i);
                cMap.put("sjc", i);
                cxxList.add(cMap);
            }
        } else {
            for (int i = zcs + minCh; i > minCh - 1; i--) {
                Map<String, Object> cMap = new HashMap<>();
                if (i != 0) {
                    cMap.put("ljc", i);
                    cMap.put("sjc", i);
                    cxxList.add(cMap);
                }
            }
        }
        int zrzzcs = 0;
        int zrzzts = 0;
        int chs = CHS;//层户数
        if (null != dataMap && null != dataMap.get("zrzzcs") && StringUtils.isNotBlank(dataMap.get("zrzzcs").toString())) {
            zrzzcs = Integer.parseInt(dataMap.get("zrzzcs").toString());
        }
        if (null != dataMap && null != dataMap.get("zrzzts") && StringUtils.isNotBlank(dataMap.get("zrzzts").toString())) {
            zrzzts = Integer.parseInt(dataMap.get("zrzzts").toString());
        }
        if (zrzzcs != 0 && zrzzts != 0) {
            if (zrzzts%zrzzcs==0){
                chs = zrzzts / zrzzcs;
            } else {
                chs = zrzzts / zrzzcs + 1;
            }
        }
        int cspx = cxxList.size() * (chs / CHS + 2);
        model.addAttribute("cspx", cspx);
        model.addAttribute("ljzh", ljzh);
        model.addAttribute("chs", chs);
        model.addAttribute("cxxList", cxxList);
        model.addAttribute("cxxListStr", JSONArray.toJSONString(cxxList));
        model.addAttribute("cs", cxxList.size());
        model.addAttribute("platformUrl", platformUrl);
        return "/query/nm/ljz_index";
    }

    /**
     * 获取分析数据
     *
     * @param ljzh 楼栋建筑物结构编号
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @ResponseBody
    @RequestMapping("fetch-estateplat-data")
    public Map<String, Object> fetchAnalysisData(String ljzh,String ch,String chs) {
        Map<String, Object> data = new HashMap<>();
        List<Map<String, Object>> cxxList = new ArrayList<>();
        List<Map<String, Object>> hList = estateplatService.listH(ljzh,ch);
        // The requested chs is capped by the building's own households per floor. A missing or
        // non-numeric chs makes parseInt throw NumberFormatException.
        int chsInt = Math.min(Integer.parseInt(chs), getZrzChs(ljzh));
        // With enough slots, the floor gets exactly chsInt entries, all blank at first, and the
        // first hList.size() of them are then filled with hData and shbw in list order. For
        // example, chs "8", a building ratio of 5 and 3 households give 5 entries, the last 2 with
        // empty shbw and no hData.
        if(chsInt >= hList.size()){
            for (int i=0;i<chsInt;i++){
                Map<String, Object> cxxMap = new HashMap<>(5);
                cxxMap.put("shbw", "");
                cxxList.add(cxxMap);
            }
            for (int i=0;i<hList.size();i++){
                cxxList.get(i).put("hData",hList.get(i));
                cxxList.get(i).put("shbw",hList.get(i).get("shbw"));
            }
        }else{
            // When there are more households than slots, each household gets one entry and there
            // is no padding, so 7 households with chsInt 5 give 7 entries.
            for (int i=0;i<hList.size();i++){
                Map<String, Object> cxxMap = new HashMap<>(5);
                cxxMap.put("shbw",hList.get(i).get("shbw"));
                cxxMap.put("hData",hList.get(i));
                cxxList.add(cxxMap);
            }
        }
        data.put("data", cxxList);
        return data;
    }

    /**
     * 获取分析数据
     *
     * @param ljzh 楼栋建筑物结构编号
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @ResponseBody
    @RequestMapping("nm-fetch-estateplat-data")
    public Map<String, Object> nmfetchAnalysisData(String ljzh,String ch,String chs) {
        Map<String, Object> data = new HashMap<>();
        List<Map<String, Object>> cxxList = new ArrayList<>();
        // Same slot layout as fetchAnalysisData; only the household list comes from nmlistH.
        List<Map<String, Object>> hList = estateplatService.nmlistH(ljzh,ch);
        int chsInt = Math.min(Integer.parseInt(chs), getZrzChs(ljzh));
        if(chsInt >= hList.size()){
            for (int i=0;i<chsInt;i++){
                Map<String, Object> cxxMap = new HashMap<>(5);
                cxxMap.put("shbw", "");
                cxxList.add(cxxMap);
            }
            for (int i=0;i<hList.size();i++){
                cxxList.get(i).put("hData",hList.get(i));
                cxxList.get(i).put("shbw",hList.get(i).get("shbw"));
            }
        }else{
            for (int i=0;i<hList.size();i++){
                Map<String, Object> cxxMap = new HashMap<>(5);
                cxxMap.put("shbw",hList.get(i).get("shbw"));
                cxxMap.put("hData",hList.get(i));
                cxxList.add(cxxMap);
            }
        }
        data.put("data", cxxList);
        return data;
    }

}
