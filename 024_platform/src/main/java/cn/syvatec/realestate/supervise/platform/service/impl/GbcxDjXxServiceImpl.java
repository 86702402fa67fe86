/*
 * Imports an uploaded spreadsheet of people to query into an intermediate table and exports query
 * results as a styled Excel download. On import, each non-blank row from the fourth row down gets
 * a district code looked up from its query-slip title, and is saved under one timestamp batch
 * number. That number is then passed to the query task. Paging goes through a named repository
 * statement. Export calls a mapper method of the same name as that statement, without paging, and
 * fills a copy of a template workbook that is streamed to the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.core.support.mybatis.page.repository.Repository;
import cn.syvatec.estateplat.utils.CalendarUtil;
import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.GbcxDjXxMapper;
import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.JgGbcxJbxx;
import cn.syvatec.realestate.supervise.platform.service.GbcxDjXxService;
import cn.syvatec.realestate.supervise.platform.thread.GbcxDjxxTask;
import cn.syvatec.realestate.supervise.platform.utils.Constants;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class GbcxDjXxServiceImpl implements GbcxDjXxService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GbcxDjXxServiceImpl.class);


    /**
     * Supplies the district-code lookup used on import and the unpaged result query used on
     * export.
     */
    @Autowired
    private GbcxDjXxMapper gbcxDjXxMapper;
    /**
     * Saves each imported row; the row's generated id is passed as the key.
     */
    @Autowired
    private EntityMapper entityMapper;

    /**
     * Receives the batch number once every row of an import has been saved.
     */
    @Autowired
    private GbcxDjxxTask gbcxDjxxTask;

    @Autowired
    private Repository repository;

    /**
     * Never throws. Any failure while reading, looking up or saving is caught, and the result map
     * carries code "fail" with the exception message instead of "success".
     */
    @Override
    public Map<String, String> importExcel(MultipartFile file) {
        // Sized for exactly the two entries, code and msg.
        Map<String, String> resultMap = new HashMap<>(2);
        //批次号：当前时间
        String pch = CalendarUtil.getNowTime("yyyyMMddHHmmss");
        // Try-with-resources closes both the upload stream and the workbook. XSSFWorkbook reads
        // only the .xlsx format, so an older .xls upload fails here and is reported as "fail".
        try(
                InputStream is = file.getInputStream();
                XSSFWorkbook wb = new XSSFWorkbook(is)
        ){
            //只读取第一页数据
            Sheet sheet = wb.getSheetAt(0);
            //获取总行数
            int rowSize = sheet.getLastRowNum();
            // DataFormatter returns each cell's text as Excel displays it, so long numeric ID
            // numbers and dates are not read back as doubles. A missing cell yields an empty
            // string.
            DataFormatter formatter = new DataFormatter();
            //遍历每行数据并保存到数据库
            for (int i = 3; i <= rowSize; i++) {
                // The loop starts at index 3, so rows 0 to 2 are treated as template headers.
                // getLastRowNum is zero-based and inclusive: a last row index of 10 reads rows 3
                // through 10, eight rows in all.
                Row row = sheet.getRow(i);
                // getRow returns null for rows that were never written, which can occur inside the
                // used range.
                if (row == null) {
                    continue;
                }
                JgGbcxJbxx jgGbcxJbxx = new JgGbcxJbxx();
                //序号
                String xh = formatter.formatCellValue(row.getCell(0));
                String xm = formatter.formatCellValue(row.getCell(1));
                String xb = formatter.formatCellValue(row.getCell(2));
                String zjh = formatter.formatCellValue(row.getCell(3));
                String fccxd = formatter.formatCellValue(row.getCell(4));
                String tbsj = formatter.formatCellValue(row.getCell(5));
                // Concatenating the six values skips a row only when all of them are blank. A row
                // with only the fill-in time present is still saved.
                if (StringUtils.isBlank(xh + xm + xb + zjh + fccxd + tbsj)) {
                    continue;
                }
                //根据查询单抬头名称查询区县代码
                String qhdm = gbcxDjXxMapper.getQhdmByGbcxmc(fccxd);

                //数据存入中间表
                jgGbcxJbxx.setId(UUIDGenerator.generate18());
                jgGbcxJbxx.setXh(xh);
                jgGbcxJbxx.setCxrmc(xm);
                jgGbcxJbxx.setCxrxb(xb);
                jgGbcxJbxx.setCxrzjh(zjh);
                jgGbcxJbxx.setFccxd(fccxd);
                // The district code is stored exactly as the lookup returns it for the row's
                // query-slip title.
                jgGbcxJbxx.setQxdm(qhdm);
                jgGbcxJbxx.setTbsj(tbsj);
                // Every row of this upload shares the same batch number, which is how the task
                // finds the rows it must process.
                jgGbcxJbxx.setPch(pch);
                // Each row gets a newly generated id, so rows from separate imports never share
                // ids. Rows are saved one at a time, so an exception stops the loop partway and
                // skips the task call.
                entityMapper.saveOrUpdate(jgGbcxJbxx, jgGbcxJbxx.getId());
            }
            //按批次号调用查询任务，并返回成功
            gbcxDjxxTask.queryGbcxDjxx(pch);
            // Reached only when every row was handled and the task call returned without throwing.
            resultMap.put("code","success");
            resultMap.put("msg",Constants.INSERT_SUCCESS);

        }catch (Exception e){
            // The message is returned to the caller as is, and it may be null for exceptions
            // without one.
            LOGGER.error(e.getMessage(),e);
            resultMap.put("code","fail");
            resultMap.put("msg",e.getMessage());
        }
        return resultMap;
    }

    /**
     * Delegates to the repository's "queryGbcxDjxxByPage" statement with the caller's filter map
     * and page request.
     */
    @Override
    public Object getGbcxDjxxByPage(Pageable pageable, Map param) {
        return repository.selectPaging("queryGbcxDjxxByPage", param, pageable);
    }

    /**
     * Any failure is logged and rethrown as IllegalStateException. The template file on disk is
     * only read, never modified.
     */
    @Override
    public void exportExcel(Map param, HttpServletResponse response) {
        List<Map<String, String>> dataList = gbcxDjXxMapper.queryGbcxDjxxByPage(param);
        //导出文件名
        String fileName = AppConfig.getProperty("gbcxdjxx.export.filename");
        OutputStream fOut = null;
        try {
            String osName = System.getProperty("os.name");
            // The configured name is URL-encoded so non-ASCII characters survive in the
            // Content-Disposition header. A missing property makes encode throw, which ends up as
            // the wrapped exception.
            String codedFileName = URLEncoder.encode(fileName, "UTF-8");
            //从配置文件获取excel模板存放路径
            String egovConf = AppConfig.getProperty("egov.conf");
            //excel模板文件
            String filePath = egovConf + "platform/" + "gbcxdjxx.xlsx";
            // The configured path is trimmed into a file-system path. For a value such as
            // "file:/D:/conf/", Windows cuts after the first "/" and gives
            // "D:/conf/platform/gbcxdjxx.xlsx". Other systems cut after the first ":", so
            // "file:/opt/conf/" gives "/opt/conf/platform/gbcxdjxx.xlsx". A path without ":" is
            // kept whole, since indexOf returns -1.
            if (osName.contains("Windows")) {
                filePath = filePath.substring(filePath.indexOf("/") + 1);
            } else {
                filePath = filePath.substring(filePath.indexOf(":") + 1);
            }
            XSSFWorkbook workbook;
            // The file stream is closed as soon as the workbook is loaded into memory.
            try (FileInputStream fis = new FileInputStream(filePath)) {
                workbook = new XSSFWorkbook(fis);
            }
            XSSFSheet sheet = workbook.getSheetAt(0);
            // Data starts at index 3, the same first data row the import reads, which keeps the
            // template's three header rows.
            int i = 3;
            // With no results, the template goes out with only its header rows.
            if(CollectionUtils.isNotEmpty(dataList)){
                XSSFRow rowIndex = null;
                // One bordered style is shared by every cell, so the workbook's style table does
                // not grow with the row count.
                CellStyle styleBorder = workbook.createCellStyle();
                styleBorder.setBorderBottom(BorderStyle.THIN);
                styleBorder.setBorderTop(BorderStyle.THIN);
                styleBorder.setBorderLeft(BorderStyle.THIN);
                styleBorder.setBorderRight(BorderStyle.THIN);
                // These hold the previous row's name and ID number. Only adjacent rows are
                // compared, so a person who reappears after a different person is written in full
                // again.
                String xmTemp = "";
                String zjhTemp = "";
                for (int j = 0; j < dataList.size(); j++) {
                    Map temp = dataList.get(j);
                    rowIndex = sheet.createRow(i);
                    // Missing values stay null rather than becoming "null", and StringUtils.equals
                    // treats two nulls as equal.
                    String xm = Objects.toString(temp.get("CXRMC"), null);
                    String zjh = Objects.toString(temp.get("CXRZJH"), null);
                    //判断是否与上一条数据重复，重复则不设置重复的列
                    if (StringUtils.equals(xm, xmTemp) && StringUtils.equals(zjh, zjhTemp)){
                        //序号
                        XSSFCell xhCell = rowIndex.createCell(0);
                        // For a repeated person, the six person columns are written as bordered
                        // empty cells, so the grid stays continuous while the person shows only
                        // once. Three consecutive rows for the same name and ID number show person
                        // details only on the first.
                        xhCell.setCellStyle(styleBorder);
                        xhCell.setCellValue("");
                        //姓名
                        XSSFCell xmCell = rowIndex.createCell(1);
                        xmCell.setCellStyle(styleBorder);
                        xmCell.setCellValue("");
                        //性别
                        XSSFCell xbCell = rowIndex.createCell(2);
                        xbCell.setCellStyle(styleBorder);
                        xbCell.setCellValue("");
                        //证件号
                        XSSFCell zjhCell = rowIndex.createCell(3);
                        zjhCell.setCellStyle(styleBorder);
                        zjhCell.setCellValue("");
                        //查档单抬头
                        XSSFCell fccxdCell = rowIndex.createCell(4);
                        fccxdCell.setCellStyle(styleBorder);
                        fccxdCell.setCellValue("");
                        //填报时间
                        XSSFCell tbsjCell = rowIndex.createCell(5);
                        tbsjCell.setCellStyle(styleBorder);
                        tbsjCell.setCellValue("");
                    } else {
                        //序号
                        XSSFCell xhCell = rowIndex.createCell(0);
                        xhCell.setCellStyle(styleBorder);
                        xhCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("XH")));
                        //姓名
                        XSSFCell xmCell = rowIndex.createCell(1);
                        xmCell.setCellStyle(styleBorder);
                        xmCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("CXRMC")));
                        //性别
                        XSSFCell xbCell = rowIndex.createCell(2);
                        xbCell.setCellStyle(styleBorder);
                        xbCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("CXRXB")));
                        //证件号
                        XSSFCell zjhCell = rowIndex.createCell(3);
                        zjhCell.setCellStyle(styleBorder);
                        zjhCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("CXRZJH")));
                        //查档单抬头
                        XSSFCell fccxdCell = rowIndex.createCell(4);
                        fccxdCell.setCellStyle(styleBorder);
                        fccxdCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("FCCXD")));
                        //填报时间
                        XSSFCell tbsjCell = rowIndex.createCell(5);
                        tbsjCell.setCellStyle(styleBorder);
                        tbsjCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("TBSJ")));
                    }
                    //房产来源
                    XSSFCell fclyCell = rowIndex.createCell(6);
                    // The property columns 6 to 12 are filled on every row, whether or not the
                    // person columns were blanked.
                    fclyCell.setCellStyle(styleBorder);
                    fclyCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("FCLY")));
                    //具体地址
                    XSSFCell jtdzCell = rowIndex.createCell(7);
                    jtdzCell.setCellStyle(styleBorder);
                    jtdzCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("JTDZ")));
                    //建筑面积
                    XSSFCell jzmjCell = rowIndex.createCell(8);
                    jzmjCell.setCellStyle(styleBorder);
                    jzmjCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("JZMJ")));
                    //产权性质
                    XSSFCell cqxzCell = rowIndex.createCell(9);
                    cqxzCell.setCellStyle(styleBorder);
                    cqxzCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("CQXZ")));
                    //交易时间
                    XSSFCell jysjCell = rowIndex.createCell(10);
                    jysjCell.setCellStyle(styleBorder);
                    jysjCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("JYSJ")));
                    //交易价格
                    XSSFCell jyjgCell = rowIndex.createCell(11);
                    jyjgCell.setCellStyle(styleBorder);
                    jyjgCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("JYJG")));
                    //备注
                    XSSFCell bzCell = rowIndex.createCell(12);
                    bzCell.setCellStyle(styleBorder);
                    bzCell.setCellValue(CommonUtil.formatEmptyValue(temp.get("BZ")));
                    // The comparison values are updated after the row is written. The row index
                    // advances once per result, so result j lands on row 3 + j.
                    xmTemp = xm;
                    zjhTemp = zjh;
                    i++;
                }
            }
            // Reset clears buffered headers and content before the download headers are set, and
            // it must come before getOutputStream.
            response.reset();
            response.setContentType("application/vnd.ms-excel");
            response.setCharacterEncoding("utf-8");
            // The ".xlsx" extension is appended to the encoded configured name.
            response.setHeader("content-disposition", "attachment;filename=" + codedFileName + ".xlsx");
            response.setHeader("Location", codedFileName + ".xlsx");
            fOut = response.getOutputStream();
            workbook.write(fOut);
            fOut.close();
        } catch (Exception ex) {
            LOGGER.error("EsfblsctjController.exportEsfblsctj IOException in !{}", ex);
            throw new IllegalStateException(ex);
        } finally {
            // If an exception occurs after the stream was obtained, it is closed here as well.
            // Close errors are only logged so they do not replace the exception already thrown.
            try {
                if (null != fOut) {
                    fOut.flush();
                    fOut.close();
                }
            } catch (IOException ex) {
                LOGGER.error("EsfblsctjController.exportEsfblsctj IOException out !{}", ex);
            }
        }
    }
}
