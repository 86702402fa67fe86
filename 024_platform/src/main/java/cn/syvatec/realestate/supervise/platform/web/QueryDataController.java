/*
 * Exposes HTTP endpoints under /queryData that turn request parameters into a filter map and pass
 * it to one of several statistics services, a mapper or a paging repository, returning the result
 * as the response body. Most handlers fall back to the inherited regionQhdm when no region is
 * given. They store region, system level and optional time bounds under keys from ParamMapKeyEnum,
 * so the services read one shared key vocabulary. The process-ledger endpoints for the paged
 * table, the ring charts and the spreadsheet export build the same filter, so all three views show
 * the same records. The two export handlers load a template workbook from the configured conf
 * directory, write a header row and one row per service record, stream the workbook as an
 * attachment and then close it.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjBdcDyaqService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjBdcdyService;
import cn.syvatec.realestate.supervise.platform.service.TjBmbjlService;
import cn.syvatec.realestate.supervise.platform.service.TjLcjktzService;
import cn.syvatec.realestate.supervise.platform.service.TjLzqkService;
import cn.syvatec.realestate.supervise.platform.service.TjXtjkService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ParamMapKeyEnum;
import cn.syvatec.realestate.supervise.platform.utils.TjlxEnum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring MVC controller: each handler's arguments are bound by name from request parameters, and
 * handlers marked ResponseBody serialize their return value into the response.
 */
@Controller
@RequestMapping("/queryData")
public class QueryDataController extends QueryBaseController {

    /**
     * Used by queryDyaqDataByDyBdclx and queryDyaqDataByTjlx.
     */
    @Autowired
    private TjBdcDyaqService tjBdcDyaqService;

    /**
     * Used only by queryLzqkData.
     */
    @Autowired
    private TjLzqkService tjLzqkService;

    /**
     * Used only by queryGzjxData.
     */
    @Autowired
    private TjBmbjlService tjBmbjlService;

    /**
     * Shared by the process-ledger table, chart and export handlers, the node page query, the
     * upload parser and the three multi-dimension count handlers.
     */
    @Autowired
    private TjLcjktzService tjLcjktzService;

    /**
     * Used by the four getXtjk handlers.
     */
    @Autowired
    private TjXtjkService tjXtjkService;

    /**
     * Supplies the name-to-code region lookup and the two paged ledger queries.
     */
    @Autowired
    private TjBdcbjlService tjBdcbjlService;

    /**
     * Read only by getRegionLevelByCity.
     */
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    /**
     * Runs the named statement getBdctjDetailByPage with paging for getBdctjDetail.
     */
    @Autowired
    private Repo repository;

    /**
     * Supplies the rows written by exportBdctjDetail.
     */
    @Autowired
    private TjBdcdyService tjBdcdyService;

    /**
     * 按照 不动产单元对应不动产类型查询 抵押权信息
     *
     * @param xzq  行政区
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param xtjb 系统级别
     * @param tjlx 统计类型枚举 TjlxEnum
     * @return 结果
     */
    @ResponseBody
    @RequestMapping(value = "/queryDyaqDataByDyBdclx")
    public List<Map<String, String>> queryDyaqDataByDyBdclx(String xzq, String kssj, String jssj, String xtjb, String tjlx) {
        // Stays null unless tjlx equals the DYBDCLX name, so any other or missing tjlx returns
        // null without a query. The start and end times are each added on their own, so a single
        // bound is passed through.
        List<Map<String, String>> resultList = null;
        // A blank xzq falls back to the inherited regionQhdm, so by default the query is scoped to
        // the configured region.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        Map<String, Object> param = new HashMap<>(4);
        //保存行政区和系统级别
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        // xtjb is stored even when null or blank; only the two time bounds are optional here.
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        //返回类型为 以不动产单元对应不动产类型 为总合结果 String
        if (TjlxEnum.DYBDCLX.getTjlxName().equals(tjlx)) {
            resultList = tjBdcDyaqService.getBdcDyaqDataByMap(param);
        }
        return resultList;
    }

