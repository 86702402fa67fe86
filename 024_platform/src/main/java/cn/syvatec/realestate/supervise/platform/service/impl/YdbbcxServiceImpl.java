/*
 * Builds a per-office registration statistics report and exports it as an Excel workbook.
 * getYdbbcxByPage loads the office rows from the mapper and runs count queries for each office,
 * with dates and per-district table names as inputs. It fills the totals into each Ydbbcx.
 * ydbbcxExport calls it, writes each record into a template sheet starting at row 5 and streams
 * the workbook to the HTTP response. dealDateToDay separately merges ten pre-aggregated count
 * lists into caller-supplied rows through addition, matching on QXDM and DJJG. The injected mapper
 * is the only instance state, and configuration comes from AppConfig.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.estateplat.utils.CommonUtil;
import cn.syvatec.realestate.supervise.platform.dao.YdbbcxMapper;
import cn.syvatec.realestate.supervise.platform.model.Ydbbcx;
import cn.syvatec.realestate.supervise.platform.service.YdbbcxService;
import cn.syvatec.realestate.supervise.platform.utils.DataUtil;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gtis.config.AppConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Service;

/**
 * @description: 月度报表
 */
@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@Service
public class YdbbcxServiceImpl implements YdbbcxService {
    /**
     * Used only in ydbbcxExport, to log any failure before it is rethrown as
     * IllegalStateException.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(YdbbcxServiceImpl.class);
    /**
     * 获取当前操作系统名称
     */
    private static final String OSNAME = System.getProperty("os.name");
    /**
     * SHENG and SHI are fixed labels: getYdbbcxByPage sets them on every record, and the export
     * writes them into columns 0 and 1 of the first data row.
     */
    private static final String SHENG = "江苏省";
    private static final String SHI = "南通市";

    /**
     * The only instance state; every count in the report comes from queries on this mapper.
     */
    @Autowired
    private YdbbcxMapper ydbbcxMapper;

