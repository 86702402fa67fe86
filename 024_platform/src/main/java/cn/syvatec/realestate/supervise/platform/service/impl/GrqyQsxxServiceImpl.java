/*
 * Looks up property ownership records for a list of name and id-number pairs, given as two
 * comma-joined strings, read from the first sheet of an uploaded .xls or .xlsx file, or exported
 * as an .xlsx download. Both the paged query and the export split the two strings at commas and
 * pair their entries by position. They query with those pairs and pass the rows through
 * dealReturenData, which picks out the matching owner, moves other owners into GYRXM, adds display
 * labels, and adds acceptance details from a second mapper lookup per row. resolveExcel turns a
 * sheet into the two strings and returns them beside the page, so the same strings can later be
 * passed to export. The export writes one header row built from getCellList and getCellName, then
 * one row per record, merging runs of equal values within each column.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.page.model.Page;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repo;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.GrqyQsxxMapper;
import cn.syvatec.realestate.supervise.platform.es.SearchService;
import cn.syvatec.realestate.supervise.platform.model.PoiModel;
import cn.syvatec.realestate.supervise.platform.service.GrqyQsxxService;
import cn.syvatec.realestate.supervise.platform.utils.DataSourceKey;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.google.common.collect.Lists;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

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
public class GrqyQsxxServiceImpl implements GrqyQsxxService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZhcxServiceImpl.class);
    @Autowired
    private Repo repository;

    @Autowired
    private SearchService esService;

    /**
     * Used for the unpaged export query and for the per-row acceptance lookup in dealReturenData.
     */
    @Autowired
    private GrqyQsxxMapper grqyQsxxMapper;

    /**
     * Pairs the i-th name with the i-th id number, runs the paged statement with those pairs, then
     * enriches the returned rows in place before handing the page back.
     */
    @Override
    @DataSourceKey("SLAVE2")
    public Page<Map<String,Object>> getGrqyQsxxByPage(String xm,String zjhm ,Pageable pageable) {
        // String.split drops trailing empty parts, so "a,b," gives two entries, while an empty
        // string still gives one empty entry, which produces a single empty pair.
        String [] xms =  xm.split(",");
        String [] zjhms =  zjhm.split(",");
        List list = new ArrayList<>();
        // zjhm must split into at least as many parts as xm, because each name index is also used
        // on the id array.
        for (int i=0;i<xms.length;i++){
            Map map1 = new HashMap<>();
            map1.put("xm",xms[i]);
            map1.put("zjhm",zjhms[i]);
            list.add(map1);
        }
        Page<Map<String, Object>> zsLqJlPage = repository.selectPaging("selectGrqyQsxxByPage",list,pageable);
        // Rows are changed in place, so the page returned holds the rewritten owner, co-owner,
        // status and acceptance fields.
        dealReturenData(zsLqJlPage.getRows(),xms,zjhms);
        return zsLqJlPage;
    }

    /**
     * Collects name and id pairs from sheet 0 and returns the first page of results as a plain
     * map, or null when the sheet has no room for data rows.
     */
    @Override
    public Object resolveExcel(String filePath, Pageable pageable, String fileNameType) {
        try {
            // The comparison is case-sensitive: only exactly "xls" uses the HSSF reader, and every
            // other value, including "XLS", is read as .xlsx.
            if(StringUtils.equals("xls",fileNameType)){
                try (InputStream is = new FileInputStream(filePath);
                     HSSFWorkbook wb = new HSSFWorkbook(is)) {
                HSSFSheet sheet = wb.getSheetAt(0);
                Map dataMap = null ;
                // Three or fewer physical rows means only the header rows can be present, so there
                // is nothing to search for.
                if(sheet.getPhysicalNumberOfRows() <=3 ){
                    return null ;
                }else{
                    StringBuilder stringBuilderXm = new StringBuilder();
                    StringBuilder stringBuilderZjhm = new StringBuilder();
                    // Data starts at row index 3, and getLastRowNum is inclusive, so the last row
                    // is read too.
                    for (int i = 3; i <= sheet.getLastRowNum(); i++) {
                        HSSFRow row = sheet.getRow(i);
                        // Column 1 holds the name and column 3 the id number; a row is kept only
                        // when both are non-blank, which keeps the two lists the same length.
                        if(row != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(1)))
                                &&StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(3)))){
                            dataMap = new HashMap<>();
                            // Each value gets a trailing comma, so two rows give "a,b," and
                            // "1,2,", which split back into two pairs.
                            stringBuilderXm.append(row.getCell(1).toString()).append(",");
                            stringBuilderZjhm.append(row.getCell(3).toString()).append(",");
                        }
                    }
                    Page<Map<String,Object>>  data1 = getGrqyQsxxByPage(stringBuilderXm.toString(),stringBuilderZjhm.toString(),pageable);
                    // Copies the page fields into a map and adds the raw joined strings under "xm"
                    // and "zjh", ready to pass back into export.
                    Map map = new HashMap<>();
                    map.put("page", data1.getPage());
                    map.put("pageSize",data1.getPageSize());
                    map.put("records",data1.getRecords());
                    map.put("rows",data1.getRows());
                    map.put("status",data1.getStatus());
                    map.put("total",data1.getTotal());
                    map.put("xm",stringBuilderXm.toString());
                    map.put("zjh",stringBuilderZjhm.toString());
                    return map ;
                }
                }
            }else{
                // Same steps as the xls branch, using the XSSF types for .xlsx files.
                try (InputStream is = new FileInputStream(filePath);
                     XSSFWorkbook wb = new XSSFWorkbook(is)) {
                XSSFSheet sheet = wb.getSheetAt(0);
                Map dataMap = null ;
                if(sheet.getPhysicalNumberOfRows() <=3 ){
                    return null ;
                }else{
                    StringBuilder stringBuilderXm = new StringBuilder();
                    StringBuilder stringBuilderZjhm = new StringBuilder();
                    for (int i = 3; i <= sheet.getLastRowNum(); i++) {
                        XSSFRow row = sheet.getRow(i);
                        if(row != null && StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(1)))
                                &&StringUtils.isNotBlank(CommonUtil.formatEmptyValue(row.getCell(3)))){
                            dataMap = new HashMap<>();
                            stringBuilderXm.append(row.getCell(1).toString()).append(",");
                            stringBuilderZjhm.append(row.getCell(3).toString()).append(",");
                        }
                    }
                    Page<Map<String,Object>>  data1 = this.getGrqyQsxxByPage(stringBuilderXm.toString(),stringBuilderZjhm.toString(),pageable);
                    Map map = new HashMap<>();
                    map.put("page", data1.getPage());
                    map.put("pageSize",data1.getPageSize());
                    map.put("records",data1.getRecords());
                    map.put("rows",data1.getRows());
                    map.put("status",data1.getStatus());
                    map.put("total",data1.getTotal());
                    map.put("xm",stringBuilderXm.toString());
                    map.put("zjh",stringBuilderZjhm.toString());
                    return map ;
                }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Callers see a Map on success, null for a sheet that is too short, and a read
            // failure as an exception, not as an empty list.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Runs the same pairing as the paged query without paging, enriches every row, and streams the
     * result as an .xlsx attachment.
     */
    @Override
    public void export(HttpServletResponse response,String xm,String zjh) {
        String[] xms = xm.split(",");
        String[] zjhms = zjh.split(",");
        List list = new ArrayList<>();
        for (int i=0;i<xms.length;i++){
            Map map1 = new HashMap<>();
            map1.put("xm",xms[i]);
            map1.put("zjhm",zjhms[i]);
            list.add(map1);
        }
        // The whole result list is fetched at once, so the export size grows with the number of
        // matching records.
        List<Map<String, Object>> list1 = grqyQsxxMapper.selectList(list);
        dealReturenData(list1,xms,zjhms);
        List<String> cellList = getCellList();
        try {
            // The sheet name also forms the start of the download file name.
            exportExcel(response, "权属查询信息列表", list1, cellList);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Column keys in display order; each key needs a label in getCellName, or exportExcel leaves
     * that column out.
     */
    private List<String> getCellList() {
        List<String> cellList = new ArrayList<>();
        //权利人基本信息
        cellList.add("qlrmc");//权利人名称
        cellList.add("zjh");//证件号
        //义务人
        cellList.add("ywrmc");//义务人名称
        cellList.add("ywrzjh");//义务人证件号
        //共有情况
        cellList.add("gyqk");//共有情况
        cellList.add("gyrxm");//共有人姓名


        //不动产信息
        //坐落
        cellList.add("zl");
        //产权证号
        cellList.add("fcqh");
        //不动产单元号
        cellList.add("bdcdyh");
        //建筑面积
        cellList.add("jzmj");
        //宗地宗海面积
        cellList.add("zdzhmj");
        //土地性质
        cellList.add("tdxz");
        //规划用途
        cellList.add("ghyt");
        //房屋面积
        cellList.add("fwmj");
        //产权性质
        cellList.add("cqxz");
        //使用期限
        cellList.add("syqx");


        //不动产信息 不动产登记

        //登记类型
        cellList.add("djlx");
        //登记时间
        cellList.add("djsj");
        //登记原因
        cellList.add("djyy");


        //附记
        cellList.add("fj");

        //抵押权人
        cellList.add("dyqr");
        //抵押金额
        cellList.add("dyje");
        //抵押期限
        cellList.add("dyqx");
        //不动产证明号
        cellList.add("bdczmh");
        //抵押方式
        cellList.add("dyfs");
        //查封机构
        cellList.add("cfjg");
        //查封文号
        cellList.add("cfwh");
        //查封期限
        cellList.add("cfqx");
        //查封送达时间
        cellList.add("cfsdsj");

        //预告信息
        cellList.add("ygxx");

        //限制状态
        cellList.add("xzzt");

        //权属状态
        cellList.add("qszt");

        //受理信息
        cellList.add("slbh");
        cellList.add("slr");
        cellList.add("dbsj");
        cellList.add("dbr");

        //交易价格
        cellList.add("jyjg");
        //交易时间
        cellList.add("jysj");
        // Keys are lowercase here; exportExcel uppercases them to read the row maps, so "ygxx"
        // reads the YGXX value that dealReturenData builds.
        return cellList ;
    }

    /**
     * Maps a column key to its header label; returns null for an unknown key, which tells
     * exportExcel to skip that column.
     */
    private static String getCellName(String name) {
        switch (name) {
            case "qlrmc":
                return "权利人";
            case "zjh":
                return "权利人证件号";
            case "ywrmc":
                return "义务人";
            case "ywrzjh":
                return "义务人证件号";
            case "gyqk":
                return "共有情况";
            case "gyrxm":
                return "共有人姓名";
            case "zl":
                return "坐落";
            case "fcqh":
                return "产权证号";
            case "bdcdyh":
                return "不动产单元号";
            case "jzmj":
                return "建筑面积";
            case "zdzhmj":
                return "宗地宗海面积";
            case "tdxz":
                return "土地性质";
            case "ghyt":
                return "规划用途";
            case "fwmj":
                return "房屋面积";
            case "cqxz":
                return "产权性质";
            case "syqx":
                return "使用期限";
            case "djlx":
                return "登记类型";
            case "djsj":
                return "登记时间";
            case "djyy":
                return "登记原因";
            case "fj":
                return "附记";
            case "dyqr":
                return "抵押权人";
            case "dyje":
                return "抵押金额";
            case "dyqx":
                return "抵押期限";
            case "bdczmh":
                return "不动产证明号";
            case "dyfs":
                return "抵押方式";
            case "cfjg":
                return "查封机构";
            case "cfwh":
                return "查封文号";
            case "cfqx":
                return "查封期限";
            case "cfsdsj":
                return "查封送达时间";
            case "ygxx":
                return "预告信息";
            case "xzzt":
                return "限制状态";
            case "qszt":
                return "权属状态";
            case "slbh":
                return "受理编号";
            case "slr":
                return "受理人";
            case "dbsj":
                return "登簿时间";
            case "dbr":
                return "登簿人";
            case "jyjg":
                return "交易价格";
            case "jysj":
                return "交易时间";
            default:
                return null;
        }
    }
    /**
     * 插入EXCEL数据:主要思路,就是根据传入的头信息确定单元格,然后插入
     * @param response
     * @param sheetName
     * @param list
     * @param cellList 传入的头信息
     * @throws IOException
     */
    private void exportExcel(HttpServletResponse response,String sheetName, List list,List<String> cellList) throws IOException{
        //创建工作簿
        XSSFWorkbook wb = new XSSFWorkbook();
        //生成表格
        XSSFSheet sheet = wb.createSheet(sheetName);
        // This is the sheet just created, since it is the only sheet in a new workbook.
        XSSFSheet sheet1 = wb.getSheetAt(0);
        XSSFRow row = null;
        //创建单元格样式
        CellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);
        // Counts header cells written so far and gives the next column index; skipped keys don't
        // advance it, so the columns stay contiguous.
        int cellRow = 0;
        List<String> cellNames = new ArrayList<>();
        for (String flag : cellList) {

            String cellName = getCellName(flag);
            //创建单元格
            if(cellRow == 0) {
                // Row 0 is the header, created while no header cell has yet been written.
                row = sheet1.createRow(0);
            }
            if(null != cellName) {
                // Only labelled keys are kept, uppercased, so data column j lines up with header
                // column j.
                cellNames.add(flag.toUpperCase());
                row.createCell(cellRow);
                //为单元格指定样式
                row.getCell(cellRow).setCellStyle(style);
                //设置单元格的值
                row.getCell(cellRow).setCellValue(cellName);
                cellRow ++;
            }
        }
        Map<String, String> map2 = null;
        CellRangeAddress cra = null;
        // One entry per column tracks the current run of equal values: its content, first row and
        // last row.
        List<PoiModel> poiModels = Lists.newArrayList();
        //设置单元格的值
        for (int i=0; i<list.size(); i++) {
            // Data row i goes to sheet row i + 1, below the header.
            row = sheet1.createRow(i + 1);
            map2 = (Map<String, String>) list.get(i);
            for (int j=0; j<cellNames.size(); j++) {
                row.createCell(j);
                row.getCell(j).setCellStyle(style);
                // A key missing from the row map becomes the formatted empty value, so blank cells
                // can also form merged runs.
                row.getCell(j).setCellValue(CommonUtil.formatEmptyValue(map2.get(cellNames.get(j))));
                // The first data row opens a run in every column, which fills poiModels so that
                // index j is always present later.
                if(i+1 == 1){
                    PoiModel poiModel = new PoiModel();
                    poiModel.setContent(row.getCell(j).toString());
                    poiModel.setFirstRow(i+1);
                    poiModel.setLastRow(i+1);
                    poiModel.setCellIndex(j);
                    poiModels.add(poiModel);
                }else{

                    // An equal value extends the column's run by one row.
                    if(poiModels.get(j).getContent().equals(row.getCell(j).toString())){
                        poiModels.get(j).setLastRow(poiModels.get(j).getLastRow()+1);
                        // Data rows run from 1 to list.size(), so a run reaching list.size() has
                        // reached the last row. With values A, A, A in three rows, row 3 brings
                        // the run to 1..3 and it is merged here, because no later row would close
                        // it.
                        if(poiModels.get(j).getLastRow() == list.size() && poiModels.get(j).getFirstRow().intValue() != poiModels.get(j).getLastRow().intValue() ){
                            cra = new CellRangeAddress(poiModels.get(j).getFirstRow(), poiModels.get(j).getLastRow(),poiModels.get(j).getCellIndex(), poiModels.get(j).getCellIndex());
                            sheet1.addMergedRegion(cra);
                        }
                    }else{
                        //判断 这个单元格是否需要合并 如果需要，则合并
                        if(poiModels.get(j).getFirstRow().intValue() != poiModels.get(j).getLastRow().intValue()){
                            // A different value ends the run; rows 1..2 holding A followed by B in
                            // row 3 merge rows 1 to 2, while a one-row run is left unmerged.
                            cra = new CellRangeAddress(poiModels.get(j).getFirstRow(), poiModels.get(j).getLastRow(),poiModels.get(j).getCellIndex(), poiModels.get(j).getCellIndex());
                            sheet1.addMergedRegion(cra);
                        }
                        // The differing value opens a new run at the current row.
                        poiModels.get(j).setFirstRow(i+1);
                        poiModels.get(j).setLastRow(i+1);
                        poiModels.get(j).setContent(row.getCell(j).toString());
                    }
                }
            }
        }
        Date now = new Date();
        // The sheet name's bytes in the platform charset are reread as ISO-8859-1 so the header
        // carries them byte for byte. The date and epoch milliseconds are then appended. This
        // String constructor is also where the declared IOException can come from.
        String timeStr = new String(sheetName.getBytes(), "iso-8859-1")+"_"+DateUtil.getDateFormat(now,"yyyy-MM-dd")+"_"+now.getTime();
        try {
            // The header is set before the body is written.
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr+ ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while writing the response is rethrown as AppException with code 2001.
            throw new AppException(e, 2001, new Object[0]);
        }
    }

    /**
     * Rewrites each row in place: it picks the owner matching the searched pairs, collects
     * co-owners, translates QSZT, builds YGXX and XZZT, and adds acceptance fields from a second
     * lookup.
     */
    private void dealReturenData(List<Map<String, Object>> rows,String [] xms, String[] zjhms) {
        for (Map<String, Object> tmp : rows) {
            // QLRMC and ZJH hold parallel comma-joined lists, with owner j's name at index j in
            // one list and id at index j in the other.
            String[] qlrmcs = CommonUtil.formatEmptyValue(tmp.get("QLRMC")).split(",");
            String[] zjhs = CommonUtil.formatEmptyValue(tmp.get("ZJH")).split(",");
            //姓名和证件号都匹配的作为权利人，其余权利人追加到共有人姓名
            int matched = -1;
            // One flag per owner, set when a searched pair differs from that owner in both name
            // and id.
            boolean[] differs = new boolean[qlrmcs.length];
            for (int i=0;i < xms.length;i++){
                for(int j=0;j < qlrmcs.length ; j++){
                    // The last owner whose name and id both match a searched pair becomes the single
                    // QLRMC/ZJH. Every other owner whose name and id both differ from some searched
                    // pair is listed once in GYRXM, comma-separated. An owner that only partly
                    // matches every searched pair is added nowhere.
                    if (StringUtils.equals(xms[i], qlrmcs[j])) {
                        if (StringUtils.equals(zjhms[i], zjhs[j])) {
                            matched = j;
                        }
                    }else{
                        if (!StringUtils.equals(zjhms[i],zjhs[j])){
                            differs[j] = true;
                        }

                    }


                }
            }
            // Example: searching (a,1) against QLRMC "a,b" and ZJH "1,2" sets matched to 0 and
            // flags b, so QLRMC becomes "a", ZJH "1", and b goes to GYRXM.
            List<String> gyrs = new ArrayList<>();
            for (int j=0;j < qlrmcs.length ; j++){
                if (differs[j] && j != matched) {
                    gyrs.add(qlrmcs[j]);
                }
            }
            // Without a match, QLRMC and ZJH keep their full comma-joined values.
            if (matched >= 0) {
                tmp.put("QLRMC", qlrmcs[matched]);
                tmp.put("ZJH", zjhs[matched]);
            }
            if (!gyrs.isEmpty()) {
                String gyrxm = StringUtils.join(gyrs, ",");
                // New co-owners are appended after any existing GYRXM value rather than replacing
                // it.
                tmp.put("GYRXM", tmp.containsKey("GYRXM") ? tmp.get("GYRXM") + "," + gyrxm : gyrxm);
            }
            // Codes "1" and "2" become display words; any other value stays as it is.
            if("1".equals(tmp.get("QSZT"))){
                tmp.put("QSZT","现势");
            }else if("2".equals(tmp.get("QSZT"))){
                tmp.put("QSZT","历史");
            }
            // Preannouncement number, holder and registration time are joined with single spaces
            // into the exported YGXX column.
            tmp.put("YGXX", CommonUtil.formatEmptyValue(tmp.get("YGZMH"))+" "+CommonUtil.formatEmptyValue(tmp.get("YGR"))+" "+CommonUtil.formatEmptyValue(tmp.get("YGDJSJ")));
            // XZZT combines the DY and CF values, separated by a space.
            tmp.put("XZZT", CommonUtil.formatEmptyValue(tmp.get("DY"))+" "+CommonUtil.formatEmptyValue(tmp.get("CF")));
            // One extra query per row, keyed by FCQH and ZL, supplies the acceptance and
            // registration-book fields.
            Map<String, Object> map = grqyQsxxMapper.selectByBjInfBase(CommonUtil.formatEmptyValue(tmp.get("FCQH")), CommonUtil.formatEmptyValue(tmp.get("ZL")));

            if(null != map ){
                tmp.put("SLBH", map.get("SLBH"));
                tmp.put("SLR", map.get("SLR"));
                tmp.put("DBSJ", map.get("DBSJ"));
                tmp.put("DBR", map.get("DBR"));
            }else{
                // With no acceptance record, the four fields become empty strings, so the export
                // shows blank cells.
                tmp.put("SLBH", "");
                tmp.put("SLR", "");
                tmp.put("DBSJ", "");
                tmp.put("DBR", "");
            }
        }

    }
}
