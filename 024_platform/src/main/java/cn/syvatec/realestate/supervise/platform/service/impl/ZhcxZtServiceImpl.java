/*
 * Runs a combined property-rights lookup for one person or for a spreadsheet of people, then
 * enriches the matching records and can export them. getzhcxByPage and resolveExcel each build one
 * request map per person and pass the list to dealData. When no query number (cxsqdh) is given,
 * dealData gets a token, calls a configured exchange URL to obtain one, then pages the stored rows
 * for that number and hands them to dealReturenData for decryption and name matching. toolData
 * adds per-row sublists and turns code fields into text through the static lookup maps. export
 * reloads rows by ids or by query number and writes an .xlsx in which equal values in a column are
 * merged vertically, while downTemplate streams the blank upload template.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.ZhcxZtMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.PoiModel;
import cn.syvatec.realestate.supervise.platform.service.ZhcxZtService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.XmlUtil;
import cn.syvatec.realestate.supervise.utils.AESSecutiryUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class ZhcxZtServiceImpl implements ZhcxZtService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZhcxZtServiceImpl.class);

    /**
     * Mapper used for the region-name lookup, for the row selection in export, and for the per-row
     * sublists and counts in toolData.
     */
    @Autowired
    private ZhcxZtMapper zhcxZtMapper;

    /**
     * Search service queried by query number in dealReturenData; its JSON reply supplies the names
     * matched to certificate numbers.
     */
    @Autowired
    private SearchService esService;

    /**
     * Paged query runner; dealData runs the statement "selectZtZhcxByPage" through it with the map
     * built by dealQllx.
     */
    @Autowired
    private Repo repository;

    /**
     * Single-person query that wraps one request map in a list and runs the same pipeline as the
     * spreadsheet upload. The returned Page holds rows already enriched by dealReturenData and
     * then by toolData.
     */
    @Override
    public Object getzhcxByPage(String qllx, String cxfw, String xm, String zjhm,
                                String zjzl, String cxsqdh, Pageable pageable) {
        Map dataMap = new HashMap();
        try {
            // The name is URL-encoded because dealData appends the serialized request to a URL.
            // Every Java platform supports UTF-8, so the catch is not reached in practice; if it
            // were, xm would be absent from the map.
            dataMap.put("xm", URLEncoder.encode(xm, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataMap.put("zjzl", zjzl);
        dataMap.put("zjhm", zjhm);
        // The caller's range value is stored under the region key cxqy. If it is blank and no
        // cxsqdh is given, dealData replaces it with the configured region.qhdm followed by "all".
        dataMap.put("cxqy", cxfw);
        // These fixed values (xz "1", blank certificate number, unit number and location, cxfw
        // "0") are the same ones resolveExcel writes for each spreadsheet row.
        dataMap.put("xz", "1");
        dataMap.put("bdcqzh", "");
        dataMap.put("bdcdyh", "");
        dataMap.put("zl", "");
        dataMap.put("cxfw", "0");
        List<Map<String, String>> list = new ArrayList<>();
        list.add(dataMap);

        // A non-blank cxsqdh skips the remote call and pages an existing query's results. cxfw is
        // later copied into each row's QHDM and zjzl into QLRZJZL, but only when they are
        // non-blank.
        Page<Map<String, Object>> page = dealData(list, pageable, qllx, cxsqdh, cxfw,
                zjzl);
        // qllx must be non-null here, because toolData calls contains on it for every row.
        toolData(page.getRows(), qllx);
        return page;
    }

    /**
     * Reads the first sheet of an uploaded template. Returns null when the sheet has fewer than 7
     * physical rows, and rethrows any IOException as IllegalArgumentException.
     */
    @Override
    public Object resolveExcel(String filePath, Pageable pageable) {
        XSSFSheet sheet = null;
        try (InputStream is = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(is)) {
            // A cell left empty reads as a blank cell, whose text is "".
            wb.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            //读取Excel表
            sheet = wb.getSheetAt(0); // 获取第一个Sheet
            wb.getNumberOfSheets();
            Map dataMap = null;
            List list = new ArrayList<>();
            String qllx = "";
            String cxqy = "";
            // Holds the certificate type shared by all data rows; it becomes "" as soon as two
            // rows disagree, and dealData then leaves QLRZJZL unset.
            String zjzl = null;
            // The sheet needs at least 7 physical rows. Row index 4 holds the region and the type
            // flags, and data starts at row index 6. The data loop runs up to getLastRowNum and
            // skips rows that do not exist or hold no cells.
            if (sheet.getPhysicalNumberOfRows() < 7) {
                return null;
            } else {
                // Row index 4 carries the region name in column 0 and yes/no flags for rights
                // types in columns 1 to 10.
                XSSFRow row1 = sheet.getRow(4);
                dataMap = new HashMap();
                //查询区域
                if (null != row1.getCell(0).toString() && !"".equals(row1.getCell(0).toString())) {
                    // The region name is turned into a region code through the mapper. When the
                    // cell is empty, cxqy stays "" and dealData later substitutes the default
                    // region.
                    cxqy = zhcxZtMapper.getQhdmByQhmc(row1.getCell(0).toString());
                    dataMap.put("cxqy", cxqy);
                }
                // Each flag column reading "是" appends its type code and a comma; for example,
                // flags in columns 2 and 8 give "fw,dy,". The trailing comma is harmless because
                // String.split drops trailing empty tokens. The loop bound is the count of cells
                // actually present, not the last column index.
                for (int i = 1; i < row1.getPhysicalNumberOfCells(); i++) {
                    if ("是".equals(row1.getCell(i).toString())) {
                        if (i == 1) {
                            qllx += "td" + ",";
                        } else if (i == 2) {
                            qllx += "fw" + ",";
                        } else if (i == 3) {
                            qllx += "hy" + ",";
                        } else if (i == 4) {
                            qllx += "gjzw" + ",";
                        } else if (i == 5) {
                            qllx += "lq" + ",";
                        } else if (i == 6) {
                            qllx += "nyd" + ",";
                        } else if (i == 7) {
                            qllx += "yg" + ",";
                        } else if (i == 8) {
                            qllx += "dy" + ",";
                        } else if (i == 9) {
                            qllx += "cf" + ",";
                        } else if (i == 10) {
                            qllx += "yy" + ",";
                        }
                    }
                }
                // Data rows have the name in column 0, the certificate type text in column 1 and
                // the certificate number in column 2.
                for (int i = 6; i <= sheet.getLastRowNum(); i++) {
                    XSSFRow row = sheet.getRow(i);
                    if (null == row || row.getPhysicalNumberOfCells() == 0) {
                        continue;
                    }
                    dataMap = new HashMap();
                    dataMap.put("cxqy", cxqy);
                    //查询姓名
                    dataMap.put("xm", URLEncoder.encode(row.getCell(0).toString(), "UTF-8"));
                    if (null != row.getCell(1)) {
                        // getZjzl maps the type text to a code, and any text it does not know,
                        // blank included, gives "".
                        dataMap.put("zjzl", getZjzl(row.getCell(1)));
                    }
                    String rowZjzl = (String) dataMap.get("zjzl");
                    // Computed before list.add, so list.isEmpty is true only for the first data
                    // row. Example: row types "1", "1", "2" leave zjzl as "1", then "1", then "".
                    // Once it is "", a later row keeps it "" unless that row's own type is also
                    // "".
                    zjzl = list.isEmpty() || Objects.equals(zjzl, rowZjzl) ? rowZjzl : "";
                    dataMap.put("zjhm", row.getCell(2).toString());
                    dataMap.put("xz", "1");
                    dataMap.put("bdcqzh", "");
                    dataMap.put("bdcdyh", "");
                    dataMap.put("zl", "");
                    dataMap.put("cxfw", "0");
                    list.add(dataMap);
                }
                //将处理好的数据去调接口查询
                Page<Map<String, Object>> page = dealData(list, pageable, qllx, null, cxqy, zjzl);
                toolData(page.getRows(), qllx);
                return page;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * With ids, rows are selected by id. Otherwise they are selected by query number plus the
     * rights-type flags from dealQllx, so qllx must then be non-null. Column keys from qlrarr,
     * qlarr and xzqlarr, in that order, become the header order.
     */
    @Override
    public void export(HttpServletResponse response, String cxsqdh, String qlarr, String qlrarr, String xzqlarr, String ids, String qllx) {
        List<Map<String, Object>> list = null;
        Map map = null;
        if (!"".equals(ids) && null != ids) {
            map = new HashMap();
            String[] split = ids.split(",");
            map.put("ids", split);
        } else {
            map = dealQllx(qllx);
            map.put("cxsqdh", cxsqdh);
        }
        list = zhcxZtMapper.selectList(map);
        // Null qllx, cxfw and zjzl limit this step to decrypting WSBH and matching names. toolData
        // is not called on this path, so code fields such as GHYT are written as stored.
        dealReturenData(cxsqdh, list, null, null, null);
        // Keys that getCellName has no title for are dropped by exportExcel, so unknown keys here
        // cost nothing.
        List<String> cellList = new ArrayList<>();
        if (StringUtils.isNotBlank(qlrarr)) {
            cellList.addAll(Arrays.asList(qlrarr.split(",")));
        }
        if (StringUtils.isNotBlank(qlarr)) {
            cellList.addAll(Arrays.asList(qlarr.split(",")));
        }
        if (StringUtils.isNotBlank(xzqlarr)) {
            cellList.addAll(Arrays.asList(xzqlarr.split(",")));
        }
        try {
            exportExcel(response, "综合查询列表", list, cellList);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void downTemplate(HttpServletResponse response) {
        // The template is model_zhcx.xlsx under the egov.conf directory, resolved through
        // XmlUtil.localPath, and is written back unchanged.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_zhcx.xlsx";
        filePath = XmlUtil.localPath(filePath);
        try (FileInputStream fis = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(fis)) {
            response.setContentType("application/vnd.ms-excel");
            Date now = new Date();
            // The Chinese base name is encoded with the platform charset and its bytes are reread
            // as ISO-8859-1, so the header carries those raw bytes. The date and the millisecond
            // time are appended, giving name_yyyy-MM-dd_millis.xlsx.
            String timeStr = new String("综合查询模板".getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (IOException e) {
            // An IOException is only printed, so the response may already be partly written when
            // it occurs.
            e.printStackTrace();
        }
    }

    /**
     * 将查询结果数据封装进resultMap
     *
     * @param resultData
     * @param resultMap
     * @param model
     */
    private void dealResultMap(JSONObject resultData, String key, String keyXx, Map resultMap, Model model) {
        // The value under keyXx is normalized by CommonUtil.formatEmptyValue and parsed as a JSON
        // array. The model flag under key records whether that array has any entries, and
        // subList(0, size) is a view over the whole array.
        JSONArray objects = JSON.parseArray(CommonUtil.formatEmptyValue(resultData.get(keyXx)));
        List list = objects.subList(0, objects.size());
        if (list.size() > 0) {
            model.addAttribute(key, true);
        } else {
            model.addAttribute(key, false);
        }
        resultMap.put(keyXx, list);
    }

    /**
     * Maps the certificate type text of a cell to its code string. Any text not listed, including
     * an empty cell, gives "".
     */
    private String getZjzl(XSSFCell cell) {
        String s = cell.toString();
        switch (s) {
            case "身份证":
                return "1";
            case "港澳台身份证":
                return "2";
            case "护照":
                return "3";
            case "户口簿":
                return "4";
            case "军官证（士兵证）":
                return "5";
            case "组织机构代码":
                return "6";
            case "营业执照":
                return "7";
            case "其它":
                return "99";
            default:
                return "";
        }
    }

    /**
     * 数据库获取申请人信息
     *
     * @param list
     * @param pageable
     * @param qllx
     * @param cxfw
     * @param zjzl
     * @return
     */
    private Page<Map<String, Object>> dealData(List<Map<String, String>> list, Pageable pageable, String qllx,
                                               String cxsqdh, String cxfw, String zjzl) {
        // Every exception, including the IllegalArgumentException for a bad reply code, is
        // rethrown as IllegalArgumentException carrying only the message.
        try {
            Map map = new HashMap();
            //没有查询申请单号时调接口获取cxsqdh
            if (StringUtils.isBlank(cxsqdh)) {
                Map<String, Object> gxDataMap = new HashMap<>();
                Map<String, Object> headMap = new HashMap<>();
                String token = getToken();
                headMap.put("token", token);
                headMap.put("cxjgbs", AppConfig.getProperty("platform.httpExchange.people.cxjgbs"));
                headMap.put("ywlbdm", AppConfig.getProperty("platform.httpExchange.people.ywlbdm"));
                headMap.put("cxfw", "0");
                gxDataMap.put("head", headMap);
                gxDataMap.put("data", list);
                // gxDataMap holds the same list, and it is serialized only after this loop, so the
                // substituted default region is the value that gets sent.
                for (Map<String, String> flag : list) {
                    if (StringUtils.isBlank(flag.get("cxqy"))) {
                        flag.put("cxqy", AppConfig.getProperty("region.qhdm") + "all");
                    }
                }
                // The request JSON is appended directly to the configured URL. The URL-encoding of
                // xm done by the callers is the only encoding applied to it.
                String url = AppConfig.getProperty("platform.httpExchange.people.url") + JSON.toJSONString(gxDataMap);
                InputStream inputStream = null;
                String clckJson = "";
                if (StringUtils.isNotBlank(url)) {
                    URL url1 = new URL(url);
                    try {
                        // The reply is read as UTF-8 line by line, and line breaks are dropped
                        // when the lines are joined.
                        inputStream = url1.openStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream,
                                "UTF-8"));
                        StringBuffer json = new StringBuffer();
                        String str = "";
                        while ((str = br.readLine()) != null) {
                            json.append(str);
                        }
                        clckJson = json.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                    }
                }
                //返回值处理
                LOGGER.info("查询的数据为：" + clckJson);
                JSONObject resultJson = JSONObject.parseObject(clckJson);
                Map head = (Map) resultJson.get("head");
                LOGGER.info("head：" + head.toString());
                // The reply's head.code must equal "0000"; any other code turns head.msg into the
                // exception message. data.cxsqdh then becomes the query number for the paged
                // lookup.
                if (!"0000".equals(head.get("code"))) {
                    throw new IllegalArgumentException(head.get("msg").toString());
                }
                Map data = (Map) resultJson.get("data");
                cxsqdh = data.get("cxsqdh").toString();
            }
            // The query map has the ten type flags from dealQllx plus cxsqdh, and the repository
            // pages it with the caller's Pageable.
            map = dealQllx(qllx);
            map.put("cxsqdh", cxsqdh);
            Page<Map<String, Object>> zsLqJlPage = repository.selectPaging("selectZtZhcxByPage", map, pageable);
            // Rows are enriched in place, so the returned page already carries the decrypted
            // certificate numbers and the matched names.
            dealReturenData(cxsqdh, zsLqJlPage.getRows(), qllx, cxfw, zjzl);
            return zsLqJlPage;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Posts the credentials as a hand-built gxData JSON string and reads data.token from the
     * reply. On IOException it throws IllegalArgumentException.
     */
    private String getToken() {
        // The region code, username, password and token URL all come from configuration on every
        // call; no token is cached.
        String xzqdm = AppConfig.getProperty("platform.zhcx.token.xzqdm");
        String username = AppConfig.getProperty("platform.zhcx.token.username");
        String password = AppConfig.getProperty("platform.zhcx.token.password");
        String gettokenurl = AppConfig.getProperty("platform.zhcx.token.url");
        HttpClient client = new HttpClient();
        PostMethod method = new PostMethod(gettokenurl);
        // The credentials go in one form parameter, gxData, as a JSON string. The reply must be
        // JSON with data.token, and only an IOException is caught here.
        method.addParameter("gxData", "{\"head\":{\"xzqdm\":\"" + xzqdm + "\"},\"data\":{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}}");
        try {
            client.executeMethod(method);
            byte[] response = method.getResponseBody();
            String result = new String(response, "UTF-8");
            //返回结果
            LOGGER.info("收到的返回信息为：{}", result);
            //结果转成json
            Map obj = (Map) JSONObject.parse(result);
            Map map1 = (Map) obj.get("data");
            return map1.get("token").toString();
        } catch (IOException ex) {
            LOGGER.info("推送请求出错{}" + ex.getMessage());
            throw new IllegalArgumentException(ex.getMessage(), ex);
        } finally {
            // Releasing in finally frees the connection whether the call succeeds or throws.
            method.releaseConnection();
        }
    }


    /**
     * 处理返回的数据
     */
    private void dealReturenData(String cxsqdh, List<Map<String, Object>> rows, String qllx, String cxfw, String zjzl) {
        //去查es返回的二级人证信息
        try {
            // Waits one second before the search lookup. If the wait is interrupted, the exception
            // is only printed and the method carries on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // rchas is true only when the search reply is non-blank, and name matching runs only in
        // that case.
        String rcJson = esService.getRzDataBySqdh(cxsqdh, DateUtil.now());
        LOGGER.info("rcJson：" + rcJson.toString());
        boolean rchas = false;
        if (StringUtils.isNotBlank(rcJson)) {
            rchas = true;
        }
        LOGGER.info("rchas:" + rchas);

        for (Map<String, Object> tmp : rows) {
            //有人证信息的处理
            LOGGER.info("循环rows：");
            LOGGER.info("WSBH：" + tmp.get("WSBH").toString());
            // Every row must have a WSBH, whose decrypted value becomes QLRZJH and is the key used
            // for name matching.
            tmp.put("QLRZJH", AESSecutiryUtil.decrypt(tmp.get("WSBH").toString()));
            LOGGER.info("QLRZJH：" + (null != tmp.get("QLRZJH")));
            if (rchas) {
                LOGGER.info("进入rchas：");
                // The reply is parsed again for each row. Its data list holds maps with zjhm and
                // xm, and the first entry whose zjhm equals QLRZJH sets QLRMC to that entry's xm.
                Map rcMap = JSON.parseObject(rcJson.toString());
                LOGGER.info("rcMap：" + rcMap.toString());
                List crList = (List) rcMap.get("data");
                LOGGER.info("crList：" + crList.toString());
                for (Object flag : crList) {
                    LOGGER.info("循环crList：");
                    LOGGER.info("QLRZJH：" + (null != tmp.get("QLRZJH")));
                    LOGGER.info("zjhm：" + ((Map) flag).get("zjhm"));
                    if (tmp.get("QLRZJH").equals(((Map) flag).get("zjhm"))) {
                        tmp.put("QLRMC", ((Map) flag).get("xm"));
                        break;
                    }
                }
            }
            // These three stamps apply only when their arguments are non-blank, so calls from
            // export, which pass null, skip all of them.
            if (StringUtils.isNotBlank(qllx)) {
                String[] split = qllx.split(",");
                tmp.put("qllxs", Arrays.asList(split));
            }
            if (StringUtils.isNotBlank(cxfw)) {
                tmp.put("QHDM", cxfw);
            }
            if (StringUtils.isNotBlank(zjzl)) {
                tmp.put("QLRZJZL", zjzl);
            }
        }
    }

    /**
     * 将qllx变成sql需要的格式
     *
     * @param qllx
     * @return
     */
    private Map dealQllx(String qllx) {
        // Every one of the ten keys starts as "", so the SQL always sees all of them. A token
        // matching either a type name or its number 1 to 10 sets that key to the name; for
        // example, "fw,8" sets fw="fw" and dy="dy". Unknown tokens are ignored, and qllx must be
        // non-null.
        Map map = new HashMap();
        map.put("td", "");
        map.put("fw", "");
        map.put("hy", "");
        map.put("gjzw", "");
        map.put("lq", "");
        map.put("nyd", "");
        map.put("yg", "");
        map.put("dy", "");
        map.put("cf", "");
        map.put("yy", "");

        String[] split = qllx.split(",");
        for (int i = 0; i < split.length; i++) {
            switch (split[i]) {
                case "td":
                    map.put("td", split[i]);
                    break;
                case "fw":
                    map.put("fw", split[i]);
                    break;
                case "hy":
                    map.put("hy", split[i]);
                    break;
                case "gjzw":
                    map.put("gjzw", split[i]);
                    break;
                case "lq":
                    map.put("lq", split[i]);
                    break;
                case "nyd":
                    map.put("nyd", split[i]);
                    break;
                case "yg":
                    map.put("yg", split[i]);
                    break;
                case "dy":
                    map.put("dy", split[i]);
                    break;
                case "cf":
                    map.put("cf", split[i]);
                    break;
                case "yy":
                    map.put("yy", split[i]);
                    break;
                case "1":
                    map.put("td", "td");
                    break;
                case "2":
                    map.put("fw", "fw");
                    break;
                case "3":
                    map.put("hy", "hy");
                    break;
                case "4":
                    map.put("gjzw", "gjzw");
                    break;
                case "5":
                    map.put("lq", "lq");
                    break;
                case "6":
                    map.put("nyd", "nyd");
                    break;
                case "7":
                    map.put("yg", "yg");
                    break;
                case "8":
                    map.put("dy", "dy");
                    break;
                case "9":
                    map.put("cf", "cf");
                    break;
                case "10":
                    map.put("yy", "yy");
                    break;
                default:
                    break;

            }
        }
        return map;
    }

    /**
     * 处理各种详情字段为中文
     *
     * @param dealDate
     */
    private void toolData(List<Map<String, Object>> dealDate, String qllx) {
        //处理编码的信息
        for (Map<String, Object> flag : dealDate) {
            // contains is a substring test on the comma list. Each per-row query is keyed by SQDH,
            // WSBH and BDCDYH, which must therefore be present on the row.
            if (qllx.contains("dy")) {
                List<Map> txqzList = zhcxZtMapper.getTxqzList(flag.get("SQDH").toString(), flag.get("WSBH").toString(), flag.get("BDCDYH").toString());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                for (Map tmp : txqzList) {
                    if (StringUtils.isNotBlank(CommonUtil.formatEmptyValue(tmp.get("DYFS")))) {
                        // A DYFS code that is missing from DYFS_CODE becomes null.
                        tmp.put("DYFS", DYFS_CODE.get(tmp.get("DYFS")));
                    }
                    // Same year: the month difference with "月", so months 3 to 9 give "6月".
                    // Different years: only the year difference with "年", whatever the months. A
                    // parse failure leaves ZWLXSJ unset.
                    if (StringUtils.isNotBlank(tmp.get("ZWLXQSSJ").toString()) && StringUtils.isNotBlank(tmp.get("ZWLXJSSJ").toString())) {
                        try {
                            Calendar cal1 = Calendar.getInstance();
                            Calendar cal2 = Calendar.getInstance();
                            Date zwlxqssj = dateFormat.parse(tmp.get("ZWLXQSSJ").toString());
                            cal1.setTime(zwlxqssj);
                            Date zwlxjssj = dateFormat.parse((tmp.get("ZWLXJSSJ").toString()));
                            cal2.setTime(zwlxjssj);
                            int year1 = cal1.get(Calendar.YEAR);
                            int year2 = cal2.get(Calendar.YEAR);
                            if (year2 - year1 == 0) {
                                int month1 = cal1.get(Calendar.MONTH);
                                int month2 = cal2.get(Calendar.MONTH);
                                tmp.put("ZWLXSJ", month2 - month1 + "月");
                            } else {
                                tmp.put("ZWLXSJ", (year2 - year1) + "年");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        tmp.put("ZWLXSJ", "");
                    }
                }

                flag.put("txqzList", txqzList);
            }

            if (qllx.contains("cf")) {
                List<Map<String, String>> xzqlList = zhcxZtMapper.getXzqlList(flag.get("SQDH").toString(), flag.get("WSBH").toString(), flag.get("BDCDYH").toString());
                flag.put("xzqlList", xzqlList);
            }

            if (qllx.contains("yy")) {
                int sfyyRows = zhcxZtMapper.getSfyy(flag.get("SQDH").toString(), flag.get("WSBH").toString(), flag.get("BDCDYH").toString());
                // A count above zero becomes "是", and zero becomes "否".
                flag.put("sfyyRows", sfyyRows > 0 ? "是" : "否");
            }


            // Only values of keys already present are replaced, so the map is not structurally
            // changed while its key set is iterated. FWYT is translated through GHYT_CODE, and any
            // code missing from its map becomes null.
            Set<String> set = flag.keySet();
            for (String next : set) {
                if (StringUtils.equals("GHYT", next)) {
                    flag.put("GHYT", GHYT_CODE.get(flag.get("GHYT")));
                } else if (StringUtils.equals("FWXZ", next)) {
                    flag.put("FWXZ", FWXZ_CODE.get(flag.get("FWXZ")));
                } else if (StringUtils.equals("FWYT", next)) {
                    flag.put("FWYT", GHYT_CODE.get(flag.get("FWYT")));
                } else if (StringUtils.equals("FWJG", next)) {
                    flag.put("FWJG", FWJG_CODE.get(flag.get("FWJG")));
                } else if (StringUtils.equals("FWLX", next)) {
                    flag.put("FWLX", FWLX_CODE.get(flag.get("FWLX")));
                }
            }
        }
    }


    /**
     * 导出excel表
     *
     * @param response
     * @param sheetName
     * @param list
     * @param cellList
     * @throws IOException
     */
    private void exportExcel(HttpServletResponse response, String sheetName, List list, List<String> cellList) throws IOException {
        //创建工作簿对象
        XSSFWorkbook wb = new XSSFWorkbook();
        // Header cells are written for the keys that have a title, and each such key is kept in
        // upper case as the row lookup key; for example, "zl" gives the header "坐落" and reads row
        // key "ZL". Row 0 is created whenever no header cell has been written yet.
        wb.createSheet(sheetName);
        XSSFSheet sheet1 = wb.getSheetAt(0);
        XSSFRow row = null;
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER); // 创建一个居中格式

        /**
         * 填充表头
         */
        //第一行表头
        int cellRow = 0;
        List<String> cellNames = new ArrayList<>();
        for (String flag : cellList) {
            String cellName = getCellName(flag);
            if (cellRow == 0) {
                row = sheet1.createRow(0);
            }
            //只导出有表头名称的字段
            if (null != cellName) {
                cellNames.add(flag.toUpperCase());
                row.createCell(cellRow);
                row.getCell(cellRow).setCellValue(cellName);
                cellRow++;
            }
        }

        Map<String, String> map2 = null;
        //单元格及其所在的行或列
        CellRangeAddress cra = null;
        //记录每列待合并的单元格区域
        List<PoiModel> poiModels = Lists.newArrayList();

        /**
         * 填充数据区
         */
        for (int i = 0; i < list.size(); i++) {
            row = sheet1.createRow(i + 1);
            map2 = (Map<String, String>) list.get(i);
            for (int j = 0; j < cellNames.size(); j++) {
                row.createCell(j);
                row.getCell(j).setCellValue(map2.get(cellNames.get(j)));

                //第一行数据，合并列的记录
                if (i + 1 == 1) {
                    PoiModel poiModel = new PoiModel();
                    poiModel.setContent(row.getCell(j).toString());
                    poiModel.setFirstRow(i + 1);
                    poiModel.setLastRow(i + 1);
                    poiModel.setCellIndex(j);
                    poiModels.add(poiModel);
                } else {
                    //不是第一行时候，计算合并行
                    if (poiModels.get(j).getContent().equals(row.getCell(j).toString())) {
                        //同一类型
                        poiModels.get(j).setLastRow(poiModels.get(j).getLastRow() + 1);
                        if (poiModels.get(j).getLastRow() == list.size()) {
                            //是最后一行的，进行合并，且跟前一行不一样，才行
                            if (null != poiModels.get(j).getFirstRow() && !poiModels.get(j).getFirstRow().equals(poiModels.get(j).getLastRow())) {
                                cra = new CellRangeAddress(poiModels.get(j).getFirstRow(), poiModels.get(j).getLastRow(), poiModels.get(j).getCellIndex(), poiModels.get(j).getCellIndex());
                                sheet1.addMergedRegion(cra);
                            }
                        }
                    } else {
                        //跟前一个不同，且跟前一行不一样才行
                        if (null != poiModels.get(j).getFirstRow() && !poiModels.get(j).getFirstRow().equals(poiModels.get(j).getLastRow())) {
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


        //表格名称
        Date now = new Date();
        // Same file-name scheme as downTemplate: raw bytes of the sheet name, the date and the
        // millisecond time.
        String timeStr = new String(sheetName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();

        try {
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while writing the response is wrapped in AppException with code 2001.
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * 根据code改变title
     *
     * @param name
     * @return
     */
    private static String getCellName(String name) {
        // Gives the header title for a lower-case column key. A null result tells exportExcel to
        // leave that column out.
        switch (name) {
            case "zl":
                return "坐落";
            case "fwjg":
                return "房屋结构";
            case "fwyt":
                return "房屋用途";
            case "jzmj":
                return "建筑面积";
            case "tnjzmj":
                return "套内建筑面积";
            case "dytdmj":
                return "独用土地面积";
            case "bdcdyh":
                return "不动产单元号";
            case "fwxz":
                return "房屋性质";
            case "tdsyqx":
                return "土地使用期限";
            case "tdqlxz":
                return "土地权力性质";
            case "bdcqzh":
                return "不动产权证号";
            case "djsj":
                return "登记时间";
            case "qlrmc":
                return "权利人名称";
            case "qlrzjh":
                return "权利人证件号";
            case "gyrmc":
                return "共有人名称";
            case "gyrzjh":
                return "共有人证件号";
            case "gyfs":
                return "共有方式";
            case "dyqr":
                return "抵押权人";
            case "dyqx":
                return "抵押期限";
            case "bdcdjzmh":
                return "不动产登记证明号";
            case "dydjsj":
                return "抵押登记时间";
            case "cfjg":
                return "查封机关";
            case "cflx":
                return "查封类型";
            case "cfdjlx":
                return "查封登记时间";
            case "yyr":
                return "异议人";
            case "yyyy":
                return "异议原因";
            default:
                return null;
        }
    }

    /**
     * Code-to-text tables filled once in the static block and read by toolData. GHYT_CODE serves
     * both GHYT and FWYT.
     */
    public static final Map<String, String> GHYT_CODE = new HashMap<>();
    public static final Map<String, String> FWXZ_CODE = new HashMap<>();
    /**
     * Used only for the DYFS field of the rows returned by getTxqzList.
     */
    public static final Map<String, String> DYFS_CODE = new HashMap<>();
    public static final Map<String, String> FWJG_CODE = new HashMap<>();
    public static final Map<String, String> FWLX_CODE = new HashMap<>();

    static {
        GHYT_CODE.put("10", "住宅");
        GHYT_CODE.put("11", "成套住宅");
        GHYT_CODE.put("111", "别墅");
        GHYT_CODE.put("112", "高档公寓");
        GHYT_CODE.put("12", "非成套住宅");
        GHYT_CODE.put("13", "集体宿舍");
        GHYT_CODE.put("20", "工业、交通、仓储");
        GHYT_CODE.put("21", "工业");
        GHYT_CODE.put("22", "公共设施");
        GHYT_CODE.put("23", "铁路");
        GHYT_CODE.put("24", "民航");
        GHYT_CODE.put("25", "航运");
        GHYT_CODE.put("26", "公共运输");
        GHYT_CODE.put("27", "仓储");
        GHYT_CODE.put("30", "商业、金融、信息");
        GHYT_CODE.put("31", "商业服务");
        GHYT_CODE.put("32", "经营");
        GHYT_CODE.put("33", "旅游");
        GHYT_CODE.put("34", "金融保险");
        GHYT_CODE.put("35", "电讯信息");
        GHYT_CODE.put("40", "教育、医疗、卫生、科研");
        GHYT_CODE.put("41", "教育");
        GHYT_CODE.put("42", "医疗卫生");
        GHYT_CODE.put("43", "科研");
        GHYT_CODE.put("50", "文化、娱乐、体育");
        GHYT_CODE.put("51", "文化");
        GHYT_CODE.put("52", "新闻");
        GHYT_CODE.put("53", "娱乐");
        GHYT_CODE.put("54", "园林绿化");
        GHYT_CODE.put("55", "体育");
        GHYT_CODE.put("60", "办公");
        GHYT_CODE.put("70", "军事");
        GHYT_CODE.put("80", "其它");
        GHYT_CODE.put("81", "涉外");
        GHYT_CODE.put("82", "宗教");
        GHYT_CODE.put("83", "监狱");
        GHYT_CODE.put("84", "物管用房");
        GHYT_CODE.put("85", "车库/车位");
        FWXZ_CODE.put("0", "市场化商品房");
        FWXZ_CODE.put("1", "动迁房");
        FWXZ_CODE.put("2", "配套商品房");
        FWXZ_CODE.put("3", "公共租赁住房");
        FWXZ_CODE.put("4", "廉租住房");
        FWXZ_CODE.put("5", "限价普通商品住房");
        FWXZ_CODE.put("6", "经济适用住房");
        FWXZ_CODE.put("7", "定销商品房");
        FWXZ_CODE.put("8", "集资建房");
        FWXZ_CODE.put("9", "福利房");
        FWXZ_CODE.put("10", "保障性住房");
        FWXZ_CODE.put("11", "房改房");
        FWXZ_CODE.put("12", "自建房");
        FWXZ_CODE.put("99", "其它");
        DYFS_CODE.put("1", "一般抵押");
        DYFS_CODE.put("2", "最高额抵押");
        FWJG_CODE.put("1", "钢结构");
        FWJG_CODE.put("2", "钢和钢筋混凝土结构");
        FWJG_CODE.put("3", "钢筋混凝土结构");
        FWJG_CODE.put("4", "混合结构");
        FWJG_CODE.put("5", "砖木结构");
        FWJG_CODE.put("6", "其它结构");
        FWLX_CODE.put("1", "住宅");
        FWLX_CODE.put("2", "商业用房");
        FWLX_CODE.put("3", "办公用房");
        FWLX_CODE.put("4", "工业用房");
        FWLX_CODE.put("5", "仓储用房");
        FWLX_CODE.put("6", "车库");
        FWLX_CODE.put("99", "其它");
    }

}