    /**
     * Returns the rows from selectDjjg, each enriched in place; an office with no selectData rows
     * keeps only SHENG, SHI and dbzl on top of what selectDjjg returned.
     */
    @Override
    public List<Ydbbcx> getYdbbcxByPage(String kssj, String jssj, String djjg, String qhdm) {
        // djjg and qhdm only narrow this office list; the later count queries use each office's
        // own name and district code instead.
        List<Ydbbcx> djjgs = ydbbcxMapper.selectDjjg(djjg,qhdm);
        for (Ydbbcx flag : djjgs) {
            flag.setSheng(SHENG);
            flag.setShi(SHI);
            // The remap must come before the DataUtil.getTableName calls below, so district 320602
            // reads the same tables as 320600.
            if (StringUtils.isNotBlank(flag.getQxdm()) && StringUtils.equals("320602",flag.getQxdm())){
                flag.setQxdm("320600");
            }
//          查询条件，空值设为null
            Map<String, String> map = new HashMap<String, String>();
            // Blank or whitespace-only bounds become null, so the mapper receives null rather than
            // an empty string for an open-ended range.
            map.put("qssj", StringUtils.isBlank(kssj) ? null : kssj);
            map.put("jssj", StringUtils.isBlank(jssj) ? null : jssj);
            // Each office is matched by its name (bdcdjdtmc), not by any id.
            map.put("djjg", flag.getBdcdjdtmc());
            Map<String, String> dblMap = new HashMap<String, String>();
            dblMap.put("qssj", StringUtils.isBlank(kssj) ? null : kssj);
            dblMap.put("jssj", StringUtils.isBlank(jssj) ? null : jssj);
            dblMap.put("djjg", flag.getBdcdjdtmc());
            // Unlike map, dblMap also carries table names resolved from the office's district
            // code, so the dbzl query reads district-specific tables.
            dblMap.put("bdc_xm",DataUtil.getTableName(flag.getQxdm(),"bdc_xm"));
            dblMap.put("bdc_xm_lsgx",DataUtil.getTableName(flag.getQxdm(),"bdc_xm_lsgx"));
            dblMap.put("bdc_jr_sjjl",DataUtil.getTableName(flag.getQxdm(),"bdc_jr_sjjl"));

            //登簿量
            long dbzl = ydbbcxMapper.selectDbzlNew(dblMap);
            // dbzl comes from selectDbzlNew, not from the selectData rows, so it is set even when
            // data is empty.
            flag.setDbzl(String.valueOf(dbzl));
            // map carries no table names, so selectData receives only the date range and office
            // name.
            List<Map<String, Object>> data = getData(map);

            // Every iteration calls the same setters on the same flag, so with several rows the
            // last row's values are what remain.
            for (Map<String, Object> tem : data) {
                Map<String, String> ygdjbfzmlMap = new HashMap<String, String>();
                String bdc_xm = DataUtil.getTableName(flag.getQxdm(),"bdc_xm");
                ygdjbfzmlMap.put("bdc_xm", bdc_xm);
                String bdc_zs = DataUtil.getTableName(flag.getQxdm(),"bdc_zs");
                ygdjbfzmlMap.put("bdc_zs", bdc_zs);
                String bdc_xm_zs_gx = DataUtil.getTableName(flag.getQxdm(),"bdc_xm_zs_gx");
                ygdjbfzmlMap.put("bdc_xm_zs_gx", bdc_xm_zs_gx);
                ygdjbfzmlMap.put("djjg", flag.getBdcdjdtmc());
                // Its inputs depend only on the office, not on tem or the dates, so every
                // iteration runs the same query and gets the same count.
                int ygdjbfzml = ydbbcxMapper.getYgdjbfzml(ygdjbfzmlMap);
                int zszl = 0;
                //1、累计颁发不动产权证书总量=系统现有证书总量+电子证书总量；
                int zzzszl = CommonUtil.formatObjectToInteger(tem.get("ZSZL"));
                //电子证书总量
                int dzzszl = CommonUtil.formatObjectToInteger(tem.get("DZZSQFL"));
                //系统现有证书总量+电子证书总量
                zszl = zzzszl +  dzzszl;
                int zmzl = 0;
                //2、累计颁发不动产证明总量=系统现有证明总量+电子证明总量；
                int zzzmzl = CommonUtil.formatObjectToInteger(tem.get("ZMZL"));
                //电子证明总量
                int dzzmzl = CommonUtil.formatObjectToInteger(tem.get("DZZMQFL"));
                //累计颁发不动产证明总量=系统现有证明总量+电子证明总量
                zmzl = zzzmzl + dzzmzl ;

                flag.setZszl(CommonUtil.formatEmptyValue(zszl));
                flag.setZmzl(CommonUtil.formatEmptyValue(zmzl));
                // The electronic counts are also stored on their own, so the report shows both the
                // combined total and the electronic part.
                flag.setLjbfbdcdjdzzs(CommonUtil.formatEmptyValue(dzzszl));
                flag.setLjbfbdcdjdzzm(CommonUtil.formatEmptyValue(dzzmzl));

                flag.setYgdjbfzml(String.valueOf(ygdjbfzml));
                // The remaining groups are copied straight from the selectData columns; each group
                // has three values: register count, certificate count and proof count.
                flag.setDyhydbzl(CommonUtil.formatEmptyValue(tem.get("DYHYDBZL")));
                flag.setDyhyzszl(CommonUtil.formatEmptyValue(tem.get("DYHYZSZL")));
                flag.setDyhyzmzl(CommonUtil.formatEmptyValue(tem.get("DYHYZMZL")));
                flag.setHygjzwdbzl(CommonUtil.formatEmptyValue(tem.get("HYGJZWDBZL")));
                flag.setHygjzwzszl(CommonUtil.formatEmptyValue(tem.get("HYGJZWZSZL")));
                flag.setHygjzwzmzl(CommonUtil.formatEmptyValue(tem.get("HYGJZWZMZL")));
                flag.setWjmhddbzl(CommonUtil.formatEmptyValue(tem.get("WJMHDDBZL")));
                flag.setWjmhzszl(CommonUtil.formatEmptyValue(tem.get("WJMHZSZL")));
                flag.setWjmhzmzl(CommonUtil.formatEmptyValue(tem.get("WJMHZMZL")));
                flag.setWjmjzwdbzl(CommonUtil.formatEmptyValue(tem.get("WJMJZWDBZL")));
                flag.setWjmjzwzszl(CommonUtil.formatEmptyValue(tem.get("WJMJZWZSZL")));
                flag.setWjmjzwzmzl(CommonUtil.formatEmptyValue(tem.get("WJMJZWZMZL")));

            }

        }
        return djjgs;
    }

