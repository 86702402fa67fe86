/*
 * Imports uploaded Excel workbooks into a new or existing GbHcrw batch keyed by zpch. For each
 * file and sheet it saves one GbCxxx per data row, optional GbFhxx rows, a GbCxrw per sheet and
 * one GbXfdq per distinct district code that getGsCxd resolves from the place column. The file is
 * checked first and built second, and both steps run in one transaction. The later methods read
 * those rows back through the mappers to report feedback status, assemble summary rows and move
 * status codes: checkCanSummary feeds getGbCxrwByZpch, changeHcrwZt advances a task and its batch,
 * and backToQx reverses both for one district.
 */
package cn.syvatec.realestate.supervise.cadre.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.core.support.mybatis.mapper.EntityMapper;
import cn.syvatec.realestate.supervise.cadre.dao.CxrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.CxxxMapper;
import cn.syvatec.realestate.supervise.cadre.dao.FkxxMapper;
import cn.syvatec.realestate.supervise.cadre.dao.HcrwMapper;
import cn.syvatec.realestate.supervise.cadre.dao.QxpzMapper;
import cn.syvatec.realestate.supervise.cadre.dao.XfdqMapper;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbCxxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbFhxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbFkxx;
import cn.syvatec.realestate.supervise.cadre.entity.GbHcrw;
import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;
import cn.syvatec.realestate.supervise.cadre.entity.GbXfdq;
import cn.syvatec.realestate.supervise.cadre.model.GbCxRwKc;
import cn.syvatec.realestate.supervise.cadre.model.GbFkHzxx;
import cn.syvatec.realestate.supervise.cadre.service.HcrwService;
import cn.syvatec.realestate.supervise.cadre.utils.DateUtil;
import cn.syvatec.realestate.supervise.cadre.utils.ExcelData;
import cn.syvatec.realestate.supervise.cadre.utils.WordEvaluation;

import com.google.common.collect.Maps;
import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description：干部查询service实现
 */
@Service
public class HcrwServiceImpl implements HcrwService {

    /**
     * Generic persistence used for every insert or update in this class, called with the entity
     * plus an id string taken from that entity.
     */
    @Autowired
    private EntityMapper entityMapper;

    @Autowired
    private HcrwMapper hcrwMapper;

    @Autowired
    private QxpzMapper qxpzMapper;

    @Autowired
    private CxrwMapper cxrwMapper;

    @Autowired
    private XfdqMapper xfdqMapper;

    @Autowired
    private CxxxMapper cxxxMapper;

    @Autowired
    private FkxxMapper fkxxMapper;

    /**
     * bz marker that getGbCxxxByCxrwbh filters on: such feedback records are dropped beside
     * effective records, and are never kept after the first output row.
     */
    private static final String BZXX = "经查询，无相关登记信息";

    /**
     * bz marker that getGbCxxxByCxrwbh treats specially: when there are no effective records, the
     * first record carrying it replaces all other records.
     */
    private static final String GYR = "共有人";

