/*
 * Serves a planning-support transaction list over HTTP. Each endpoint reads a list of unit codes,
 * keeps the first 19 characters of each, and adds optional kssj/jssj bounds to a parameter map. It
 * then hands the map to the repository or to JgGhbzService. getGhbzData returns one page of rows
 * enriched by the service, countGhbzData returns the service's counts, and export writes every
 * matching row to an .xlsx download through exportExcel. countGhbzData and export keep only codes
 * whose 20th character is W, while getGhbzData keeps every non-blank code; the only shared state
 * is the injected repository and service.
 */
package cn.syvatec.realestate.supervise.platform.web;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.realestate.supervise.platform.service.JgGhbzService;
import cn.syvatec.realestate.supervise.platform.utils.Base64Util;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/v1/jgGhbz")
public class JgGhbzController {

    /**
     * Receives the raw export parameter and any failure while building or writing the workbook.
     */
    private static final Logger logger = LoggerFactory.getLogger(JgGhbzController.class);

    /**
     * Runs the named paged statement getGhbzDataByPage; the service does the lookups that are not
     * paged.
     */
    @Autowired
    private Repo repository;
    @Autowired
    private JgGhbzService jgGhbzService;


    /**
     * param is Base64-encoded JSON holding bdcdyList, kssj and jssj. The query is paged first,
     * then the distinct YWH values of that page alone go into the map, so the service enriches
     * just the rows it receives. The JSON echoes page, pageSize, records and total from the Page,
     * alongside the enriched rows.
     */
    @RequestMapping("/getGhbzData")
    @ResponseBody
    public Object getGhbzData(Pageable pageable,String param){
        Map<String, Object> map = new HashMap<>(5);
        JSONObject ob = JSON.parseObject(Base64Util.decodeBase64StrToStr(param));
        JSONArray array = ob.getJSONArray("bdcdyList");
        String kssj = ob.getString("kssj");
        String jssj = ob.getString("jssj");
        List<String> bdcdyList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Null or blank entries are dropped; a remaining entry shorter than 19 characters
            // makes substring throw.
            if (array.get(i) == null || StringUtils.isBlank(array.getString(i)) || " ".equals(array.getString(i))) {
                continue;
            }
            String bdcdyh = array.getString(i);
            // Only the leading 19 characters go into the query and whatever follows is dropped, so
            // no W check is applied here, unlike countGhbzData and export.
            bdcdyList.add(bdcdyh.substring(0,19));

        }

        map.put("bdcdyList",bdcdyList);
        // Time bounds are stored only when non-blank, so a blank bound leaves the key absent
        // rather than empty.
        if(StringUtils.isNotBlank(kssj)){
            map.put("kssj",kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            map.put("jssj",jssj);
        }
        Page page = repository.selectPaging("getGhbzDataByPage",map,pageable);
        List<Map<String, Object>> rows = page.getRows();
        List<String> ywhList = new ArrayList<>();
        // Collects each YWH once, in first-seen order; a row whose YWH is null would fail at
        // toString.
        for(Map<String, Object> row : rows){
            if(!ywhList.contains(row.get("YWH"))){
                ywhList.add(row.get("YWH").toString());
            }
        }
        map.put("ywhList",ywhList);

        // The map passed on now carries ywhList alongside the unit-code and time filters.
        List<Map<String, Object>> data = jgGhbzService.getData(map, rows);
        JSONObject object=new JSONObject();
        object.put("page", page.getPage());
        object.put("pageSize", page.getPageSize());
        object.put("records", page.getRecords());
        object.put("rows", data);
        object.put("total", page.getTotal());

        return object;
    }

    /**
     * Decodes the Base64 data parameter and hands it, with the platform.url setting, to the
     * dealList view; the decoded text is passed on without parsing.
     */
    @RequestMapping("/dealList")
    public String showBox(Model model, String data) {
        model.addAttribute("data", Base64Util.decodeBase64StrToStr(data));
        model.addAttribute("platformUrl", AppConfig.getProperty("platform.url"));
        return "/query/nm/dealList";
    }


    /**
     * Returns null, not an empty map, when the decoded list is empty or when no entry has W at
     * index 19. Example: 19 code characters followed by W are kept as those 19 characters, while
     * the same code followed by any other character is skipped.
     */
    @RequestMapping("/countGhbzData")
    @ResponseBody
    public Map<String, Object> countGhbzData(String param){
        JSONObject ob = JSON.parseObject(Base64Util.decodeBase64StrToStr(param));
        JSONArray array = ob.getJSONArray("bdcdyList");
        if(array.isEmpty()){
            return null;
        }
        List<String> bdcdyList = new ArrayList<>();
        for(int i=0;i<array.size();i++){
            if(array.get(i) == null || StringUtils.isBlank(array.getString(i)) || " ".equals(array.getString(i))){
                continue;
            }
            String bdcdyh = array.getString(i);
            // Index 19 is the 20th character, so an entry shorter than 20 characters makes
            // substring throw.
            String fwOrTd = bdcdyh.substring(19,20);
            if(StringUtils.equals(fwOrTd,"W")){
                bdcdyList.add(bdcdyh.substring(0,19));
            }
        }
        if(bdcdyList.isEmpty()){
            return null;
        }
        Map<String, Object> map = new HashMap<>(5);
        map.put("bdcdyList",bdcdyList);
        String kssj = ob.getString("kssj");
        String jssj = ob.getString("jssj");
        if(StringUtils.isNotBlank(kssj)){
            map.put("kssj",kssj);
        }
        if(StringUtils.isNotBlank(jssj)){
            map.put("jssj",jssj);
        }
        return jgGhbzService.countGhbzDataNm(map);

    }