    /**
     * 按照抵押权 权限类型 查询抵押权信息
     *
     * @param xzq  区县
     * @param xtjb 系统级别
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @param tjlx 统计类型 权限和不动产单元为 TjlxEnum.QXDMANDDYBDCLX 枚举
     * @return 结果
     */
    @ResponseBody
    @RequestMapping(value = "/queryDyaqDataByTjlx")
    public List<Map<String, Map>> queryDyaqDataByTjlx(String xzq, String xtjb, String kssj, String jssj, String tjlx) {
        // Builds the same filter as queryDyaqDataByDyBdclx, but the service runs only when tjlx
        // equals the QXDMANDDYBDCLX name. Each returned row maps a key to a further map, which is
        // why the values are typed as Map.
        List<Map<String, Map>> resultList = null;
        Map<String, Object> param = new HashMap<>(4);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        //保存行政区和系统级别
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        //返回类型为区县结构 以类型为总合结果 MAP
        if (TjlxEnum.QXDMANDDYBDCLX.getTjlxName().equals(tjlx)) {
            resultList = tjBdcDyaqService.getBdcDyaqDataByTjlxMap(param);
        }
        return resultList;
    }

    /**
     * 获取滞留情况统计数据
     *
     * @param xzq  行政区
     * @param xtjb 系统级别
     * @param tjlx 案件类型
     * @param kssj 开始时间
     * @param jssj 结束时间
     * @return 返回滞留情况统计数据
     */
    @ResponseBody
    @RequestMapping(value = "/queryLzqkData")
    public List<Map<String, String>> queryLzqkData(String xzq, String kssj, String jssj, String xtjb, String tjlx) {
        // Unlike the mortgage handlers, tjlx is stored unconditionally under the TJX key, and the
        // service is called whatever tjlx holds.
        List<Map<String, String>> lzqkList = null;
        Map<String, Object> param = new HashMap<>(5);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        //保存行政区和系统级别
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        param.put(ParamMapKeyEnum.TJX.getParamKeyName(), tjlx);
        // Time bounds go in only as a pair. If either kssj or jssj is blank, neither is stored, so
        // a half-open range is dropped rather than passed on.
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        //返回类型为 以不动产单元对应案件类型 为总合结果 String
        lzqkList = tjLzqkService.getLzqkByMap(param);
        return lzqkList;
    }