    /**
     * 按区县代码和登记机构匹配并累加各项统计量
     *
     * @param data 待累加的统计数据List<Map<String, Object>>
     */
    public void dealDateToDay(List<Map<String, Object>> data) {
        // The ten lists are loaded once, before the loop, without date or office filters. Every
        // data row is then scanned against every list, so the work grows with rows times list
        // sizes.
        List<Map<String, Object>> dbzl = ydbbcxMapper.selectDbzl();
        List<Map<String, Object>> zszl = ydbbcxMapper.selectzszl();
        List<Map<String, Object>> zmzl = ydbbcxMapper.selectzmzl();
        List<Map<String, Object>> dzzsqfl = ydbbcxMapper.selectdzzsqfl();
        List<Map<String, Object>> dzzmqfl = ydbbcxMapper.selectdzzmqfl();
        List<Map<String, Object>> dgdjzml = ydbbcxMapper.selectdgdjzml();
        List<Map<String, Object>> dyhysyq = ydbbcxMapper.selectdyhysyq();
        List<Map<String, Object>> hygjzw = ydbbcxMapper.selecthygjzw();
        List<Map<String, Object>> wjmhd = ydbbcxMapper.selectwjmhd();
        List<Map<String, Object>> wjmjzw = ydbbcxMapper.selectwjmjzw();
        //遍历list集合 匹配相同区县和登记机构进行相加
        for (Map<String, Object> flag : data) {
            //遍历 匹配相同区县和登记机构进行相加=====>DBL
            for (Map<String, Object> temp : dbzl) {
                // Both QXDM and DJJG must match. Every matching entry is added, so duplicate
                // entries for one office are counted each time.
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "DBL");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>ZSZL
            for (Map<String, Object> temp : zszl) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "ZSZL");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>ZMZL
            for (Map<String, Object> temp : zmzl) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "ZMZL");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>DZZSQFL
            for (Map<String, Object> temp : dzzsqfl) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "DZZSQFL");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>DZZMQFL
            for (Map<String, Object> temp : dzzmqfl) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "DZZMQFL");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>DGDJZML
            for (Map<String, Object> temp : dgdjzml) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    // The dgdjzml list feeds the YGDJBFZML key, so the key names in that query's
                    // result must include YGDJBFZML.
                    addition(flag, temp, "YGDJBFZML");
                }
            }

            //遍历 匹配相同区县和登记机构进行相加=====>DYHYSYQ
            for (Map<String, Object> temp : dyhysyq) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    // The three keys of the group are added from the same matched entry, so that
                    // entry must carry all three.
                    addition(flag, temp, "DYHYDBZL");
                    addition(flag, temp, "DYHYZSZL");
                    addition(flag, temp, "DYHYZMZL");
                }

            }
            //遍历 匹配相同区县和登记机构进行相加=====>HYGJZW
            for (Map<String, Object> temp : hygjzw) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "HYGJZWDBZL");
                    addition(flag, temp, "HYGJZWZSZL");
                    addition(flag, temp, "HYGJZWZMZL");
                }

            }

            //遍历 匹配相同区县和登记机构进行相加=====>WJMHD
            for (Map<String, Object> temp : wjmhd) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "WJMHDDBZL");
                    addition(flag, temp, "WJMHZSZL");
                    addition(flag, temp, "WJMHZMZL");
                }

            }

            //遍历 匹配相同区县和登记机构进行相加=====>WJMJZW
            for (Map<String, Object> temp : wjmjzw) {
                if (StringUtils.equals(flag.get("QXDM").toString(), temp.get("QXDM").toString()) && StringUtils.equals(flag.get("DJJG").toString(), temp.get("DJJG").toString())) {
                    addition(flag, temp, "WJMJZWDBZL");
                    addition(flag, temp, "WJMJZWZSZL");
                    addition(flag, temp, "WJMJZWZMZL");
                }

            }
        }

    }

    /**
     * 两个对象指定属性累加，并合并至obj1（第一个）
     *
     * @param obj1 将obj2 累加到 obj1
     * @param obj2 被累加的对象
     * @param key  要相加属性的key
     */
    private void addition(Map<String, Object> obj1, Map<String, Object> obj2, String key) {
        // Adds obj2's value into obj1 under the same key, for example "5" and 3 giving 8. The
        // result is stored as an Integer, which toString turns back into a parseable string on the
        // next call. A missing key throws NullPointerException and a non-integer value throws
        // NumberFormatException; a sum beyond int range wraps silently.
        obj1.put(key, Integer.parseInt(obj1.get(key).toString()) + Integer.parseInt(obj2.get(key).toString()));
    }

    /**
     * Thin pass-through to selectData; getYdbbcxByPage calls it with the qssj, jssj and djjg keys.
     */
    public List<Map<String, Object>> getData(Map map) {
        return ydbbcxMapper.selectData(map);
    }

    /**
     * @Description:导出月度报表
     */
    @Override
    public void ydbbcxExport(HttpServletResponse response, String kssj, String jssj, String djjg, String qhdm) throws IOException {
        // Used both as the sheet name and as the prefix of the download file name.
        String excelName = "月度报表汇总";
        List<Ydbbcx> ydbbcxList = getYdbbcxByPage(kssj, jssj, djjg, qhdm);
        String egovConf = AppConfig.getProperty("egov.conf");
        // The template is read from the directory in the egov.conf property; this method only
        // fills it, and the headers and fixed layout come from the file.
        String filePath = egovConf + "/platform/model_ydbbhz.xlsx";
        if (OSNAME.contains("Windows")) {
            // On Windows everything up to and including the first "/" is removed, so
            // "file:/C:/conf" becomes "C:/conf/...". Elsewhere the text up to the first ":" is
            // removed, so "file:/conf" becomes "/conf/...". With no ":" indexOf gives -1 and the
            // whole path is kept.
            filePath = filePath.substring(filePath.indexOf("/") + 1);
        } else {
            filePath = filePath.substring(filePath.indexOf(":") + 1);
        }
        // Opened outside the main try, so a missing template surfaces as the declared IOException,
        // not as IllegalStateException.
        FileInputStream fis = new FileInputStream(filePath);
        XSSFWorkbook wb;
        try {
            // XSSFWorkbook reads the whole stream in the constructor, so the stream can be closed
            // straight after, even if parsing fails.
            wb = new XSSFWorkbook(fis);
        } finally {
            fis.close();
        }
        // The date is rendered to the day with "yyyy年MM月dd" and written into cell 0 of row 1.
        String title = "统计时间:" + DateUtil.getDateFormat(DateUtil.now(), "yyyy年MM月dd");
        try {
            XSSFSheet sheet;
            wb.setSheetName(0, excelName);
            // Only sheet 0 is renamed and filled; any other sheets in the template are written out
            // unchanged.
            sheet = wb.getSheetAt(0);
            // One style object is shared by every data cell; creating one per cell would add a
            // style entry for each cell to the workbook.
            CellStyle style = wb.createCellStyle();
            style.setAlignment(HorizontalAlignment.CENTER);
            // 实例化一个垂直居中样式
            style.setVerticalAlignment(VerticalAlignment.CENTER);
            style.setBorderBottom(BorderStyle.THIN); //下边框
            style.setBorderTop(BorderStyle.THIN);//上边框
            style.setBorderLeft(BorderStyle.THIN);//左边框
            style.setBorderRight(BorderStyle.THIN);//右边框
            //统计时间
            XSSFRow row = sheet.getRow(1);
            // Row 1 and its cell 0 must already exist in the template, since getRow and getCell
            // return null for missing ones.
            row.getCell(0).setCellValue(title);

            //创建行和内容
            int rows = 5;
            for (Ydbbcx flag : ydbbcxList) {
                // getRow does not create rows, so the template must already contain a row for each
                // record. A missing one causes a NullPointerException, which the catch below
                // wraps.
                row = sheet.getRow(rows);

                // Columns 2 to 26 are created fresh and receive a value and the shared style.
                // Columns 0 and 1 are left for the SHENG and SHI values written after the loop.
                row.createCell(2).setCellStyle(style);
                row.getCell(2).setCellValue(flag.getBdcdjdtbh());//登记大厅编号

                row.createCell(3).setCellStyle(style);
                row.getCell(3).setCellValue(flag.getBdcdjdtmc());//机构名称

                row.createCell(4).setCellStyle(style);
                row.getCell(4).setCellValue(flag.getFzdjxzqh());//发证登记行政区划

                row.createCell(5).setCellStyle(style);
                row.getCell(5).setCellValue(flag.getBdcdjdtdz());//登记机构地址

                row.createCell(6).setCellStyle(style);
                row.getCell(6).setCellValue(flag.getBdcdjdtfzrxm());//负责人姓名

                row.createCell(7).setCellStyle(style);
                row.getCell(7).setCellValue(flag.getBdcdjdtfzrlxdh());//负责人联系电话

                row.createCell(8).setCellStyle(style);
                row.getCell(8).setCellValue(flag.getSfjzzfxqfwzx());//是否进驻政务服务中心


                row.createCell(9).setCellStyle(style);
                row.getCell(9).setCellValue(flag.getDbzl());// 登簿量

                row.createCell(10).setCellStyle(style);
                row.getCell(10).setCellValue(flag.getZszl());//累计颁发不动产权证书总量

                row.createCell(11).setCellStyle(style);
                row.getCell(11).setCellValue(flag.getZmzl());//累计颁发不动产证明总量

                row.createCell(12).setCellStyle(style);
                row.getCell(12).setCellValue(flag.getLjbfbdcdjdzzs());//累计颁发电子证书

                row.createCell(13).setCellStyle(style);
                row.getCell(13).setCellValue(flag.getLjbfbdcdjdzzm());//累计颁发电子证明

                row.createCell(14).setCellStyle(style);
                row.getCell(14).setCellValue(flag.getYgdjbfzml());//预告登记颁发证明量

                row.createCell(15).setCellStyle(style);
                row.getCell(15).setCellValue(flag.getDyhydbzl());//登簿总量

                row.createCell(16).setCellStyle(style);
                row.getCell(16).setCellValue(flag.getDyhyzszl());//证书总量

                row.createCell(17).setCellStyle(style);
                row.getCell(17).setCellValue(flag.getDyhyzmzl());//证明总量

                row.createCell(18).setCellStyle(style);
                row.getCell(18).setCellValue(flag.getHygjzwdbzl());//登簿总量

                row.createCell(19).setCellStyle(style);
                row.getCell(19).setCellValue(flag.getHygjzwzszl());//证书总量

                row.createCell(20).setCellStyle(style);
                row.getCell(20).setCellValue(flag.getHygjzwzmzl());//证明总量

                row.createCell(21).setCellStyle(style);
                row.getCell(21).setCellValue(flag.getWjmhddbzl());//登簿总量

                row.createCell(22).setCellStyle(style);
                row.getCell(22).setCellValue(flag.getWjmhzszl());//证书总量

                row.createCell(23).setCellStyle(style);
                row.getCell(23).setCellValue(flag.getWjmhzmzl());//证明总量

                row.createCell(24).setCellStyle(style);
                row.getCell(24).setCellValue(flag.getWjmjzwdbzl());//登簿总量

                row.createCell(25).setCellStyle(style);
                row.getCell(25).setCellValue(flag.getWjmjzwzszl());//证书总量

                row.createCell(26).setCellStyle(style);
                row.getCell(26).setCellValue(flag.getWjmjzwzmzl());//证明总量

                // After the loop rows is one past the last data row; three records fill rows 5, 6
                // and 7 and leave rows at 8.
                rows++;
            }
            //合并多行省市填写
            if (ydbbcxList.size() > 1) {
                // With three records the merged ranges cover rows 5 to 7 in column 0 and again in
                // column 1, so SHENG and SHI appear once across all records.
                CellRangeAddress cellRangeAddress = new CellRangeAddress(5, rows - 1, 0, 0);
                CellRangeAddress cellRangeAddress1 = new CellRangeAddress(5, rows - 1, 1, 1);

                // 在sheet里增加合并单元格
                sheet.addMergedRegion(cellRangeAddress);
                sheet.addMergedRegion(cellRangeAddress1);
                // Cells 0 and 1 of row 5 are fetched, not created, so the template must supply
                // them. In a merged region only the top-left cell's value is shown.
                sheet.getRow(5).getCell(0).setCellValue(SHENG);
                sheet.getRow(5).getCell(1).setCellValue(SHI);
            } else if(ydbbcxList.size() == 1) {
                // A single record gets the values without merging, because a one-cell range is not
                // merged. With no records nothing is written here.
                sheet.getRow(5).getCell(0).setCellValue(SHENG);
                sheet.getRow(5).getCell(1).setCellValue(SHI);
            }
            Date now = new Date();
            // The name's bytes in the platform charset are re-read as ISO-8859-1 so the header
            // carries them unchanged. "HH" is the 24-hour hour.
            String timeStr = new String(excelName.getBytes(), "iso-8859-1") + "_" + DateUtil.getDateFormat(now, "yyyyMMddHHmmss");
            //设置response参数，导出的文件为Excel2007格式文件
            response.setContentType("application/vnd.ms-excel");
            // The file name is the re-encoded sheet name plus "_" and a yyyyMMddHHmmss timestamp,
            // giving a different name each second.
            response.setHeader("Location", timeStr + ".xlsx");
            response.setHeader("Content-Disposition", "attachment; filename=" + timeStr + ".xlsx");
            OutputStream outputStream = response.getOutputStream();
            // The workbook is written straight to the response stream; no copy is kept on disk.
            wb.write(outputStream);
            outputStream.close();
        } catch (Exception e) {
            // Any failure while filling or writing is logged and rethrown unchecked, so callers
            // see IllegalStateException rather than IOException.
            LOGGER.error("msg", e);
            throw new IllegalStateException(e);
        } finally {
            // Runs whether or not filling succeeded, so the workbook loaded from the template is
            // always closed.
            wb.close();
        }
    }

    /**
     * 通过qhdm查找tableName前缀schema
     * @param qhdm
     * @param tableName
     * @return
     */
    private String getTableName(String qhdm,String tableName){
        // The property holds a JSON object whose keys are district codes and whose values are
        // schema names.
        String ntQhdmSchemaRelStr = AppConfig.getProperty("nt.qhdm.schema.rel");
        JSONObject ntQhdmSchemaRelJson = JSON.parseObject(ntQhdmSchemaRelStr);
        String schemaStr = ntQhdmSchemaRelJson.getString(qhdm);
        // When a schema is found the name is qualified, for example schema "abc" with "bdc_xm"
        // gives "abc.bdc_xm". With no entry or an empty one the table name comes back unqualified.
        if (StringUtils.isNotEmpty(schemaStr)){
            return schemaStr + "." +tableName;
        }
        return tableName;
    }
}
