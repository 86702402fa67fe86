/*
 * Renders the real-estate query pages (units, certificates, proofs, projects, housing status, data
 * sharing), plus one JSON lookup for shared data. Most page methods follow one pattern: they read
 * the region list and region name from QueryBaseController, then walk the list against the
 * inherited regionQhdm. Rows whose parent code (fdm) matches become the sub-area list, and the row
 * whose own code (qhdm) matches sets XTJB to its level. Some pages also load code tables through
 * ZdObjectMapper.getAllZd by table name, or read flags from AppConfig. Certain regionQhdm values
 * pick region-specific templates.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.QueryGbService;

import com.alibaba.fastjson.JSONArray;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 不动产查询页面
 */
@Controller
@RequestMapping(value = "/queryfun")
public class QueryFunController extends QueryBaseController {

    /**
     * Reads code tables (getAllZd) and, for one region, child regions (getXnXtRegionByFdm).
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * Backs the /querygbdata lookup by holder name and ID number.
     */
    @Autowired
    private QueryGbService queryGbService;

    /**
     * 不动产单元查询
     * @param model
     * @return
     */

    @RequestMapping(value = "/queryBdcdy")
    public String queryBdcdy(Model model){
        // The showDjb flag is passed through from configuration as-is; null when it is not set.
        model.addAttribute("showDjb", AppConfig.getProperty("showDjb"));
        List<XtRegion> regionList = getRegionLst();

        model.addAttribute("regionName", getRegionName());
        model.addAttribute("regionList", regionList);

        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        // Starts true, so if no row matches regionQhdm itself, the sub-area lists are kept in
        // full.
        boolean isProvincialLevel = true;
        // A row is either a child of the current region or the current region itself; the else-if
        // means a row that matched as a child is not also checked as the current region.
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)){
                subareaRegionList.add(xtRegion);
            }else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                isProvincialLevel = StringUtils.equals(xtRegion.getQhjb(),"省级");
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        // Serialised before the possible clear below, so this JSON always holds every child
        // region.
        model.addAttribute("allLevelSubareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        // The list added as subareaRegionList is the same object cleared here, so that attribute
        // is empty too for non-provincial levels; only allLevelSubareaRegionJsonList keeps the
        // children.
        if(!isProvincialLevel){
            //如果不是省级查询，数据权限内容是没有下级部门的，只有本级部门，所以需要清除处理
            subareaRegionList.clear();
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        Map<String,String> queryMap = new HashMap<String, String>(1);
        // getAllZd takes the table name and the column to read codes from; this loads the
        // property-type code table for the page's drop-down.
        queryMap.put("tableName","ZD_BDCLX");
        queryMap.put("tdm","ZD_BDCLX.dm");
        List<Map> bdclxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("bdclxList",bdclxList);

        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("countyList", countyList);
        // Specific region codes select their own template; any other code falls through to the
        // default bdcdyList2 view.
        if(StringUtils.equals(regionQhdm,"321000")){
            return "/query/bdcdyList2_yangzhou";
        }else if(StringUtils.equals("320600",regionQhdm)){
            // For this region, the generic region list in the model is replaced with the mapper's
            // child regions of regionQhdm.
            regionList = zdObjectMapper.getXnXtRegionByFdm(regionQhdm);
            model.addAttribute("regionList", regionList);
            return "/query/nantong/bdcdyList2";
        }else if(StringUtils.equals("150000",regionQhdm)){
            return "/query/nm/bdcdyList2";
        }
        return "/query/bdcdyList2";
    }

    /**
     * 不动产证明查询
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryBdczm")
    public String queryBdczm(Model model) {
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        String regionName = getRegionName();
        // A blank region name is replaced with "" so the view never sees null.
        if (StringUtils.isNotBlank(regionName)) {
            model.addAttribute("regionName", regionName);
        } else {
            model.addAttribute("regionName", "");
        }
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);

        for (XtRegion xtRegion : regionList) {
            // Same child/current split as in queryBdcdy, but XTJB is only exposed and the sub-area
            // list is never cleared here.
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm))
                subareaRegionList.add(xtRegion);
            else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm))
                model.addAttribute("XTJB", xtRegion.getQhjb());
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        // Only this region code has its own proof-query template.
        if(StringUtils.equals("320600",regionQhdm)){
            return "/query/nantong/bdczmList2";
        }
        return "/query/bdczmList2";
    }

    /**
     * 不动产证书查询
     *
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryBdczs")
    public String queryBdczs(Model model) {
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("regionName", getRegionName());

        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm))
                subareaRegionList.add(xtRegion);
            else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm))
                model.addAttribute("XTJB", xtRegion.getQhjb());
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        if(StringUtils.equals("320600",regionQhdm)){
            return "/query/nantong/bdczsList2";
        }
        return "/query/bdczsList2";
    }

    /**
     * 不动产项目查询
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryBdcxm")
    public String queryBdcxm(Model model){
        Map<String,String> queryMap = new HashMap<String, String>();
        // Loads the business-type code table for the application-type drop-down.
        queryMap.put("tableName","ZD_YWLX");
        queryMap.put("tdm","ZD_YWLX.dm");
        List<Map> sqlxList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("sqlxList",sqlxList);

        List<XtRegion> countyList = new ArrayList<XtRegion>();
        model.addAttribute("countyList", countyList);
        String regionName = getRegionName();
        if (StringUtils.isNotBlank(regionName)) {
            model.addAttribute("regionName", regionName);
        } else {
            model.addAttribute("regionName", "");
        }
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)) {
                subareaRegionList.add(xtRegion);
            }else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        if(StringUtils.equals("320600",regionQhdm)){
            return "/query/nantong/bdcxmList2";
        }
        return "/query/bdcxmList2";
    }

    /**
     * 不动产住房情况查询
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryBdczfqk")
    public String queryBdczfqk(Model model) {
        // The fuzzy house-query flag is passed through from configuration unchanged.
        model.addAttribute("houseLikeQuery", AppConfig.getProperty("houseLikeQuery"));
        String regionName = getRegionName();
        if (StringUtils.isNotBlank(regionName)) {
            model.addAttribute("regionName", regionName);
        } else {
            model.addAttribute("regionName", "");
        }
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm))
                subareaRegionList.add(xtRegion);
            else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm))
                model.addAttribute("XTJB", xtRegion.getQhjb());
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        // The raw region code is exposed to this view, unlike the other pages.
        model.addAttribute("regionQhdm", regionQhdm);
        return "/query/bdczfqkList2";
    }

    /**
     * 不动产数据共享查询
     * @param model
     * @return
     */
    @RequestMapping(value = "/queryBdcgb")
    public String queryBdcgb(Model model) {
        String regionName = getRegionName();
        if (StringUtils.isNotBlank(regionName)) {
            model.addAttribute("regionName", regionName);
        } else {
            model.addAttribute("regionName", "");
        }
        List<XtRegion> countyList = new ArrayList<XtRegion>();
        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        List<XtRegion> regionList = getRegionLst();
        model.addAttribute("regionList", regionList);
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm))
                subareaRegionList.add(xtRegion);
            else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm))
                model.addAttribute("XTJB", xtRegion.getQhjb());
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("countyList", countyList);
        return "/query/bdcgbList2";
    }
    /**
     * 不动产数据共享查询页面
     * @return
     */
    @RequestMapping(value = "/queryCxBdcgb")
    public String queryCxBdcgb() {
        // Renders its view with no model data.
        return "/query/bdcgbList3";
    }
    /**
     * 不动产数据共享查询
     *
     * @param qlrmc 权利人名称
     * @param qlrzjh 证件号
     * @return 返回json
     */

    @RequestMapping(value = "/querygbdata")
    @ResponseBody
    public String jsonString(String qlrmc, String qlrzjh) throws IOException {
        String bdcdyJson = null;
        // The service is only called when both name and ID number are non-empty; otherwise the
        // response value is null.
        if(StringUtils.isNotEmpty(qlrmc)&&StringUtils.isNotEmpty(qlrzjh)){
             bdcdyJson = queryGbService.getGBbdCxx(qlrmc, qlrzjh);
        }
        return bdcdyJson;
    }


    /**
     * 404
     * @return
     */
    @RequestMapping(value = "404")
    public String getPages() {
        return "/common/404";
    }

    /**
     * 不动产单元查询
     *@custom 内蒙古使用
     */

    @RequestMapping(value = "/queryBdcdyForLq")
    public String queryBdcdyForLq(Model model){
        // Same region setup as queryBdcdy, including the clear for non-provincial levels, but with
        // no code-table lookup and a single fixed template.
        model.addAttribute("showDjb", AppConfig.getProperty("showDjb"));
        List<XtRegion> regionList = getRegionLst();

        model.addAttribute("regionName", getRegionName());
        model.addAttribute("regionList", regionList);

        List<XtRegion> subareaRegionList = new ArrayList<XtRegion>();
        boolean isProvincialLevel = true;
        for (XtRegion xtRegion : regionList) {
            if (StringUtils.equals(xtRegion.getFdm(), regionQhdm)){
                subareaRegionList.add(xtRegion);
            }else if(StringUtils.equals(xtRegion.getQhdm(), regionQhdm)){
                isProvincialLevel = StringUtils.equals(xtRegion.getQhjb(),"省级");
                model.addAttribute("XTJB", xtRegion.getQhjb());
            }
        }
        model.addAttribute("subareaRegionList", subareaRegionList);
        model.addAttribute("allLevelSubareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));
        if(!isProvincialLevel){
            //如果不是省级查询，数据权限内容是没有下级部门的，只有本级部门，所以需要清除处理
            subareaRegionList.clear();
        }
        model.addAttribute("subareaRegionJsonList", JSONArray.toJSONString(subareaRegionList));

        // The empty list is exposed as countryList, not countyList as on the other pages.
        List<XtRegion> countryList = new ArrayList<XtRegion>();
        model.addAttribute("countryList", countryList);
        return "/query/nm/lq_bdcdyList";
    }

    /**
     * 不动产单元统计查询页面
     */

    @RequestMapping(value = "/countBdcdyForLq", method = RequestMethod.GET)
    public String countBdcdyForLq(){
        // Only GET requests reach these statistics pages; they just render their views.
        return "query/nm/countBdcdyForLq";
    }

    /**
     * 承包经营权统计查询页面
     */

    @RequestMapping(value = "/countBdcdyForCbjyq", method = RequestMethod.GET)
    public String countBdcdyForCbjyq(){
        return "query/nm/countBdcdyForCbjyq";
    }
}
