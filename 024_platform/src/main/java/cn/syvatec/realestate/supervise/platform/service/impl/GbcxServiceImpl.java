/*
 * Runs person-based property queries against a remote exchange service, then pages and exports the
 * rows stored under the returned request number. A search, whether for one name and ID number or
 * for the rows of an uploaded .xls sheet, goes through dealData. It fetches a token by form POST,
 * sends the query as JSON in a GET URL, reads back a request number (cxsqdh), pages the stored
 * rows for it and enriches them through dealReturenData. Enrichment decrypts the ID number from
 * WSBH, turns status codes into labels and fills names from the search service's record for the
 * same request number. Export loads rows by id list or request number, enriches them the same way
 * and writes an .xlsx with vertically merged runs of equal values to the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.GbcxXxMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.PoiModel;
import cn.syvatec.realestate.supervise.platform.service.GbcxService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.gtis.config.AppConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class GbcxServiceImpl implements GbcxService {

    /**
     * Logs under the ZhcxServiceImpl logger name, so this class's messages appear under that
     * category.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ZhcxServiceImpl.class);

    /**
     * Runs the named paged query selectAllCqByPage in dealData.
     */
    @Autowired
    private Repo repository;
    /**
     * Supplies the record JSON that dealReturenData matches names against.
     */
    @Autowired
    private SearchService esService;
    /**
     * Loads the export rows, either by id list or by request number.
     */
    @Autowired
    private GbcxXxMapper gbcxXxMapper;

    @Override
    public Object getGbcxxxByPage(String xm, String zjhm, Pageable pageable) {
        Map dataMap = new HashMap();
        try {
            dataMap.put("xm", URLEncoder.encode(xm, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataMap.put("zjzl", "1");
        dataMap.put("zjhm", zjhm);
        dataMap.put("cxqy", "");
        dataMap.put("xz", "1");
        dataMap.put("bdcqzh", "");
        dataMap.put("bdcdyh", "");
        dataMap.put("zl", "");
        dataMap.put("cxfw", "0");
        List<Map<String, String>> list = new ArrayList<>();
        list.add(dataMap);
        // Passing null as the request number makes dealData send a fresh remote query on every
        // call.
        return dealData(list, pageable, null);
    }

    /**
     * 解析excel
     *
     * @param filePath
     */
    @Override
    public Object resolveExcel(String filePath, Pageable pageable) {
        // 只处理单格式
        // Only the .xls (HSSF) format is read, and only the first sheet.
        try (InputStream is = new FileInputStream(filePath);
             HSSFWorkbook wb = new HSSFWorkbook(is)) {
            // sheet表格下标
            HSSFSheet sheet = wb.getSheetAt(0);
            // 获取sheet数量
            wb.getNumberOfSheets();
            Map dataMap = null;
            List list = new ArrayList();

            // 小于3基本可以判断是模板空的数据
            if (sheet.getPhysicalNumberOfRows() < 3) {
                // Callers get null, not an empty page, for a sheet that holds only the template
                // rows.
                return null;
            }
            // 遍历每一行
            for (int i = 2; i <= sheet.getLastRowNum(); i++) {
                // Data starts at row index 2, the third row, matching the row-count check above;
                // sheet.getRow returns null for rows never written, hence the null test.
                HSSFRow row = sheet.getRow(i);
                // A row is skipped when it is missing or column 1 (name) or column 3 (ID number) is blank.
                if (row == null || !StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(1))) || !StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(3)))) {
                    continue;
                } else {
                    // Each valid row becomes its own entry, and all entries go to dealData
                    // together, so one remote query covers the whole sheet.
                    dataMap = new HashMap();
                    // Only the name is URL-encoded; the ID number is sent as the cell's text.
                    dataMap.put("xm", URLEncoder.encode(row.getCell(1).toString(), "UTF-8"));
                    dataMap.put("zjhm", row.getCell(3).toString());
                    dataMap.put("xz", "1");
                    dataMap.put("zjzl", "1");
                    dataMap.put("cxqy", "");
                    dataMap.put("bdcqzh", "");
                    dataMap.put("bdcdyh", "");
                    dataMap.put("zl", "");
                    dataMap.put("cxfw", "0");
                    list.add(dataMap);
                }
            }
            return dealData(list, pageable, null);
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure is passed on to the caller.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void export(HttpServletResponse response, String cxsqdh, String ids) {
        // A non-empty ids string, split on commas, selects rows by id; otherwise rows are selected
        // by request number.
        List<Map<String, Object>> list = null;
        Map map = new HashMap();
        if (!"".equals(ids) && null != ids) {
            map = new HashMap();
            String[] split = ids.split(",");
            map.put("ids", split);
        } else {
            map.put("cxsqdh", cxsqdh);
        }
        list = gbcxXxMapper.selectList(map);
        // Rows are enriched with the cxsqdh argument even when they were selected by ids, so names
        // are looked up under that request number.
        dealReturenData(cxsqdh, list);
        List<String> cellList = getCellList();
        try {
            // An IOException from building the workbook is rethrown unchecked; failures while
            // writing the response already arrive as AppException.
            exportExcel(response, "干部查询信息列表", list, cellList);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Fixes the column order of the export; each key must have a header in getCellName, or
     * exportExcel drops its column.
     */
    private List<String> getCellList() {
        List<String> cellList = new ArrayList<>();
        cellList.add("qlrmc");
        cellList.add("qlrzjh");
        cellList.add("qlrzjzl");
        cellList.add("bdcqzh");
        cellList.add("bdcdyh");
        cellList.add("zl");
        cellList.add("fwmj");
        cellList.add("fttdmj");
        cellList.add("qszt");
        return cellList;
    }

    /**
     * Header row 0 gets the labels, and data rows start at 1; each data row reads its map by the
     * upper-cased key, such as QLRMC for qlrmc, so the row maps must use upper-case keys.
     */
    private void exportExcel(HttpServletResponse response, String sheetName, List list, List<String> cellList) throws IOException {
        XSSFWorkbook wb = new XSSFWorkbook();
        wb.createSheet(sheetName);
        XSSFSheet sheet1 = wb.getSheetAt(0);
        XSSFRow row = null;

        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        int cellRow = 0;
        List<String> cellNames = new ArrayList<>();
        for (String flag : cellList) {
            String cellName = getCellName(flag);
            // Only the first key creates the header row; later keys reuse it.
            if (cellRow == 0) {
                row = sheet1.createRow(0);
            }
            // cellRow counts only the kept columns, so a dropped key leaves no gap between
            // columns.
            if (null != cellName) {
                cellNames.add(flag.toUpperCase());
                row.createCell(cellRow);
                row.getCell(cellRow).setCellStyle(style);
                row.getCell(cellRow).setCellValue(cellName);
                cellRow++;
            }
        }
        Map<String, String> map2 = null;
        CellRangeAddress cra = null;
        // poiModels holds one run per column: the content and the first and last row of the latest
        // stretch of equal values.
        List<PoiModel> poiModels = Lists.newArrayList();
        for (int i = 0; i < list.size(); i++) {
            row = sheet1.createRow(i + 1);
            map2 = (Map<String, String>) list.get(i);
            for (int j = 0; j < cellNames.size(); j++) {
                row.createCell(j);
                row.getCell(j).setCellStyle(style);
                row.getCell(j).setCellValue(map2.get(cellNames.get(j)));
                // The first data row opens a run for each column.
                if (i + 1 == 1) {
                    PoiModel poiModel = new PoiModel();
                    poiModel.setContent(row.getCell(j).toString());
                    poiModel.setFirstRow(i + 1);
                    poiModel.setLastRow(i + 1);
                    poiModel.setCellIndex(j);
                    poiModels.add(poiModel);
                } else {
                    // An equal value extends the run. For values A, A, B in rows 1 to 3, row 2
                    // extends the run to rows 1-2, and row 3 closes it as a merge.
                    if (poiModels.get(j).getContent().equals(row.getCell(j).toString())) {
                        poiModels.get(j).setLastRow(poiModels.get(j).getLastRow() + 1);
                        // 实际上只需要判断最后一行是否是相同
                        if (poiModels.get(j).getLastRow() == list.size() && poiModels.get(j).getFirstRow() != poiModels.get(j).getLastRow()) {
                            cra = new CellRangeAddress(poiModels.get(j).getFirstRow(), poiModels.get(j).getLastRow(), poiModels.get(j).getCellIndex(), poiModels.get(j).getCellIndex());
                            sheet1.addMergedRegion(cra);
                        }
                    } else {
                        // A changed value closes the previous run, merging it only if it spans two
                        // or more rows, then starts a new run at this row.
                        if (poiModels.get(j).getFirstRow() != poiModels.get(j).getLastRow()) {
                            cra = new CellRangeAddress(poiModels.get(j).getFirstRow(), poiModels.get(j).getLastRow(), poiModels.get(j).getCellIndex(), poiModels.get(j).getCellIndex());
                            sheet1.addMergedRegion(cra);
                        }
                        poiModels.get(j).setFirstRow(i + 1);
                        poiModels.get(j).setLastRow(i + 1);
                        poiModels.get(j).setContent(row.getCell(j).toString());
                    }
                }
            }
        }
        Date now = new Date();
        // The file name is the sheet name, the day as yyyy-MM-dd and the epoch milliseconds; the
        // name's bytes in the platform default charset are reread as ISO-8859-1 so the header
        // string carries them as raw bytes.
        String timeStr = new String(sheetName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while writing is raised as AppException with code 2001.
            throw new AppException(e, 2001);
        }
    }

    /**
     * 分页处理
     *
     * @param list
     * @param pageable
     * @return
     */
    private Page<Map<String, Object>> dealData(List<Map<String, String>> list, Pageable pageable, String cxsqdh) {
        // Only a blank cxsqdh triggers the remote query; a given request number goes straight to
        // paging.
        try {
            Map map = new HashMap();
            if (StringUtils.isBlank(cxsqdh)) {
                Map<String, Object> gxDataMap = new HashMap<>();
                Map<String, Object> headMap = new HashMap<>();
                String token = getToken();
                headMap.put("token", token);
                headMap.put("cxjgbs", AppConfig.getProperty("platform.httpExchange.people.cxjgbs"));
                headMap.put("ywlbdm", AppConfig.getProperty("platform.httpExchange.people.ywlbdm"));
                headMap.put("cxfw", "0");
                gxDataMap.put("head", headMap);
                // The map holds the list itself, so the cxqy defaults set in the loop below still
                // reach the JSON that is built afterwards.
                gxDataMap.put("data", list);
                for (Map<String, String> flag : list) {
                    if (StringUtils.isBlank(flag.get("cxqy"))) {
                        // A blank query region becomes the configured region code followed by
                        // "all".
                        flag.put("cxqy", AppConfig.getProperty("region.qhdm") + "all");
                    }
                }
                // The whole request JSON is appended to the configured URL and sent as a GET
                // through openStream.
                String url = AppConfig.getProperty("platform.httpExchange.people.url") + JSON.toJSONString(gxDataMap);
                String clckJson = "";
                if (StringUtils.isNotBlank(url)) {
                    //创建一个URL实例
                    URL url1 = new URL(url);
                    InputStream inputStream = null;
                    try {
                        inputStream = url1.openStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuffer json = new StringBuffer();
                        String str = "";
                        // Lines are joined without separators, which leaves the JSON intact.
                        while ((str = br.readLine()) != null) {
                            json.append(str);
                        }
                        clckJson = json.toString();
                    } catch (IOException e) {
                        throw e;
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                LOGGER.info("查询的数据为：" + clckJson);
                JSONObject resultJson = JSONObject.parseObject(clckJson);
                Map head = (Map) resultJson.get("head");
                LOGGER.info("head：" + head.toString());
                // Any head code other than "0000" aborts with the service's msg text.
                if (!("0000").equals(head.get("code"))) {
                    throw new IllegalArgumentException(head.get("msg").toString());
                }
                Map data = (Map) resultJson.get("data");
                // The request number from the reply keys both the paged query and the record
                // lookup.
                cxsqdh = data.get("cxsqdh").toString();
            }
            map.put("cxsqdh", cxsqdh);
            // Paging runs on the stored rows, and only the rows of the current page are enriched.
            Page<Map<String, Object>> zsLqJlPage = repository.selectPaging("selectAllCqByPage", map, pageable);
            dealReturenData(cxsqdh, zsLqJlPage.getRows());
            return zsLqJlPage;
        } catch (Exception e) {
            // Every failure, including a non-"0000" head, leaves here as an
            // IllegalArgumentException carrying the message and the original cause.
            throw new IllegalArgumentException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
    }

    /**
     * @param
     * @return String
     * @description 获取token
     */
    private String getToken() {
        // Settings come from AppConfig; the request body is one form field, gxData, holding JSON
        // built by string concatenation.
        String xzqdm = AppConfig.getProperty("platform.zhcx.token.xzqdm");
        String username = AppConfig.getProperty("platform.zhcx.token.username");
        String password = AppConfig.getProperty("platform.zhcx.token.password");
        String getTokenUrl = AppConfig.getProperty("platform.zhcx.token.url");
        HttpClient client = new HttpClient();
        PostMethod method = new PostMethod(getTokenUrl);
        method.addParameter("gxData", "{\"head\":{\"xzqdm\":\"" + xzqdm + "\"},\"data\":{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}}");
        try {
            //执行postMethod
            client.executeMethod(method);
            byte[] response = method.getResponseBody();
            String result = new String(response, "UTF-8");
            // 返回内容含token，不写入日志
            LOGGER.info("收到token接口的返回信息");
            // The token is read from data.token in the reply; a reply without it fails with an
            // unchecked exception, which the catch in dealData wraps.
            Map obj = (Map) JSONObject.parse(result);
            Map map = (Map) obj.get("data");
            return map.get("token").toString();
        } catch (IOException ex) {
            LOGGER.info("推送请求出错{}" + ex.getMessage());
            // A transport failure stops the request before a token is sent.
            throw new IllegalArgumentException("获取token失败", ex);
        } finally {
            //释放链接
            method.releaseConnection();
        }
    }

    /**
     * Mutates each row map in place, so callers see the labels and names in the same list they
     * passed.
     */
    private void dealReturenData(String cxsqdh, List<Map<String, Object>> rows) {
        try {
            // Waits one second before reading the search service; an interrupt only ends the wait
            // early, and processing goes on.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Fetches the record JSON for this request number and the current time; a blank result
        // turns off the name lookup below.
        String rcJson = esService.getRzDataBySqdh(cxsqdh, DateUtil.now());
        LOGGER.info("rcJson：" + rcJson.toString());
        boolean rchas = false;
        if (StringUtils.isNotBlank(rcJson)) {
            rchas = true;
        }
        LOGGER.info("rchas:" + rchas);
        for (Map<String, Object> tmp : rows) {
            LOGGER.info("循环rows：");
            LOGGER.info("WSBH：" + tmp.get("WSBH").toString());
            // QLRZJH becomes the decrypted WSBH, overwriting any loaded value, so every row needs
            // a WSBH.
            tmp.put("QLRZJH", AESSecutiryUtil.decrypt(tmp.get("WSBH").toString()));
            // Status 1 becomes 现势 and 2 becomes 历史; any other value is kept.
            if ("1".equals(tmp.get("QSZT"))) {
                tmp.put("QSZT", "现势");
            } else if ("2".equals(tmp.get("QSZT"))) {
                tmp.put("QSZT", "历史");
            }
            // The ID type is set to 身份证 for every row, matching the zjzl "1" sent with each query.
            tmp.put("QLRZJZL", "身份证");
            LOGGER.info("QLRZJH：" + tmp.get("QLRZJH").toString());
            if (rchas) {
                LOGGER.info("进入rchas：");
                // The record JSON is parsed again for each row. Its data array is scanned for the
                // first entry whose zjhm equals the decrypted ID, and that entry's xm replaces
                // QLRMC; with no match, the loaded name is kept.
                Map rcMap = (Map) JSON.parseObject(rcJson.toString());
                LOGGER.info("rcMap：" + rcMap.toString());
                List crList = (List) rcMap.get("data");
                LOGGER.info("crList：" + crList.toString());
                for (Object flag : crList) {
                    LOGGER.info("循环crList：");
                    LOGGER.info("QLRZJH：" + tmp.get("QLRZJH"));
                    LOGGER.info("zjhm：" + ((Map) flag).get("zjhm"));
                    if (tmp.get("QLRZJH").equals(((Map) flag).get("zjhm"))) {
                        tmp.put("QLRMC", ((Map) flag).get("xm"));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Maps an export key to its column header and returns null for any other key, which
     * exportExcel treats as a column to drop.
     */
    private static String getCellName(String name) {
        switch (name) {
            case "qlrmc":
                return "权利人名称";
            case "qlrzjh":
                return "权利人证件号";
            case "qlrzjzl":
                return "权利人证件种类";
            case "bdcqzh":
                return "不动产权证号";
            case "bdcdyh":
                return "不动产单元号";
            case "zl":
                return "坐落";
            case "fwmj":
                return "房屋面积";
            case "fttdmj":
                return "分摊土地";
            case "qszt":
                return "权属状态";
            default:
                return null;
        }
    }
}
