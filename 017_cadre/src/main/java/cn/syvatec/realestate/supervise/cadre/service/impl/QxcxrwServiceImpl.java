/*
 * Imports a district's feedback spreadsheet for one query task, checks it against the persons
 * queried, replaces earlier feedback and records each attempt in a log row. uploadExcel drives the
 * flow. getExcelData opens the workbook through getWorkBook and maps each data row to a GbFkxx
 * after matching its serial number and ID number to a GbCxxx. It then checks that every GbCxxx of
 * that task and district appears in the sheet. Validation failures are raised as AppException with
 * a numeric code and arguments. uploadExcel turns those into a msg entry and a failed log row;
 * other exceptions propagate and write no log row.
 */
package cn.syvatec.realestate.supervise.cadre.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.aes.AESUtil;
import cn.syvatec.realestate.supervise.cadre.dao.CxrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.CxxxMapper;
import cn.syvatec.realestate.supervise.cadre.dao.FkxxMapper;
import cn.syvatec.realestate.supervise.cadre.dao.HcrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.dao.XfdqMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbFkrz;
import cn.syvatec.realestate.supervise.cadre.entity.GbFkxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbHcrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;
import cn.syvatec.realestate.supervise.cadre.entity.GbXfdq;
import cn.syvatec.realestate.supervise.cadre.service.QxcxrwService;
import cn.syvatec.realestate.supervise.cadre.utils.ExcelData;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class QxcxrwServiceImpl implements QxcxrwService {
    private static final Logger LOGGER = Logger.getLogger(QxcxrwServiceImpl.class);
    @Autowired
    CxxxMapper cxxxMapper;
    @Autowired
    QxpzMapper qxpzMapper;
    @Autowired
    EntityMapper entityMapper;
    @Autowired
    XfdqMapper xfdqMapper;
    @Autowired
    FkxxMapper fkxxMapper;
    @Autowired
    CxrwMapper cxrwMapper;
    @Autowired
    HcrwMapper hcrwMapper;


    @Override
    public Map<String, String> uploadExcel(MultipartFile file, String username, String cxrwbh) {
        List<GbFkxx> gbFkxxList = null;
        GbFkrz gbFkrz = new GbFkrz();
        HashMap<String, String> resMap = new HashMap<>();
        // Resolved before parsing but checked only after it, so a user with no GbXfdq still sees
        // spreadsheet validation errors first.
        GbXfdq gbXfdq = xfdqMapper.getXfid(username,cxrwbh);
        try {
            // Throws AppException on any parse or validation failure; an empty list means no row
            // produced a record, which is reported as code 1006.
            gbFkxxList = getExcelData(file, username, cxrwbh);
            if (CollectionUtils.isEmpty(gbFkxxList)){
                throw new AppException(1006, new Object[0]);
            }
            if (null != gbXfdq){
                //重新上传的时候删除历史反馈信息
                fkxxMapper.deleteFkxxBydh(cxrwbh,gbXfdq.getCxqxdm());
                entityMapper.batchSaveSelective(gbFkxxList);
                //反馈日志信息
                gbFkrz.setQhdm(gbXfdq.getCxqxdm());
                gbFkrz.setFkzt("1");
            }
            // This check comes after the save branch, so saving never runs without a district;
            // here it only reports the failure.
            if (null == gbXfdq){
                throw new AppException("反馈信息失败，下发地区为空！");
            }
        } catch ( AppException e){
            LOGGER.error("QxcxrwServiceImpl.uploadExcel AppException !{}", e);
            resMap.put("msg", e.getMessage());
            //反馈日志信息
            if (null != gbXfdq){
                gbFkrz.setQhdm(gbXfdq.getCxqxdm());
            }
            gbFkrz.setSbyy(e.getMessage());
            gbFkrz.setFkzt("0");
        }
        // Runs on success and on handled failure alike, so each such attempt leaves one log row
        // with a fresh id.
        gbFkrz.setYh(username);
        gbFkrz.setId(UUIDGenerator.generate18());
        gbFkrz.setFksj(new Date());
        gbFkrz.setCxrwbh(cxrwbh);
        //查询总批次
        GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(cxrwbh);
        // zpch and dypch are filled only when the task and its batch record exist; otherwise the
        // log row is saved without them.
        if (null != gbCxrw){
            gbFkrz.setZpch(gbCxrw.getZpch());
            GbHcrw gbHcrw = hcrwMapper.getHcrw(gbCxrw.getZpch());
            if (null != gbHcrw){
                gbFkrz.setDypch(gbHcrw.getDypch());
            }
        }
        entityMapper.saveOrUpdate(gbFkrz,gbFkrz.getId());
        // Empty on success; holds only msg after a handled failure.
        return resMap;
    }

    /**
     * Reads every sheet of the upload into GbFkxx records for cxrwbh. Throws AppException with the
     * offending serial number, name and ID number when a row cannot be matched or carries no
     * feedback, or when a queried person is missing from the sheet. The workbook is closed in
     * finally.
     */
    public List<GbFkxx> getExcelData(MultipartFile file, String userName, String cxrwbh) {
        Workbook workbook = getWorkBook(file);
        List<GbFkxx> list = new ArrayList<GbFkxx>();
        try {
        if (workbook != null) {
            int count = 0;
            String sfzhUpper ="";
            String sfzhLower ="";
            // tempSfzh and tempXh remember the last row that triggered a lookup, and gbCxxxes
            // keeps that lookup's result for the rows that follow.
            String tempSfzh ="";
            String tempXh ="";
            List<GbCxxx> gbCxxxes = null;

            // One single-entry map {xh: ID number} per non-empty row, used after the loop to prove
            // every queried person was answered.
            List<Map<String,String >> sfzhList = Lists.newArrayList();
            String qxdm = "";
            for (int sheetNum = 0; sheetNum < workbook.getNumberOfSheets(); sheetNum++) {
                //获得当前sheet工作表
                Sheet sheet = workbook.getSheetAt(sheetNum);
                if (sheet == null) {
                    continue;
                }
                //获得当前sheet的开始行
                int firstRowNum = sheet.getFirstRowNum();
                //获得当前sheet的结束行
                int lastRowNum = sheet.getLastRowNum();
                //从第4行开始，因为excel里标题和头部信息占了三行
                for (int rowNum = firstRowNum + 3; rowNum <= lastRowNum; rowNum++) {
                    //获得当前行
                    Row row = sheet.getRow(rowNum);
                    if (row == null) {
                        continue;
                    }

                    // 13 blank cells across columns 0 to 12 means an empty row, which is skipped
                    // without error.
                    int num = CheckRowNull(row);
                    if (num != 13) {
                        //封装GbFkxx对象
                        GbFkxx gbFkxx = new GbFkxx();
                        Cell cell = row.getCell(3);
                        Cell cell0 = row.getCell(0);
                        Cell cell1 = row.getCell(1);
                        //身份证
                        String sfzhStr = ExcelData.getCellValue(cell);
                        String xh = ExcelData.getCellValue(cell0);
                        String xm = ExcelData.getCellValue(cell1);
                        //对应序号和身份证号
                        Map<String, String> tempMap = Maps.newHashMap();
                        tempMap.put(xh,sfzhStr);
                        sfzhList.add(tempMap);

                        // A lookup runs only when both xh and the ID number are present and either
                        // differs from the previous lookup's. For example, rows (1, A), (1, A),
                        // (2, B) query twice: the second row reuses the first row's match, so one
                        // person can have several property rows.
                        if ((StringUtils.isNotBlank(sfzhStr) && StringUtils.isNotBlank(xh) && !StringUtils.equals(tempSfzh, sfzhStr)) || (StringUtils.isNotBlank(sfzhStr) && StringUtils.isNotBlank(xh) && !StringUtils.equals(tempXh, xh))) {
                            AESUtil aesUtil = new AESUtil();
                            // Both upper- and lower-case forms are encrypted and passed to the
                            // mapper, so a stored ID number matches whatever its letter case.
                            sfzhUpper = aesUtil.encrypt(sfzhStr.toUpperCase());
                            sfzhLower = aesUtil.encrypt(sfzhStr.toLowerCase());
                            tempSfzh = sfzhStr;
                            tempXh = xh;
                            // The district comes from the uploading user's config and is read
                            // again on every lookup.
                            GbQxpz gbQxpz = qxpzMapper.getQxpzByQxyh(userName);
                            //区县代码
                            qxdm = gbQxpz.getQxdm();
                            //查询提交的查询信息
                            gbCxxxes = cxxxMapper.getCxxxBySfzhFccxd(sfzhUpper, sfzhLower, qxdm, cxrwbh, xh);
                            // With no query record for this ID number, district, task and serial
                            // number, the whole file is rejected with code 1002.
                            if (!CollectionUtils.isNotEmpty(gbCxxxes)) {
                                throw new AppException(1002, new Object[]{xh, xm});
                            }
                            count++;
                        }

                        // Columns 6 to 12 hold the feedback values, copied trimmed into fcly,
                        // jtdz, jzmj, cqxz, jysj, jyjg and bz in that order.
                        String cell6 = ExcelData.getCellValue(row.getCell(6)).trim();
                        String cell7 = ExcelData.getCellValue(row.getCell(7)).trim();
                        String cell8 = ExcelData.getCellValue(row.getCell(8)).trim();
                        String cell9 = ExcelData.getCellValue(row.getCell(9)).trim();
                        String cell10 = ExcelData.getCellValue(row.getCell(10)).trim();
                        String cell11 = ExcelData.getCellValue(row.getCell(11)).trim();
                        String cell12 = ExcelData.getCellValue(row.getCell(12)).trim();
                        // A non-empty row with all seven feedback cells blank is rejected with
                        // 1001; the ID argument is tempSfzh, the last looked-up ID, not
                        // necessarily this row's.
                        if (StringUtils.isBlank(cell6) && StringUtils.isBlank(cell7) && StringUtils.isBlank(cell8) && StringUtils.isBlank(cell9) && StringUtils.isBlank(cell10) && StringUtils.isBlank(cell11) && StringUtils.isBlank(cell12)) {
                            throw new AppException(1001, new Object[]{xh, xm, tempSfzh});
                        }
                        // Rows before the first successful lookup have no match and are dropped;
                        // later rows lacking xh or an ID attach to the previous person's first
                        // match.
                        if (null != gbCxxxes){
                            GbCxxx gbCxxx = gbCxxxes.get(0);
                            gbFkxx.setXxid(gbCxxx.getXxid());
                            gbFkxx.setCxrwbh(gbCxxx.getCxrwbh());
                            gbFkxx.setFksj(new Date());
                            gbFkxx.setFkqx(qxdm);
                            gbFkxx.setFkid(UUIDGenerator.generate18());
                            gbFkxx.setFcly(cell6);
                            gbFkxx.setJtdz(cell7);
                            gbFkxx.setJzmj(cell8);
                            gbFkxx.setCqxz(cell9);
                            gbFkxx.setJysj(cell10);
                            gbFkxx.setJyjg(cell11);
                            gbFkxx.setBz(cell12);
                            list.add(gbFkxx);
                        }
                    }
                }

            }

            // Completeness check: each query record of this task and district must appear in
            // sfzhList with the same xh and its ID in all upper or all lower case, else code 1004.
            // Map equality compares entries, so the right ID under another serial number does not
            // count.
            List<GbCxxx> gbCxxxList = cxxxMapper.getCxxxInfosByCxrwbhQxdm(cxrwbh, qxdm);
            for (GbCxxx cxxx :
                    gbCxxxList) {
                Map temp1 = Maps.newHashMap();
                Map temp2 = Maps.newHashMap();
                String cxxxSfzh = cxxx.getSfzh();
                String upSfzh = cxxxSfzh.toUpperCase();
                String lowSfzh =cxxxSfzh.toLowerCase();
                String cxxxXh = cxxx.getXh();
                String cxxxXm = cxxx.getXm();
                temp1.put(cxxxXh,upSfzh);
                temp2.put(cxxxXh,lowSfzh);
                boolean flag = sfzhList.contains(temp1) || sfzhList.contains(temp2);
                if (!flag){
                    throw new AppException(1004, new Object[]{cxxxXh,cxxxXm,cxxxSfzh});
                }

            }
        }
        } finally {
            if (workbook != null) {
                // A close failure is only logged, so it cannot replace the returned list or an
                // exception already thrown.
                try {
                    workbook.close();
                } catch (IOException e) {
                    LOGGER.error("关闭excel文件异常！{}", e);
                }
            }
        }

        return list;
    }

    /**
     * WorkbookFactory chooses the xls or xlsx implementation from the stream content, and
     * try-with-resources closes the stream once the workbook is built. I/O and format errors
     * become an AppException with a fixed message, any other error becomes code 1005, so callers
     * never see a checked exception.
     */
    public static Workbook getWorkBook(MultipartFile file) {
        //创建Workbook工作薄对象，表示整个excel
        Workbook workbook = null;
        String exmessage = "解析excel文件异常！{}";
        //获取excel文件的io流
        try (InputStream is = file.getInputStream()) {
            //根据文件内容(xls和xlsx)获得不同的Workbook实现类对象
            workbook = WorkbookFactory.create(is);
        } catch (IOException e) {
            LOGGER.error(exmessage, e);
            throw new AppException("解析excel文件异常！");
        } catch (InvalidFormatException e) {
            LOGGER.error(exmessage, e);
            throw new AppException("解析excel文件异常！");
        } catch (Exception e) {
            LOGGER.error(exmessage, e);
            throw new AppException(1005, new Object[]{});
        }
        return workbook;
    }

    /**
     * Counts blank cells in columns 0 to 12, giving 0 to 13; cells past column 12 are ignored, so
     * a row with data only there counts as empty.
     */
    private int CheckRowNull(Row hssfRow) {
        int num = 0;
        //循环列Cell
        for (int i = 0; i < 13; i++) {
            Cell cell = hssfRow.getCell(i);
            String val = ExcelData.getCellValue(cell);
            if (StringUtils.isBlank(val)) {
                num += 1;
            }
        }
        return num;
    }
}
