/*
 * Serves the null-value-rate statistics under /kxl: a page view, four JSON queries, a combined
 * Excel export and a two-step registration-review list with its own export. Every statistics
 * endpoint and the combined export build one search map from yjxzq, ejxzq, kssj and jssj. They
 * apply the same two-code region rewrite and hand the map to BdcKxlService. The export calls all
 * five service queries with that map and streams the non-empty results into an xlsx template. The
 * review query and review export pass only the non-blank dates and region code to queryDbxxFhData.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.realestate.supervise.platform.dao.BdcKxlMapper;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlB;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlDbSl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlQlsl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZm;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZs;
import cn.syvatec.realestate.supervise.platform.service.BdcKxlService;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/kxl")
public class KxlQueryController extends QueryBaseController {
    @Autowired
    private BdcKxlService bdcKxlService;
    @Autowired
    private BdcKxlMapper bdcKxlMapper;

    /**
     * Only returns the logical view name, and the view resolver maps it to a template. No model
     * data is prepared here, so the page must load its figures through the POST endpoints below.
     */
    @RequestMapping("/index")
    public  String index(){
        return "query/countKxl";
    }

    @ResponseBody
    @RequestMapping(value = "/getZsgjzDataByMap", method = RequestMethod.POST)
    public Object getZsgjzDataByMap(String yjxzq,String ejxzq,String kssj,String jssj){
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        // For either of these two yjxzq codes, the value moves into the ejxzq key and yjxzq
        // becomes an empty string, so the service filters at the second level. Example: yjxzq
        // "150781" with ejxzq "X" gives yjxzq "" and ejxzq "150781", and the caller's ejxzq is
        // dropped.
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        // The dates go through as received, null or blank included, with no format check. Any date
        // handling is left to the service.
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        return  bdcKxlService.getZsgjzDataByMap(searchMap);
    }
    /**
     * Same search map and region rewrite as the certificate statistics above, but the result comes
     * from the proof statistics query.
     */
    @ResponseBody
    @RequestMapping(value = "/getZmgjzDataByMap", method = RequestMethod.POST)
    public Object getZmgjzDataByMap(String yjxzq,String ejxzq,String kssj,String jssj){
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        return  bdcKxlService.getZmgjzDataByMap(searchMap);
    }
    /**
     * Same map construction, with the result taken from the pre-acceptance registration statistics
     * query.
     */
    @ResponseBody
    @RequestMapping(value = "/getDjbyslgjzDataByMap", method = RequestMethod.POST)
    public Object getDjbyslgjzDataByMap(String yjxzq,String ejxzq,String kssj,String jssj){
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        return  bdcKxlService.getDjbyslgjzDataByMap(searchMap);
    }
    /**
     * Same map construction, with the result taken from the per-right-table count statistics
     * query.
     */
    @ResponseBody
    @RequestMapping(value = "/getGqlbslDataByMap", method = RequestMethod.POST)
    public Object getGqlbslDataByMap(String yjxzq,String ejxzq,String kssj,String jssj){
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        return  bdcKxlService.getGqlbslDataByMap(searchMap);
    }

    /**
     * 导出所有空项率统计表
     * @param response
     * @param yjxzq
     * @param ejxzq
     * @param kssj
     * @param jssj
     */
    @RequestMapping(value = "/exportKxlAll", method = RequestMethod.GET)
    public void exportKxlAll(HttpServletResponse response,String yjxzq,String ejxzq,String kssj,String jssj) {
        // Each key becomes the title under which its list is passed to DownLoadUtil.downExcel. Up
        // to five entries can be added, and the HashMap grows past its initial capacity of 2 as
        // needed.
        Map<String, List> data = new HashMap<>(2);
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        // All five queries share one searchMap, so every section of the workbook covers the same
        // region and date range.
        List<TjKxlZs> tjKxlZsList = bdcKxlService.getZsgjzDataByMap(searchMap);
        // Null or empty results are simply not added, so that section is missing from the workbook
        // instead of appearing empty.
        if(CollectionUtils.isNotEmpty(tjKxlZsList)) {
            data.put("证书关键字段统计", tjKxlZsList);
        }
        List<TjKxlZm> tjKxlZmList = bdcKxlService.getZmgjzDataByMap(searchMap);
        if(CollectionUtils.isNotEmpty(tjKxlZmList)) {
            data.put("证明关键字段统计",tjKxlZmList);
        }
        List<TjKxlDbSl> tjKxlDbSlList = bdcKxlService.getDjbyslgjzDataByMap(searchMap);
        if (CollectionUtils.isNotEmpty(tjKxlDbSlList)) {
            data.put("登记簿预受理关键字段统计",tjKxlDbSlList);
        }
        List<TjKxlQlsl> tjKxlQlslList = bdcKxlService.getGqlbslDataByMap(searchMap);
        if(CollectionUtils.isNotEmpty(tjKxlQlslList)) {
            data.put("各权利表数量统计表",tjKxlQlslList);
        }
        List<TjKxlB> tjKxlBList = bdcKxlService.getBkxlDataByMap(searchMap);
        if(CollectionUtils.isNotEmpty(tjKxlBList)) {
            data.put("部关键字统计",tjKxlBList);
        }
        // When all five queries return nothing, nothing is written and the request ends with an
        // empty response and no download.
        if(MapUtils.isNotEmpty(data)) {
            String filePath = null;
            try {
                // The template path is the egov.conf property value followed by
                // platform/nm_export_excel_tem/export_kxl_all.xlsx. FileUtil.getEgovFilePath
                // resolves it before it is used.
                filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_kxl_all" + ".xlsx");
                // The download name is the fixed title plus the current date formatted by
                // PublicUtil.convertDateToStr2, with an .xlsx suffix.
                DownLoadUtil.downExcel(response, filePath, "报文信息空项率统计" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", data);
            }catch (IOException e){
                e.printStackTrace();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
    @RequestMapping(value = "/getBkxlDataByMap", method = RequestMethod.POST)
    @ResponseBody
    public Object getBkxlDataByMap(String yjxzq,String ejxzq,String kssj,String jssj) {
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("yjxzq",yjxzq);
        searchMap.put("ejxzq",ejxzq);
        if ("150781".equals(yjxzq) || "152501".equals(yjxzq)){
            searchMap.put("yjxzq","");
            searchMap.put("ejxzq",yjxzq);
        }
        searchMap.put("kssj",kssj);
        searchMap.put("jssj",jssj);
        return bdcKxlService.getBkxlDataByMap(searchMap);
    }

    /**
     * desc   登簿信息复核 查询  提报未复核名单信息
     *
     * @param kssj
     * @param jssj
     * @return
     */
    @ResponseBody
    @RequestMapping("queryDbxxFhData")
    public Object queryDbxxFhData(String kssj, String jssj, String dsdm) {
        // Unlike the statistics endpoints, blank inputs leave their keys out of the map instead of
        // storing them. dsdm is stored under the yjxzq key and gets no two-code rewrite.
        Map param = new HashMap<>();
        if (StringUtils.isNotBlank(kssj)) {
            param.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(dsdm)) {
            param.put("yjxzq", dsdm);
        }
        return bdcKxlService.queryDbxxFhData(param);
    }

    /**
     * desc  登簿信息复核不到位地区名单 数据导出
     *
     * @param response
     * @param kssj
     * @param jssj
     */
    @RequestMapping(value = "/exportDbxxFhData", method = RequestMethod.GET)
    public void exportDbxxFhData(HttpServletResponse response,String kssj,String jssj,String dsdm, HttpServletRequest request) {
        // The title defaults to the autonomous-region name. When dsdm is given it becomes "行政区"
        // followed by the code, e.g. dsdm "150100" gives "行政区150100".
        Map<String, String> map = new HashMap<>(7);
        String name = "内蒙古自治区";
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(dsdm)) {
            map.put("yjxzq", dsdm);
            name = "行政区" + dsdm;
        }
        // The query uses the same filtering as queryDbxxFhData, so the export matches what the
        // page lists for the same inputs.
        List<Map> list = bdcKxlService.queryDbxxFhData(map);
        // An empty result produces no file and an empty response.
        if (CollectionUtils.isNotEmpty(list)) {
            Map headqtMap = new HashMap<>(2);
            headqtMap.put("kssj", kssj);
            headqtMap.put("jssj", jssj);
            try {
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_kxl_dbxxhc" + ".xlsx");
                // The rows are bound to the template under "body". The filter map, holding only
                // the non-blank kssj, jssj and yjxzq, is passed as the extra values.
                DownLoadUtil.downExcel(response, filePath, name+ "登簿信息复核工作不到位地区名单" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", "body", list, map);
            } catch (IOException e) {
                e.printStackTrace();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }

        }
    }


}
