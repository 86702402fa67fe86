/*
 * Loads a spreadsheet of per-region count rows into the Tjbqazflsdjxx table, streams a template
 * workbook for download, and builds a report that adds live certificate counts to the stored rows
 * and derives totals and percentages. leadingData replaces the stored rows with rows parsed by
 * getWorkBook, SetMigrationata and getCellValue, which uses stringDateProcess for numeric cells.
 * queryAllData reads the stored rows, runs the three tjFdcq queries from bdcqlist, and lets
 * addFdcData add their counts to rows whose QHJB is "县级". It then fills derived columns for those
 * rows, sums them into the "市级" rows, and sums again into the "省级" rows. exportYmtj writes that
 * result into an .xls template and streams it to the response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.mapper.Example;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.MigrationTjMapper;
import cn.syvatec.realestate.supervise.platform.model.Tjbqazflsdjxx;
import cn.syvatec.realestate.supervise.platform.service.MigrationService;
import cn.syvatec.realestate.supervise.utils.OperationalLogUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class MigrationServiceImpl implements MigrationService {
    /**
     * Generic CRUD mapper, used here only for the Tjbqazflsdjxx rows that are replaced on each
     * import.
     */
    @Autowired
    EntityMapper entityMapper;

    /**
     * Statistics queries: the stored report rows, region-code lookup by name, child-row lists and
     * the tjFdcq certificate counts.
     */
    @Autowired
    MigrationTjMapper migrationTjMapper;

    /**
     * The three configuration values are read once, at class load, and passed in turn as
     * "bafdcqparam" to tjFdcq by bdcqlist.
     */
    private static final String ba_fdcq1 = AppConfig.getProperty("ydfpbqjz.fj");
    private static final String ba_fdcq2 = AppConfig.getProperty("ydfpbqfs.fj");
    private static final String ba_fdcq3 = AppConfig.getProperty("ydfpbqtb.fj");

    /**
     * Returns a map whose "message" is "success" or "fail", with "errormsg" holding the exception
     * text on failure; a null workbook leaves the map empty.
     */
    @Override
    public Map<String, Object> leadingData(MultipartFile file) {
        Example example = new Example(Tjbqazflsdjxx.class);

        // Every stored row is deleted before parsing starts, and outside the try, so an import
        // that fails later leaves the table without the previous rows.
        List<Tjbqazflsdjxx> lsData = entityMapper.selectByExample(example);

        if (CollectionUtils.isNotEmpty(lsData)) {
            for (Tjbqazflsdjxx lsxx : lsData) {
                entityMapper.delete(lsxx);
            }
        }

        Map<String, Object> resultMap = new HashMap<>();
        try {
            //获取工作表
            Workbook workbook = getWorkBook(file);
            List<Tjbqazflsdjxx> resultData = new ArrayList<>();
            if (workbook != null) {
                Sheet sheet = workbook.getSheetAt(0);
                //获取行范围
                int firstRowNum = sheet.getFirstRowNum();
                sheet.getLastRowNum();
                //数据行从表头之后开始，读到第113行为止
                for (int rowNum = firstRowNum + 6; rowNum <= 112; rowNum++) {
                    Row row = sheet.getRow(rowNum);
                    resultData.add(SetMigrationata(row));
                }
                // One batch insert at the end, so no rows are written unless every row in the
                // range parsed.
                entityMapper.insertBatchSelective(resultData);
                resultMap.put("message", "success");
            }
        } catch (Exception ex) {
            resultMap.put("message", "fail");
            resultMap.put("errormsg", ex.toString());
            System.out.println(ex);
        }
        return resultMap;
    }

    /**
     * Streams the xlsx template as an attachment. Any exception is caught here, so nothing reaches
     * the caller.
     */
    @Override
    public void downModle(HttpServletResponse response) {
        try {

            String egovConf = AppConfig.getProperty("egov.conf");
            String filePath = egovConf + "/platform/sxmodle.xlsx";
            // Drops everything up to and including the first "/". For example, "a/b" gives
            // "a/b/platform/sxmodle.xlsx", which becomes "b/platform/sxmodle.xlsx".
            filePath = filePath.substring(filePath.indexOf("/") + 1);

            XSSFWorkbook wb;
            try (FileInputStream fis = new FileInputStream(filePath)) {
                wb = new XSSFWorkbook(fis);
            }
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", "sxqymodle.xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + "sxqymodle.xlsx");
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
        }

    }

    /**
     * kssj and jssj only filter the three certificate-count queries; the stored rows come back
     * unfiltered. The three level passes must run in this order, because each later pass parses
     * count fields that the earlier pass has filled in.
     */
    @Override
    public List<Map<String, String>> queryAllData(String kssj, String jssj) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("kssj", kssj);
        paramMap.put("jssj", jssj);

        // Each map is one report row keyed by upper-case column names; XH links child rows to
        // their parent and QHJB gives the level.
        List<Map<String, String>> AllData = migrationTjMapper.queryAllData();
        // The list order matters: index 0 is added to JZYFZTS, index 1 to FSYDJFZTS and index 2 to
        // TBYFZTS.
        List<List<Map<String, String>>> bdcqlist = bdcqlist(paramMap);
        //统计房地产权证维度追加信息
        addFdcData(AllData, bdcqlist);
        //循环加 县级信息
        for (Map<String, String> tjbqazflsdjxx : AllData) {
            // Only rows of this level get derived columns from their own counts. For example,
            // JZYFZTS "30" and FSYDJFZTS "20" give ZTYFZTS "50", and with ZTAZZFTS "200" that
            // gives ZTYFZZB "25.00%".
            if (StringUtils.equals(tjbqazflsdjxx.get("QHJB"), "县级")) {
                tjbqazflsdjxx.put("ZTYFZTS", newComputeCol(tjbqazflsdjxx.get("JZYFZTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "+"));
                // ZTYFZTS is read back from the map just after it was put, so the sum must be
                // computed before this ratio.
                tjbqazflsdjxx.put("ZTYFZZB", newComputeCol(tjbqazflsdjxx.get("ZTYFZTS"), tjbqazflsdjxx.get("ZTAZZFTS"), "/"));
                tjbqazflsdjxx.put("JZYFZZB", newComputeCol(tjbqazflsdjxx.get("JZYFZTS"), tjbqazflsdjxx.get("JZAZFTS"), "/"));
                tjbqazflsdjxx.put("JZWFDJTS", newComputeCol(tjbqazflsdjxx.get("JZAZFTS"), tjbqazflsdjxx.get("JZYFZTS"), "-"));
                tjbqazflsdjxx.put("FSYFZZB", newComputeCol(tjbqazflsdjxx.get("FSYDJFZTS"), tjbqazflsdjxx.get("FSAZFTS"), "/"));
                tjbqazflsdjxx.put("FSWDJTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                // FSDWSTS is set to the same difference as FSWDJTS.
                tjbqazflsdjxx.put("FSDWSTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                tjbqazflsdjxx.put("TBAZFZB", newComputeCol(tjbqazflsdjxx.get("TBYFZTS"), tjbqazflsdjxx.get("TBAZFTS"), "/"));

            }
        }

        //市级
        for (Map<String, String> tjbqazflsdjxx : AllData) {
            System.out.println(tjbqazflsdjxx.get("XH"));
            if (StringUtils.equals(tjbqazflsdjxx.get("QHJB"), "市级")) {
                System.out.println(tjbqazflsdjxx.get("SXDM"));
                Map<String, String> parammap = new HashMap<>();
                parammap.put("xh", tjbqazflsdjxx.get("XH"));
                parammap.put("qhjb", "dj");
                // Fetches the XH values of the child rows under this row's XH, using level key
                // "dj".
                List<String> AllqxdmByxh = migrationTjMapper.getXjByFdm(parammap);
                Integer ZTYFZTS = 0;
                Integer JZYFZTS = 0;
                Integer JZWFDJTS = 0;
                Integer FSYDJFZTS = 0;
                Integer FSWDJTS = 0;
                Integer TBYFZTS = 0;
                // Nested scan over all rows for each child XH. Child count fields are parsed
                // without a null check, so every matched child must already hold numeric text for
                // all six keys.
                for (String xh : AllqxdmByxh) {
                    for (Map<String, String> qxxx : AllData) {
                        if (StringUtils.equals(xh, qxxx.get("XH"))) {
                            ZTYFZTS = ZTYFZTS + Integer.parseInt(qxxx.get("ZTYFZTS"));
                            JZYFZTS = JZYFZTS + Integer.parseInt(qxxx.get("JZYFZTS"));
                            JZWFDJTS = JZWFDJTS + Integer.parseInt(qxxx.get("JZWFDJTS"));
                            FSYDJFZTS = FSYDJFZTS + Integer.parseInt(qxxx.get("FSYDJFZTS"));
                            FSWDJTS = FSWDJTS + Integer.parseInt(qxxx.get("FSWDJTS"));
                            TBYFZTS = TBYFZTS + Integer.parseInt(qxxx.get("TBYFZTS"));
                        }
                    }
                }
                // The six sums overwrite this row's own stored counts; the installation totals
                // (ZTAZZFTS, JZAZFTS, FSAZFTS, TBAZFTS) are kept as stored and used as
                // denominators below.
                tjbqazflsdjxx.put("ZTYFZTS", String.valueOf(ZTYFZTS));
                tjbqazflsdjxx.put("JZYFZTS", String.valueOf(JZYFZTS));
                tjbqazflsdjxx.put("JZWFDJTS", String.valueOf(JZWFDJTS));
                tjbqazflsdjxx.put("FSYDJFZTS", String.valueOf(FSYDJFZTS));
                tjbqazflsdjxx.put("FSWDJTS", String.valueOf(FSWDJTS));
                tjbqazflsdjxx.put("TBYFZTS", String.valueOf(TBYFZTS));
                tjbqazflsdjxx.put("ZTYFZZB", newComputeCol(tjbqazflsdjxx.get("ZTYFZTS"), tjbqazflsdjxx.get("ZTAZZFTS"), "/"));
                tjbqazflsdjxx.put("JZYFZZB", newComputeCol(tjbqazflsdjxx.get("JZYFZTS"), tjbqazflsdjxx.get("JZAZFTS"), "/"));
                tjbqazflsdjxx.put("FSYFZZB", newComputeCol(tjbqazflsdjxx.get("FSYDJFZTS"), tjbqazflsdjxx.get("FSAZFTS"), "/"));
                // The summed FSWDJTS put above is replaced by this row's own FSAZFTS minus the new
                // FSYDJFZTS; JZWFDJTS keeps the sum.
                tjbqazflsdjxx.put("FSWDJTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                tjbqazflsdjxx.put("FSDWSTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                tjbqazflsdjxx.put("TBAZFZB", newComputeCol(tjbqazflsdjxx.get("TBYFZTS"), tjbqazflsdjxx.get("TBAZFTS"), "/"));

            }
        }

        //省级
        for (Map<String, String> tjbqazflsdjxx : AllData) {
            if (StringUtils.equals(tjbqazflsdjxx.get("QHJB"), "省级")) {

                System.out.println(tjbqazflsdjxx.get("SXDM"));
                Map<String, String> parammap = new HashMap<>();
                parammap.put("qhjb", "sj");
                // No XH is passed here; the child list comes from level key "sj" alone.
                List<String> AllqxdmByxh = migrationTjMapper.getXjByFdm(parammap);
                Integer ZTYFZTS = 0;
                Integer JZYFZTS = 0;
                Integer JZWFDJTS = 0;
                Integer FSYDJFZTS = 0;
                Integer FSWDJTS = 0;
                Integer TBYFZTS = 0;
                for (String xh : AllqxdmByxh) {
                    for (Map<String, String> qxxx : AllData) {
                        if (StringUtils.equals(xh, qxxx.get("XH"))) {
                            // Three keys fall back to "0" when absent. The other three go through
                            // String.valueOf, which turns null into "null", so Integer.parseInt
                            // throws unless those keys are present.
                            ZTYFZTS = ZTYFZTS + Integer.parseInt(qxxx.get("ZTYFZTS") == null ? "0" : qxxx.get("ZTYFZTS"));
                            Object JZYFZTSobject = qxxx.get("JZYFZTS");
                            JZYFZTS = JZYFZTS + Integer.parseInt(String.valueOf(JZYFZTSobject));
                            JZWFDJTS = JZWFDJTS + Integer.parseInt(qxxx.get("JZWFDJTS") == null ? "0" : qxxx.get("JZWFDJTS"));
                            Object FSYDJFZTSSobject = qxxx.get("FSYDJFZTS");
                            FSYDJFZTS = FSYDJFZTS + Integer.parseInt(String.valueOf(FSYDJFZTSSobject));
                            FSWDJTS = FSWDJTS + Integer.parseInt(qxxx.get("FSWDJTS") == null ? "0" : qxxx.get("FSWDJTS"));
                            Object TBYFZTSobject = qxxx.get("TBYFZTS");
                            TBYFZTS = TBYFZTS + Integer.parseInt(String.valueOf(TBYFZTSobject));
                        }
                    }
                }
                tjbqazflsdjxx.put("ZTYFZTS", String.valueOf(ZTYFZTS));
                tjbqazflsdjxx.put("JZYFZTS", String.valueOf(JZYFZTS));
                tjbqazflsdjxx.put("JZWFDJTS", String.valueOf(JZWFDJTS));
                tjbqazflsdjxx.put("FSYDJFZTS", String.valueOf(FSYDJFZTS));
                tjbqazflsdjxx.put("FSWDJTS", String.valueOf(FSWDJTS));
                tjbqazflsdjxx.put("TBYFZTS", String.valueOf(TBYFZTS));
                tjbqazflsdjxx.put("ZTYFZZB", newComputeCol(tjbqazflsdjxx.get("ZTYFZTS"), tjbqazflsdjxx.get("ZTAZZFTS"), "/"));
                tjbqazflsdjxx.put("JZYFZZB", newComputeCol(tjbqazflsdjxx.get("JZYFZTS"), tjbqazflsdjxx.get("JZAZFTS"), "/"));
                tjbqazflsdjxx.put("FSYFZZB", newComputeCol(tjbqazflsdjxx.get("FSYDJFZTS"), tjbqazflsdjxx.get("FSAZFTS"), "/"));
                tjbqazflsdjxx.put("FSWDJTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                tjbqazflsdjxx.put("FSDWSTS", newComputeCol(tjbqazflsdjxx.get("FSAZFTS"), tjbqazflsdjxx.get("FSYDJFZTS"), "-"));
                tjbqazflsdjxx.put("TBAZFZB", newComputeCol(tjbqazflsdjxx.get("TBYFZTS"), tjbqazflsdjxx.get("TBAZFTS"), "/"));

            }
        }
        return AllData;
    }

    /**
     * Builds the report with queryAllData, fills the template, and streams it as an .xls
     * attachment. Failures are caught, and only closing the stream is retried.
     */
    @Override
    public void exportYmtj(HttpServletResponse response, HttpServletRequest request, String kssj, String jssj) {
        List<Map<String, String>> exportData = queryAllData(kssj, jssj);
        // The column order of the sheet: index k in this list is written to cell k of each row.
        List<String> keysList = new ArrayList<>();
        keysList.add("XH");
        keysList.add("QHMC");
        keysList.add("ZTRKS");
        keysList.add("ZTAZZFTS");
        keysList.add("ZTYFZTS");
        keysList.add("ZTYFZZB");
        keysList.add("JZAZDGS");
        keysList.add("JZAZFTS");
        keysList.add("JZYFZTS");
        keysList.add("JZYFZZB");
        keysList.add("JZWFDJTS");
        keysList.add("JZSXDWSTS");
        keysList.add("JZQSGHTS");
        keysList.add("JZQSYDSPTS");
        keysList.add("JZQSJGYSTS");
        keysList.add("JZQTTS");
        keysList.add("FSAZFTS");
        keysList.add("FSYDJFZTS");
        keysList.add("FSYFZZB");
        keysList.add("FSWDJTS");
        keysList.add("FSDWSTS");
        keysList.add("TBRKS");
        keysList.add("TBAZFTS");
        keysList.add("TBYFZTS");
        keysList.add("TBAZFZB");
        keysList.add("BZ");
        List<String> styleList = new ArrayList<>();
        styleList.add("ZTYFZTS");
        styleList.add("ZTYFZZB");
        styleList.add("JZYFZTS");
        styleList.add("JZYFZZB");
        styleList.add("JZWFDJTS");
        styleList.add("FSYDJFZTS");
        styleList.add("FSYFZZB");
        styleList.add("FSWDJTS");
        styleList.add("TBYFZTS");
        styleList.add("TBAZFZB");

        String fileName = "陕西省易地扶贫搬迁安置住房登记情况统计表";

        // The export is logged before the workbook is built, so it is recorded even if the export
        // then fails.
        OperationalLogUtil.log(request, "1", "陕西省易地扶贫搬迁安置住房登记情况统计表导出", "监管系统");
        OutputStream fOut = null;
        try {
            String os_name = System.getProperty("os.name");
            // The Chinese file name is URL-encoded as UTF-8 so it can go into the
            // Content-Disposition header.
            String codedFileName = URLEncoder.encode(fileName, "UTF-8");
            String egovConf = AppConfig.getProperty("egov.conf");


            // Unlike downModle, no "/" is added between egovConf and "platform/".
            String filePath = egovConf + "platform/" + "ymtj" + ".xls";
            // On Windows the path is cut after the first "/"; on other systems it is cut after the
            // first ":". If there is no ":", indexOf returns -1, so the path is kept whole.
            if (os_name.contains("Windows")) {
                filePath = filePath.substring(filePath.indexOf("/") + 1);
            } else {
                filePath = filePath.substring(filePath.indexOf(":") + 1);
            }

            FileInputStream fis = new FileInputStream(filePath);
            HSSFWorkbook workbook = new HSSFWorkbook(fis);
            HSSFSheet sheet = workbook.getSheetAt(0);
            // Data starts at row index 6 (the seventh row), below the template header; rows and
            // cells the template lacks are created.
            int i = 6;
            HSSFCellStyle cellStyle = null;
            if (CollectionUtils.isNotEmpty(exportData)) {
                for (int j = 0; j < exportData.size(); j++) {
                    Map temp = exportData.get(j);
                    HSSFRow row = sheet.getRow(i);
                    if (row == null) {
                        row = sheet.createRow(i);
                    }
                    for (int k = 0; k < keysList.size(); k++) {
                        // Only newly created cells get a style; cells already in the template keep
                        // theirs. One thin-border style is created lazily and shared, instead of
                        // one style per cell.
                        if (row.getCell(k) == null) {
                            row.createCell(k);
                            if (cellStyle == null) {
                                cellStyle = workbook.createCellStyle();
                                cellStyle.setBorderBottom(BorderStyle.THIN);
                                cellStyle.setBorderLeft(BorderStyle.THIN);
                                cellStyle.setBorderTop(BorderStyle.THIN);
                                cellStyle.setBorderRight(BorderStyle.THIN);
                            }
                            row.getCell(k).setCellStyle(cellStyle);
                        }
                        String key = keysList.get(k);
                        // The XH column gets a running number j+1 in list order, not the XH value
                        // from the map.
                        if (StringUtils.equals(key, "XH")) {
                            row.getCell(k).setCellValue(j + 1);
                        } else {
                            row.getCell(k).setCellValue(CommonUtil.formatEmptyValue(temp.get(key)));
                        }
                    }
                    i++;
                }
            }
            // Reset clears anything already buffered in the response before the file headers are
            // set.
            response.reset();//清除buffer缓存
            //指定下载的文件名
            response.setContentType("application/vnd.ms-excel");
            response.setCharacterEncoding("utf-8");
            response.setHeader("content-disposition",
                    "attachment;filename=" + codedFileName + ".xls");
            response.setHeader("Location", codedFileName + ".xls");
            fOut = response.getOutputStream();
            workbook.write(fOut);
            fOut.close();
        } catch (Exception e) {

        } finally {
            // The stream is flushed and closed again here, so it is released even when writing
            // failed; an IOException at this point is ignored.
            try {
                if (null != fOut) {
                    fOut.flush();
                    fOut.close();
                }
            } catch (IOException e) {
            }
        }
    }


    /**
     * bdcqlist:查询不动产权统计信息.
     */
    public List<List<Map<String, String>>> bdcqlist(Map<String, String> paramMap) {
        // Runs tjFdcq three times with the same map, changing only "bafdcqparam". The caller's map
        // is modified and ends up holding the third value.
        List<List<Map<String, String>>> bdcqlist = new ArrayList<>();
        paramMap.put("bafdcqparam", MigrationServiceImpl.ba_fdcq1);
        List<Map<String, String>> ba_fdcq1 = migrationTjMapper.tjFdcq(paramMap);
        bdcqlist.add(ba_fdcq1);

        paramMap.put("bafdcqparam", MigrationServiceImpl.ba_fdcq2);
        List<Map<String, String>> ba_fdcq2 = migrationTjMapper.tjFdcq(paramMap);
        bdcqlist.add(ba_fdcq2);

        paramMap.put("bafdcqparam", MigrationServiceImpl.ba_fdcq3);
        List<Map<String, String>> ba_fdcq3 = migrationTjMapper.tjFdcq(paramMap);
        bdcqlist.add(ba_fdcq3);
        return bdcqlist;
    }

    /**
     * addFdcData:追加 不动产证信息.
     */
    public void addFdcData(List<Map<String, String>> data, List<List<Map<String, String>>> bdcqlist) {
        // Changes the rows in place; rows whose QHJB is not "县级" are left as they are.
        for (Map<String, String> tjbqazflsdjxx : data) {

            if (StringUtils.equals(tjbqazflsdjxx.get("QHJB"), "县级")) {
                Integer fivedata = 0;
                Integer eighteendata = 0;
                Integer twentyfourdata = 0;
                // An empty list at any index adds 0. The method reads indices 0 to 2, so the outer
                // list needs at least three entries when it is not empty.
                if (CollectionUtils.isNotEmpty(bdcqlist)) {
                    if (CollectionUtils.isNotEmpty(bdcqlist.get(0))) {
                        List<Map<String, String>> fiveadddata = bdcqlist.get(0);
                        fivedata = getAddData(tjbqazflsdjxx.get("SXDM"), fiveadddata);
                    } else {
                        fivedata = 0;
                    }
                    if (CollectionUtils.isNotEmpty(bdcqlist.get(1))) {
                        List<Map<String, String>> eighteenadddata = bdcqlist.get(1);
                        eighteendata = getAddData(tjbqazflsdjxx.get("SXDM"), eighteenadddata);
                    } else {
                        eighteendata = 0;
                    }
                    if (CollectionUtils.isNotEmpty(bdcqlist.get(2))) {
                        List<Map<String, String>> twentyfouradddata = bdcqlist.get(2);
                        twentyfourdata = getAddData(tjbqazflsdjxx.get("SXDM"), twentyfouradddata);
                    } else {
                        twentyfourdata = 0;
                    }
                }

                //百分比不进行追加计算，且保证统计页面不会产生空值
                Object JZYFZTS = tjbqazflsdjxx.get("JZYFZTS") == null ? 0 : tjbqazflsdjxx.get("JZYFZTS");
                // A missing count is treated as 0, and the result is stored back as text. For
                // example, null JZYFZTS with 3 matched certificates becomes "3". Percentage
                // columns are not touched here.
                tjbqazflsdjxx.put("JZYFZTS", String.valueOf(Integer.parseInt(String.valueOf(JZYFZTS)) + fivedata));

                Object FSYDJFZTS = tjbqazflsdjxx.get("FSYDJFZTS") == null ? 0 : tjbqazflsdjxx.get("FSYDJFZTS");
                tjbqazflsdjxx.put("FSYDJFZTS", String.valueOf(Integer.parseInt(String.valueOf(FSYDJFZTS)) + eighteendata));

                Object TBYFZTS = tjbqazflsdjxx.get("TBYFZTS") == null ? 0 : tjbqazflsdjxx.get("TBYFZTS");
                tjbqazflsdjxx.put("TBYFZTS", String.valueOf(Integer.parseInt(String.valueOf(TBYFZTS)) + twentyfourdata));

            }

        }

    }

    /**
     * newComputeCol:两列之间计算
     * type定义操作类型（'/'百分比，即col1*100/col2；'-'两列相减；'+'两列相加）.
     */
    public String newComputeCol(Object col1, Object col2, String type) {
        // result stays 0 and is only returned for an unknown type, as "0.0".
        double result = 0;
        if (col1 == null) {
            col1 = 0;
        }
        if (col2 == null) {
            col2 = 0;
        }
        // Both inputs must be integer text or Integer; null counts as 0, while "" or a decimal
        // string makes parseInt throw NumberFormatException.
        Integer value1 = Integer.parseInt(String.valueOf(col1));
        Integer value2 = Integer.parseInt(String.valueOf(col2));
        if (StringUtils.equals(type, "/")) {
            // When either side is 0, the result is "0%", which also avoids dividing by zero.
            if (value1 != 0 && value2 != 0) {
                // Multiplies by 100.0 before dividing so the division is done in double, then
                // rounds half-up to two places. For example, 1 and 3 give 33.333… and then
                // "33.33%"; 3 and 4 give "75.00%".
                return new BigDecimal(value1 * 100.0 / value2).setScale(2, BigDecimal.ROUND_HALF_UP) + "%";
            } else {
                return "0%";
            }
        } else if (StringUtils.equals(type, "-")) {
            // Plain int arithmetic: "10","4" gives "6", and the result can be negative.
            return String.valueOf(value1 - value2);
        } else if (StringUtils.equals(type, "+")) {
            return String.valueOf(value1 + value2);
        } else {
            return String.valueOf(result);
        }
    }

    /**
     * getAddData:匹配对应行政单位的统计数.
     */
    Integer getAddData(String qhdm, List<Map<String, String>> addColData) {
        // Returns the FDCQTJZG of the first row whose QXDM equals qhdm, or 0 when no row matches.
        // StringUtils.equals treats two nulls as equal, so a null qhdm matches a row with a null
        // QXDM.
        Integer addData = 0;
        for (Map<String, String> qhdmData : addColData) {
            if (StringUtils.equals(qhdm, qhdmData.get("QXDM"))) {
                Object FDCQTJZGObject = qhdmData.get("FDCQTJZG");
                // A matching row with a null FDCQTJZG parses "null" and throws.
                addData = Integer.parseInt(String.valueOf(FDCQTJZGObject));
                return addData;
            }
        }
        return addData;
    }


    /**
     * WorkbookFactory detects .xls or .xlsx from the stream content. Every failure is rethrown as
     * AppException, so this method never returns null.
     */
    public static Workbook getWorkBook(MultipartFile file) {
        Workbook workbook = null;

        try {
            InputStream is = file.getInputStream();
            workbook = WorkbookFactory.create(is);
        } catch (IOException e) {
            throw new AppException("解析excel文件异常！");
        } catch (InvalidFormatException e) {
            throw new AppException("解析excel文件异常！");
        } catch (Exception e) {
            // Any other exception is reported with code 1005 and no message arguments.
            throw new AppException(1005, new Object[0]);
        }
        return workbook;
    }

    /**
     * Maps one template row to an entity by fixed column index, with a new 18-character id.
     * Columns 4, 5, 9, 10, 18, 19 and 24 are not read.
     */
    public Tjbqazflsdjxx SetMigrationata(Row row) {
        Tjbqazflsdjxx tjbqazflsdjxx = new Tjbqazflsdjxx();

        // Column 1 is the region name; a missing or blank cell gives "", and the suffix check
        // below then throws StringIndexOutOfBoundsException.
        String qhjb = getCellValue(row.getCell(1));
        Map<String, String> paramMap = new HashMap<>();
        tjbqazflsdjxx.setTjid(UUIDGenerator.generate18());
        tjbqazflsdjxx.setXh(getCellValue(row.getCell(0)));
        tjbqazflsdjxx.setQhmc(getCellValue(row.getCell(1)));
        // A trimmed name ending in "省" gets the fixed code "610000"; any other name is looked up
        // by queryQhmc with all spaces removed.
        if (StringUtils.equals(qhjb.trim().substring(qhjb.trim().length() - 1, qhjb.trim().length()), "省")) {
            tjbqazflsdjxx.setSxdm("610000");
        } else {
            paramMap.put("qhmc", getCellValue(row.getCell(1)).replace(" ", ""));
            tjbqazflsdjxx.setSxdm(migrationTjMapper.queryQhmc(paramMap));
        }
        // Each count column must read as integer text: blank cells and "/" read as "0", but a
        // missing cell gives "" and a formula cell gives its formula text, and parseInt throws on
        // both.
        tjbqazflsdjxx.setZtrks(Integer.parseInt(getCellValue(row.getCell(2))));
        tjbqazflsdjxx.setZtazzfts(Integer.parseInt(getCellValue(row.getCell(3))));
        tjbqazflsdjxx.setJzazdgs(Integer.parseInt(getCellValue(row.getCell(6))));
        tjbqazflsdjxx.setJzazfts(Integer.parseInt(getCellValue(row.getCell(7))));
        tjbqazflsdjxx.setJzyfzts(Integer.parseInt(getCellValue(row.getCell(8))));
        tjbqazflsdjxx.setJzsxdwsts(Integer.parseInt(getCellValue(row.getCell(11))));
        tjbqazflsdjxx.setJzqsghts(Integer.parseInt(getCellValue(row.getCell(12))));
        tjbqazflsdjxx.setJzqsydspts(Integer.parseInt(getCellValue(row.getCell(13))));
        tjbqazflsdjxx.setJzqsjgysts(Integer.parseInt(getCellValue(row.getCell(14))));
        tjbqazflsdjxx.setJzqtts(Integer.parseInt(getCellValue(row.getCell(15))));
        tjbqazflsdjxx.setFsazfts(Integer.parseInt(getCellValue(row.getCell(16))));
        tjbqazflsdjxx.setFsydjfzts(Integer.parseInt(getCellValue(row.getCell(17))));
        tjbqazflsdjxx.setFsdwsts(Integer.parseInt(getCellValue(row.getCell(20))));
        tjbqazflsdjxx.setTbrks(Integer.parseInt(getCellValue(row.getCell(21))));
        tjbqazflsdjxx.setTbazfts(Integer.parseInt(getCellValue(row.getCell(22))));
        tjbqazflsdjxx.setTbyfzts(Integer.parseInt(getCellValue(row.getCell(23))));
        // A blank cell reads as "0", so "0" is stored as an empty remark; FXH below follows the
        // same rule.
        tjbqazflsdjxx.setBz(StringUtils.equals(getCellValue(row.getCell(25)), "0") ? "" : getCellValue(row.getCell(25)));
        // QHJB comes from column 26, not from the name in column 1 that the local qhjb holds.
        tjbqazflsdjxx.setQhjb(getCellValue(row.getCell(26)));
        tjbqazflsdjxx.setFxh(StringUtils.equals(getCellValue(row.getCell(27)), "0") ? "" : getCellValue(row.getCell(27)));


        return tjbqazflsdjxx;
    }

    /**
     * 获取数据
     */
    public static String getCellValue(Cell cell) {
        // A null cell gives "", which is different from a blank cell, which gives "0".
        String cellValue = "";
        if (cell == null) {
            return cellValue;
        }
        //判断数据的类型
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC:
                cellValue = stringDateProcess(cell);
                break;
            case Cell.CELL_TYPE_STRING:
                cellValue = String.valueOf(cell.getStringCellValue());
                // A lone "/" in a text cell counts as zero, so parseInt can read it.
                if (StringUtils.equals(cellValue, "/")) {
                    cellValue = "0";
                }
                break;
            // Returns the formula text, not its computed value.
            case Cell.CELL_TYPE_FORMULA:
                cellValue = String.valueOf(cell.getCellFormula());
                break;
            case Cell.CELL_TYPE_BLANK:
                cellValue = "0";
                break;
            case Cell.CELL_TYPE_BOOLEAN:
                cellValue = String.valueOf(cell.getBooleanCellValue());
                break;
            // Error and unknown cell types both give the same fixed marker string.
            case Cell.CELL_TYPE_ERROR:
                cellValue = "非法字符";
                break;
            default:
                cellValue = "非法字符";
                break;
        }
        return cellValue;
    }

    /**
     * 读取EXCEL日期格式
     */
    public static String stringDateProcess(Cell cell) {
        // Handles three cases: cells POI recognises as dates, a fixed set of format indices
        // treated as dates, and plain numbers.
        String result = new String();
        String formatStr = "yyyy年MM月dd日";
        short val = cell.getCellStyle().getDataFormat();
        // For date-formatted cells, the format index chooses the pattern; any index not listed
        // gives "yyyy年MM月".
        if (HSSFDateUtil.isCellDateFormatted(cell)) {
            // 处理日期格式、时间格式
            SimpleDateFormat sdf = null;
            if (cell.getCellStyle().getDataFormat() == HSSFDataFormat
                    .getBuiltinFormat("h:mm")) {
                sdf = new SimpleDateFormat("HH:mm");
            } else if (cell.getCellStyle().getDataFormat() == 176) {
                sdf = new SimpleDateFormat(formatStr);
            } else if (cell.getCellStyle().getDataFormat() == 14) {// 处理日期格式
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            } else if (cell.getCellStyle().getDataFormat() == 22) {// 处理日期格式
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else {
                sdf = new SimpleDateFormat("yyyy年MM月");
            }
            if (null != sdf) {
                Date date = cell.getDateCellValue();
                result = sdf.format(date);
            }
        } else if (val == 31 || val == 58 || val == 57 || val == 32 || val == 176) {
            SimpleDateFormat sdf = null;
            if (val == 14) {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            } else if (val == 31) {
                sdf = new SimpleDateFormat(formatStr);
            } else if (val != 57 && val != 176) {
                sdf = new SimpleDateFormat("yyyy-MM");
            } else {
                sdf = new SimpleDateFormat("yyyy年MM月");
            }
            double value = cell.getNumericCellValue();
            Date date = DateUtil.getJavaDate(value);
            result = sdf.format(date);
        } else {
            // Non-date numbers are formatted with at most two decimals and no grouping. For
            // example, 12.0 gives "12" and 3.456 gives "3.46".
            double value = cell.getNumericCellValue();
            CellStyle style = cell.getCellStyle();
            DecimalFormat format = new DecimalFormat();
            String temp = style.getDataFormatString();
            if (StringUtils.isNotBlank(temp) && temp.equals("General")) {
                // 单元格内容为数字时
                format.applyPattern("#.##");
                result = format.format(value);
            } else if (StringUtils.isNotBlank(temp) && temp.indexOf((char) 64) > -1) {
                // 如果单元格内容为日期类型时
                SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
                Date date = DateUtil.getJavaDate(value);

                // indexOf <= 0 treats a letter at position 0 the same as a missing one. So the
                // date pattern is used only when y, M or d appears after the first character;
                // otherwise the number is formatted as "#.##".
                if (temp.indexOf('y') <= 0 && temp.indexOf('M') <= 0 && temp.indexOf('d') <= 0) {
                    DecimalFormat df = new DecimalFormat("#.##");
                    result = df.format(cell.getNumericCellValue());
                } else {
                    result = sdf.format(date);
                }
            } else {
                // Any other non-blank format string, or a blank one, falls back to "#.##".
                DecimalFormat df = new DecimalFormat("#.##");
                result = df.format(cell.getNumericCellValue());
            }
        }
        return result;
    }
}