    /**
     * 获取在办业务的详细情况 分页
     *
     * @param xzq
     * @param blkssj
     * @param bljssj
     * @param sjkssj
     * @param sjjssj
     * @param page
     * @return
     */
    @RequestMapping(value = "/queryNodeBjlPageJson")
    @ResponseBody
    public Object queryNodeBjlPageJson(String xzq, String blkssj, String bljssj, String sjkssj, String sjjssj, String sqlx, String bjbm, String bjr, Pageable page) {
        // Uses literal key names instead of ParamMapKeyEnum and has no region fallback. A blank
        // xzq leaves xzqdm out entirely, so the service gets no region filter, and every other
        // blank argument is skipped the same way.
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(xzq))
            param.put("xzqdm", xzq);//行政区代码
        if (StringUtils.isNotBlank(blkssj))
            param.put("blkssj", blkssj);//办理开始时间
        if (StringUtils.isNotBlank(bljssj))
            param.put("bljssj", bljssj);//办理结束时间
        if (StringUtils.isNotBlank(sjkssj))
            param.put("sjkssj", sjkssj);
        if (StringUtils.isNotBlank(sjjssj))
            param.put("sjjssj", sjjssj);
        if (StringUtils.isNotBlank(sqlx))
            param.put("sqlxs", sqlx.split("\\^"));
        if (StringUtils.isNotBlank(bjbm))
            param.put("bjbm", bjbm);
        if (StringUtils.isNotBlank(bjr))
            param.put("bjr", bjr);//办结人
        return tjLcjktzService.getLcjkDataByPage(param, page);
    }

    /**
     * 获取部门办件量
     *
     * @param kssj
     * @param jssj
     * @param departmentName
     * @param xzq
     * @param xtjb
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/queryGzjxData")
    public List<Map<String, Object>> queryGzjxData(String kssj, String jssj, String departmentName, String xzq, String xtjb) {//柱状图
        // Filter for the department counts: the region is defaulted, time bounds are added only as
        // a pair, and departmentName is added only when non-blank.
        List<Map<String, Object>> tjLst = null;
        Map<String, Object> param = new HashMap<>(5);
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj) && StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(departmentName)) {
            param.put(ParamMapKeyEnum.DEPARTMENTNAME.getParamKeyName(), departmentName);
        }
        //返回类型为 部门信息以不动产单元对应案件类型 为总合结果 String
        tjLst = tjBmbjlService.getBmbjlByBmDjlx(param);
        return tjLst;
    }

    /**
     * 获取流程监控台账
     *
     * @param kssj
     * @param jssj
     * @param xzq
     * @param slbh
     * @param xtjb
     * @param sfcq
     * @return
     */
    @RequestMapping(value = "/getLcjktzData")
    @ResponseBody
    public Object getLcjktzData(String kssj, String jssj, String xzq, String slbh, String sfcq, String xtjb, Pageable page) {
        // Filter for the paged process ledger. getLcjktzPieData and exportLcjktz build this same
        // map, so a change to one filter must be copied to the other two to keep the table, charts
        // and export in step.
        Map<String, Object> map = new HashMap<>();
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        map.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(slbh)) {
            // slbh is a comma list stored as an array under slh, so "A,B" gives ["A","B"].
            // String.split drops trailing empty items, so "A," gives ["A"], but an inner empty
            // item, as in "A,,B", is kept.
            String[] slh = slbh.split(",");
            map.put("slh", slh);
        }
        if (StringUtils.isNotBlank(sfcq)) {
            map.put("sfcq", sfcq);
        }
        return tjLcjktzService.getLcjktzDataByParam(map, page);
    }

    /**
     * 生成环形图所需要的值 共三个
     */
    @RequestMapping(value = "/getLcjktzPieData")
    @ResponseBody
    public Map<String, Object> getLcjktzPieData(String xzq, String kssj, String jssj, String slbh, String xtjb, String sfcq) {
        // Same filter as getLcjktzData, but without paging. The service returns the ring-chart
        // data as one map keyed by chart.
        Map<String, Object> map = new HashMap<>();
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        map.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        map.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            map.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(slbh)) {
            String[] slh = slbh.split(",");
            map.put("slh", slh);
        }
        if (StringUtils.isNotBlank(sfcq)) {
            map.put("sfcq", sfcq);
        }
        return tjLcjktzService.getlcjktzEchartsData(map);
    }

    /**
     * Builds a chart map from random counts without reading any request data. pie1 holds cq and
     * wcq; pie2 holds four entries labelled 类型0 to 类型3 and pie3 four labelled 部门0 to 部门3, each
     * with a total.
     */
    public Map<String, Object> initPieData() {
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // Math.random() is below 1, so the int cast gives 0 up to 9999. For example, 0.42357 times
        // 10000 truncates to 4235.
        map.put("cq", (int) (Math.random() * 10000));
        map.put("wcq", (int) (Math.random() * 10000));
        resultMap.put("pie1", map);

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            map = new HashMap<>();
            map.put("lx", "类型" + i);
            map.put("total", (int) (Math.random() * 10000));
            list.add(map);
        }
        resultMap.put("pie2", list);

        list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            map = new HashMap<>();
            map.put("bm", "部门" + i);
            map.put("total", (int) (Math.random() * 10000));
            list.add(map);
        }
        resultMap.put("pie3", list);

        return resultMap;
    }

    /**
     * Parses an uploaded spreadsheet through the service into rows of strings. An empty upload
     * returns an empty list without calling the service.
     */
    @RequestMapping(value = "/batchQuery")
    @ResponseBody
    public List<String[]> batchQuery(MultipartFile file, HttpServletRequest request) {
        List<String[]> list = new ArrayList<>();
        if (!file.isEmpty()) {
            list = tjLcjktzService.getExcelData(file);
        }
        return list;
    }

    @ResponseBody
    @RequestMapping(value = "/exportLcjktz")
    public void exportLcjktz(HttpServletResponse response, String xzq, String kssj, String jssj, String slbh, String exportType, String xtjb, String sfcq) throws IOException {
        // The template path is the egov.conf property plus /platform/model.xlsx, cut just after
        // its first '/'. A value "a/b" gives "b/platform/model.xlsx"; a value with no slash, such
        // as "conf", gives "platform/model.xlsx", because the cut falls on the added slash. A path
        // without a leading slash is resolved against the process working directory.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = filePath.substring(filePath.indexOf("/") + 1);
        XSSFWorkbook wb;
        // try-with-resources closes the template stream once it has been read into memory. The
        // workbook itself stays open and is closed on each exit path below.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);//获取模板sheet，如果解析xls需要用到HSSFWorkbook
        }
        // Only sheet 0 is renamed and filled; the header goes in row 0 and the data follows
        // beneath it.
        wb.setSheetName(0, "流程监管台账");//设置sheet名称
        XSSFSheet sheet = wb.getSheetAt(0);
        // This style centres text and draws thin borders on all four sides; every header and data
        // cell uses it.
        CellStyle style = wb.createCellStyle();//单元格样式
        style.setAlignment(HorizontalAlignment.CENTER);//横向居中
        style.setVerticalAlignment(VerticalAlignment.CENTER);//竖向居中
        style.setBorderBottom(BorderStyle.THIN);//底边框
        style.setBorderTop(BorderStyle.THIN);//顶边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight (BorderStyle.THIN);//右边框
        CellStyle style_border = wb.createCellStyle();//单元格样式（仅边框）
        style_border.setBorderBottom(BorderStyle.THIN);//底边框
        style_border.setBorderTop(BorderStyle.THIN);//顶边框
        style_border.setBorderLeft(BorderStyle.THIN);//左边框
        style_border.setBorderRight (BorderStyle.THIN);//右边框

        // Each data row is created at index rowspan + start. The header occupies row 0, so the
        // first record lands on row 1 and the third record (rowspan 2) on row 3.
        int rowspan = 0;//已写入的数据行数
        int start = 1;//结果开始行数

        //第一行表头
        XSSFRow row = sheet.createRow(0);
        // Nine header columns. Their order must match the nine cells written per record below,
        // from BLZT in column 0 to BLHS in column 8.
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("办理状态");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("受理编号");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("权利人");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("不动产单元号");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("坐落");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("区县");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("受理时间");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("节点名称");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("办理耗时");
        cell.setCellStyle(style);

        Map<String, Object> param = new HashMap<>();
        // Same filter as getLcjktzData and getLcjktzPieData, so the export holds the records the
        // ledger page shows, but unpaged.
        xzq = StringUtils.isNotBlank(xzq) ? xzq : regionQhdm;
        param.put(ParamMapKeyEnum.FDM.getParamKeyName(), xzq);
        param.put(ParamMapKeyEnum.XTJB.getParamKeyName(), xtjb);
        if (StringUtils.isNotBlank(kssj)) {
            param.put(ParamMapKeyEnum.KSSJ.getParamKeyName(), kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            param.put(ParamMapKeyEnum.JSSJ.getParamKeyName(), jssj);
        }
        if (StringUtils.isNotBlank(slbh)) {
            param.put("slh", slbh.split(","));
        }
        if (StringUtils.isNotBlank(sfcq)) {
            param.put("sfcq", sfcq);
        }
        List<Map<String, Object>> result;
        try {
            // If the query throws, the workbook is closed before the exception is rethrown,
            // because the finally block further down only covers the write step.
            result = tjLcjktzService.getData(param);
        } catch (Exception e) {
            wb.close();
            throw e;
        }
        // Every returned record becomes one row with no cap, so the sheet grows with the size of
        // the result.
        for (int i = 0; i < result.size(); i++) {//注意控制行数
            Map<String, Object> map = result.get(i);
            row = sheet.createRow(rowspan + start);
            cell = row.createCell(0);
            // A missing or null column becomes an empty string. Any other value goes through
            // String.valueOf, so numbers and dates are stored as text.
            cell.setCellValue(String.valueOf(map.get("BLZT") == null ? "" : map.get("BLZT")));
            cell.setCellStyle(style);
            cell = row.createCell(1);
            cell.setCellValue(String.valueOf(map.get("SLH") == null ? "" : map.get("SLH")));
            cell.setCellStyle(style);
            cell = row.createCell(2);
            cell.setCellValue(String.valueOf(map.get("QLRMC") == null ? "" : map.get("QLRMC")));
            cell.setCellStyle(style);
            cell = row.createCell(3);
            cell.setCellValue(String.valueOf(map.get("BDCDYH") == null ? "" : map.get("BDCDYH")));
            cell.setCellStyle(style);
            cell = row.createCell(4);
            cell.setCellValue(String.valueOf(map.get("ZL") == null ? "" : map.get("ZL")));
            cell.setCellStyle(style);
            cell = row.createCell(5);
            cell.setCellValue(String.valueOf(map.get("XZQDM") == null ? "" : map.get("XZQDM")));
            cell.setCellStyle(style);
            cell = row.createCell(6);
            cell.setCellValue(String.valueOf(map.get("KSSJ") == null ? "" : map.get("KSSJ")));
            cell.setCellStyle(style);
            cell = row.createCell(7);
            cell.setCellValue(String.valueOf(map.get("LCJDMC") == null ? "" : map.get("LCJDMC")));
            cell.setCellStyle(style);
            cell = row.createCell(8);
            cell.setCellValue(String.valueOf(map.get("BLHS") == null ? "" : map.get("BLHS")));
            cell.setCellStyle(style);
            rowspan++;
        }
        Date now = new Date();
        // The file name is the formatted day, an underscore and the current epoch milliseconds, so
        // two exports on the same day get different names.
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");//表明返回的类型为Excel文件
            response.setHeader("Location", timeStr + ".xlsx");
            // The attachment disposition makes the browser save the body under that name instead
            // of displaying it.
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");//让浏览器以文件下载的方式处理这个文件
            OutputStream outputStream = response.getOutputStream();
            // The workbook is serialized straight into the response stream. Any failure while
            // writing is wrapped in an AppException with code 2001, and the finally block closes
            // the workbook on both paths.
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            throw new AppException(e, 2001, new Object[0]);
        } finally {
            wb.close();
        }
    }

    @RequestMapping(value = "/getXtjkPageJson")
    @ResponseBody
    public Object getXtjkPageJson(String xtzt, String xydj, String xtbm, Pageable page) {
        // Unlike the region handlers, every argument is stored even when null or blank, so the
        // service receives all three keys, nulls included.
        Map<String, Object> params = new HashMap<>(3);
        params.put("xtzt", xtzt);
        params.put("xydj", xydj);
        params.put("xtbm", xtbm);
        return tjXtjkService.getTjXtjkByPage(params, page);
    }

    /**
     * Mapped for GET only. The five filter values go in as given, nulls included, together with
     * the page.
     */
    @ResponseBody
    @RequestMapping(value = "/getXtjkTjPageJson", method = RequestMethod.GET)
    public Object getXtjkTjPageJson(String xtzt, String xydj, String xtbm, Pageable page, String kssj, String jssj) {
        Map<String, Object> param = new HashMap<>(5);
        param.put("xtzt", xtzt);
        param.put("xydj", xydj);
        param.put("xtbm", xtbm);
        param.put("kssj", kssj);
        param.put("jssj", jssj);
        return tjXtjkService.getTjXtjkTjByPage(param, page);
    }

    /**
     * Mapped for POST only. The service is called with the filter map alone, so the result is a
     * plain list rather than a page.
     */
    @ResponseBody
    @RequestMapping(value = "/getXtjkTjData", method = RequestMethod.POST)
    public List<Map<String, String>> getXtjkTjData(String xtzt, String xydj, String xtbm, Pageable page, String kssj, String jssj) {
        Map<String, Object> param = new HashMap<>(5);
        param.put("xtzt", xtzt);
        param.put("xydj", xydj);
        param.put("xtbm", xtbm);
        param.put("kssj", kssj);
        param.put("jssj", jssj);
        return tjXtjkService.getWljkTjData(param);
    }

    /**
     * Mapped for GET only. The filter carries the system code and the raw time bounds, nulls
     * included.
     */
    @ResponseBody
    @RequestMapping(value = "/getXtjkDkTjPageJson", method = RequestMethod.GET)
    public Object getXtjkDkTjPageJson(String xtbm, String kssj, String jssj, Pageable page) {
        Map<String, Object> param = new HashMap<>(3);
        param.put("xtbm", xtbm);
        param.put("kssj", kssj);
        param.put("jssj", jssj);
        return tjXtjkService.getXtjkDkTjPageJson(param, page);
    }

    /**
     * 获取多维度的办件量统计信息
     *
     * @param kssj
     * @param page
     * @param jssj
     * @param dimension 维度：地区
     * @return
     */
    @RequestMapping(value = "/getBjlMulDimension")
    @ResponseBody
    public Object getBjlMulDimension(String kssj, Pageable page, String jssj, String dimension) {
        // Builds the filter for the multi-dimension counts: the region dictionary, then kssj, jssj
        // and dimension, each only when non-blank. The service call takes only this map.
        Map<String, Object> params = new HashMap<>();
        // Each region from the inherited getRegionLst becomes a map with keys DM (getQhdm) and MC
        // (getQhmc). With no regions, xzqZd is left out entirely.
        List<XtRegion> regionList = getRegionLst();
        if (CollectionUtils.isNotEmpty(regionList)) {
            List<Map<String, Object>> xzqZd = new ArrayList<>();
            for (XtRegion xtRegion : regionList) {
                Map<String, Object> xzqMap = new HashMap<>();
                xzqMap.put("DM", xtRegion.getQhdm());
                xzqMap.put("MC", xtRegion.getQhmc());
                xzqZd.add(xzqMap);
            }
            params.put("xzqZd", xzqZd);
        }
        if (StringUtils.isNotBlank(kssj)) {
            params.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            params.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(dimension)) {
            params.put("dimension", dimension);
        }
        return tjLcjktzService.getBjlTjByMulDimension(params);
    }

    /**
     * 获取多维度的办件量统计信息
     *
     * @param kssj
     * @param jssj
     * @param dimension 维度：地区
     * @return
     */
    @RequestMapping(value = "/getBjscData")
    @ResponseBody
    public Object getBjscData(String kssj, String jssj, String dimension) {
        // Calls the same service method as getBjlMulDimension, but without the region dictionary
        // and with bjsc set to the string "true". Those two keys are all that tell this request
        // apart from the others.
        Map<String, Object> params = new HashMap<>(4);
        if (StringUtils.isNotBlank(kssj)) {
            params.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            params.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(dimension)) {
            params.put("dimension", dimension);
        }
        params.put("bjsc", "true");
        return tjLcjktzService.getBjlTjByMulDimension(params);
    }

    /**
     * 获取不动产类型维度的办件量统计信息
     *
     * @param kssj
     * @param jssj
     * @param dimension 维度：地区
     * @return
     */
    @RequestMapping(value = "/getBjlByBdclxDimension")
    @ResponseBody
    public Object getBjlByBdclxDimension(String kssj, String jssj, String dimension) {
        // Builds exactly the map that getBjlMulDimension builds, region dictionary included, so
        // both endpoints pass the service the same filter for the same arguments.
        Map<String, Object> params = new HashMap<>();
        List<XtRegion> regionList = getRegionLst();
        if (CollectionUtils.isNotEmpty(regionList)) {
            List<Map<String, Object>> xzqZd = new ArrayList<>();
            for (XtRegion xtRegion : regionList) {
                Map<String, Object> xzqMap = new HashMap<>();
                xzqMap.put("DM", xtRegion.getQhdm());
                xzqMap.put("MC", xtRegion.getQhmc());
                xzqZd.add(xzqMap);
            }
            params.put("xzqZd", xzqZd);
        }
        if (StringUtils.isNotBlank(kssj)) {
            params.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            params.put("jssj", jssj);
        }
        if (StringUtils.isNotBlank(dimension)) {
            params.put("dimension", dimension);
        }
        return tjLcjktzService.getBjlTjByMulDimension(params);
    }

    /**
     * 获取办件量的详细情况
     *
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getBjxlJgTz", method = RequestMethod.POST)
    public Object getBjxlJgTz(Pageable pageable, String slkssj, String sljssj, String dbkssj, String dbjssj, String qhmc, String qhdm, String fdm) {
        // The four time bounds are stored as given, nulls included; only the region keys are
        // worked out below.
        Map<String, String> param = new HashMap<>(6);
        param.put("slkssj", slkssj);
        param.put("sljssj", sljssj);
        param.put("dbkssj", dbkssj);
        param.put("dbjssj", dbjssj);
        // Region resolution: a non-blank qhdm is used directly. When qhdm is blank and qhmc is
        // given, the code is looked up by name and stored only if one is found. When both are
        // blank, qhdm is stored as given, possibly null or empty.
        if (StringUtils.isBlank(qhdm) && StringUtils.isNotBlank(qhmc)) {
            qhdm = tjBdcbjlService.getQhdmByQhmc(qhmc);
            if (StringUtils.isNotBlank(qhdm)) {
                param.put("qhdm", qhdm);
            }
        } else {
            param.put("qhdm", qhdm);
        }
        // With sjpt.containsSxs set to "true", an fdm found inside the sjpt.containsSxs.dwdm value
        // replaces qhdm, so the query is narrowed to that region; otherwise fdm goes in under its
        // own key. The test is a substring match on the whole setting string, not a lookup of list
        // items.
        String constainsSzx = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(constainsSzx, "true")) {
            //判断当前区域是否包含在配置的区域中，如果包含，那么取区划代码，如果不包含，按照原市级统计
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            // For example, with the setting "A1,B2" and fdm "B2", qhdm becomes "B2" even if a code
            // was resolved above, and no fdm key is stored.
            if (StringUtils.isNotBlank(szxRegion) && StringUtils.isNotBlank(fdm) && StringUtils.contains(szxRegion, fdm)) {
                param.put("qhdm", fdm);
            } else {
                param.put("fdm", fdm);
            }
        } else {
            param.put("fdm", fdm);
        }

        return tjBdcbjlService.getBjxlJgTzXxByPage(pageable, param);
    }

    /**
     * 获取证书证明数
     *
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getZszmJgTz", method = RequestMethod.POST)
    public Object getZszmJgTz(Pageable pageable, String dbkssj, String dbjssj, String qhmc, String qhdm, String fdm, String zdyt, String qllx) {
        // Uses the same region resolution and fdm rule as getBjxlJgTz, with zdyt and qllx stored
        // as given instead of the acceptance dates.
        Map<String, String> param = new HashMap<>(6);

        param.put("dbkssj", dbkssj);
        param.put("dbjssj", dbjssj);
        param.put("zdyt", zdyt);
        param.put("qllx", qllx);
        if (StringUtils.isBlank(qhdm) && StringUtils.isNotBlank(qhmc)) {
            qhdm = tjBdcbjlService.getQhdmByQhmc(qhmc);
            if (StringUtils.isNotBlank(qhdm)) {
                param.put("qhdm", qhdm);
            }
        } else {
            param.put("qhdm", qhdm);
        }
        String constainsSzx = AppConfig.getProperty("sjpt.containsSxs");
        if (StringUtils.equals(constainsSzx, "true")) {
            //判断当前区域是否包含在配置的区域中，如果包含，那么取区划代码，如果不包含，按照原市级统计
            String szxRegion = AppConfig.getProperty("sjpt.containsSxs.dwdm");
            if (StringUtils.isNotBlank(szxRegion) && StringUtils.isNotBlank(fdm) && StringUtils.contains(szxRegion, fdm)) {
                param.put("qhdm", fdm);
            } else {
                param.put("fdm", fdm);
            }
        } else {
            param.put("fdm", fdm);
        }
        return tjBdcbjlService.getZszmJgTzXxByPage(pageable, param);
    }

    /**
     * 根据用户区划名称获得区划级别
     *
     * @param qhmc
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "/getRegionLevelByCity", method = RequestMethod.POST)
    public Object getRegionLevelByCity(String qhmc, String qhdm) {
        // qhdm takes precedence over qhmc, and when both are blank the mapper receives an empty
        // map. The mapper's answer replaces the initial empty string and is returned under the key
        // XTJB.
        Map<String, String> result = new HashMap<>(1);
        String qhjb = "";
        Map<String, String> param = new HashMap<>(1);
        if (StringUtils.isNotBlank(qhdm)) {
            param.put("qhdm", qhdm);
        } else if(StringUtils.isNotBlank(qhmc)) {
            param.put("qhmc", qhmc);
        }
        qhjb = zdObjectMapper.getRegionLevelByMap(param);
        result.put("XTJB", qhjb);
        return result;
    }

    /**
     * 获取不动产统计的详细信息
     *
     * @param pageable
     * @param param
     * @return
     */
    @RequestMapping(value = "/getBdctjDetail")
    @ResponseBody
    public Object getBdctjDetail(Pageable pageable, String param) {
        // param is JSON object text: zddmList is read as a JSON array and xzzt as a string. For
        // example, {"zddmList":["a","b"],"xzzt":"1"} yields the array [a, b] and "1", which feed
        // the named paging statement.
        JSONObject jo = JSON.parseObject(param);
        JSONArray array = jo.getJSONArray("zddmList");
        String xzzt = jo.getString("xzzt");
        Map<String, Object> map = new HashMap<>(3);
        map.put("zddmList", array);
        map.put("xzzt", xzzt);
        return repository.selectPaging("getBdctjDetailByPage", map, pageable);
    }

    @ResponseBody
    @RequestMapping(value = "/exportBdctjDetail")
    public void exportBdctjDetail(HttpServletResponse response, String xzzt, String zddm) throws IOException {
        // Follows the same template path rule, styles and write-and-close sequence as
        // exportLcjktz, but fills a five-column detail sheet.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model.xlsx";
        filePath = filePath.substring(filePath.indexOf("/") + 1);
        XSSFWorkbook wb;
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);//获取模板sheet，如果解析xls需要用到HSSFWorkbook
        }
        wb.setSheetName(0, "明细表");//设置sheet名称
        XSSFSheet sheet = wb.getSheetAt(0);
        CellStyle style = wb.createCellStyle();//单元格样式
        style.setAlignment(HorizontalAlignment.CENTER);//横向居中
        style.setVerticalAlignment(VerticalAlignment.CENTER);//竖向居中
        style.setBorderBottom(BorderStyle.THIN);//底边框
        style.setBorderTop(BorderStyle.THIN);//顶边框
        style.setBorderLeft(BorderStyle.THIN);//左边框
        style.setBorderRight (BorderStyle.THIN);//右边框
        CellStyle style_border = wb.createCellStyle();//单元格样式（仅边框）
        style_border.setBorderBottom(BorderStyle.THIN);//底边框
        style_border.setBorderTop(BorderStyle.THIN);//顶边框
        style_border.setBorderLeft(BorderStyle.THIN);//左边框
        style_border.setBorderRight (BorderStyle.THIN);//右边框

        int rowspan = 0;//已写入的数据行数
        int start = 1;//结果开始行数

        //第一行表头
        XSSFRow row = sheet.createRow(0);
        // Five header columns, matching the five cells written per record below, from BDCDYH to
        // BDCQZH.
        XSSFCell cell = row.createCell(0);
        cell.setCellValue("不动产单元号");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("坐落");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("用途");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("面积(㎡)");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("权证号");
        cell.setCellStyle(style);

        Map<String, Object> paramMap = new HashMap<>(3);
        // zddm is a comma list whose empty items are skipped, so "a,,b" yields [a, b]. Unlike
        // getBdctjDetail, the list passed on here holds plain strings rather than a JSON array.
        String[] arry = zddm.split(",");
        List<String> zddmList = new ArrayList<>();
        for (int i = 0; i < arry.length; i++) {
            if (StringUtils.isNotEmpty(arry[i])) {
                zddmList.add(arry[i]);
            }
        }
        paramMap.put("zddmList", zddmList);
        paramMap.put("xzzt", xzzt);
        List<Map<String, Object>> result;
        try {
            // As in exportLcjktz, the workbook is closed here before rethrowing, because the later
            // finally block only covers the write step.
            result = tjBdcdyService.getBdctjDetail(paramMap);
        } catch (Exception e) {
            wb.close();
            throw e;
        }
        for (int i = 0; i < result.size(); i++) {//注意控制行数
            Map<String, Object> map = result.get(i);
            row = sheet.createRow(rowspan + start);
            cell = row.createCell(0);
            cell.setCellValue(String.valueOf(map.get("BDCDYH") == null ? "" : map.get("BDCDYH")));
            cell.setCellStyle(style);
            cell = row.createCell(1);
            cell.setCellValue(String.valueOf(map.get("ZL") == null ? "" : map.get("ZL")));
            cell.setCellStyle(style);
            cell = row.createCell(2);
            cell.setCellValue(String.valueOf(map.get("YT") == null ? "" : map.get("YT")));
            cell.setCellStyle(style);
            cell = row.createCell(3);
            // MJ is written as text through String.valueOf, so the area column is not numeric in
            // the sheet.
            cell.setCellValue(String.valueOf(map.get("MJ") == null ? "" : map.get("MJ")));
            cell.setCellStyle(style);
            cell = row.createCell(4);
            cell.setCellValue(String.valueOf(map.get("BDCQZH") == null ? "" : map.get("BDCQZH")));
            cell.setCellStyle(style);
            rowspan++;
        }
        Date now = new Date();
        String timeStr = DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");//表明返回的类型为Excel文件
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");//让浏览器以文件下载的方式处理这个文件
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Write failures surface as AppException code 2001, and the workbook is closed on both
            // paths.
            throw new AppException(e, 2001, new Object[0]);
        } finally {
            wb.close();
        }
    }
}
