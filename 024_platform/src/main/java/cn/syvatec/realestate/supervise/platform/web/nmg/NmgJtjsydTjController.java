/*
 * Serves the page views and JSON endpoints for land registration statistics. Paged reads go
 * through Repo.selectPaging with a query id and a parameter map. A one-click refresh reads rows
 * from the processing store and hands them to NmgJtZjDTjService to be deleted and rewritten.
 * Uploaded Excel sheets are parsed with UploadUtil and either stored through the service or merged
 * with queried rows. Merged rows are filled into templates found under the egov.conf directory.
 * The JSON endpoints reply with a map holding code and msg (plus data for exports), while
 * exportGqx streams a two-sheet workbook straight into the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.web.nmg;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.estateplat.filecreate.utils.DownLoadUtil;
import cn.syvatec.estateplat.filecreate.utils.FileUtil;
import cn.syvatec.estateplat.filecreate.utils.UploadUtil;
import cn.syvatec.realestate.supervise.platform.dao.NmgJtjsydTjMapper;
import cn.syvatec.realestate.supervise.platform.model.report.GqxdjClsj;
import cn.syvatec.realestate.supervise.platform.model.report.Tjclsjgxsj;
import cn.syvatec.realestate.supervise.platform.model.report.YbbFzs;
import cn.syvatec.realestate.supervise.platform.model.report.ZjdYbb;
import cn.syvatec.realestate.supervise.platform.service.nmg.NmgJtZjDTjService;
import cn.syvatec.realestate.supervise.platform.thread.ThreadEngine;
import cn.syvatec.realestate.supervise.platform.utils.PublicUtil;
import cn.syvatec.realestate.supervise.platform.web.QueryBaseController;
import cn.syvatec.realestate.util.ExportExcelUtil;

import com.gtis.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 内蒙古集体建设用地使用权统计导入
 */

@Controller
@RequestMapping("/NmgJtjsytTj")
public class NmgJtjsydTjController extends QueryBaseController {
    /**
     * Used by the one-click refresh and the county export to record the exception behind a
     * failure.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    EntityMapper entityMapper;

    @Autowired
    private Repo repository;

    /**
     * Gives the earliest statistics time and the county rows for the one-click refresh; every
     * other read goes through repository by query id.
     */
    @Autowired
    NmgJtjsydTjMapper nmgJtjsydTjMapper;

    @Autowired
    private ThreadEngine threadEngine;

    /**
     * Holds the logic this controller delegates to: the delete-and-insert, the import
     * initialisation, the merges and the derivation of the first export sheet.
     */
    @Autowired
    NmgJtZjDTjService nmgJtZjDTjService;

    /**
     * Like the two handlers below, this only returns a template path and never touches the model.
     */
    @RequestMapping("/tab")
    public String tab(Model model) {
        return "/query/nm/nmgJsydZjdTjTab";
    }

    @RequestMapping("/list")
    public String nmgJtjsytTj(Model model) {
        return "/query/nm/nmgJtjsydTj";
    }

    @RequestMapping("/zjdlist")
    public String zjdlist(Model model) {
        return "/query/nm/nmgZjdsyqTj";
    }

    /**
     * 跳转到各旗县登记统计页面
     * 并把最小的统计时间返回
     *
     * @param model
     * @return
     */
    @RequestMapping("/gqxdjtjList")
    public String gqxdjtjList(Model model) {
        // The USER_NAME_BAK property value is passed to the query, and its result reaches the page
        // as minDate even when it is null.
        String minDate = nmgJtjsydTjMapper.getMinTjsj(AppConfig.getProperty("USER_NAME_BAK"));
        model.addAttribute("minDate", minDate);
        return "/query/nm/nmgGqxdjtjList";
    }