    /**
     * @param yqfkqx 预期反馈期限
     * @param excleMap 查询信息（包含fileName -文件名称，filePath - 文件路径）
     * @param fbr 发布人
     * @param sftj 是否统计
     * @param sffh 是否反馈
     * @return java.util.Map<java.lang.String, java.lang.String>
     * @description 查询任务解析
     */
    @Override
    @Transactional
    public Map<String,String> hcrwJx(String yqfkqx,Map<String,String> excleMap,String fbr,String sftj,String sffh) {
        // Works in two passes over the same map. The first pass only checks headers and writes
        // nothing. The second creates the batch and its rows. The result is empty on success or
        // when excleMap is empty. Otherwise it holds one fileName to "1" entry for the first file
        // whose header check failed.
        Map<String,String> fileMap = new HashMap<>();
        // Reset to true for each file in the first pass. The second pass needs it true, which
        // holds whenever the first pass finishes without returning early.
        Boolean checkfiled = true;
        if(MapUtils.isNotEmpty(excleMap)){
            Set<String> keySetfile =excleMap.keySet();
            for(String fileName:keySetfile){
                // Null or empty file names are skipped in both passes, so they never get a GbCxrw
                // or a cxrwbh index.
                if(StringUtils.isEmpty(fileName)){
                    continue;
                }
                String filePathck = excleMap.get(fileName);
                File file = new File(filePathck);
                Workbook workbook = ExcelData.getWorkBook(file);
                if (workbook == null) {
                    throw new AppException("excle解析错误！");
                }
                Sheet checksheet = workbook.getSheetAt(0);
                checkfiled = true;
                // Scans rows 0 to lastRowNum-1 of the first sheet only. A matching row ends the
                // scan with true. A null or non-matching row sets false and the scan continues.
                // Example: blank row 0 and header at row 1 give false, then true and break.
                int rows = checksheet.getLastRowNum();
                for(int j = 0;j<rows;j++){
                    Row testrow1 =checksheet.getRow(j);
                    if (testrow1 == null) {
                        checkfiled = false;
                        continue;
                    }
                    String index0=null;
                    String index1=null;
                    String index2=null;
                    String index3=null;
                    String index4=null;
                    String index5=null;
                    // Each cell is stringified with every run of spaces removed, so "身份 证号" still
                    // matches "身份证号". A missing cell stays null and can never match its header
                    // text.
                    if (null!=testrow1.getCell(0))
                      index0 = testrow1.getCell(0).toString().replaceAll(" +","");
                    if (null!=testrow1.getCell(1))
                        index1 = testrow1.getCell(1).toString().replaceAll(" +","");
                    if(null!=testrow1.getCell(2))
                        index2 = testrow1.getCell(2).toString().replaceAll(" +","");
                    if(null!=testrow1.getCell(3))
                        index3 = testrow1.getCell(3).toString().replaceAll(" +","");
                    if(null!=testrow1.getCell(4))
                        index4 = testrow1.getCell(4).toString().replaceAll(" +","");
                    if(null!=testrow1.getCell(5))
                        index5 = testrow1.getCell(5).toString().replaceAll(" +","");
                    if(StringUtils.equals(index0,"序号")&& StringUtils.equals(index1,"姓名")&& StringUtils.equals(index2,"性别")&& StringUtils.equals(index3,"身份证号")&& StringUtils.equals(index4,"房产查询地")&& StringUtils.equals(index5,"填报日期")) {
                        checkfiled = true;
                        break;
                    }
                    else checkfiled=false;
                }
                // Returning here skips the second pass entirely, so one bad file stops rows from
                // being written for any file in the map.
                if(!checkfiled){
                    fileMap.put(fileName,"1");
                    return fileMap;
                }
            }
        }
        if(MapUtils.isNotEmpty(excleMap)&&checkfiled){
            Set<String> keySet =excleMap.keySet();
            // getNewHcrw returns a GbHcrw with no fields set when fbr or yqfkqx is blank. That
            // object is still saved here.
            GbHcrw gbHcrw =getNewHcrw(fbr,yqfkqx,sftj,sffh);
            entityMapper.saveOrUpdate(gbHcrw,gbHcrw.getZpch());
            // Numbers the non-empty file names in iteration order. getCxrwbh turns the number into
            // the two-digit suffix of each file's cxrwbh.
            int i=1;
            for(String fileName:keySet){
                if(StringUtils.isEmpty(fileName)){
                    continue;
                }
                String filePath = excleMap.get(fileName);
                File file = new File(filePath);
                Workbook workbook = ExcelData.getWorkBook(file);
                // flag and sfz are set once per file and not reset per sheet, so the sfwc of a
                // later sheet's GbCxrw also reflects rows from earlier sheets of the same file.
                boolean flag = false,sfz = false;
                if (workbook != null) {
                    int sheetNums = workbook.getNumberOfSheets();
                    Sheet sheet = null;
                    // Generated once per file, so every sheet of the file writes its GbCxxx,
                    // GbFhxx, GbCxrw and GbXfdq rows under this same cxrwbh.
                    String cxrwbh = getCxrwbh(i);
                    i++;
                    for (int j = 0; j < sheetNums; j++) {
                        sheet = workbook.getSheetAt(j);
                        if (sheet != null) {
                            int lastRowNum = sheet.getLastRowNum();
                            // xfqx collects distinct district codes for this sheet only. The temp
                            // values carry data from row to row within this sheet for the GbFhxx
                            // records.
                            List<String> xfqx = new ArrayList<>();
                            String tempXxid = "", tempCxrwbh = "", tempSfzh = "", tempFccxd = "";
                            int beginRowNum = 0;
                            boolean mark = false;
                            // The header row is found by column 4 alone. The first row whose cell
                            // there reads "房产查询地" wins, and every row below it is treated as data.
                            for (int rowNum = 0; rowNum <= lastRowNum; rowNum++) {
                                Row row = sheet.getRow(rowNum);
                                if (row == null) {
                                    continue;
                                }
                                String fccxd = getCellValue(row.getCell(4));
                                if (row != null && StringUtils.isNotBlank(fccxd) && StringUtils.equals("房产查询地", fccxd)) {
                                    beginRowNum = rowNum;
                                    mark = true;
                                    break;
                                }
                            }
                            // 未找到表头的sheet跳过
                            if (beginRowNum == 0 && !mark) {
                                continue;
                            }
                            for (int rowNum = beginRowNum+1; rowNum <= lastRowNum; rowNum++) {
                                Row row = sheet.getRow(rowNum);
                                if (row != null) {
                                    GbCxxx gbCxxx = new GbCxxx();
                                    // A fresh id per row gives this GbCxxx its xxid. The GbFhxx
                                    // built below for the same row links back to it.
                                    String xxid = UUIDGenerator.generate18();
                                    gbCxxx.setXxid(xxid);
                                    gbCxxx.setXh(getCellValue(row.getCell(0)));
                                    gbCxxx.setXm(getCellValue(row.getCell(1)));
                                    gbCxxx.setXb(getCellValue(row.getCell(2)));
                                    String sfzhStr = getCellValue(row.getCell(3));
                                    gbCxxx.setSfzh(sfzhStr);
                                    String fccxdStr = getCellValue(row.getCell(4));
                                    gbCxxx.setFccxd(fccxdStr);
                                    gbCxxx.setTbrq(getCellValue(row.getCell(5)));
                                    gbCxxx.setCxrwbh(cxrwbh);
                                    // sxh is the 0-based sheet row index, not a count of data
                                    // rows. With the header on row 1, the first data row gets sxh
                                    // 2.
                                    gbCxxx.setSxh(rowNum);
                                    // getGsCxd calls replace on its argument, so the place cell's
                                    // value must not be null here.
                                    List<String> xxXfqx = getGsCxd(fccxdStr);
                                    if (CollectionUtils.isNotEmpty(xxXfqx)) {
                                        String sjxfqx = null;
                                        // Joins the codes with commas. For example, codes A1 and
                                        // B2 give sjcxd "A1,B2". Each code is added to xfqx only
                                        // once per sheet.
                                        for (String singlexfqx : xxXfqx) {
                                            if (StringUtils.isNotBlank(sjxfqx)) {
                                                sjxfqx += "," + singlexfqx;
                                            } else {
                                                sjxfqx = singlexfqx;
                                            }
                                            if (!xfqx.contains(singlexfqx)) {
                                                xfqx.add(singlexfqx);
                                            }
                                        }
                                        gbCxxx.setSjcxd(sjxfqx);
                                        tempFccxd = sjxfqx;
                                        flag = true;
                                        // sfz turns true only for a row whose place resolved to at
                                        // least one code and whose ID cell is not blank.
                                        if (StringUtils.isNotBlank(sfzhStr)) {
                                            sfz = true;
                                        }
                                    }
                                    entityMapper.saveOrUpdate(gbCxxx, gbCxxx.getCxrwbh());
                                    // Feedback rows are built only when sffh is exactly "1".
                                    // Columns 6 to 12 of the same row fill the GbFhxx fields.
                                    if (StringUtils.equals(sffh, "1")) {
                                        GbFhxx gbFhxx = new GbFhxx();
                                        // Every branch links the GbFhxx to this row's xxid and
                                        // cxrwbh. The branches differ only in whether tempSfzh,
                                        // tempXxid and tempCxrwbh are refreshed.
                                        if (rowNum == beginRowNum+1) {
                                            tempSfzh = sfzhStr;
                                            tempXxid = xxid;
                                            tempCxrwbh = cxrwbh;
                                            gbFhxx.setXxid(xxid);
                                            gbFhxx.setCxrwbh(cxrwbh);
                                        } else if (!StringUtils.isBlank(fccxdStr) && (!StringUtils.equals(tempFccxd, fccxdStr) || !StringUtils.equals(tempSfzh, sfzhStr))) {
                                            tempSfzh = sfzhStr;
                                            tempXxid = xxid;
                                            tempCxrwbh = cxrwbh;
                                            gbFhxx.setXxid(tempXxid);
                                            gbFhxx.setCxrwbh(tempCxrwbh);
                                        } else {
                                            gbFhxx.setXxid(xxid);
                                            gbFhxx.setCxrwbh(cxrwbh);
                                        }
                                        gbFhxx.setFcly(getCellValue(row.getCell(6)));
                                        gbFhxx.setJtdz(getCellValue(row.getCell(7)));
                                        gbFhxx.setJzmj(getCellValue(row.getCell(8)));
                                        gbFhxx.setCqxz(getCellValue(row.getCell(9)));
                                        gbFhxx.setJysj(getCellValue(row.getCell(10)));
                                        gbFhxx.setJyjg(getCellValue(row.getCell(11)));
                                        gbFhxx.setBz(getCellValue(row.getCell(12)));
                                        gbFhxx.setXfsj(new Date());
                                        // tempFccxd holds this row's joined codes. If this row
                                        // resolved none, it holds the last resolved value earlier
                                        // in the sheet, or "" if there is none yet.
                                        gbFhxx.setXfqx(tempFccxd);
                                        gbFhxx.setXfid(UUIDGenerator.generate18());
                                        entityMapper.saveOrUpdate(gbFhxx, gbFhxx.getCxrwbh());
                                    }
                                }
                            }
                            GbCxrw gbCxrw = new GbCxrw();
                            gbCxrw.setCxrwbh(cxrwbh);
                            gbCxrw.setZpch(gbHcrw.getZpch());
                            // Keeps the text before the first dot. "list.v2.xlsx" gives "list", a
                            // name with no dot is kept whole, and ".xlsx" gives "".
                            gbCxrw.setWjm(fileName.split("\\.")[0]);
                            // sfwc is "0" only when some row resolved a district and carried an ID
                            // number. Rows that resolved nothing, or resolved rows all lacking an
                            // ID, give "1".
                            if (flag) {
                                if (!sfz) {
                                    gbCxrw.setSfwc("1");
                                } else {
                                    gbCxrw.setSfwc("0");
                                }
                            } else {
                                gbCxrw.setSfwc("1");
                            }
                            gbCxrw.setCjsj(new Date(System.currentTimeMillis()));
                            gbCxrw.setYqfksj(yqfkqx);
                            entityMapper.saveOrUpdate(gbCxrw, gbCxrw.getCxrwbh());
                            // One GbXfdq per distinct code, starting with cxzt and xzzt "0".
                            // getXfdqQkByBh shows that state as 否/否, and backToQx restores it.
                            if (CollectionUtils.isNotEmpty(xfqx)) {
                                for (String cxqxdm : xfqx) {
                                    GbXfdq gbXfdq = new GbXfdq();
                                    gbXfdq.setXfid(UUIDGenerator.generate18());
                                    gbXfdq.setCxrwbh(cxrwbh);
                                    gbXfdq.setCxqxdm(cxqxdm);
                                    gbXfdq.setCxzt("0");
                                    gbXfdq.setXzzt("0");
                                    entityMapper.saveOrUpdate(gbXfdq, gbXfdq.getXfid());
                                }
                            }
                        }
                    }
                } else {
                    // AppException needs no throws clause, so it is unchecked. @Transactional
                    // therefore rolls back the GbHcrw and every row already saved in this call.
                    throw new AppException("excle解析错误！");
                }
            }
        }
        return fileMap;
    }

