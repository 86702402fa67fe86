/*
 * Serves the /regulation pages. The index handler gathers certificate statistics from
 * TjBdcbjlService into the Model before naming its view. The rule, match-result, process and
 * terminology handlers only return view names.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @ClassName: RegulationController
 * @Description 监管页面的controller
 */
@Controller
@RequestMapping("/regulation")
public class RegulationController extends QueryBaseController {

    @Autowired
    private TjBdcbjlService tjBdcbjlService;

    /**
     * @return java.lang.String
     * @Description 进入监管首页，统计证书、证明数量及土地、房屋、林权证书量
     */
    @RequestMapping("")
    public String queryRegulation(Model model) {
        // One parameter map is reused for every statistics call. tjn stays set throughout, while
        // bdclx is overwritten before each of the three later queries.
        HashMap map = new HashMap();
        //统计年份固定为2017
        map.put("tjn", "2017");
        List<Map<String, String>> zszm = tjBdcbjlService.getZsZmBjl(map);
        // Only the first row's ZSL and ZML are used. With a null or empty result these attributes
        // are not added, and the view must cope with their absence.
        if (null != zszm && zszm.size() > 0) {
            model.addAttribute("zsl", zszm.get(0).get("ZSL"));
            model.addAttribute("zml", zszm.get(0).get("ZML"));
        }
        // Each put must come right before its call, because the service reads whatever bdclx value
        // is in the map at that moment: 1 feeds tdZsl, 2 feeds fwZsl and 4 feeds slZsl.
        map.put("bdclx", "1");
        BigDecimal tdZsl = tjBdcbjlService.getZslByBdclx(map);
        map.put("bdclx", "2");
        BigDecimal fwZsl = tjBdcbjlService.getZslByBdclx(map);
        map.put("bdclx", "4");
        BigDecimal slZsl = tjBdcbjlService.getZslByBdclx(map);
        model.addAttribute("tdZsl", tdZsl);
        model.addAttribute("fwZsl", fwZsl);
        model.addAttribute("slZsl", slZsl);
        // maxNumber is inherited from QueryBaseController and passed to the view unchanged.
        model.addAttribute("maxNum",maxNumber);
        return "/regulation/01OA_index_jg";
    }

    /**
     * @return java.lang.String
     * @Description 进入规则配置界面
     */
    @RequestMapping("/rule")
    public String queryRule(Model model) {
        return "/regulation/01OA_index_jg_gz";
    }

    /**
     * @return java.lang.String
     * @Description 进入匹配结果界面
     */
    @RequestMapping("/phjg")
    public String queryPhjg(Model model) {
        return "/regulation/01OA_index_jg_ph";
    }

    /**
     * @return java.lang.String
     * @Description 进入匹配流程界面
     */
    @RequestMapping("/process")
    public String queryProcess(Model model) {
        return "/regulation/01OA_index_jg_lc";
    }

    /**
     * @return java.lang.String
     * @Description 进入相关术语界面
     */
    @RequestMapping("/seasoning")
    public String querySeasoning(Model model) {
        return "/regulation/01OA_index_jg_sx";
    }
}
