/*
 * Imports quarterly statistics from an uploaded three-sheet xlsx workbook into the database, and
 * exports stored figures into a template workbook streamed over HTTP. resolveExcel reads each
 * sheet through readExcel and resolveRow, which resolve merged cells and drop blank, subtotal and
 * total rows. It then checks the division names against the user's regions and saves the rows
 * through saveOrUpdateExcelData inside one transaction. exportExcel loads the template and fills
 * sheets 0, 1 and 2 in order, matching each template row's first two columns against queried
 * records and per-area count maps. On both paths the sheet index decides which entity and mapper
 * call apply.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.TjBdcdydjsjhz;
import cn.syvatec.realestate.supervise.entity.TjGyczzzyddyjd;
import cn.syvatec.realestate.supervise.entity.TjZfrzptcbtddyjd;
import cn.syvatec.realestate.supervise.platform.dao.JgDytzMapper;
import cn.syvatec.realestate.supervise.platform.service.JgDytzService;
import cn.syvatec.realestate.supervise.platform.utils.CellFormat;
import cn.syvatec.realestate.supervise.platform.utils.Constants;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 不动产抵押统计信息数据接口实现类
 * */
@Service
public class JgDytzServiceImpl implements JgDytzService {

    /**
     * Receives the stack trace of any exception caught while importing a workbook or reading the
     * template.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JgDytzServiceImpl.class);

    /**
     * Saves each row parsed from an upload, and supplies the records and per-area count maps that
     * the export and the grouped table view read.
     */
    @Autowired
    private JgDytzMapper jgDytzMapper;

    /**
     * Used only in the multi-region permission check, to look up a city-level division name from a
     * code built from the first region's code.
     */
    @Autowired
    private MonitorServiceImpl monitorService;

    /**
     * 解析导入的excel并保存数据
     * @param filePath 解析的路径
     * @param tbr 填报人
     * @param regionList 当前用户的管理区域
     * @return {code:成功与否,msg:错误抛出的信息}
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Map<String, String> resolveExcel(String filePath, String tbr, List<Map<String, Object>> regionList) {
        // Walks the sheets in index order. Each sheet is parsed, checked against the user's
        // regions and saved before the next one is read, so a failure on a later sheet must roll
        // back rows already written for earlier sheets. The map ends with code success, or with
        // code fail plus a msg. An empty sheet does not stop the loop, but it changes the final
        // result to fail.
        Map<String, String> resultMap = new HashMap<>(5);
        // Both the stream and the workbook are closed by try-with-resources. A missing file or a
        // file that is not xlsx throws here and lands in the catch below.
        try (InputStream is = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(is)) {
            int sheetNum = wb.getNumberOfSheets();
            // Cleared when any sheet yields no entries, and read only after every sheet has been
            // processed.
            boolean falg = true;
            for (int i = 0; i < sheetNum; i++) {
                XSSFSheet sheet = wb.getSheetAt(i);
                // mark is false, so rows whose values from column index 2 on are all blank are
                // dropped, along with subtotal and total rows.
                List<List<String>> data = readExcel(sheet, false);
                if (CollectionUtils.isEmpty(data)) {
                    falg = false;
                    continue;
                }
                // The template check applies to sheet 0 only: its header entry must hold at least
                // one value, and the first value must be the expected title. Nothing has been
                // saved when these checks fail, so they return without marking the transaction.
                if (i == 0 && CollectionUtils.isEmpty(data.get(0))) {
                    resultMap.put("code", "fail");
                    resultMap.put("msg", Constants.DYTZ_MODAL_EXCETION);
                    return resultMap;
                }
                if (i == 0 && !Constants.DYTZ_TITLE.equals(data.get(0).get(0))) {
                    resultMap.put("code", "fail");
                    resultMap.put("msg", Constants.DYTZ_MODAL_EXCETION);
                    return resultMap;
                }
                // Column 0 is read as the second-level division name and column 1 as the
                // first-level name; the permission check below compares them with the user's
                // regions.
                List<String> yjxzqList = new ArrayList<>();
                List<String> ejxzqList = new ArrayList<>();

                for (int j = 0; j < data.size(); j++) {
                    // On sheet 0 the header entry at index 0 is skipped, and empty entries are
                    // skipped on every sheet. A kept row with fewer than two values throws on
                    // get(1), which the catch turns into a fail result with rollback.
                    if (i == 0 && j == 0 || CollectionUtils.isEmpty(data.get(j))){
                        continue;
                    }
                    // Second-level and first-level names are both de-duplicated, so each list
                    // holds one element per distinct name.
                    if (!ejxzqList.contains(data.get(j).get(0))) {
                        ejxzqList.add(data.get(j).get(0));
                    }
                    if (!yjxzqList.contains(data.get(j).get(1))) {
                        yjxzqList.add(data.get(j).get(1));
                    }
                }

                // Checks run only when some name was collected. A single 市级 region requires column
                // 0 to hold exactly that city's name. A single region of any level other than 市级
                // or 县级 passes without a check. Several regions are checked against the city
                // derived from the first region.
                if (CollectionUtils.isNotEmpty(yjxzqList) || CollectionUtils.isNotEmpty(ejxzqList)) {
                    String ejxzq = "";
                    String qhjb = "";
                    if (regionList.size() == 1) {
                        // level and qhmc are read with toString, so a region map that lacks either
                        // key throws and ends in the catch.
                        qhjb = regionList.get(0).get("level").toString();
                        if ("市级".equals(qhjb)) {
                            ejxzq = regionList.get(0).get("qhmc").toString();
                            if (!(ejxzqList.size() == 1 && ejxzq.equals(ejxzqList.get(0)))) {
                                // The method returns normally here, so the transactional proxy
                                // would commit; setRollbackOnly undoes rows already saved for
                                // earlier sheets in this call.
                                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                                resultMap.put("code", "fail");
                                resultMap.put("msg", Constants.DYTZ_NO_AUTHORITY);
                                return resultMap;
                            }
                        } else if ("县级".equals(qhjb)) {
                            String yjxzq = regionList.get(0).get("qhmc").toString();
                            // A county-level user passes only when every data row names the
                            // county in column 1.
                            if (!(yjxzqList.size() == 1 && yjxzq.equals(yjxzqList.get(0)))) {
                                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                                resultMap.put("code", "fail");
                                resultMap.put("msg", Constants.DYTZ_NO_AUTHORITY);
                                return resultMap;
                            }
                        }
                    }else {//多个区划时按第一个区划所属的市级区划校验
                        Map<String, String> param = new HashMap<>(3);
                        // The city code is the first four characters of the first region's qhdm
                        // followed by 00; for example, 123456 becomes 123400. A qhdm shorter than
                        // four characters throws.
                        String xzq = regionList.get(0).get("qhdm").toString();
                        param.put("qhdm", xzq.substring(0, 4) + "00");
                        Map<String, String> resultMap1 = monitorService.getXzq(param);
                        // If the lookup has no QHMC entry, ejxzq is null and the equals call below
                        // throws NullPointerException, which the catch handles.
                        ejxzq = resultMap1.get("QHMC");
                        if (!(ejxzqList.size() == 1 && ejxzq.equals(ejxzqList.get(0)))) {
                            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                            resultMap.put("code", "fail");
                            resultMap.put("msg", Constants.DYTZ_NO_AUTHORITY);
                            return resultMap;
                        }else if (!(yjxzqList.size() <= 1 && "市本级".equals(yjxzqList.get(0)))) {
                            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                            resultMap.put("code", "fail");
                            resultMap.put("msg", Constants.DYTZ_NO_AUTHORITY);
                            return resultMap;
                        }

                    }
                }
                // Each sheet is saved right after its own check passes, and the success code is
                // rewritten after every sheet.
                saveOrUpdateExcelData(data, i, tbr, regionList);
                resultMap.put("code", "success");
            }
            // Any empty sheet replaces the success code with fail and the empty-template message.
            if (falg) {
                return resultMap;
            } else {
                resultMap.put("code", "fail");
                resultMap.put("msg", Constants.DYTZ_MODAL_EMPTY);
                return resultMap;
            }
        } catch (Exception e) {
            // The exception is caught here, so Spring's rollbackFor never sees it, and the
            // rollback has to be requested explicitly. The exception message becomes msg.
            resultMap.put("code", "fail");
            resultMap.put("msg", e.getMessage());
            LOGGER.error(e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        }
        return resultMap;
    }

    /**
     * 读取excel数据
     *
     * @param sheet 工作表
     * @param mark 是否取整行
     * @return 解析后的结果 list<list<String>> 便于保存，一级list为一行数据，二级list为每行的数据
     */
    public List<List<String>> readExcel(XSSFSheet sheet, boolean mark) {
        // Returns an empty list when the last row index is 0. Otherwise the first entry is the
        // parsed row 0, kept even when it is empty, and the rest come from rows 5 onward, so rows
        // 1 to 4 are never read. Absent rows and rows that resolveRow empties are left out, so
        // entry indexes do not match sheet row numbers.
        List<List<String>> result = new ArrayList<>();
        // 获取模板sheet的行
        int rowHeight = sheet.getLastRowNum();
        if (rowHeight == 0) {
            return result;
        }
        //获取表头
        result.add(resolveRow(sheet.getRow(0),0,sheet,mark));
        //获取数据
        for (int k = 5; k <= rowHeight; k++) {
            XSSFRow row = sheet.getRow(k);
            if (null != row) {
                List<String> rowData = resolveRow(row,k,sheet,mark);
                if (CollectionUtils.isNotEmpty(rowData)) {
                    result.add(rowData);
                }
            }
        }
        return result;
    }