    /**
     * Returns true for any argument, null included, without reading the sheet.
     */
    public Boolean checkfiled(Sheet sheet){
        return true;
    }

    /**
     * @param yqfkqx 预期反馈期限
     * @param excleMap 查询信息（包含fileName -文件名称，filePath - 文件路径）
     * @param fbr 发布人
     * @param zpch 原纸票号
     * @param sftj 是否统计
     * @param sffh 是否反馈
     * @return java.util.Map<java.lang.String, java.lang.String>
     * @description 查询任务更新
     */
    @Override
    @Transactional
    public Map<String,String> hcrwJxUpdate(String yqfkqx,Map<String,String> excleMap,String fbr,String zpch,String sftj,String sffh) {
        // Same two-pass shape as hcrwJx, with four differences. The header check is stricter. The
        // existing batch is reused. All of its old child rows are deleted first. No GbFhxx rows
        // are created.
        Map<String,String> fileMap = new HashMap<>();
        Boolean checkfiled = true;
        if(MapUtils.isNotEmpty(excleMap)){
            Set<String> keySetfile =excleMap.keySet();
            for(String fileName:keySetfile){
                if(StringUtils.isEmpty(fileName)){
                    continue;
                }
                String filePathck = excleMap.get(fileName);
                File file = new File(filePathck);
                Workbook workbook = ExcelData.getWorkBook(file);
                if (workbook == null) {
                    throw new AppException("excle解析错误！");
                }
                Sheet checksheet = workbook.getSheetAt(0);
                checkfiled = true;
                // Only row 1 of the first sheet is checked, with exact text and no space
                // stripping. String.valueOf turns a missing cell into "null", which fails the
                // check.
                Row testrow1 =checksheet.getRow(1);
                if(testrow1 == null){
                    fileMap.put(fileName,"1");
                    return fileMap;
                }
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(0)),"序号"))checkfiled=false;
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(1)),"姓名"))checkfiled=false;
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(2)),"性别"))checkfiled=false;
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(3)),"身份证号"))checkfiled=false;
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(4)),"房产查询地"))checkfiled=false;
                if(!StringUtils.equals(String.valueOf(testrow1.getCell(5)),"填报日期"))checkfiled=false;
                if(!checkfiled){
                    fileMap.put(fileName,"1");
                    return fileMap;
                }
            }
        }
        if(MapUtils.isNotEmpty(excleMap)&&checkfiled){
            Set<String> keySet =excleMap.keySet();
            // Keeps the stored zpch and overwrites only yqfksj, sftj and sffh. The batch must
            // already exist under zpch.
            GbHcrw gbHcrw = hcrwMapper.getHcrw(zpch);
            gbHcrw.setYqfksj(yqfkqx);
            gbHcrw.setSftj(sftj);
            gbHcrw.setSffh(sffh);
            entityMapper.saveOrUpdate(gbHcrw,gbHcrw.getZpch());
            // Old feedback, GbXfdq, GbCxxx and GbCxrw rows under zpch are removed before the
            // rebuild. A later AppException rolls these deletes back with everything else.
            fkxxMapper.deleteFkxxByZpch(zpch);
            xfdqMapper.deleteXfdqByZpch(zpch);
            cxxxMapper.deleteCxxxByZpch(zpch);
            cxrwMapper.deleteCxrwByZpch(zpch);
            int i=1;
            for(String fileName:keySet){
                // Uses isBlank here, unlike the first pass, so names made only of whitespace are
                // skipped only in this pass.
                if(StringUtils.isBlank(fileName)){
                    continue;
                }
                String filePath = excleMap.get(fileName);
                File file = new File(filePath);
                Workbook workbook = ExcelData.getWorkBook(file);
                boolean flag=false,sfz=false;
                if (workbook != null){
                    int sheetNums = workbook.getNumberOfSheets();
                    Sheet sheet = null;
                    String cxrwbh=getCxrwbh(i);
                    i++;
                    for(int j=0;j<sheetNums;j++){
                        sheet = workbook.getSheetAt(j);
                        if (sheet != null){
                            int lastRowNum = sheet.getLastRowNum();
                            List<String> xfqx = new ArrayList<>();
                            int beginRowNum = 0;
                            // There is no mark flag here. A sheet without a header leaves
                            // beginRowNum at 0, and its rows from 1 down are imported as data
                            // instead of the sheet being skipped.
                            for(int rowNum = 0;rowNum<=lastRowNum;rowNum++){
                                Row row = sheet.getRow(rowNum);
                                if(null != row) {
                                    String fccxd = getCellValue(row.getCell(4));
                                    if (row != null && StringUtils.isNotBlank(fccxd) && StringUtils.equals("房产查询地", fccxd)) {
                                        beginRowNum = rowNum;
                                        break;
                                    }
                                }
                            }
                            for(int rowNum = beginRowNum+1;rowNum<=lastRowNum;rowNum++){
                                Row row = sheet.getRow(rowNum);
                                if(row != null){
                                    GbCxxx gbCxxx = new GbCxxx();
                                    gbCxxx.setXxid(UUIDGenerator.generate18());
                                    //序号
                                    gbCxxx.setXh(getCellValue(row.getCell(0)));
                                    //姓名
                                    gbCxxx.setXm(getCellValue(row.getCell(1)));
                                    //性别
                                    gbCxxx.setXb(getCellValue(row.getCell(2)));
                                    String sfzhStr = getCellValue(row.getCell(3));
                                    //身份证号
                                    gbCxxx.setSfzh(getCellValue(row.getCell(3)));
                                    //房产查询地
                                    gbCxxx.setFccxd(getCellValue(row.getCell(4)));
                                    //填报日期
                                    gbCxxx.setTbrq(getCellValue(row.getCell(5)));
                                    gbCxxx.setCxrwbh(cxrwbh);
                                    gbCxxx.setSxh(rowNum);
                                    List<String> xxXfqx = getGsCxd(getCellValue(row.getCell(4)));
                                    if(CollectionUtils.isNotEmpty(xxXfqx)){
                                        String sjxfqx= null;
                                        for(String singlexfqx:xxXfqx){
                                            if(StringUtils.isNotBlank(sjxfqx)){
                                                sjxfqx+=","+singlexfqx;
                                            }
                                            else  sjxfqx=singlexfqx;
                                            if(!xfqx.contains(singlexfqx)){
                                                xfqx.add(singlexfqx);
                                            }
                                        }
                                        gbCxxx.setSjcxd(sjxfqx);
                                        flag = true;
                                        if(StringUtils.isNotBlank(sfzhStr))
                                        sfz=true;
                                    }
                                    // Unlike hcrwJx, this path ignores sffh for row data, and
                                    // columns 6 onward are not read.
                                    entityMapper.saveOrUpdate(gbCxxx,gbCxxx.getCxrwbh());
                                }
                            }
                            // Same sfwc rule as in hcrwJx: "0" only when a resolved row had an ID
                            // number.
                            GbCxrw gbCxrw =new GbCxrw();
                            gbCxrw.setCxrwbh(cxrwbh);
                            gbCxrw.setZpch(gbHcrw.getZpch());
                            gbCxrw.setWjm(fileName.split("\\.")[0]);
                            if(flag){
                                if(!sfz){
                                    gbCxrw.setSfwc("1");
                                }
                                else gbCxrw.setSfwc("0");
                            }
                            else  gbCxrw.setSfwc("1");
                            gbCxrw.setCjsj(new Date(System.currentTimeMillis()));
                            gbCxrw.setYqfksj(yqfkqx);
                            entityMapper.saveOrUpdate(gbCxrw,gbCxrw.getCxrwbh());
                            if(CollectionUtils.isNotEmpty(xfqx)){
                                for(String cxqxdm:xfqx){
                                    GbXfdq gbXfdq = new GbXfdq();
                                    gbXfdq.setXfid(UUIDGenerator.generate18());
                                    gbXfdq.setCxrwbh(cxrwbh);
                                    gbXfdq.setCxqxdm(cxqxdm);
                                    gbXfdq.setCxzt("0");
                                    gbXfdq.setXzzt("0");
                                    entityMapper.saveOrUpdate(gbXfdq, gbXfdq.getXfid());
                                }
                            }
                        }
                    }
                }
                else{
                    throw new AppException("excle解析错误！");
                }
            }
        }
        return fileMap;
    }

    /**
     * @param zpch 票号
     * @return 查询任务
     * @description 根据票号获取查询任务
     */
    @Override
    public List<GbCxRwKc> getGbCxrwByZpch(String zpch) {
        // Each task's sffk is set to the res code that checkCanSummary returns for its cxrwbh.
        // There is one mapper lookup pair per task.
        List<GbCxRwKc> gbCxrws = cxrwMapper.getCxrwsByZpch(zpch);
        if(CollectionUtils.isNotEmpty(gbCxrws)){
            for(GbCxRwKc gbCxrw:gbCxrws){
                Map<String, String> canSummary = checkCanSummary(gbCxrw.getCxrwbh());
                String res = canSummary.get("res");
                // The four codes pass through unchanged, so sffk ends up equal to res. For
                // example, res "2" gives sffk "2".
                if(StringUtils.equals("0",res)){//无下发区县
                    gbCxrw.setSffk("0");
                }
                if(StringUtils.equals("1",res)){//部分反馈
                    gbCxrw.setSffk("1");
                }
                if(StringUtils.equals("2",res)){//全部反馈
                    gbCxrw.setSffk("2");
                }
                if(StringUtils.equals("3",res)){//全部未反馈
                    gbCxrw.setSffk("3");
                }
            }
        }
        return gbCxrws;
    }

    /**
     * @param cxrwbh 查询任务编号
     * @return 下发区县列表
     * @description 获取下发区县情况
     */
    @Override
    public List<Map<String, String>> getXfdqQkByBh(String cxrwbh) {
        // Adds display flags from CXZT: "0" gives SFLQ 否 and SFFK 否, "1" gives 是 and 否, "2" gives
        // 是 and 是. Rows with another value or no CXZT key are returned unchanged.
        List<Map<String, String>> xfdqMapLst = xfdqMapper.getXfdqQkByBh(cxrwbh);
        if(CollectionUtils.isNotEmpty(xfdqMapLst)){
            for(Map<String, String> xfdqMap:xfdqMapLst){
                if(xfdqMap.containsKey("CXZT")){
                    String cxzt = xfdqMap.get("CXZT");
                    if(StringUtils.equals("0",cxzt)){
                        xfdqMap.put("SFLQ","否");
                        xfdqMap.put("SFFK","否");
                    }
                    if(StringUtils.equals("1",cxzt)){
                        xfdqMap.put("SFLQ","是");
                        xfdqMap.put("SFFK","否");
                    }
                    if(StringUtils.equals("2",cxzt)){
                        xfdqMap.put("SFLQ","是");
                        xfdqMap.put("SFFK","是");
                    }
                }
            }
        }
        return xfdqMapLst;
    }

    /**
     * @param cxrwbh 查询任务编号
     * @return 查询信息
     * @description 根据查询任务编号获取查询信息
     */
    @Override
    public List<GbFkHzxx> getGbCxxxByCxrwbh(String cxrwbh) {
        // For each GbCxxx, picks which feedback records to show, then expands them into GbFkHzxx
        // rows. Only the first row of each person carries the person fields.
        List<GbCxxx> gbCxxxes = cxxxMapper.getCxxxByOnlyCxrwbh(cxrwbh);
        List<GbFkHzxx> gbFkHzxxes = new ArrayList<>();
        for (GbCxxx gbCxxx : gbCxxxes) {
            String xxid = gbCxxx.getXxid();
            List<GbFkxx> fkxxes = new ArrayList<>();
            List<GbFkxx> effectiveFkxxes = fkxxMapper.getEffectiveFkxxByXxid(xxid);
            List<GbFkxx> uneffectiveFkxxes = fkxxMapper.getUnEffectiveFkxxByXxid(xxid);
            // With no effective records, the unchanged records are used. If any of them has bz
            // equal to GYR, only the first such record is kept.
            if (!CollectionUtils.isNotEmpty(effectiveFkxxes)){//未查询到局里登记信息，查询区县信息
                boolean flag =false;
                for (GbFkxx gbFkxx : uneffectiveFkxxes) {
                    String bz = gbFkxx.getBz();
                    if(StringUtils.equals(GYR,bz)){//反馈信息中有共有人信息只反馈共有人信息
                        fkxxes.add(gbFkxx);
                        flag =true;
                        break;
                    }
                }
                if(!flag)fkxxes.addAll(uneffectiveFkxxes);
            }else {
                fkxxes.addAll(effectiveFkxxes);
                if(CollectionUtils.isNotEmpty(uneffectiveFkxxes)){
                    for (GbFkxx fkxx : uneffectiveFkxxes) {
                        if(!StringUtils.equals(BZXX,fkxx.getBz())){//反馈信息不包含"经查询无相关登记信息"
                            fkxxes.add(fkxx);
                        }
                    }
                }
            }
            GbFkHzxx gbFkHzxx = new GbFkHzxx();
            gbFkHzxx.setXh(gbCxxx.getXh());
            gbFkHzxx.setXm(gbCxxx.getXm());
            gbFkHzxx.setXb(gbCxxx.getXb());
            gbFkHzxx.setSfzh(gbCxxx.getSfzh());
            gbFkHzxx.setFccxd(gbCxxx.getFccxd());
            gbFkHzxx.setTbrq(gbCxxx.getTbrq());
            if(CollectionUtils.isNotEmpty(fkxxes)){//反馈信息内容
                int flagGyr= 0;
                for (int i=0;i<fkxxes.size();i++) {
                    GbFkxx fkxx =fkxxes.get(i);
                    String bzxxTemp = fkxx.getBz();
                    // Later records get a fresh object, so xh, xm, xb, sfzh, fccxd and tbrq stay
                    // unset on every row after the first.
                    if(i>0){
                        gbFkHzxx = new GbFkHzxx();
                    }
                    if(StringUtils.equals(GYR,bzxxTemp))flagGyr++;
                    // The first record is always added. A later BZXX record is dropped, and so is
                    // a GYR record once it is the third or later GYR. Example: bz list X, BZXX,
                    // GYR, GYR, GYR keeps X, GYR, GYR.
                    if((i>0&&StringUtils.equals(BZXX,bzxxTemp))||(i>1&&StringUtils.equals(GYR,bzxxTemp)&&flagGyr>2)) {

                    }else {
                    gbFkHzxx.setFcly(fkxx.getFcly());
                    gbFkHzxx.setJtdz(fkxx.getJtdz());
                    gbFkHzxx.setJzmj(fkxx.getJzmj());
                    gbFkHzxx.setCqxz(fkxx.getCqxz());
                    gbFkHzxx.setJysj(fkxx.getJysj());
                    gbFkHzxx.setJyjg(fkxx.getJyjg());
                    gbFkHzxx.setBz(fkxx.getBz());
                    gbFkHzxxes.add(gbFkHzxx);
                    }
                }
            }else{
                // A person with no feedback records still yields one row holding only the person
                // fields.
                gbFkHzxxes.add(gbFkHzxx);
            }
        }
        return gbFkHzxxes;
    }

    /**
     * @param cxrwbh 查询任务编号
     * @return 是否
     * @description 判断是否可以统计
     */
    @Override
    public Map<String, String> checkCanSummary(String cxrwbh) {
        // Classifies a task from two district lists. Both non-empty gives "1", only the first
        // gives "2", only the second gives "3". Both empty, or a blank cxrwbh, gives "0".
        Map<String, String> resMap = Maps.newHashMap();
        if(StringUtils.isBlank(cxrwbh)){
            resMap.put("res","0");
            return resMap;
        }
        List<String> fkqxList = xfdqMapper.getFkqxBybh(cxrwbh);
        List<String> wfkqxList = xfdqMapper.getWfkqxBybh(cxrwbh);
        if(CollectionUtils.isNotEmpty(fkqxList)&&CollectionUtils.isNotEmpty(wfkqxList)){//部分已查询部分未反馈
            resMap.put("res","1");
            return resMap;
        }
        if(CollectionUtils.isNotEmpty(fkqxList)&&CollectionUtils.isEmpty(wfkqxList)){//全部已查询全部反馈
            resMap.put("res","2");
            return resMap;
        }
        if(CollectionUtils.isEmpty(fkqxList)&&CollectionUtils.isNotEmpty(wfkqxList)){//全部未查询
            resMap.put("res","3");
            return resMap;
        }
        resMap.put("res","0");
        return resMap;
    }

    /**
     * @param cxrwbh 查询任务编号
     * @description 改变查询任务状态，完成数据统计与全部完成
     */
    @Override
    public void changeHcrwZt(String cxrwbh) {
        List<String> wfkqxList = xfdqMapper.getWfkqxBybh(cxrwbh);
        GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(cxrwbh);
        // xzzt is always set to "1". sfwc becomes "1" only when the list of unfinished districts
        // is empty, and otherwise keeps its stored value.
        gbCxrw.setXzzt("1");
        if(CollectionUtils.isEmpty(wfkqxList)){
            gbCxrw.setSfwc("1");
        }
        entityMapper.saveOrUpdate(gbCxrw,gbCxrw.getCxrwbh());
        // This runs after the task is saved, so its new state is already written before the
        // lookup. When no undone tasks remain under the batch, the GbHcrw rwzt becomes "2".
        List<GbCxrw> gbCxrws = cxrwMapper.getUnDoCxrwsByZpch(gbCxrw.getZpch());
        if(CollectionUtils.isEmpty(gbCxrws)){
            GbHcrw gbHcrw = hcrwMapper.getHcrw(gbCxrw.getZpch());
            gbHcrw.setRwzt("2");
            entityMapper.saveOrUpdate(gbHcrw,gbHcrw.getZpch());
        }
    }

    /**
     * @param xfid 下发id
     * @description 退回区县
     */
    @Override
    @Transactional
    public void backToQx(String xfid) {
        // Undoes one district's progress. jssj and fksj are cleared, cxzt and xzzt return to "0",
        // and the parent task goes back to sfwc "0".
        GbXfdq gbXfdq = xfdqMapper.getFkQxById(xfid);
        gbXfdq.setJssj(null);
        gbXfdq.setFksj(null);
        gbXfdq.setCxzt("0");
        gbXfdq.setXzzt("0");
        entityMapper.saveOrUpdate(gbXfdq,gbXfdq.getXfid());
        GbCxrw gbCxrw = cxrwMapper.getCxrwByCxrwbh(gbXfdq.getCxrwbh());
        gbCxrw.setSfwc("0");
        entityMapper.saveOrUpdate(gbCxrw,gbCxrw.getCxrwbh());
        // Removes that district's feedback for the task, so it is not counted when the district
        // reports again.
        fkxxMapper.deleteFkxxBydh(gbCxrw.getCxrwbh(),gbXfdq.getCxqxdm());
        // Batch rwzt returns to "0", reversing the "2" that changeHcrwZt may have set.
        GbHcrw gbHcrw = hcrwMapper.getHcrw(gbCxrw.getZpch());
        gbHcrw.setRwzt("0");
        entityMapper.saveOrUpdate(gbHcrw,gbHcrw.getZpch());
    }

    /**
     * @param zpch 票号
     * @return 未反馈的区县
     * @description 获取未反馈的区县
     */
    @Override
    public String getWfkduByZpch(String zpch) {
        // Names are joined with a trailing space: ["A","B"] gives "A B ". An empty result gives
        // "".
        List<String> qxLst = cxrwMapper.getWfkQxByZpch(zpch);
        if(CollectionUtils.isNotEmpty(qxLst)){
            StringBuilder sb = new StringBuilder();
            for(String qxmc:qxLst){
                sb.append(qxmc).append(" ");
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * @param cell
     * @return java.lang.String
     * @description 获取cell内容
     */
    public String getCellValue(Cell cell){
        // Delegates to ExcelData, so every cell read in this class follows that helper's
        // formatting.
        return ExcelData.getCellValue(cell);
    }

    /**
     * @param cxd
     * @return java.util.List<java.lang.String>
     * @description 根据查询地分出下发地
     */
    public List<String> getGsCxd(String cxd){
        // Every "市" character is removed before segmentation. segMore returns a map whose values
        // are space-separated tokens.
        String splitStr = cxd.replace("市", "");
        WordEvaluation wordEvaluation =new WordEvaluation();
        Map<String,String> strMap = wordEvaluation.segMore(splitStr);
        List<String> xfcxdLst = new ArrayList<>();
        for (String key : strMap.keySet()) {
            String resaultStr = strMap.get(key);
            String[] singleStrs = resaultStr.split(" ");
            if(null!=singleStrs&&singleStrs.length>0){
                for(String single:singleStrs){
                    // Each token is looked up by name. Tokens with no GbQxpz are ignored, and
                    // codes are added once each, in the order first seen.
                    GbQxpz gbQxpz = qxpzMapper.getQxpzByMc(single);
                    if(null!=gbQxpz&&!xfcxdLst.contains(gbQxpz.getQxdm())){
                        xfcxdLst.add(gbQxpz.getQxdm());
                    }
                }
            }
        }
        return xfcxdLst;
    }

    private String getCxrwbh(int i){
        // Builds the id from a second-level timestamp plus the index padded to at least two
        // digits. i=3 gives "...03", i=12 gives "12", and i=123 stays "123".
        String dqrq =DateUtil.parseDate(new Date(System.currentTimeMillis()),"yyyyMMddHHmmss");
        String xh = String.valueOf(i);
        while(xh.length()<2){
            xh="0"+xh;
        }
        return dqrq+xh;
    }

    /**
     * @param cjr 创建人
     * @return 核查任务
     * @description 创建新的核查任务
     */
    private synchronized GbHcrw getNewHcrw(String cjr, String yqfkqx,String sftj,String sffh){
        // synchronized makes threads using this bean fetch numbers one at a time. Both cjr and
        // yqfkqx must be non-blank, or an empty GbHcrw is returned.
        if(StringUtils.isNotBlank(cjr)&&StringUtils.isNotBlank(yqfkqx)) {
            GbHcrw gbHcrw = new GbHcrw();
            String zpc = hcrwMapper.getNewZpch();
            // Left-pads to six digits and prefixes "P". "42" becomes "P000042", and longer values
            // are kept whole.
            while(zpc.length()<6){
                zpc="0"+zpc;
            }
            String zpch ="P"+zpc;
            gbHcrw.setZpch(zpch);
            String ypch =hcrwMapper.getNewYpch();
            gbHcrw.setDypch(ypch);
            gbHcrw.setCjr(cjr);
            gbHcrw.setRwzt("0");
            gbHcrw.setCjsj(new Date(System.currentTimeMillis()));
            gbHcrw.setYqfksj(yqfkqx);
            gbHcrw.setSftj(sftj);
            gbHcrw.setSffh(sffh);
            return gbHcrw;
        }else {
            // This object has no zpch, dypch or status fields set.
            return new GbHcrw();
        }
    }
}