    /**
     * 分页查询集体建设用地统计
     *
     * @param page
     * @param limit
     * @param jzsj
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getJtjsydYjByPage", method = RequestMethod.POST)
    public Object getJtjsydYjByPage(Integer page, Integer limit, String jzsj) {
        // Clients count pages from 1 while selectPaging takes a 0-based index, so page 3 becomes 2
        // and a missing page means the first page.
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        // A null jzsj is still put in the map, so the query decides how to treat a missing cutoff;
        // limit is passed on unchanged and may be null.
        Map map = new HashMap();
        map.put("jzsj", jzsj);
        return repository.selectPaging("getJtjsydYjByPage", map, page, limit);
    }

    /**
     * 分页查询宅基地统计
     *
     * @param page
     * @param limit
     * @param zjdjzsj
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getZjdTjByPage", method = RequestMethod.POST)
    public Object getZjdTjByPage(Integer page, Integer limit, String zjdjzsj) {
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        Map map = new HashMap();
        // The homestead cutoff is stored under the same jzsj key the other queries use.
        map.put("jzsj", zjdjzsj);
        return repository.selectPaging("getZjdTjByPage", map, page, limit);
    }

    @ResponseBody
    @RequestMapping(value = "/getGqxdjTjByPage", method = RequestMethod.POST)
    public Object getGqxdjTjByPage(Integer page, Integer limit, String gqxdjjzsj) {
        if (null != page) {
            page = page - 1;
        } else {
            page = 0;
        }
        Map map = new HashMap();
        map.put("jzsj", gqxdjjzsj);
        // USER_NAME_BAK is the field inherited from QueryBaseController, passed to the query as
        // bdcdj_typt.
        map.put("bdcdj_typt", USER_NAME_BAK);
        Page pages = repository.selectPaging("getGqxdjTjByPage", map, page, limit);
        List<Map> resList = pages.getRows();
        // XH continues from the previous pages, so page 2 begins after the last number of page 1.
        int i = (null != limit ? page * limit : 0) + 1;
        // With limit 20 and client page 2, page becomes 1 here, so XH runs 21, 22, … over the
        // returned rows.
        for (Map itemMap : resList) {
            itemMap.put("XH", i);
            i++;
        }
        return pages;
    }

    /**
     * @return java.lang.Object
     * @description 一键更新：查询处理库中的各旗县登记数据，删除后重新写入统计数据
     */
    @ResponseBody
    @RequestMapping(value = "/qqdjsjyjgx", method = RequestMethod.POST)
    public Object qqdjsjyjgx() {
        Map resMap = new HashMap();

        Map cxMap = new HashMap();
        // USER_NAME_CLK, inherited from the base controller, goes to the query as bdcdj_cl.
        cxMap.put("bdcdj_cl", USER_NAME_CLK);
        // The read sits outside the try block, so a failure here escapes as an exception rather
        // than as the failure message below.
        List<GqxdjClsj> resList = nmgJtjsydTjMapper.qqdjsjyjgx(cxMap);

        try {
            // Any exception is turned into a generic failure message, and its cause is logged.
            nmgJtZjDTjService.delAndinst(resList);
            // The JSON code field carries HTTP status numbers, 200 here and 500 on failure; the
            // HTTP status of the reply itself is not set.
            resMap.put("code", HttpServletResponse.SC_OK);
            resMap.put("msg", "一键更新成功");
        } catch (Exception e) {
            logger.error("一键更新失败", e);
            resMap.put("code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            resMap.put("msg", "一键更新失败");
        }
        return resMap;

    }

    /**
     * 导入统计数据Excel，并按类型初始化统计数据
     *
     * @param multiFile
     * @param lx
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/import", method = RequestMethod.POST)
    public Object importData(@RequestParam("file") MultipartFile multiFile, String lx) {
        // The code stays 200 on every path of this method, even on failure, so callers can tell
        // the outcome only from msg.
        Map resMap = new HashMap();
        resMap.put("code", HttpServletResponse.SC_OK);
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                // A null byte array falls through to the last return, giving a reply with a code
                // but no msg.
                if (null == bytes) {
                } else {
                    //第一行为 标题
                    List<Tjclsjgxsj> list = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), Tjclsjgxsj.class, 1);
                    // lx is passed on unchecked, and the service uses it to choose how the parsed
                    // rows are initialised.
                    nmgJtZjDTjService.initData(list, lx);
                    resMap.put("msg", "导入成功");
                    return resMap;
                }

            } catch (IOException e) {
                e.printStackTrace();
                resMap.put("msg", "导入失败，原因" + e);
                return resMap;
            }

        } else {
            resMap.put("msg", "导入失败,原因multiFile为空");
            return resMap;
        }
        // Reached only on the null-bytes path above.
        return resMap;
    }


    /**
     * 导入月报表，与集体建设用地统计数据合并后生成excel文件数据返回
     *
     * @param multiFile
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    public Object importYbb(HttpServletResponse response, @RequestParam("file") MultipartFile multiFile, @RequestParam("jzsj") String jzsj) {
        // Unlike the import, the failure branches here set code to 500.
        Map resMap = new HashMap();
        resMap.put("code", HttpServletResponse.SC_OK);
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                if (null == bytes) {
                    return resMap;
                } else {
                    // The third argument is the header offset passed to the reader, 4 for this
                    // report layout against 1 for the statistics import.
                    List<YbbFzs> ybbFzsList = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), YbbFzs.class, 4);
                    Map map = new HashMap();
                    map.put("jzsj", jzsj);
                    // Only the first page of 1000 rows for this cutoff is read, so any rows beyond
                    // 1000 take no part in the merge.
                    Page pages = repository.selectPaging("getJtjsydYjByPage", map, 0, 1000);
                    List<Map> cxList = pages.getRows();
                    List<Map> result = nmgJtZjDTjService.initList(ybbFzsList, cxList);

                    //模版的表头：截止时间
                    Map<String, Object> head = new HashMap<>(2);
                    // A blank cutoff leaves the head map empty, so the template's JZSJ field gets
                    // no value.
                    if (StringUtils.isNotBlank(jzsj)) {
                        head.put("JZSJ", jzsj);
                    }

                    // The template path is built from the egov.conf property plus platform,
                    // nm_export_excel_tem and the file name, joined with the platform separator.
                    String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_jtjsyd_list.xlsx");

                    // The workbook bytes go back inside the JSON map under data; the response
                    // parameter is not written to.
                    byte[] byt = ExportExcelUtil.exportExcel(filePath, result, head);
                    resMap.put("msg", "导出成功");
                    resMap.put("data", byt);
                    return resMap;
                }

            } catch (IOException e) {
                e.printStackTrace();
                resMap.put("msg", "导入失败，原因" + e);
                resMap.put("code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return resMap;
            }

        } else {
            resMap.put("msg", "导入失败,原因multiFile为空");
            resMap.put("code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return resMap;
        }

    }


    /**
     * 导入宅基地月报表，与宅基地统计数据合并后生成excel文件数据返回
     *
     * @param response
     * @param multiFile
     * @param zjdjzsj
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/exportZjd", method = RequestMethod.POST)
    public Object importZjdYbb(HttpServletResponse response, @RequestParam("file") MultipartFile multiFile, @RequestParam("zjdjzsj") String zjdjzsj) {
        Map resMap = new HashMap();
        resMap.put("code", HttpServletResponse.SC_OK);
        if (null != multiFile) {
            try {
                byte[] bytes = multiFile.getBytes();
                if (null == bytes) {
                    return resMap;
                } else {
                    // This report is read with a header offset of 5.
                    List<ZjdYbb> zjdYbbList = UploadUtil.syncReadEaseExcel(new ByteArrayInputStream(bytes), ZjdYbb.class, 5);
                    Map map = new HashMap();
                    map.put("jzsj", zjdjzsj);
                    // The same 1000-row single page limits which homestead rows can be merged.
                    Page pages = repository.selectPaging("getZjdTjByPage", map, 0, 1000);
                    List<Map> cxList = pages.getRows();
                    List<Map> result = nmgJtZjDTjService.initListzjd(zjdYbbList, cxList);

                    //模版的表头：截止时间
                    Map<String, Object> head = new HashMap<>(2);
                    if (StringUtils.isNotBlank(zjdjzsj)) {
                        head.put("JZSJ", zjdjzsj);
                    }

                    // Uses the homestead template kept in the same directory as the other exports.
                    String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_zjd_list.xlsx");

                    byte[] byt = ExportExcelUtil.exportExcel(filePath, result, head);
                    resMap.put("msg", "导出成功");
                    resMap.put("data", byt);
                    return resMap;
                }

            } catch (IOException e) {
                e.printStackTrace();
                resMap.put("msg", "导入失败，原因" + e);
                resMap.put("code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return resMap;
            }

        } else {
            resMap.put("msg", "导入失败,原因multiFile为空");
            resMap.put("code", HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return resMap;
        }

    }

    /**
     * Orders maps by the string form of one field, compared character by character, so
     * equal-length codes such as 150200 and 150781 sort in numeric order.
     */
    class MapComparator implements Comparator<Map> {
        private String sortField;

        public MapComparator(String sortField) {
            this.sortField = sortField;
        }

        @Override
        public int compare(Map o1, Map o2) {
            String v1 = String.valueOf(o1.get(sortField));
            String v2 = o2.get(sortField).toString();
            return v1.compareTo(v2);
        }

    }

    /**
     * Fetches up to 10000 county rows for the cutoff, derives a second list from them through the
     * service, merges and reorders the two, and streams both as separate sheets of one workbook.
     */
    @ResponseBody
    @RequestMapping(value = "/exportGqx", method = RequestMethod.GET)
    public void exportGqx(HttpServletResponse response, @RequestParam("jzsj") String jzsj) {
        Map maps = new HashMap();
        maps.put("jzsj", jzsj);
        maps.put("bdcdj_typt", USER_NAME_BAK);
        Page pages = repository.selectPaging("getGqxdjTjByPage", maps, 0, 10000);
        List<Map> resList = pages.getRows();
        // The whole list comes back as one page, so numbering simply starts at 1.
        int i = 1;
        for (Map itemMap : resList) {
            itemMap.put("XH", i);
            i++;
        }

        // The service builds the rows of the first sheet from the numbered county rows.
        List<Map> DsList = nmgJtZjDTjService.GqxdjsjDcMs(resList);

        // 按QHDM排序
        Collections.sort(DsList, new MapComparator("QHDM"));

        // 排除区划代码150781和152501
        List<Map> DsListCopy = new ArrayList<>();
        for (Map itemMap : DsList) {
            // MapUtils.getString returns null for a missing key, so rows without QHDM are kept.
            if (!StringUtils.equals(MapUtils.getString(itemMap, "QHDM"), "150781") && !StringUtils.equals(MapUtils.getString(itemMap, "QHDM"), "152501")) {
                DsListCopy.add(itemMap);
            }
        }
        List<Map> allList = new ArrayList<>();

        // County rows come first, and the sort below then interleaves them with the kept service
        // rows by code.
        allList.addAll(resList);
        allList.addAll(DsListCopy);
        // 按QHDM排序
        Collections.sort(allList, new MapComparator("QHDM"));
        // Only a county row can hold code 150781 here, because city rows with that code were
        // dropped above. These fixed positions depend on the exact row count and order; each swap
        // is only applied when the list is long enough to hold the positions it touches.
        if (allList.size() > 71 && StringUtils.equals(MapUtils.getString(allList.get(67), "QHDM"), "150781")) {
            Collections.swap(allList, 67, 71);
        }
        // This checks position 100 but swaps 99 and 100, moving a 152501 row found at 100 up by
        // one place.
        if (allList.size() > 100 && StringUtils.equals(MapUtils.getString(allList.get(100), "QHDM"), "152501")) {
            Collections.swap(allList, 99, 100);
        }

        // This map is only tested for emptiness below; the sheets themselves are built from the
        // lists directly.
        Map<String, List> data = new HashMap<>(2);
        if (CollectionUtils.isNotEmpty(DsList)) {
            data.put("盟市", DsList);
        }
        if (CollectionUtils.isNotEmpty(allList)) {
            data.put("区县", allList);
        }

        Map header = new HashMap();
        header.put("jzsj", jzsj);
        // True when either list has rows; when both are empty nothing is written and the response
        // stays untouched.
        if(org.apache.commons.collections4.MapUtils.isNotEmpty(data)){
            try {
                String filePath = FileUtil.getEgovFilePath(AppConfig.getProperty("egov.conf") + "platform" + File.separator + "nm_export_excel_tem" + File.separator + "export_gqxdjsj_list.xlsx");
                ExportSheet exportSheet1 = new ExportSheet();
                exportSheet1.setBodys(DsList);
                exportSheet1.setHead(header);
                // Sheet 0 receives DsList as the service returned it, including any 150781 and
                // 152501 rows, while sheet 1 gets the merged list; both share one header map keyed
                // jzsj.
                exportSheet1.setSheetNo(0);

                ExportSheet exportSheet2 = new ExportSheet();
                exportSheet2.setBodys(allList);
                exportSheet2.setHead(header);
                exportSheet2.setSheetNo(1);

                List<ExportSheet> exportSheetsList = new ArrayList<>();
                exportSheetsList.add(exportSheet1);
                exportSheetsList.add(exportSheet2);

                // The download name ends with the current date as formatted by
                // PublicUtil.convertDateToStr2, and the workbook is written straight to the
                // response.
                DownLoadUtil.downSheetExcel(response, filePath, "全区各旗县登记数据统计" + PublicUtil.convertDateToStr2(new Date()) + ".xlsx", exportSheetsList);
            } catch (IOException e) {
                logger.error("导出各旗县登记数据失败", e);
                // Only IOException is handled; the cause is logged and the status is set to 500.
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
}
