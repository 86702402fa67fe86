/*
 * Serves the legacy-project (遗留项目) screens. The flow runs from the project list and its paged
 * query, to one project's buildings (逻辑幢), to one building's household rows (户室). It also covers
 * Excel export, refresh and clear by region, and household edit and delete. The building pages
 * combine rows from NmgFdcYlxmMapper, matched on the LJZID column: counts of registered households
 * and the theoretical unit count (理论套数). The outstanding count is the theoretical count minus the
 * three registered counts. The JSON endpoints return a URL that the client then opens with GET.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.estateplat.filecreate.utils.ResponseUtil;
import cn.syvatec.realestate.supervise.platform.dao.NmgFdcYlxmMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000Qo;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmFwhs;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjzQo;
import cn.syvatec.realestate.supervise.platform.service.CqjgService;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxm2Service;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgFdcYlxmService;
import cn.syvatec.realestate.supervise.platform.utils.Base64Util;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseInfoController;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/NmgFdcYlxm")
public class NmgFdcYlxmController extends QueryBaseInfoController {

    /**
     * Read once when the class loads, from the region.qhdm property. It is the region code whose
     * cities fill the list page's city selector.
     */
    private static final String qhdm = AppConfig.getProperty("region.qhdm");
    @Autowired
    private CqjgService cqjgService;
    @Autowired
    private Repo repository;
    @Autowired
    private NmgFdcYlxmService nmgFdcYlxmService;
    @Autowired
    private NmgFdcYlxm2Service nmgFdcYlxm2Service;
    @Autowired
    private ZdObjectMapper zdObjectMapper;
    @Autowired
    private NmgFdcYlxmMapper nmgFdcYlxmMapper;


    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public String getFdcYlxmList(Model model) {
        model.addAttribute("cities", cqjgService.getRegion(qhdm));    //获得地区
        return "/query/nm/fdcYlxm_list";
    }

    @RequestMapping(value = "/add", method = RequestMethod.GET)
    public String getFdcYlxmAdd(Model model, String fwhsid, String ljzid, String dyh, String dyc, String wlc) {
        Map<String,String> queryMap = new HashMap(1);
        queryMap.put("tableName","zd_fwjg");
        List<Map> fwjgList = zdObjectMapper.getAllZd(queryMap);
        model.addAttribute("fwjgList", fwjgList);   //房屋结构
        // queryMap2 is reused, and tableName is overwritten before each getAllZd call, so each
        // call sees only one dictionary table name.
        Map<String,String> queryMap2 = new HashMap(1);
        queryMap2.put("tableName","zd_fwxz");
        List<Map> fwxzList = zdObjectMapper.getAllZd(queryMap2);
        model.addAttribute("fwxzList", fwxzList);   //房屋性质
        queryMap2.put("tableName","zd_fwlx");
        List<Map> fwlxList = zdObjectMapper.getAllZd(queryMap2);
        model.addAttribute("fwlxList", fwlxList);   //房屋类型
        queryMap2.put("tableName","zd_fwyt");
        List<Map> fwytList = zdObjectMapper.getAllZd(queryMap2);
        model.addAttribute("fwytList", fwytList);   //房屋用途
        queryMap2.put("tableName","zd_bdcdyfwlx");
        List<Map> bdcdyfwlxList = zdObjectMapper.getAllZd(queryMap2);
        model.addAttribute("bdcdyfwlxList", bdcdyfwlxList);   //不动产单元房屋类型

        model.addAttribute("fwhsid", fwhsid);
        model.addAttribute("dyh", dyh);
        model.addAttribute("dyc", dyc);
        model.addAttribute("wlc", wlc);

        // The household and building records are added to the model only for non-blank ids. With
        // blank ids the page gets no fwhs or ljz attribute.
        if(StringUtils.isNotBlank(fwhsid)){
            model.addAttribute("fwhs" , nmgFdcYlxmService.getNmgFdcYlfwhsByid(fwhsid));
        }
        if(StringUtils.isNotBlank(ljzid)){
            model.addAttribute("ljz" , nmgFdcYlxmService.getNmgFdcYlljzByid(ljzid));
        }

        model.addAttribute("ljzid", ljzid);

        return "/query/nm/fdcYlxm_fwhs_list_add";
    }

    @RequestMapping(value = "/nmgFdcYlxmfLjz", method = RequestMethod.GET)
    public String getNmgFdcYlxmfLjz(Model model, String xmxh) {
        // This stays null when xmxh is blank, and the view then receives a null ljzList.
        List<NmgYlxmLjzQo> ljzList = null;
        if (StringUtils.isNotBlank(xmxh)) {
            Map map = new HashMap();
            map.put("xmxh", xmxh);
            ljzList = nmgFdcYlxm2Service.getNmgYlxmLjzByMap(map);

            //根据项目列表获取该项目该楼幢的房屋信息
            if(CollectionUtils.isNotEmpty(ljzList)){
                // Returns one row per building of the project. Each building takes YFH, FCFH and
                // YGFH from the first row with its LJZID, then stops scanning that row list.
                List<Map> mapList = nmgFdcYlxmMapper.getNmgYlxmLjzFhqkByXmxh(xmxh);
                if(CollectionUtils.isNotEmpty(mapList)){
                    for(NmgYlxmLjzQo nmgYlxmLjzQo : ljzList){
                        for(Map fhqkMap : mapList){
                            if(StringUtils.equals(MapUtils.getString(fhqkMap, "LJZID"), nmgYlxmLjzQo.getLjzid())){
                                nmgYlxmLjzQo.setBdcfhsl(MapUtils.getInteger(fhqkMap, "YFH"));
                                nmgYlxmLjzQo.setFcfhsl(MapUtils.getInteger(fhqkMap, "FCFH"));
                                nmgYlxmLjzQo.setBdcygfhsl(MapUtils.getInteger(fhqkMap, "YGFH"));
                                break;
                            }
                        }
                    }
                }

                //理论套数
                Map llMap = new HashMap();
                llMap.put("xmxh", xmxh);
                // The theoretical counts are queried by project here. On the household page they
                // are queried by building id.
                List<Map> listLlts = nmgFdcYlxmMapper.getNmgYlxmFwhsLlTsByMap(llMap);
                if(CollectionUtils.isNotEmpty(listLlts)){
                    for(NmgYlxmLjzQo nmgYlxmLjzQo : ljzList){
                        for(Map lltsMap : listLlts){
                            if(StringUtils.equals(MapUtils.getString(lltsMap,"LJZID"), nmgYlxmLjzQo.getLjzid())){
                                // getIntValue yields 0 when LLTS is missing or not numeric.
                                nmgYlxmLjzQo.setLlts(MapUtils.getIntValue(lltsMap,"LLTS"));
                                break;
                            }
                        }
                    }
                }
            }
        }

        if(CollectionUtils.isNotEmpty(ljzList)){
            for(NmgYlxmLjzQo nmgYlxmLjzQo : ljzList){
                if(nmgYlxmLjzQo.getLlts() == null){
                    System.out.println(nmgYlxmLjzQo.getLjzid() + "理论套数未获取到，赋值为0");
                }
                // A building with no theoretical count is computed as 0. Its outstanding count is
                // then negative whenever any households are registered.
                int llts = nmgYlxmLjzQo.getLlts() != null ? nmgYlxmLjzQo.getLlts(): 0;
                // Example: llts 120 with 80 first registrations, 10 advance notices and 5 property
                // records gives 120 - 95 = 25 outstanding.
                int fhsl = nmgYlxmLjzQo.getBdcfhsl() + nmgYlxmLjzQo.getBdcygfhsl() + nmgYlxmLjzQo.getFcfhsl();
                int wwcfh = llts - fhsl;
                nmgYlxmLjzQo.setWsbsl(wwcfh);
            }
        }

        String xmmc = "";
        if(CollectionUtils.isNotEmpty(ljzList)){
            // The project name comes from the first building, since all buildings here share one
            // xmxh. It is empty when there are none.
            xmmc = ljzList.get(0).getXmmc();
        }

        model.addAttribute("xmxh", xmxh);
        model.addAttribute("xmmc", xmmc);
        model.addAttribute("ljzList", ljzList);
        return "/query/nm/fdcYlxm_Ljz_list";
    }


    @RequestMapping(value = "/nmgFdcYlxmfFwhs", method = RequestMethod.GET)
    public String getNmgFdcYlxmfFwhs(Model model, String ljzid) {
        model.addAttribute("ljzid", ljzid);

        // If the building is not found, xqmc, dh and xmxh stay empty strings. The count lookup
        // below is then skipped because xmxh is blank.
        NmgYlxmLjz nmgYlxmLjz = nmgFdcYlxm2Service.getNmgYlxmLjzById(ljzid);
        String xqmc = "";
        String dh = "";
        String xmxh = "";
        if(null != nmgYlxmLjz){
            dh = nmgYlxmLjz.getDh();
            xqmc = nmgYlxmLjz.getXqmc();
            xmxh = nmgYlxmLjz.getXmxh();
        }
        model.addAttribute("xqmc", xqmc);
        model.addAttribute("dh" , dh);

        //首次登记数量
        int bdcfhsl = 0;
        //房产
        int fcfhsl = 0;
        //不动产预告
        int bdcygfhsl = 0;
        //带办事数量(理论套数减已完成数量)
        int wsbsl = 0;
        if(StringUtils.isNotBlank(xmxh)){
            // Counts are fetched for every building of the project, and only the row whose LJZID
            // equals this building is used.
            List<Map> mapList =  nmgFdcYlxmMapper.getNmgYlxmLjzFhqkByXmxh(xmxh);
            //根据楼幢id，获取房屋情况
            if(CollectionUtils.isNotEmpty(mapList)){
                for(Map fhqkMap : mapList){
                    if(StringUtils.equals(MapUtils.getString(fhqkMap, "LJZID"), ljzid)){
                        // getInteger returns an Integer that is unboxed into the int here.
                        bdcfhsl = MapUtils.getInteger(fhqkMap, "YFH");
                        fcfhsl = MapUtils.getInteger(fhqkMap, "FCFH");
                        bdcygfhsl = MapUtils.getInteger(fhqkMap, "YGFH");
                        break;
                    }
                }
            }
        }

        model.addAttribute("bdcfhsl", bdcfhsl);
        model.addAttribute("fcfhsl", fcfhsl);
        model.addAttribute("bdcygfhsl", bdcygfhsl);

        //理论套数
        int llts = 0;
        Map llMap = new HashMap();
        llMap.put("ljzid", ljzid);
        List<Map> listLlts = nmgFdcYlxmMapper.getNmgYlxmFwhsLlTsByMap(llMap);
        if(CollectionUtils.isNotEmpty(listLlts)){
            // Only the first returned row is read.
            llts = MapUtils.getIntValue(listLlts.get(0), "LLTS");
        }
        model.addAttribute("llts", llts);

        //未完成数量
        int fhsl = bdcfhsl+fcfhsl+bdcygfhsl;
        // Example: llts 40 with counts 30, 2 and 3 gives 40 - 35 = 5.
        wsbsl = llts - fhsl;
        model.addAttribute("wsbsl", wsbsl);

        List<Map> mapList = nmgFdcYlxm2Service.getNmgYlxmFwhsList(ljzid);
        // WriteMapNullValue keeps keys whose value is null, so every column of each row appears in
        // the JSON the page parses.
        String dataString = JSON.toJSONString(mapList, SerializerFeature.WriteMapNullValue);
        System.out.println("==========遗留项目户室信息:" + dataString);
        model.addAttribute("dataString", dataString);

        return "/query/nm/fdcYlxm_fwhs_list";
    }

    @ResponseBody
    @RequestMapping(value = "getNmgFdcYlxmLjzList")
    public Map<String,String> getNmgFdcYlxmLjzList(@RequestParam(value = "xmxh", required = false) String xmxh) {
        Map<String, String> resultMap = new HashedMap();
        Map map = new HashMap();
        map.put("xmxh", xmxh);
        List<NmgYlxmLjzQo> ljzList = nmgFdcYlxm2Service.getNmgYlxmLjzByMap(map);
        if(CollectionUtils.isEmpty(ljzList)){
            map.put("xmxh", xmxh);
            resultMap.put("info", "当前遗留项目不存在逻辑幢信息！");
        }else{
            String url = platformUrl + "/NmgFdcYlxm/nmgFdcYlxmfLjz?xmxh=" + xmxh;
            resultMap.put("xmxh" , xmxh);
            resultMap.put("url",url);
        }

        return resultMap;
    }

    @ResponseBody
    @RequestMapping(value = "getNmgFdcYlxmFwhsList")
    public Map<String,String> getNmgFdcYlxmFwhsList(@RequestParam(value = "ljzid", required = false) String ljzid) {
        Map<String, String> resultMap = new HashedMap();
        // The building id is not checked here, so a URL is returned even for a blank or unknown
        // ljzid.
        String url = platformUrl + "/NmgFdcYlxm/nmgFdcYlxmfFwhs?ljzid=" + ljzid;
        resultMap.put("ljzid" , ljzid);
        resultMap.put("url",url);

        return resultMap;
    }

    //内蒙古遗留项目房产信息查询列表
    @ResponseBody
    @RequestMapping(value = "/getNmgFdcYlxmByPage", method = RequestMethod.POST)
    public Object getNmgFdcYlxmByPage(Integer page, Integer limit, String cityDwmc, String areaDwmc, String xmmc, String scdj, String wcfh, Boolean loadTotal) {
        // The page number arrives 1-based and is converted to 0-based for selectPaging: page 3
        // becomes 2, and a missing page becomes 0. limit is passed on unchanged.
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        Map cxMap = new HashMap();
        cxMap.put("cityDwmc", cityDwmc);
        cxMap.put("areaDwmc", areaDwmc);
        cxMap.put("xmmc", xmmc);
        cxMap.put("scdj", scdj);
        cxMap.put("wcfh", wcfh);
        cxMap.put("loadTotal", loadTotal);

        // Runs the mapped statement named getNmgFdcYlxmByPage with the filter map. loadTotal is
        // passed through in that map.
        return repository.selectPaging("getNmgFdcYlxmByPage", cxMap, page, limit);
    }

    @RequestMapping(value = "/export", method = RequestMethod.GET)
    public void exportXxcx(HttpServletResponse response, String cityDwmc, String areaDwmc, String cityName, String xmmc) {
        // Uses the same non-blank filters as clear. When the list is empty, nothing is written to
        // the response.
        List<NmgYlxm150000Qo> list = nmgFdcYlxmService.getNmgFdcYlxmByPage(getParamMap(cityDwmc, areaDwmc, xmmc));

        if (CollectionUtils.isNotEmpty(list)) {
            // cityDwmc in this map carries the display name cityName for the template, not the
            // code used as a filter.
            Map map = new HashMap(2);
            map.put("cityDwmc", cityName);
            try {
                // The template lives under the directory from the egov.conf property, in
                // platform/nm_export_excel_tem.
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_nmgfdcylxm_list.xlsx");
                DownLoadUtil.downExcel(response, filePath, cityName + "内蒙古遗留项目基本信息统计表" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", "body", list, map);
            } catch (IOException e) {
                e.printStackTrace();
                // The status can only be replaced before the response is committed. Once bytes
                // have been sent, the partial download is left as is.
                if (!response.isCommitted()) {
                    response.reset();
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                }
            }
        }
    }

    /**
     * 按地市、区县更新遗留项目数据
     *
     * @param cityDwmc 地市_登记单位名称
     * @param areaDwmc 县级单位名称
     * @return 更新结果
     */
    @ResponseBody
    @RequestMapping(value = "/updateDataNmgFdcYlxm", method = RequestMethod.GET)
    public Object updateDataNmgFdcYlxm(String cityDwmc, String areaDwmc) {
        // A city is required. The area is added only when given, so a blank area refreshes the
        // whole city.
        if (StringUtils.isEmpty(cityDwmc)) return ResponseUtil.responseFalse("未选择需要更新的地市！");
        Map map = new HashMap();
        map.put("cityDwmc", cityDwmc);

        if (StringUtils.isNotEmpty(areaDwmc)) {
            map.put("areaDwmc", areaDwmc);
        }

        boolean response = nmgFdcYlxmService.updateDataNmgFdcYlxmByMap(map);

        return response ? ResponseUtil.responseSuccess() : ResponseUtil.responseFalse();

    }


    @ResponseBody
    @RequestMapping(value = "/clearNmgFdcYlxm", method = RequestMethod.GET)
    public Object clearNmgFdcYlxm(String cityDwmc, String areaDwmc, String xmmc) {
        // Any exception from the clear is caught and reported only as a false response, without
        // its message.
        try {
            nmgFdcYlxmService.clearNmgFdcYlxmByMap(getParamMap(cityDwmc, areaDwmc, xmmc));
        } catch (Exception e) {
            return ResponseUtil.responseFalse();
        }
        return ResponseUtil.responseSuccess();
    }

    /**
     * Only non-blank values become keys, so an omitted or blank filter is absent from the map
     * rather than present with an empty value.
     */
    private Map getParamMap(String cityDwmc, String areaDwmc, String xmmc) {
        Map<String, Object> paramMap = new HashMap(2);
        if (StringUtils.isNotBlank(cityDwmc)) {
            paramMap.put("cityDwmc", cityDwmc);
        }
        if (StringUtils.isNotBlank(areaDwmc)) {
            paramMap.put("areaDwmc", areaDwmc);
        }
        if (StringUtils.isNotBlank(xmmc)) {
            paramMap.put("xmmc", xmmc);
        }
        return paramMap;
    }

    @ResponseBody
    @RequestMapping(value = "/getNmgFdcYlfwhsByid", method = RequestMethod.POST)
    public NmgYlxmFwhs getNmgFdcYlfwhsByid(String fwhsid) {
        return nmgFdcYlxmService.getNmgFdcYlfwhsByid(fwhsid);
    }

    @ResponseBody
    @RequestMapping(value = "/editaddNmgFdcYlfwhs", method = RequestMethod.POST)
    public int editNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs) {
        // xmmc and zl arrive Base64-encoded around URL-encoded text. They are decoded in reverse:
        // Base64 first, then URL decoding as UTF-8. Because UTF-8 support is required of every
        // Java platform, the catch block below does not run in practice.
        String xmmcTemp = Base64Util.decodeBase64StrToStr(nmgYlxmFwhs.getXmmc());
        String zlTemp = Base64Util.decodeBase64StrToStr(nmgYlxmFwhs.getZl());
        String zl = null;
        String xmmc = "";
        try {
            zl = URLDecoder.decode(zlTemp,"UTF-8");
            xmmc = URLDecoder.decode(xmmcTemp,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        nmgYlxmFwhs.setXmmc(xmmc);
        nmgYlxmFwhs.setZl(zl);
        // Returns the service's int result directly to the client.
        return nmgFdcYlxmService.editaddNmgFdcYlfwhs(nmgYlxmFwhs);
    }

    @ResponseBody
    @RequestMapping(value = "/delNmgFdcYlfwhs", method = RequestMethod.POST)
    public int delNmgFdcYlfwhs(NmgYlxmFwhs nmgYlxmFwhs) {
        return nmgFdcYlxmService.delNmgFdcYlfwhs(nmgYlxmFwhs);
    }

}