    /**
     * Unlike the other endpoints, bdcdyList arrives as a plain comma-separated string rather than
     * Base64 JSON, and the service returns all matching rows without paging. The title list fixes
     * both column order and which row keys are read: eleven entries, each with key as the row
     * field and value as the header text.
     */
    @ResponseBody
    @RequestMapping("/export")
    public void export(HttpServletResponse response, String bdcdyList, String kssj, String jssj) {

        logger.error(bdcdyList);
        //title
        List<Map<String, String>> title = new ArrayList<Map<String, String>>();
        Map<String, String> titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SQLXMC");
        titleMap.put("value", "申请类型");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SLSJ");
        titleMap.put("value", "受理时间");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "JSSJ");
        titleMap.put("value", "办结时间");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "BDCDYH");
        titleMap.put("value", "不动产单元化");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "ZL");
        titleMap.put("value", "坐落");
        title.add(titleMap);


        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "QLR");
        titleMap.put("value", "权利人");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "YWR");
        titleMap.put("value", "义务人");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "QSZTMC");
        titleMap.put("value", "权属状态");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SJMJ");
        titleMap.put("value", "面积/㎡");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "SJJG");
        titleMap.put("value", "交易价格/万元");
        title.add(titleMap);

        titleMap = new HashMap<String, String>(3);
        titleMap.put("key", "PJJG");
        titleMap.put("value", "每平米均价/元");
        title.add(titleMap);


        // Base of the download name; exportExcel appends an underscore and a yyyyMMddHHmmss
        // timestamp.
        String excelName = "规划编制辅助决策交易清单";
        //get data
        Map<String, Object> map = new HashMap<>(5);
        // Applies the same W filter and 19-character cut as countGhbzData; if no entry passes, the
        // service still gets an empty bdcdyList.
        String[] array = bdcdyList.split(",");
        List<String> bdcdyListNew = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null || StringUtils.isBlank(array[i]) || " ".equals(array[i])) {
                continue;
            }
            String bdcdyh = array[i];
            String fwOrTd = bdcdyh.substring(19, 20);
            if (StringUtils.equals(fwOrTd, "W")) {
                bdcdyListNew.add(bdcdyh.substring(0,19));
            }
        }

        map.put("bdcdyList", bdcdyListNew);
        if (StringUtils.isNotBlank(kssj)) {
            map.put("kssj", kssj);
        }
        if (StringUtils.isNotBlank(jssj)) {
            map.put("jssj", jssj);
        }

        List<Map<String, Object>> rowsList = jgGhbzService.getGhbzData(map);




        //excel
        try {
            // IOException is logged and answered with status 500 while nothing is sent yet.
            exportExcel(response, excelName, title, rowsList);
        } catch (IOException e) {
            logger.error("",e);
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }

    /**
     * Row 0 holds the title values, and row j+1 holds rowsList entry j, with one text cell per
     * title in the same order and the shared centred, thin-bordered style. Example: three data
     * rows and eleven titles give sheet rows 0 to 3, each with eleven cells. Any exception inside
     * is logged and rethrown as IOException, and the workbook is closed in every case.
     */
    public void exportExcel(HttpServletResponse response, String excelName, List<Map<String, String>> title, List<Map<String, Object>> rowsList) throws IOException {
        XSSFWorkbook wb = new XSSFWorkbook();
        try {
            XSSFSheet sheet = wb.createSheet();
            CellStyle style = wb.createCellStyle();   //单元格样式
            style.setAlignment(HorizontalAlignment.CENTER);// 左右居中
            style.setVerticalAlignment(VerticalAlignment.CENTER);// 上下居中
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框
            //表头
            XSSFRow row = sheet.createRow(0);
            if (CollectionUtils.isNotEmpty(title)) {
                for(int i = 0;i<title.size();i++){
                    row.createCell(i).setCellValue(title.get(i).get("value"));
                    row.getCell(i).setCellStyle(style);
                }
            }

            //表体
            if(CollectionUtils.isNotEmpty(rowsList)){
                for (int j = 0; j < rowsList.size(); j++) {
                    Row datarow = sheet.createRow(j + 1);
                    for (int m = 0; m < title.size(); m++) {
                        String textValue="";
                        // A missing or null value becomes an empty cell. A Date is written as
                        // yyyy-MM-dd, a String as is and a BigDecimal by its string form; any
                        // other type, such as Integer or Long, also gives an empty cell.
                        if(rowsList.get(j).get(title.get(m).get("key"))!=null){
                            Object value = rowsList.get(j).get(title.get(m).get("key"));
                            if (value instanceof Date) {
                                Date date = (Date) value;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                textValue = sdf.format(date);
                            } else if(value instanceof String){
                                textValue =(String)value;
                            } else if(value instanceof BigDecimal){
                                textValue = String.valueOf(value);
                            }else{
                                textValue = "";
                            }
                        }

                        datarow.createCell(m).setCellValue(textValue);
                        datarow.getCell(m).setCellStyle(style);
                    }
                }
            }

            Date now = new Date();
            // The name's bytes in the platform default charset are reread as ISO-8859-1, so each
            // byte becomes one character in the header value.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") +"_"+ DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            // Headers are set before the stream is obtained and written because writing can commit
            // the response. Once it is committed, the IOException handler in export can no longer
            // reset it.
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        }catch (Exception e){
            logger.error("",e);
            throw new IOException(e);
        }finally {
            wb.close();
        }
    }

}