    /**
     * 获得合并单元格的值
     */
    public String getMergedRegionValue(XSSFSheet sheet, int row, int column) {
        // Scans merged regions in sheet order and returns the formatted value of the top-left cell
        // of the first region that contains the cell, with inclusive bounds. For a region spanning
        // rows 5 to 8 in column 0, row 7 column 0 returns the value of row 5. Returns null when no
        // region contains the cell, and the cost grows with the number of regions.
        int sheetMergeCount = sheet.getNumMergedRegions();

        for (int i = 0; i < sheetMergeCount; i++) {
            CellRangeAddress ca = sheet.getMergedRegion(i);
            int firstColumn = ca.getFirstColumn();
            int lastColumn = ca.getLastColumn();
            int firstRow = ca.getFirstRow();
            int lastRow = ca.getLastRow();

            if (row >= firstRow && row <= lastRow) {

                if (column >= firstColumn && column <= lastColumn) {
                    XSSFRow fRow = sheet.getRow(firstRow);
                    // The top-left cell is read because in a merged area only that cell carries
                    // the value.
                    XSSFCell fCell = fRow.getCell(firstColumn);
                    return CellFormat.getCellFormatValue(fCell);
                }
            }
        }
        return null;
    }

    /**
     * 判断单元格是否位于合并区域内
     */
    private static boolean isMergedRegion(XSSFSheet sheet, int row, int column) {
        // Uses the same inclusive scan as getMergedRegionValue but only reports whether some
        // region covers the cell; callers use it to choose between a merged read and a plain read.
        int sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            CellRangeAddress range = sheet.getMergedRegion(i);
            int firstColumn = range.getFirstColumn();
            int lastColumn = range.getLastColumn();
            int firstRow = range.getFirstRow();
            int lastRow = range.getLastRow();
            if (row >= firstRow && row <= lastRow) {
                if (column >= firstColumn && column <= lastColumn) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 对excel的一行进行处理，如遇合并单元格则取合并区域的值；
     * 如遇“填表人”或表头标题则停止读取该行；
     * 如该行存在（小计，合计）字段，则不取数据；
     *
     * @param row      行
     * @param rowNum   行号
     * @param sheet    工作表
     * @param mark     是否取整行，cellValue存不存在标识
     * @return         List<String> 返回行中数据
     */
    public List<String> resolveRow(XSSFRow row,int rowNum,XSSFSheet sheet,boolean mark){
        // Builds one string per cell up to the row's last cell, using the region value for merged
        // cells. The row comes back empty unless something marks it as data: mark set, a non-blank
        // value from column 2 on, a cell containing 填表人, or a merged cell holding the title. With
        // mark false, ["A", "B", "", ""] returns empty, while ["A", "B", "5"] keeps all three
        // values.
        List<String> dataList = new ArrayList<>();
        // getLastCellNum is one past the last cell index, and -1 for a row with no cells; in that
        // case the loop does not run and the row returns empty.
        int cellNum = row.getLastCellNum();
        // 为true时该行视为无有效数据，返回空的list
        boolean flag = true;

        //一行中数据格式化；并取出存入数据数组中
        for (int i = 0; i < cellNum; i++) {

            XSSFCell cell = row.getCell(i);
            String cellValue = CellFormat.getCellFormatValue(cell);
            // The 填表人 footer stops the row but keeps the values read before that cell. If that
            // cell is in column 0, the list stays empty and readExcel drops it.
            if (cellValue != null && cellValue.contains("填表人")) {
                flag = false;
                //含有该标识时停止读取，保留已取的数据
                break;
            } else {
                // && binds tighter than ||, so mark alone keeps the row; otherwise only a
                // non-blank value at column index 2 or later keeps it.
                if (mark || i > 1 && null != cellValue && !"".equals(cellValue)) {
                    //取整行，或第二列之后有值时保留该行
                    flag = false;
                }
            }

            // A subtotal or total label empties the row whatever the flag holds, so these rows are
            // never saved. The export computes them again from the count queries.
            if ("小计".equals(cellValue) || "合计".equals(cellValue)) {
                dataList.clear();
                break;
            }
            // rowNum is expected to equal row.getRowNum(), which is how readExcel calls this
            // method; the membership test uses rowNum and the value lookup uses the row's own
            // index.
            if (isMergedRegion(sheet,rowNum,i)){
                dataList.add(getMergedRegionValue(sheet,row.getRowNum(),i));
                // The title is matched on the raw cell value, which is non-blank only at the
                // top-left of its merged area. Reading stops there, so the header entry ends with
                // the title.
                if (Constants.DYTZ_TITLE.equals(cellValue)) {
                    flag = false;
                    break;
                }
            }else {
                dataList.add(cellValue);
            }
        }
        // Rows never marked as data are emptied, so readExcel can drop them.
        if (flag){
            dataList.clear();
        }
        return dataList;
    }

    /**
     * 保存数据；从sheetNum所对应的工作表中，
     * 取出插入数据库表；
     * @param excelData excel的数据
     * @param sheetNum  工作表索引
     * @param tbr       填报人
     */
    public void saveOrUpdateExcelData(List<List<String>> excelData, int sheetNum, String tbr, List<Map<String, Object>> regionList) {
        //获取时间，默认上一个季度
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so August reads as 7 and becomes 8.
        int month = c.get(Calendar.MONTH) + 1;
        // Rows are stamped with the quarter before the current one. February gives quarter 1,
        // which wraps to quarter 4 of the previous year; August gives quarter 3, which becomes
        // quarter 2 of the same year.
        int jd = getQuarterByMonth(month);
        if (jd == 1) {
            jd = 4;
            year = year - 1;
        } else {
            jd = jd - 1;
        }
        // The sheet index picks the entity and the mapper call, and indexes above 2 are ignored.
        // Each non-empty entry becomes one insert-or-update, with values copied by position. An
        // entry with fewer values than the columns read throws IndexOutOfBoundsException, which
        // resolveExcel catches and rolls back.
        switch (sheetNum) {
            case 0:
                if (CollectionUtils.isNotEmpty(excelData)) {
                    // Index 0 is the header entry from readExcel, so sheet 0 starts at 1. Each
                    // data entry needs at least 11 values, indexes 0 to 10.
                    for (int i = 1; i < excelData.size(); i++) {
                        List<String> rowList = excelData.get(i);
                        if (CollectionUtils.isNotEmpty(rowList)) {
                            TjBdcdydjsjhz tjBdcdydjsjhz = new TjBdcdydjsjhz();
                            tjBdcdydjsjhz.setTjn(String.valueOf(year));
                            tjBdcdydjsjhz.setTjjd(String.valueOf(jd));
                            tjBdcdydjsjhz.setEjxzq(rowList.get(0));
                            tjBdcdydjsjhz.setYjxzq(rowList.get(1));
                            tjBdcdydjsjhz.setJddyjs(rowList.get(2));
                            tjBdcdydjsjhz.setJddymj(rowList.get(3));
                            tjBdcdydjsjhz.setJddyje(rowList.get(4));
                            tjBdcdydjsjhz.setZjjzwdyjs(rowList.get(5));
                            tjBdcdydjsjhz.setZjjzwdymj(rowList.get(6));
                            tjBdcdydjsjhz.setZjjzwdyje(rowList.get(7));
                            tjBdcdydjsjhz.setYjgdyjs(rowList.get(8));
                            tjBdcdydjsjhz.setYjgdymj(rowList.get(9));
                            tjBdcdydjsjhz.setYjgdyje(rowList.get(10));
                            tjBdcdydjsjhz.setTbr(tbr);
                            tjBdcdydjsjhz.setTbsj(new Date());
                            jgDytzMapper.saveOrUpdateDyhz(tjBdcdydjsjhz);
                        }
                    }
                }
                break;
            case 1:
                if (CollectionUtils.isNotEmpty(excelData)) {
                    // Sheet 1 rows are read through index 12, the remark column, so each needs 13
                    // values.
                    for (int i = 0; i < excelData.size(); i++) {
                        List<String> rowList = excelData.get(i);
                        if (CollectionUtils.isNotEmpty(rowList)) {
                            TjZfrzptcbtddyjd tjZfrzptcbtddyjd = new TjZfrzptcbtddyjd();
                            tjZfrzptcbtddyjd.setTjn(String.valueOf(year));
                            tjZfrzptcbtddyjd.setTjjd(String.valueOf(jd));
                            tjZfrzptcbtddyjd.setEjxzq(rowList.get(0));
                            tjZfrzptcbtddyjd.setYjxzq(rowList.get(1));
                            tjZfrzptcbtddyjd.setZfrzptmc(rowList.get(2));
                            tjZfrzptcbtddyjd.setRzptjs(rowList.get(3));
                            tjZfrzptcbtddyjd.setRzpttddymj(rowList.get(4));
                            tjZfrzptcbtddyjd.setZjjzwgjwdymj(rowList.get(5));
                            tjZfrzptcbtddyjd.setYjgjzwgjwdymj(rowList.get(6));
                            tjZfrzptcbtddyjd.setRzptdyjr(rowList.get(7));
                            tjZfrzptcbtddyjd.setCbjgmc(rowList.get(8));
                            tjZfrzptcbtddyjd.setCbjgjs(rowList.get(9));
                            tjZfrzptcbtddyjd.setCbjgtddymj(rowList.get(10));
                            tjZfrzptcbtddyjd.setCbjgtdyjr(rowList.get(11));
                            tjZfrzptcbtddyjd.setBz(rowList.get(12));
                            tjZfrzptcbtddyjd.setTbr(tbr);
                            tjZfrzptcbtddyjd.setTbsj(new Date());
                            jgDytzMapper.saveOrUpdateZfcbdy(tjZfrzptcbtddyjd);
                        }
                    }
                }
                break;
            case 2:
                if (CollectionUtils.isNotEmpty(excelData)) {
                    // Sheet 2 rows are read through index 10, so each needs 11 values.
                    for (int i = 0; i < excelData.size(); i++) {
                        List<String> rowList = excelData.get(i);
                        if (CollectionUtils.isNotEmpty(rowList)) {
                            TjGyczzzyddyjd tjGyczzzyddyjd = new TjGyczzzyddyjd();
                            tjGyczzzyddyjd.setTjn(String.valueOf(year));
                            tjGyczzzyddyjd.setTjjd(String.valueOf(jd));
                            tjGyczzzyddyjd.setEjxzq(rowList.get(0));
                            tjGyczzzyddyjd.setYjxzq(rowList.get(1));
                            tjGyczzzyddyjd.setGyjs(rowList.get(2));
                            tjGyczzzyddyjd.setGytddymj(rowList.get(3));
                            tjGyczzzyddyjd.setGyzjjzwgjwdymj(rowList.get(4));
                            tjGyczzzyddyjd.setGyyjgjzwgjwdymj(rowList.get(5));
                            tjGyczzzyddyjd.setGydyjr(rowList.get(6));
                            tjGyczzzyddyjd.setZzjs(rowList.get(7));
                            tjGyczzzyddyjd.setZzzjjzwgjwdymj(rowList.get(8));
                            tjGyczzzyddyjd.setZzyjgjzwgjwdymj(rowList.get(9));
                            tjGyczzzyddyjd.setZzdyjr(rowList.get(10));
                            tjGyczzzyddyjd.setTbr(tbr);
                            tjGyczzzyddyjd.setTbsj(new Date());
                            jgDytzMapper.saveOrUpdateDyyd(tjGyczzzyddyjd);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a 1-based month to its quarter: 1 to 3 give 1, 4 to 6 give 2, 7 to 9 give 3, and 10 to
     * 12 give 4. A month outside 1 to 12 keeps the initial 1.
     */
    int  getQuarterByMonth(int month) {
        int quarter = 1;
        if (1 <= month && month <= 3) {
            quarter = 1;
        }
        if (4 <= month && month <= 6) {
            quarter = 2;
        }
        if (7 <= month && month <= 9) {
            quarter = 3;
        }
        if (10 <= month && month <= 12) {
            quarter = 4;
        }
        return quarter;
    }


    /**
     * 插入不动产抵押登记统计(总数)数据；
     * @param tjBdcdydjsjhz 实体类
     */
    @Override
    public void saveOrUpdateDyhz(TjBdcdydjsjhz tjBdcdydjsjhz){
        // Makes the same mapper call that saveOrUpdateExcelData uses for sheet 0 rows.
        jgDytzMapper.saveOrUpdateDyhz(tjBdcdydjsjhz);
    }


    /**
     * 保存第二个工作表对应的抵押登记数据；
     * @param tjZfrzptcbtddyjd 实体类
     */
    @Override
    public void saveOrUpdateZfcbdy(TjZfrzptcbtddyjd tjZfrzptcbtddyjd){
        // Makes the same mapper call that saveOrUpdateExcelData uses for sheet 1 rows.
        jgDytzMapper.saveOrUpdateZfcbdy(tjZfrzptcbtddyjd);
    }


    /**
     * 插入国有储备中心征收土地和已出让国有建设用地抵押登记数据；
     * @param tjGyczzzyddyjd 实体类
     */
    @Override
    public void saveOrUpdateDyyd(TjGyczzzyddyjd tjGyczzzyddyjd){
        // Makes the same mapper call that saveOrUpdateExcelData uses for sheet 2 rows.
        jgDytzMapper.saveOrUpdateDyyd(tjGyczzzyddyjd);
    }

    /**
     * 实现数据的导出；
     * @param response
     * @param map
     * @throws IOException
     */
    @Override
    public void exportExcel(HttpServletResponse response, Map<String, Object> map) throws IOException {
        // The template path is the egov.conf property plus /platform/model_dyjb.xlsx, with
        // everything up to and including the first '/' removed. For a property value of a/b, the
        // path becomes b/platform/model_dyjb.xlsx. getExcelRegion derives the same path.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_dyjb.xlsx";
        filePath = filePath.substring(filePath.indexOf('/') + 1);
        XSSFWorkbook wb;
        // Only the input stream is scoped here. The workbook stays open through the fills and is
        // closed in the outer finally, which also runs when a fill or the write throws.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            wb = new XSSFWorkbook(fis);
        }
        // The three fills run in sheet order on the same workbook, each querying with the same
        // map. Rows inserted into sheet 1 do not affect sheets 0 and 2.
        try {
            /**不动产登记数据统计总数*/
            wb = exportDyhzSheet(wb, map);

            /**第二个工作表的抵押登记数据*/
            wb = exportZfcbdySheet(wb, map);

            /**国有储备中心征收土地和已出让国有建设用地抵押登记数据*/
            wb = exportDyydSheet(wb, map);


            //导出Excel对象
            Date now = new Date();
            // The title is encoded with the platform default charset and the bytes are reread as
            // ISO-8859-1, so each byte becomes one header character. The suffix is the current
            // time in yyyyMMddHHmmss form.
            String timeStr = new String("不动产抵押登记数据统计季报".getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            // The response stream is closed after writing even when write throws; the workbook is
            // closed afterwards by the outer finally.
            OutputStream outputStream = response.getOutputStream();
            try {
                wb.write(outputStream);
            } finally {
                outputStream.close();
            }
        } finally {
            wb.close();
        }

    }

    /**
     * 导出workbook的第一个sheet页的数据；
     * @param wb
     * @param map
     * @return
     */
    XSSFWorkbook exportDyhzSheet(XSSFWorkbook wb, Map<String, Object> map) {
        //不动产登记数据统计总数
        List<TjBdcdydjsjhz> queryData = jgDytzMapper.getDyhzDataByPage(map);

        //借助工作表，将数据填入表格中；
        XSSFSheet dyhzSheet = wb.getSheetAt(0);
        //行数
        int rowNum = dyhzSheet.getLastRowNum();
        // Fills template sheet 0 in place. Each row's columns 0 and 1 are read through merged
        // regions and matched against the records. A matching row gets the record's nine values in
        // columns 2 to 10, and record scanning then stops, so only the first record per pair is
        // written. Rows 0 to lastRowNum-1 are visited, and nothing is written when the query
        // returns no records.
        String cell0;
        String cell1;
        //获取数据中的一二级行政区和小计对应的数据
        List<Map<String, Object>> dyhzCount = countDyhz(map);

        // Every visited index needs a row object, because getRow returns null for rows absent from
        // the file and the row's cells are read without a check.
        for (int i = 0; i < rowNum; i++) {
            //获取第i行
            XSSFRow row = dyhzSheet.getRow(i);
            // cell0 and cell1 depend only on the row, so every record sees the same pair of names.
            for (TjBdcdydjsjhz tjBdcdydjsjhz : queryData) {
                if (isMergedRegion(dyhzSheet, i, 0)) {
                    cell0 =    getMergedRegionValue(dyhzSheet, row.getRowNum(), 0);
                } else {
                    cell0 = CellFormat.getCellFormatValue(row.getCell(0));
                }
                if (isMergedRegion(dyhzSheet, i, 1)) {
                    cell1 =    getMergedRegionValue(dyhzSheet, row.getRowNum(), 1);
                } else {
                    cell1 = CellFormat.getCellFormatValue(row.getCell(1));
                }
                // The data cells must already exist in the template, since getCell returns null
                // for missing cells and values are written straight into them.
                if (null != cell0 && null != cell1 &&
                        cell0.equals(tjBdcdydjsjhz.getEjxzq()) && cell1.equals(tjBdcdydjsjhz.getYjxzq())) {
                    //对获取的行赋值
                    // 	抵押借款
                    row.getCell(2).setCellValue(tjBdcdydjsjhz.getJddyjs());
                    row.getCell(3).setCellValue(tjBdcdydjsjhz.getJddymj());
                    row.getCell(4).setCellValue(tjBdcdydjsjhz.getJddyje());
                    //最高额抵押借款
                    row.getCell(5).setCellValue(tjBdcdydjsjhz.getZjjzwdyjs());
                    row.getCell(6).setCellValue(tjBdcdydjsjhz.getZjjzwdymj());
                    row.getCell(7).setCellValue(tjBdcdydjsjhz.getZjjzwdyje());
                    //已建未建
                    row.getCell(8).setCellValue(tjBdcdydjsjhz.getYjgdyjs());
                    row.getCell(9).setCellValue(tjBdcdydjsjhz.getYjgdymj());
                    row.getCell(10).setCellValue(tjBdcdydjsjhz.getYjgdyje());
                    break;
                } else if (null != cell0 && null != cell1 && cell0.equals(tjBdcdydjsjhz.getEjxzq()) && "小计".equals(cell1)) {
                    for (Map<String, Object> temp : dyhzCount) {
                        if (cell0.equals(temp.get("EJXZQ"))) {
                            row.getCell(2).setCellValue(temp.get("JDDYJS").toString());
                            row.getCell(3).setCellValue(temp.get("JDDYMJ").toString());
                            row.getCell(4).setCellValue(temp.get("JDDYJE").toString());
                            row.getCell(5).setCellValue(temp.get("ZJJZWDYJS").toString());
                            row.getCell(6).setCellValue(temp.get("ZJJZWDYMJ").toString());
                            row.getCell(7).setCellValue(temp.get("ZJJZWDYJE").toString());
                            row.getCell(8).setCellValue(temp.get("YJGDYJS").toString());
                            row.getCell(9).setCellValue(temp.get("YJGDYMJ").toString());
                            row.getCell(10).setCellValue(temp.get("YJGDYJE").toString());
                            break;
                        }
                    }
                }
                // A 合计 row sums every count map, parsed with Double.valueOf and written as
                // numbers; JDDYJS values of 3 and 5 in two maps give 8.0. The sum is computed
                // again for each record with the same result.
                if ("合计".equals(cell0)) {
                    Double jddyjs = 0D;
                    Double jddymj = 0D;
                    Double jddyje = 0D;
                    Double zjjzwdyjs = 0D;
                    Double zjjzwdymj = 0D;
                    Double zjjzwdyje = 0D;
                    Double yjgdyjs = 0D;
                    Double yjgdymj = 0D;
                    Double yjgdyje = 0D;
                    for (Map<String, Object> temp : dyhzCount) {
                        jddyjs += Double.valueOf(temp.get("JDDYJS").toString());
                        jddymj += Double.valueOf(temp.get("JDDYMJ").toString());
                        jddyje += Double.valueOf(temp.get("JDDYJE").toString());
                        zjjzwdyjs += Double.valueOf(temp.get("ZJJZWDYJS").toString());
                        zjjzwdymj += Double.valueOf(temp.get("ZJJZWDYMJ").toString());
                        zjjzwdyje += Double.valueOf(temp.get("ZJJZWDYJE").toString());
                        yjgdyjs += Double.valueOf(temp.get("YJGDYJS").toString());
                        yjgdymj += Double.valueOf(temp.get("YJGDYMJ").toString());
                        yjgdyje += Double.valueOf(temp.get("YJGDYJE").toString());
                    }
                    row.getCell(2).setCellValue(jddyjs);
                    row.getCell(3).setCellValue(jddymj);
                    row.getCell(4).setCellValue(jddyje);
                    row.getCell(5).setCellValue(zjjzwdyjs);
                    row.getCell(6).setCellValue(zjjzwdymj);
                    row.getCell(7).setCellValue(zjjzwdyje);
                    row.getCell(8).setCellValue(yjgdyjs);
                    row.getCell(9).setCellValue(yjgdymj);
                    row.getCell(10).setCellValue(yjgdyje);
                }
            }
        }
        return wb;
    }


    /**
     * 导出workbook的第二个sheet页的数据；
     * @param wb
     * @param map
     * @return
     */
    XSSFWorkbook exportZfcbdySheet(XSSFWorkbook wb, Map<String, Object> map) {
        //第二个sheet页对应的土地抵押登记数据
        List<TjZfrzptcbtddyjd> zfcbdyData = jgDytzMapper.getZfcbdyDataByPage(map);
        //获取数据中的一二级行政区和小计对应的数据
        List<Map<String, Object>> countZfcbdy = countZfcbdy(map);

        // Fills template sheet 1. Unlike sheets 0 and 2, one first-level pair may carry several
        // records, so merged cells in columns 0 and 1 are stretched over the rows inserted for
        // them. Subtotal and total rows are filled as on sheet 0, but the name columns 2 and 8 are
        // left untouched.
        XSSFSheet zfcbdySheet = wb.getSheetAt(1);
        //第二个sheet页的总行数
        int zfcbdyRowNum = zfcbdySheet.getLastRowNum();
        //数据去重
        List<String> tempList = new ArrayList<>();
        // tempList and yjxzqList collect the names as rows are matched. pairList holds each pair
        // of column 0 and column 1 values already filled.
        List<String> yjxzqList = new ArrayList<>();
        List<List<String>> pairList = new ArrayList<>();
        // zfcbdyRowNum is read again after each row insertion. Data rows begin at index 5, as
        // in readExcel.
        for (int i = 5; i < zfcbdyRowNum; i++) {
            //获取第i行
            XSSFRow row = zfcbdySheet.getRow(i);
            // Counts the rows inserted below this template row; it sizes the merged-region
            // extensions after the record loop.
            int count = 0;
            String cell0;
            String cell1;
            if (isMergedRegion(zfcbdySheet, i, 0)) {
                cell0 = getMergedRegionValue(zfcbdySheet, row.getRowNum(), 0);
            } else {
                cell0 = CellFormat.getCellFormatValue(row.getCell(0));
            }
            if (isMergedRegion(zfcbdySheet, i, 1)) {
                cell1 = getMergedRegionValue(zfcbdySheet, row.getRowNum(), 1);
            } else {
                cell1 = CellFormat.getCellFormatValue(row.getCell(1));
            }

            // Inserted rows carry an empty column 1 and lie under the stretched column-1 merge, so
            // they read back as an already filled pair and are skipped; this keeps records from
            // being matched a second time. Template rows with an empty column 1 are skipped as
            // well.
            if ("".equals(cell1) || pairList.contains(Arrays.asList(cell0, cell1))) {
                continue;
            }
            for (TjZfrzptcbtddyjd tjZfrzptcbtddyjd : zfcbdyData) {
                if (null != cell0 && null != cell1
                        && cell0.equals(tjZfrzptcbtddyjd.getEjxzq()) && cell1.equals(tjZfrzptcbtddyjd.getYjxzq())) {
                    // The flag is taken before the lists are updated. The first record for a
                    // first/second level pair therefore fills the template row, and every later
                    // record for the same pair gets a new inserted row. The two names are tracked
                    // together as a pair in pairList.
                    boolean flag = pairList.contains(Arrays.asList(cell0, cell1));
                    if (!flag) {
                        pairList.add(Arrays.asList(cell0, cell1));
                    }
                    if (!tempList.contains(tjZfrzptcbtddyjd.getEjxzq())) {
                        tempList.add(cell0);
                    }
                    if (!yjxzqList.contains(tjZfrzptcbtddyjd.getYjxzq())) {
                        yjxzqList.add(cell1);
                    }

                    // The first record writes into the template row's existing cells 2 to 11,
                    // leaving column 12 as the template had it, while inserted rows get every
                    // column including the remark.
                    if (flag) {
                        // createRow inserts at i + 1, directly under the template row, so each
                        // later record pushes earlier inserts down. Records A, B and C for a pair
                        // at row 7 end up as A in row 7, C in row 8 and B in row 9.
                        XSSFRow newRow = createRow(zfcbdySheet, i + 1);
                        zfcbdyRowNum = zfcbdySheet.getLastRowNum();
                        newRow.setRowStyle(row.getRowStyle());

                        // A new centered, thin-bordered, wrapping style is created for each
                        // inserted row and applied to its columns 1 to 12.
                        CellStyle style = wb.createCellStyle();
                        // 居中样式
                        style.setAlignment(HorizontalAlignment.CENTER);
                        style.setVerticalAlignment(VerticalAlignment.CENTER);
                        style.setBorderBottom(BorderStyle.THIN); //表示单细线
                        style.setBorderTop(BorderStyle.THIN);
                        style.setBorderLeft(BorderStyle.THIN);
                        style.setBorderRight(BorderStyle.THIN);
                        style.setWrapText(true);

                        createCell(newRow, tjZfrzptcbtddyjd, style);
                        ++count;

                        // Stretches a merged region covering column 1 by the rows inserted so far,
                        // but only one whose first row is this template row. The region is removed
                        // and added back with the new last row.
                        int sheetMergeCount = zfcbdySheet.getNumMergedRegions();
                        for (int k = 0; k < sheetMergeCount; k++) {
                            CellRangeAddress ca = zfcbdySheet.getMergedRegion(k);
                            int firstColumn = ca.getFirstColumn();
                            int lastColumn = ca.getLastColumn();
                            int firstRow = ca.getFirstRow();
                            int lastRow = ca.getLastRow();

                            if (row.getRowNum() == firstRow) {
                                if (1 >= firstColumn && 1 <= lastColumn) {
                                    zfcbdySheet.removeMergedRegion(k);
                                    ca.setLastRow(lastRow + count);
                                    zfcbdySheet.addMergedRegion(ca);
                                    break;
                                }
                            }
                        }
                    } else {
                        //入驻平台名称
                        row.getCell(2).setCellValue(tjZfrzptcbtddyjd.getZfrzptmc());
                        //入驻平台及数
                        row.getCell(3).setCellValue(tjZfrzptcbtddyjd.getRzptjs());
                        //入驻平台土地抵押面积
                        row.getCell(4).setCellValue(tjZfrzptcbtddyjd.getRzpttddymj());
                        //其中在建建筑物及构筑物土地抵押面积
                        row.getCell(5).setCellValue(tjZfrzptcbtddyjd.getZjjzwgjwdymj());
                        //其中约建构筑物土地抵押面积
                        row.getCell(6).setCellValue(tjZfrzptcbtddyjd.getYjgjzwgjwdymj());
                        //入驻平台土地抵押金额（万元）
                        row.getCell(7).setCellValue(tjZfrzptcbtddyjd.getRzptdyjr());
                        //出包机构名称
                        row.getCell(8).setCellValue(tjZfrzptcbtddyjd.getCbjgmc());
                        //出包机构及数
                        row.getCell(9).setCellValue(tjZfrzptcbtddyjd.getCbjgjs());
                        //出包机构土地抵押面积
                        row.getCell(10).setCellValue(tjZfrzptcbtddyjd.getCbjgtddymj());
                        //出包机构土地抵押金额（万元）
                        row.getCell(11).setCellValue(tjZfrzptcbtddyjd.getCbjgtdyjr());
                    }


                }
                // This is a separate if, so it runs for every record whether or not the row
                // matched. A 小计 row takes the first count map with the same EJXZQ.
                if (null != cell0 && null != cell1 && cell0.equals(tjZfrzptcbtddyjd.getEjxzq()) && "小计".equals(cell1)) {
                    for (Map<String, Object> temp : countZfcbdy) {
                        if (cell0.equals(temp.get("EJXZQ"))) {
                            row.getCell(3).setCellValue(temp.get("RZPTJS").toString());
                            row.getCell(4).setCellValue(temp.get("RZPTTDDYMJ").toString());
                            row.getCell(5).setCellValue(temp.get("ZJJZWGJWDYMJ").toString());
                            row.getCell(6).setCellValue(temp.get("YJGJZWGJWDYMJ").toString());
                            row.getCell(7).setCellValue(temp.get("RZPTDYJR").toString());
                            row.getCell(9).setCellValue(temp.get("CBJGJS").toString());
                            row.getCell(10).setCellValue(temp.get("CBJGTDDYMJ").toString());
                            row.getCell(11).setCellValue(temp.get("CBJGTDYJR").toString());
                            break;
                        }
                    }
                }
                // Sums over every count map as on sheet 0; columns 2 and 8 hold names and get no
                // total.
                if ("合计".equals(cell0)) {
                    Double rzptjs = 0D;
                    Double rzpttddymj = 0D;
                    Double zjjzwgjwdymj = 0D;
                    Double yjgjzwgjwdymj = 0D;
                    Double rzptdyjr = 0D;
                    Double cbjgjs = 0D;
                    Double cbjgtddymj = 0D;
                    Double cbjgtdyjr = 0D;

                    for (Map<String, Object> temp : countZfcbdy) {
                        rzptjs += Double.valueOf(temp.get("RZPTJS").toString());
                        rzpttddymj += Double.valueOf(temp.get("RZPTTDDYMJ").toString());
                        zjjzwgjwdymj += Double.valueOf(temp.get("ZJJZWGJWDYMJ").toString());
                        yjgjzwgjwdymj += Double.valueOf(temp.get("YJGJZWGJWDYMJ").toString());
                        rzptdyjr += Double.valueOf(temp.get("RZPTDYJR").toString());
                        cbjgjs += Double.valueOf(temp.get("CBJGJS").toString());
                        cbjgtddymj += Double.valueOf(temp.get("CBJGTDDYMJ").toString());
                        cbjgtdyjr += Double.valueOf(temp.get("CBJGTDYJR").toString());
                    }
                    row.getCell(3).setCellValue(rzptjs);
                    row.getCell(4).setCellValue(rzpttddymj);
                    row.getCell(5).setCellValue(zjjzwgjwdymj);
                    row.getCell(6).setCellValue(yjgjzwgjwdymj);
                    row.getCell(7).setCellValue(rzptdyjr);
                    row.getCell(9).setCellValue(cbjgjs);
                    row.getCell(10).setCellValue(cbjgtddymj);
                    row.getCell(11).setCellValue(cbjgtdyjr);
                }
            }


            // After all records, the merged region covering column 0 that starts on this row is
            // stretched by count, and a new column-1 merge is added from this row through the last
            // inserted row. With A, B and C at row 7, count is 2 and the column-1 merge spans rows
            // 7 to 9.
            if (count > 0) {
                int sheetMergeCount = zfcbdySheet.getNumMergedRegions();
                for (int k = 0; k < sheetMergeCount; k++) {
                    CellRangeAddress ca = zfcbdySheet.getMergedRegion(k);
                    int firstColumn = ca.getFirstColumn();
                    int lastColumn = ca.getLastColumn();
                    int firstRow = ca.getFirstRow();
                    int lastRow = ca.getLastRow();

                    if (row.getRowNum() == firstRow) {
                        if (0 >= firstColumn && 0 <= lastColumn) {
                            zfcbdySheet.removeMergedRegion(k);
                            ca.setLastRow(lastRow + count);
                            zfcbdySheet.addMergedRegion(ca);
                            break;
                        }
                    }
                }
                zfcbdySheet.addMergedRegion(new CellRangeAddress(row.getRowNum(), row.getRowNum() + count, 1, 1));

            }
        }
        return wb;
    }


    /**
     * 导出workbook的第三个sheet页的数据；
     * @param wb
     * @param map
     * @return
     */
    XSSFWorkbook exportDyydSheet(XSSFWorkbook wb, Map<String, Object> map) {
        //国有储备中心征收土地和已出让国有建设用地抵押登记数据
        List<TjGyczzzyddyjd> dyydData = jgDytzMapper.getDyydDataByPage(map);
        //获取数据中的一二级行政区和小计对应的数据
        List<Map<String, Object>> countDyyd = countDyyd(map);

        // Fills template sheet 2 the way sheet 0 is filled: columns 2 to 6 take the first group of
        // values and columns 7 to 10 the second, only the first record per pair is written, 小计
        // rows use countDyyd, and rows 0 to lastRowNum-1 are visited.
        XSSFSheet dyydSheet = wb.getSheetAt(2);
        //第三个sheet页总行数
        int dyydRowNum = dyydSheet.getLastRowNum();
        String cell0;
        String cell1;
        for (int i = 0; i < dyydRowNum; i++) {
            //获取第i行
            XSSFRow row = dyydSheet.getRow(i);
            for (TjGyczzzyddyjd tjGyczzzyddyjd : dyydData) {
                if (isMergedRegion(dyydSheet, i, 0)) {
                    cell0 =   getMergedRegionValue(dyydSheet, row.getRowNum(), 0);
                } else {
                    cell0 = CellFormat.getCellFormatValue(row.getCell(0));
                }
                if (isMergedRegion(dyydSheet, i, 1)) {
                    cell1 =  getMergedRegionValue(dyydSheet, row.getRowNum(), 1);
                } else {
                    cell1 = CellFormat.getCellFormatValue(row.getCell(1));
                }
                if (null != cell0 && null != cell1 &&
                        cell0.equals(tjGyczzzyddyjd.getEjxzq()) && cell1.equals(tjGyczzzyddyjd.getYjxzq())) {
                    //国有建设地抵押
                    row.getCell(2).setCellValue(tjGyczzzyddyjd.getGyjs());
                    row.getCell(3).setCellValue(tjGyczzzyddyjd.getGytddymj());
                    row.getCell(4).setCellValue(tjGyczzzyddyjd.getGyzjjzwgjwdymj());
                    row.getCell(5).setCellValue(tjGyczzzyddyjd.getGyyjgjzwgjwdymj());
                    row.getCell(6).setCellValue(tjGyczzzyddyjd.getGydyjr());

                    //征收土地抵押
                    row.getCell(7).setCellValue(tjGyczzzyddyjd.getZzjs());
                    row.getCell(8).setCellValue(tjGyczzzyddyjd.getZzzjjzwgjwdymj());
                    row.getCell(9).setCellValue(tjGyczzzyddyjd.getZzyjgjzwgjwdymj());
                    row.getCell(10).setCellValue(tjGyczzzyddyjd.getZzdyjr());
                    break;
                } else if (null != cell0 && null != cell1 && cell0.equals(tjGyczzzyddyjd.getEjxzq()) && "小计".equals(cell1)) {
                    for (Map<String, Object> temp : countDyyd) {
                        if (cell0.equals(temp.get("EJXZQ"))) {
                            row.getCell(2).setCellValue(temp.get("GYJS").toString());
                            row.getCell(3).setCellValue(temp.get("GYTDDYMJ").toString());
                            row.getCell(4).setCellValue(temp.get("GYZJJZWGJWDYMJ").toString());
                            row.getCell(5).setCellValue(temp.get("GYYJGJZWGJWDYMJ").toString());
                            row.getCell(6).setCellValue(temp.get("GYDYJR").toString());
                            row.getCell(7).setCellValue(temp.get("ZZJS").toString());
                            row.getCell(8).setCellValue(temp.get("ZZZJJZWGJWDYMJ").toString());
                            row.getCell(9).setCellValue(temp.get("ZZYJGJZWGJWDYMJ").toString());
                            row.getCell(10).setCellValue(temp.get("ZZDYJR").toString());
                            break;
                        }
                    }
                }
                // The total sums all count maps and writes the result as numbers; it is recomputed
                // for each record with the same result.
                if ("合计".equals(cell0)) {
                    Double gyjs = 0D;
                    Double gytddymj = 0D;
                    Double gyzjjzwgjwdymj = 0D;
                    Double gyyjgjzwgjwdymj = 0D;
                    Double gydyjr = 0D;
                    Double zzjs = 0D;
                    Double zzzjjzwgjwdymj = 0D;
                    Double zzyjgjzwgjwdymj = 0D;
                    Double zzdyjr = 0D;
                    for (Map<String, Object> temp : countDyyd) {
                        gyjs += Double.valueOf(temp.get("GYJS").toString());
                        gytddymj += Double.valueOf(temp.get("GYTDDYMJ").toString());
                        gyzjjzwgjwdymj += Double.valueOf(temp.get("GYZJJZWGJWDYMJ").toString());
                        gyyjgjzwgjwdymj += Double.valueOf(temp.get("GYYJGJZWGJWDYMJ").toString());
                        gydyjr += Double.valueOf(temp.get("GYDYJR").toString());
                        zzjs += Double.valueOf(temp.get("ZZJS").toString());
                        zzzjjzwgjwdymj += Double.valueOf(temp.get("ZZZJJZWGJWDYMJ").toString());
                        zzyjgjzwgjwdymj += Double.valueOf(temp.get("ZZYJGJZWGJWDYMJ").toString());
                        zzdyjr += Double.valueOf(temp.get("ZZDYJR").toString());
                    }
                    row.getCell(2).setCellValue(gyjs);
                    row.getCell(3).setCellValue(gytddymj);
                    row.getCell(4).setCellValue(gyzjjzwgjwdymj);
                    row.getCell(5).setCellValue(gyyjgjzwgjwdymj);
                    row.getCell(6).setCellValue(gydyjr);
                    row.getCell(7).setCellValue(zzjs);
                    row.getCell(8).setCellValue(zzzjjzwgjwdymj);
                    row.getCell(9).setCellValue(zzyjgjzwgjwdymj);
                    row.getCell(10).setCellValue(zzdyjr);
                }
            }
        }
        return wb;
    }



    /**
     * 合并单元格的行中数据填充
     * @param row
     * @param tjZfrzptcbtddyjd
     * @param style
     * @return
     */
    private static XSSFCell createCell(XSSFRow row, TjZfrzptcbtddyjd tjZfrzptcbtddyjd, CellStyle style) {
        // Creates all thirteen cells of an inserted row. Column 0 gets no value or style, and
        // column 1 gets an empty string, since both lie under merges that exportZfcbdySheet
        // stretches. The other columns copy the record's fields, and the column-0 cell is
        // returned.
        XSSFCell cell = row.createCell(0);
        //一级行政区列位于合并区域内，置空
        XSSFCell cell1 = row.createCell(1);
        cell1.setCellValue("");
        //入驻平台名称
        XSSFCell cell2 = row.createCell(2);
        cell2.setCellValue(tjZfrzptcbtddyjd.getZfrzptmc());

        //入驻平台及数
        XSSFCell cell3 = row.createCell(3);
        cell3.setCellValue(tjZfrzptcbtddyjd.getRzptjs());

        //入驻平台土地抵押面积
        XSSFCell cell4 = row.createCell(4);
        cell4.setCellValue(tjZfrzptcbtddyjd.getRzpttddymj());

        //其中在建建筑物
        XSSFCell cell5 = row.createCell(5);
        cell5.setCellValue(tjZfrzptcbtddyjd.getZjjzwgjwdymj());

        //其中约建构筑物
        XSSFCell cell6 = row.createCell(6);
        cell6.setCellValue(tjZfrzptcbtddyjd.getYjgjzwgjwdymj());

        //入驻平台土地抵押金额（万元）
        XSSFCell cell7 = row.createCell(7);
        cell7.setCellValue(tjZfrzptcbtddyjd.getRzptdyjr());

        //出包机构名称
        XSSFCell cell8 = row.createCell(8);
        cell8.setCellValue(tjZfrzptcbtddyjd.getCbjgmc());

        //出包机构及数
        XSSFCell cell9 = row.createCell(9);
        cell9.setCellValue(tjZfrzptcbtddyjd.getCbjgjs());

        //出包机构土地抵押面积
        XSSFCell cell10 = row.createCell(10);
        cell10.setCellValue(tjZfrzptcbtddyjd.getCbjgtddymj());

        //出包机构土地抵押金额（万元）
        XSSFCell cell11 = row.createCell(11);
        cell11.setCellValue(tjZfrzptcbtddyjd.getCbjgtdyjr());

        //备注
        XSSFCell cell12 = row.createCell(12);
        cell12.setCellValue(tjZfrzptcbtddyjd.getBz());
        // Columns 1 to 12 share the single style passed in; column 0 keeps the default.
        row.getCell(1).setCellStyle(style);
        row.getCell(2).setCellStyle(style);
        row.getCell(3).setCellStyle(style);
        row.getCell(4).setCellStyle(style);
        row.getCell(5).setCellStyle(style);
        row.getCell(6).setCellStyle(style);
        row.getCell(7).setCellStyle(style);
        row.getCell(8).setCellStyle(style);
        row.getCell(9).setCellStyle(style);
        row.getCell(10).setCellStyle(style);
        row.getCell(11).setCellStyle(style);
        row.getCell(12).setCellStyle(style);
        return cell;
    }

    /**
     * 在 rowIndex 位置处插入新行，行原有数据下移
     *
     * @param sheet    工作表
     * @param rowIndex 行
     * @return XSSFRow
     */
    private static XSSFRow createRow(XSSFSheet sheet, Integer rowIndex) {
        // When a row already exists at rowIndex, rows from rowIndex to the last are first shifted
        // down by one, so nothing is overwritten. With rows 5 to 20 present, inserting at 8 moves
        // rows 8 to 20 onto 9 to 21 and creates an empty row 8. When no row exists at the index,
        // nothing moves.
        if (sheet.getRow(rowIndex) != null) {
            int lastRowNo = sheet.getLastRowNum();
            // 将rowIndex~lastRowNo之间的行整体下移一行
            sheet.shiftRows(rowIndex, lastRowNo, 1);
        }
        // 创建新行
        return sheet.createRow(rowIndex);
    }


    /**
     * Each map carries EJXZQ and upper-case keys for the sheet-0 value columns. The export takes
     * the first map matching a 小计 row and sums all maps for 合计.
     */
    public List<Map<String,Object>> countDyhz(Map<String, Object> map){
        return jgDytzMapper.countDyhz(map);
    }

    /**
     * Maps are read with EJXZQ and the sheet-1 value keys, in the same way as countDyhz.
     */
    public List<Map<String,Object>> countZfcbdy(Map<String, Object> map){
        return  jgDytzMapper.countZfcbdy(map);
    }

    /**
     * Maps are read with EJXZQ and the sheet-2 value keys, in the same way as countDyhz.
     */
    public  List<Map<String,Object>> countDyyd(Map<String, Object> map){
        return  jgDytzMapper.countDyyd(map);
    }


    /**
     * 获取有二级行政区的地市，转化为目前展示table的结构；
     * @param map 参数
     * @param regionList 区划的列表
     * @return
     */
    public List<Map<String, Object>> getZfcbdyData(Map<String, Object> map, List<Map<String, String>> regionList){
        // Builds a two-level grouping for display. There is one entry per region whose FDM is
        // 320000, keyed by that region's EJXZQ. Each entry holds one item per region sharing that
        // EJXZQ, keyed YJXZQ by its QHMC, which holds the records with matching names. The shape
        // is [{EJXZQ, data: [{YJXZQ, data: [records]}]}].
        List<Map<String, Object>> resultData = new ArrayList<>();
        List<TjZfrzptcbtddyjd> queryData = jgDytzMapper.getZfcbdyDataByPage(map);
        List<String> ejxzqList = new ArrayList<>();
        // Group order follows regionList, and two qualifying regions with the same EJXZQ produce
        // two identical groups.
        for (Map<String, String> region : regionList) {
            if("320000".equals(region.get("FDM"))){
                ejxzqList.add(region.get("EJXZQ"));
            }
        }
        for (String ejxzq : ejxzqList) {
            Map<String, Object> dataMap = new HashMap<>(5);
            dataMap.put("EJXZQ",ejxzq);
            List<Map<String, Object>> zfrzptcbList = new ArrayList<>();
            for (Map<String, String> region : regionList) {
                Map<String, Object> tempMap = new HashMap<>(16);
                if(ejxzq.equals(region.get("EJXZQ"))){
                    tempMap.put("YJXZQ",region.get("QHMC"));
                    List<TjZfrzptcbtddyjd> list = new ArrayList<>();
                    // Records are matched by name rather than by code, so names in regionList must
                    // equal the names saved from uploaded sheets; a region without QHMC throws
                    // here.
                    for (TjZfrzptcbtddyjd tjZfrzptcbtddyjd : queryData) {
                        if(region.get("QHMC").equals(tjZfrzptcbtddyjd.getYjxzq())
                                &&region.get("EJXZQ").equals(tjZfrzptcbtddyjd.getEjxzq())){
                            list.add(tjZfrzptcbtddyjd);
                        }
                    }
                    tempMap.put("data",list);
                    zfrzptcbList.add(tempMap);
                }
            }
            dataMap.put("data",zfrzptcbList);
            resultData.add(dataMap);
        }
        return resultData;
    }

    /**
     * 读取模板第一个工作表的表头及区划行
     */
    @Override
    public List<List<String>> getExcelRegion() {
        // Reads the template's first sheet with mark true, so row 0 and every row from 5 on that
        // has cells are kept, blanks included; only subtotal and total rows are dropped. Any
        // failure, including a missing template, is logged, and the method returns an empty list
        // because data is replaced only after readExcel completes.
        String egovConf = AppConfig.getProperty("egov.conf");
        String filePath = egovConf + "/platform/model_dyjb.xlsx";
        filePath = filePath.substring(filePath.indexOf('/') + 1);
        List<List<String>> data = new ArrayList<>();
        try (InputStream is = new FileInputStream(filePath);
             XSSFWorkbook wb = new XSSFWorkbook(is)) {
            XSSFSheet sheet = wb.getSheetAt(0);
            data = readExcel(sheet, true);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        return data;
    }


}
