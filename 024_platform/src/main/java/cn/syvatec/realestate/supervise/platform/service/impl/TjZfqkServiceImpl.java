/*
 * Serves housing-record queries and two Excel exports built from mapper rows. gbExport and
 * zfqkExport each pick a mapper query by whether the map has a qlrmc key. They decrypt the
 * comma-separated owner names and ID numbers with SM4 or AES, as
 * NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4 selects, and flatten each row into an insertion-ordered
 * map of column title to text. gbExport writes these maps into an xlsx template through
 * ExportExcel, while zfqkExport hands them to ExportUtils.ExportExcel. When the SM4 flag is set,
 * getConnect runs before decrypting and getClose runs in finally, so the pair must stay around the
 * loop.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.core.support.ex.AppException;
import cn.syvatec.realestate.supervise.entity.TjZfqk;
import cn.syvatec.realestate.supervise.platform.dao.TjZfqkMapper;
import cn.syvatec.realestate.supervise.platform.dao.ZdObjectMapper;
import cn.syvatec.realestate.supervise.platform.service.TjZfqkService;
import cn.syvatec.realestate.supervise.platform.utils.AESDecryptUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;
import cn.syvatec.realestate.supervise.platform.utils.NmYwSm4DecryptUtil;

import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import org.springframework.stereotype.Service;

@Service
public class TjZfqkServiceImpl implements TjZfqkService {
    @Autowired
    TjZfqkMapper tjZfqkMapper;
    @Autowired
    private ZdObjectMapper zdObjectMapper;

    @Override
    public List<TjZfqk> getZf(Map map) {
        return tjZfqkMapper.getZfByPage(map);
    }

    @Override
    public void gbExport(HttpServletResponse response, Map map) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        List<TjZfqk> list;
        // Any qlrmc key in the map, whatever its value, selects getGbByPage; otherwise
        // getDzfByPage is used.
        if (map.containsKey("qlrmc")) {
            list = tjZfqkMapper.getGbByPage(map);
        } else {
            list = tjZfqkMapper.getDzfByPage(map);
        }

        List<Map<String, String>> list2 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            try{
                // Opens the SM4 connection once before any decrypt call; the finally below closes
                // it even when a row fails.
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < list.size(); i++) {
                    LinkedHashMap<String, String> map2 = new LinkedHashMap<>();
                    // The row number starts at 1; ExportExcel writes its own counter into column 0
                    // and does not read this key.
                    map2.put("序号", i + 1 + "");
                    if (null != list.get(i).getQlrmc()) {
                        // Each non-blank part is decrypted and prepended with no separator, so
                        // parts come out reversed and joined: "a,b" gives decrypt(b)+decrypt(a). A
                        // null field leaves the 姓名 key absent, so ExportExcel gets null for that
                        // cell.
                        String[] qlrmcs = list.get(i).getQlrmc().split(",");
                        String qlrmc = "";
                        for (String qlr : qlrmcs) {
                            if (StringUtils.isNotBlank(qlr)) {
                                //解密信息
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    qlrmc = NmYwSm4DecryptUtil.decrypt(qlr) + qlrmc;
                                }else{
                                    qlrmc = AESDecryptUtil.decrypt(qlr) + qlrmc;
                                }
                            }
                        }
                        map2.put("姓名", qlrmc);
                    }
                    if (null != list.get(i).getQlrzjh()) {
                        String[] qlrzjhs = list.get(i).getQlrzjh().split(",");
                        String qlrzjh = "";
                        for (String zjh : qlrzjhs) {
                            if (StringUtils.isNotBlank(zjh)) {
                                //解密信息
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh) + qlrzjh;
                                }else{
                                    qlrzjh = AESDecryptUtil.decrypt(zjh) + qlrzjh;
                                }
                            }
                        }
                        map2.put("身份证号", qlrzjh);
                    }
                    // Columns with no source value are filled with empty text, so every key that
                    // ExportExcel reads exists.
                    map2.put("性别", "");
                    map2.put("房产查询地", "");
                    Date dataNow = new Date();
                    // The fill date is the export time, not a stored value, formatted yyyy-MM-dd.
                    String tbsj = formatter.format(dataNow.getTime());                    map2.put("填报时间", tbsj);
                    map2.put("房产来源（去向）", "");
                    map2.put("具体地址", list.get(i).getZl());
                    map2.put("建筑面积（平方米）", list.get(i).getMj() == null ? "" : list.get(i).getMj().toString());
                    map2.put("产权性质", "");
                    Date date = list.get(i).getDjsj();
                    // Transaction time keeps only the year and month; a null registration date
                    // gives empty text.
                    String djsj = date == null ? "" : formatter1.format(date);
                    map2.put("交易时间（年月）", djsj);
                    map2.put("交易价格（万元）", list.get(i).getJyjg() == null ? "" : list.get(i).getJyjg().toString());
                    map2.put("备注", "");
                    list2.add(map2);
                }
            }catch(Exception e){
                // Any decrypt or mapping failure is wrapped as AppException with code 2001.
                throw new AppException(e, 2001);
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            // With no rows, one all-blank row is exported, so the sheet still gets one bordered
            // data row.
            LinkedHashMap<String, String> map2 = new LinkedHashMap<>();
            map2.put("序号", "");
            map2.put("姓名", "");
            map2.put("性别", "");
            map2.put("身份证号", "");
            map2.put("房产查询地", "");
            map2.put("填报时间", "");
            map2.put("房产来源（去向）", "");
            map2.put("具体地址", "");
            map2.put("建筑面积（平方米）", "");
            map2.put("产权性质", "");
            map2.put("交易时间（年月）", "");
            map2.put("交易价格（万元）", "");
            map2.put("备注", "");
            list2.add(map2);
        }
        ExportExcel(response, "干部列表", list2);
    }

    @Override
    public void zfqkExport(HttpServletResponse response, Map map) throws IOException {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        List<TjZfqk> list;
        // Same qlrmc key test as in gbExport, but the owner branch uses getZfByPage.
        if (map.containsKey("qlrmc")) {
            list = tjZfqkMapper.getZfByPage(map);
        } else {
            list = tjZfqkMapper.getDzfByPage(map);
        }

        List<Map<String, String>> list2 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            try{
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getConnect();
                }
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map2 = new LinkedHashMap<String, String>(9);
                    map2.put("不动产单元号", list.get(i).getBdcdyh());
                    if (null != list.get(i).getQlrmc()) {
                        String[] qlrmcs = list.get(i).getQlrmc().split(",");
                        String qlrmc = "";
                        for (String qlr : qlrmcs) {
                            if (StringUtils.isNotBlank(qlr)) {
                                //解密信息
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    qlrmc = NmYwSm4DecryptUtil.decrypt(qlr) + qlrmc;
                                }else{
                                    qlrmc = AESDecryptUtil.decrypt(qlr) + qlrmc;
                                }
                            }
                        }
                        map2.put("权利人", qlrmc);
                    }
                    if (null != list.get(i).getQlrzjh()) {
                        String[] qlrzjhs = list.get(i).getQlrzjh().split(",");
                        String qlrzjh = "";
                        for (String zjh : qlrzjhs) {
                            if (StringUtils.isNotBlank(zjh)) {
                                //解密信息
                                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                                    qlrzjh = NmYwSm4DecryptUtil.decrypt(zjh) + qlrzjh;
                                }else{
                                    qlrzjh = AESDecryptUtil.decrypt(zjh) + qlrzjh;
                                }
                            }
                        }
                        map2.put("权利人证件号", qlrzjh);
                    }
                    map2.put("坐落", list.get(i).getZl());
                    map2.put("交易价格", list.get(i).getJyjg() == null ? "" : list.get(i).getJyjg().toString());
                    map2.put("面积", list.get(i).getMj() == null ? "" : list.get(i).getMj().toString());
                    String ytStr = list.get(i).getYt();
                    String ytmc = "";
                    // A blank value or a bare / means no use. Otherwise each comma-separated code
                    // is looked up together with the unit number and the names are joined by 、,
                    // and the trailing 、 is cut off, so codes "1,2" that map to names A and B
                    // become "A、B".
                    if(StringUtils.isNotBlank(ytStr) && !StringUtils.equals(ytStr, "/")){
                        String[] ytArr = ytStr.split(",");
                        StringBuilder sb = new StringBuilder();
                        for (String yt : ytArr) {
                            sb.append(zdObjectMapper.getZdYtmcByDmAndBdcdyh(yt, list.get(i).getBdcdyh()) + "、");
                        }
                        ytmc = sb.substring(0, sb.length() - 1);
                    }
                    map2.put("用途", ytmc);
                    Date date = list.get(i).getDjsj();
                    String djsj = date == null ? "" : formatter.format(date);
                    map2.put("登记时间", djsj);
                    map2.put("行政区", list.get(i).getYjxzq());
                    list2.add(map2);
                }
            }catch(Exception e){
                throw new AppException(e, 2001);
            }finally {
                if(NmYwSm4DecryptUtil.NMG_ENCRYPT_YW_SM4){
                    NmYwSm4DecryptUtil.getClose();
                }
            }
        } else {
            Map<String, String> map2 = new LinkedHashMap<>(9);
            map2.put("不动产单元号", "");
            map2.put("权利人", "");
            map2.put("权利人证件号", "");
            map2.put("坐落", "");
            map2.put("交易价格", "");
            map2.put("面积", "");
            map2.put("用途", "");
            map2.put("登记时间", "");
            map2.put("行政区", "");
            list2.add(map2);
        }
        // Unlike gbExport, this export goes through the shared ExportUtils writer rather than the
        // local template.
        ExportUtils.ExportExcel(response, "住房情况列表", list2);
    }

    /**
     * Fills the gbcx template with one row per map and streams it as an xlsx download. Only the
     * keys of gbExport's rows are read. The first sheet is always renamed 干部列表, and sheetName is
     * used only in the file name.
     */
    public void ExportExcel(HttpServletResponse response, String sheetName, List<Map<String, String>> list) {
        String egovConf = AppConfig.getProperty("egov.conf");
        // The next step strips everything up to and including the first '/', e.g. a config value
        // x:/conf gives conf/platform/model_gbcx.xlsx, which FileInputStream then resolves against
        // the working directory.
        String filePath = egovConf + "/platform/model_gbcx.xlsx";
        //去掉第一个'/'及其之前的前缀
        filePath = filePath.substring(filePath.indexOf('/') + 1);

        // try-with-resources closes the stream and the workbook on every path, including failures.
        try (FileInputStream fis = new FileInputStream(filePath); XSSFWorkbook wb = new XSSFWorkbook(fis)) {
            wb.setSheetName(0, "干部列表");
            XSSFSheet sheet = wb.getSheetAt(0);
            // style (centered, thin borders) is for the number column; styleBorder (borders only)
            // is for all other columns.
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            //垂直居中
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN);                //下边框
            style.setBorderTop(BorderStyle.THIN);                    //上边框
            style.setBorderLeft(BorderStyle.THIN);                //左边框
            style.setBorderRight(BorderStyle.THIN);
            CellStyle styleBorder = wb.createCellStyle();
            styleBorder.setBorderBottom(BorderStyle.THIN);                //下边框
            styleBorder.setBorderTop(BorderStyle.THIN);                    //上边框
            styleBorder.setBorderLeft(BorderStyle.THIN);                //左边框
            styleBorder.setBorderRight(BorderStyle.THIN);                //右边框
            if (CollectionUtils.isNotEmpty(list)) {


                for (int i = 0; i < list.size(); i++) {
                    // Data starts at row index 3, after the template's first three rows.
                    XSSFRow row = sheet.createRow(i + 3);
                    XSSFCell cell = row.createCell(0);
                    // Column 0 is numbered from the loop index, not from the 序号 key.
                    cell.setCellValue(i + 1 + "");
                    cell.setCellStyle(style);
                    cell = row.createCell(1);
                    cell.setCellValue(list.get(i).get("姓名"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(2);
                    cell.setCellValue(list.get(i).get("性别"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(3);
                    cell.setCellValue(list.get(i).get("身份证号"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(4);
                    cell.setCellValue(list.get(i).get("房产查询地"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(5);
                    cell.setCellValue(list.get(i).get("填报时间"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(6);
                    cell.setCellValue(list.get(i).get("房产来源（去向）"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(7);
                    cell.setCellValue(list.get(i).get("具体地址"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(8);
                    cell.setCellValue(list.get(i).get("建筑面积（平方米）"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(9);
                    cell.setCellValue(list.get(i).get("产权性质"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(10);
                    cell.setCellValue(list.get(i).get("交易时间（年月）"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(11);
                    cell.setCellValue(list.get(i).get("交易价格（万元）"));
                    cell.setCellStyle(styleBorder);
                    cell = row.createCell(12);
                    cell.setCellValue(list.get(i).get("备注"));
                    cell.setCellStyle(styleBorder);

                }

            }
            Date now = new Date();
            // The file name is sheetName's bytes in the platform default charset reread as
            // ISO-8859-1, so the header carries them byte for byte. The date and the current epoch
            // milliseconds follow, so repeated exports get distinct names.
            String timeStr = new String(sheetName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyy-MM-dd") + "_" + now.getTime();
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            // The body is written only after the content type and headers are set, since headers
            // must precede it.
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception ex) {
            // Failures, including a missing template file, are wrapped as AppException with code
            // 2001.
            throw new AppException(ex, 2001);
        }
    }

}
