/*
 * Builds Excel output for the processing-statistics and monitoring pages. exportBjl decodes up to
 * three base64 chart images into PNG files under a fixed directory and embeds them in an "echarts"
 * sheet. It then fills three data sheets from TjLcjktzService.getBjlTjByMulDimension, each with
 * its own parameter map. Finally it writes the workbook to a timestamped file and returns that
 * file's path. getNodeBjlList fetches paged node rows and swaps region codes for region names.
 * exportRuleLog turns rule-log entities into ordered string maps and passes them with the response
 * to ExportUtils.ExportExcel.
 */
package cn.syvatec.realestate.supervise.platform.service.impl;

import cn.syvatec.realestate.supervise.entity.JgRuleLog;
import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.dao.MonitorMapper;
import cn.syvatec.realestate.supervise.platform.dao.TjLcjktzMapper;
import cn.syvatec.realestate.supervise.platform.service.ExcelExportService;
import cn.syvatec.realestate.supervise.platform.service.TjLcjktzService;
import cn.syvatec.realestate.supervise.platform.utils.DateUtil;
import cn.syvatec.realestate.supervise.platform.utils.ExportUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;


/**
 * excel导出实现类
 */
@Service
public class ExcelExportServiceImpl implements ExcelExportService {

    Logger logger= LoggerFactory.getLogger(getClass());

    @Autowired
    private TjLcjktzMapper tjLcjktzMapper;
    @Autowired
    private TjLcjktzService tjLcjktzService;
    @Autowired
    private MonitorMapper monitorMapper;
    @Override
    public String exportBjl(String chatCodeBar, String chatCodeLine, String chatCodePie,String kssj,String jssj,String ywlx,String chartDimesion,
                            String chartDimesion2,String chartDimesion3, List<Map<String, Object>> xzqZd, HttpServletResponse response) {

        Date now = new Date();
        // The date text plus epoch milliseconds is shared by the three image names and the
        // workbook name. It ties the files of one export together, and the milliseconds keep
        // repeated exports on the same day apart.
        String timeStr = DateUtil.getDateFormat(now,"yyyy-MM-dd")+"_"+now.getTime();
        String imgnameBar = null;
        String imgnameLine = null;
        String imgnamePie = null;
        String filedir = "D:/temp";
        String filePah = "";
        // saveEcharts returns "" for a blank chart code, and the isNotBlank checks below then skip
        // that picture. These calls run before the try blocks, so an exception from them leaves
        // exportBjl.
        imgnameBar = saveEcharts(filedir,timeStr,chatCodeBar,"bar");
        imgnameLine = saveEcharts(filedir,timeStr,chatCodeLine,"line");
        imgnamePie = saveEcharts(filedir,timeStr,chatCodePie,"pie");
        // The workbook is closed by try-with-resources, and the outer catch logs any other
        // exception. filePah is assigned just before the output file is opened, so it stays ""
        // only when a failure comes earlier.
        try (XSSFWorkbook wb = new XSSFWorkbook()) {//创建工作簿
            BufferedImage bufferImg = null;
            BufferedImage bufferImgLine = null;
            BufferedImage bufferImgPie = null;
            FileOutputStream fileOut = null;
            try {
                XSSFSheet sheet1 = null;
                // The workbook is new and has no sheets, so this and the later getSheet checks
                // always take the createSheet branch.
                if(wb.getSheet("echarts") == null){
                    sheet1 = wb.createSheet("echarts");
                }else{
                    sheet1 = wb.getSheet("echarts");
                }

                // 先把读进来的图片放到一个ByteArrayOutputStream中，以便产生ByteArray
                XSSFDrawing patriarch = sheet1.createDrawingPatriarch();

                // Each picture uses its own buffer, so no picture's bytes carry over into another
                // picture.
                ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();

                if(StringUtils.isNotBlank(imgnameBar)){
                    // If saveEcharts failed to write the file, ImageIO.read throws an IOException,
                    // which the inner catch logs, and the remaining steps are skipped.
                    bufferImg = ImageIO.read(new File(filedir+"/"+imgnameBar));
                    ImageIO.write(bufferImg, "png", byteArrayOut);
                    // The three anchors span columns 1 to 24 and rows 1–24, 26–49 and 50–70,
                    // stacking bar, line and pie charts without overlap.
                    XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 1023, 100, (short) 1, 1, (short) 24, 24);
                    patriarch.createPicture(anchor, wb.addPicture( byteArrayOut.toByteArray(), XSSFWorkbook.PICTURE_TYPE_PNG));
                }

                ByteArrayOutputStream byteArrayOutLine = new ByteArrayOutputStream();
                if(StringUtils.isNotBlank(imgnameLine)){
                    bufferImgLine = ImageIO.read(new File(filedir+"/"+imgnameLine));
                    ImageIO.write(bufferImgLine, "png", byteArrayOutLine);
                    XSSFClientAnchor anchorLine = new XSSFClientAnchor(0, 0, 1023, 100, (short) 1, 26, (short) 24, 49);
                    patriarch.createPicture(anchorLine, wb.addPicture( byteArrayOutLine.toByteArray(), XSSFWorkbook.PICTURE_TYPE_PNG));
                }

                ByteArrayOutputStream byteArrayOutPie = new ByteArrayOutputStream();
                if(StringUtils.isNotBlank(imgnamePie)){
                    bufferImgPie = ImageIO.read(new File(filedir+"/"+imgnamePie));
                    ImageIO.write(bufferImgPie, "png", byteArrayOutPie);
                    XSSFClientAnchor anchorPie = new XSSFClientAnchor(0, 0, 1023, 100, (short) 1, 50, (short) 24, 70);
                    patriarch.createPicture(anchorPie, wb.addPicture( byteArrayOutPie.toByteArray(), XSSFWorkbook.PICTURE_TYPE_PNG));
                }

                //录入数据
                XSSFSheet sheet2 = null;
                if(wb.getSheet("办件量统计") == null){
                    sheet2 = wb.createSheet("办件量统计");
                }else{
                    sheet2 = wb.getSheet("办件量统计");
                }
                // Header row 0. Column 0 is titled from chartDimesion; an unrecognised dimension
                // leaves that header cell empty.
                XSSFRow row = sheet2.createRow(0);
                XSSFCell cell = row.createCell(0);
                if("sjbm".equals(chartDimesion)){
                    cell.setCellValue("部门");
                }else if("ywlx".equals(chartDimesion)){
                    cell.setCellValue("类型");
                }else if("xzqx".equals(chartDimesion)){
                    cell.setCellValue("区县");
                }else if("antj".equals(chartDimesion)){
                    cell.setCellValue("年");
                }else if("aytj".equals(chartDimesion)){
                    cell.setCellValue("月");
                }else if("artj".equals(chartDimesion)){
                    cell.setCellValue("日");
                }
                cell = row.createCell(1);
                cell.setCellValue("办件量");
                // Blank kssj, jssj or chartDimesion are left out of the map instead of being
                // stored as empty values.
                Map<String,Object> params = new HashMap<>();
                params.put("xzqZd",xzqZd);
                if(StringUtils.isNotBlank(kssj)){
                    params.put("kssj",kssj);
                }
                if(StringUtils.isNotBlank(jssj)){
                    params.put("jssj",jssj);
                }
                if(StringUtils.isNotBlank(chartDimesion)){
                    params.put("dimension",chartDimesion);
                }
                List<Map<String, Object>> bjlData = tjLcjktzService.getBjlTjByMulDimension(params);
                // Data starts in row 1 below the header. DIMENSION and NUM are written as text
                // through String.valueOf, and a null becomes "".
                int rowspan=1;
                for(int i=0;i<bjlData.size();i++){
                    Map<String, Object> map = bjlData.get(i);
                    row = sheet2.createRow(rowspan);
                    cell = row.createCell(0);
                    cell.setCellValue(String.valueOf(map.get("DIMENSION")==null?"":map.get("DIMENSION")));
                    cell = row.createCell(1);
                    cell.setCellValue(String.valueOf(map.get("NUM")==null?"":map.get("NUM")));
                    rowspan++;
                }
                //录入数据
                XSSFSheet sheet3 = null;
                if(wb.getSheet("办件时长") == null){
                    sheet3 = wb.createSheet("办件时长");
                }else{
                    sheet3 = wb.getSheet("办件时长");
                }
                row = sheet3.createRow(0);
                cell = row.createCell(0);
                cell.setCellValue("时间");
                cell = row.createCell(1);
                cell.setCellValue("日均办件量");
                cell = row.createCell(2);
                cell.setCellValue("平均办件时长");
                // Unlike the other two sheets, this query gets no xzqZd and adds bjsc="true", and
                // it reads the PJBJL and AVGBJSC columns instead of NUM.
                Map<String,Object> params2 = new HashMap<>();
                if(StringUtils.isNotBlank(kssj)){
                    params2.put("kssj",kssj);
                }
                if(StringUtils.isNotBlank(jssj)){
                    params2.put("jssj",jssj);
                }
                if(StringUtils.isNotBlank(chartDimesion2)){
                    params2.put("dimension",chartDimesion2);
                }
                params2.put("bjsc","true");
                List<Map<String, Object>> bjcsData = tjLcjktzService.getBjlTjByMulDimension(params2);
                rowspan=1;
                for(int i=0;i<bjcsData.size();i++){
                    Map<String, Object> map = bjcsData.get(i);
                    row = sheet3.createRow(rowspan);
                    cell = row.createCell(0);
                    cell.setCellValue(String.valueOf(map.get("DIMENSION")==null?"":map.get("DIMENSION")));
                    cell = row.createCell(1);
                    cell.setCellValue(String.valueOf(map.get("PJBJL")==null?"":map.get("PJBJL")));
                    cell = row.createCell(2);
                    cell.setCellValue(String.valueOf(map.get("AVGBJSC")==null?"":map.get("AVGBJSC")));
                    rowspan++;
                }
                //录入数据
                XSSFSheet sheet4 = null;
                if(wb.getSheet("不动产单元类型办件量统计") == null){
                    sheet4 = wb.createSheet("不动产单元类型办件量统计");
                }else{
                    sheet4 = wb.getSheet("不动产单元类型办件量统计");
                }
                row = sheet4.createRow(0);
                cell = row.createCell(0);
                cell.setCellValue("不动产单元类型");
                cell = row.createCell(1);
                cell.setCellValue("办件量");
                // Same parameter rules as the first data sheet, but grouped by chartDimesion3.
                Map<String,Object> params3 = new HashMap<>();
                params3.put("xzqZd",xzqZd);
                if(StringUtils.isNotBlank(kssj)){
                    params3.put("kssj",kssj);
                }
                if(StringUtils.isNotBlank(jssj)){
                    params3.put("jssj",jssj);
                }
                if(StringUtils.isNotBlank(chartDimesion3)){
                    params3.put("dimension",chartDimesion3);
                }
                List<Map<String, Object>> bdclxBjldata = tjLcjktzService.getBjlTjByMulDimension(params3);
                rowspan=1;
                for(int i=0;i<bdclxBjldata.size();i++){
                    Map<String, Object> map = bdclxBjldata.get(i);
                    row = sheet4.createRow(rowspan);
                    cell = row.createCell(0);
                    cell.setCellValue(String.valueOf(map.get("DIMENSION")==null?"":map.get("DIMENSION")));
                    cell = row.createCell(1);
                    cell.setCellValue(String.valueOf(map.get("NUM")==null?"":map.get("NUM")));
                    rowspan++;
                }
                // The file goes to the D:/ root, and the same timeStr as the chart images makes
                // its name unique.
                filePah = "D:/办件量统计数据导出_"+timeStr+".xlsx";
                fileOut = new FileOutputStream(filePah);
                wb.write(fileOut);
                // The finally block also closes the stream when write throws; an exception from
                // that second close reaches the outer catch.
                fileOut.close();
            } catch (IOException e) {
                logger.error(e.toString()+"_"+e.getMessage(),e);
            } finally {
                if(fileOut != null){
                    fileOut.close();
                }
            }
        } catch (Exception e) {
            logger.error(e.toString()+"_"+e.getMessage(),e);
        }
        return filePah;
    }

    private String saveEcharts(String filedir,String timeStr,String chatCode,String tblx){
        String fileName = "";
        if(StringUtils.isNotBlank(chatCode)){
            fileName = "bjl_"+tblx+"_"+timeStr+".png";
            // The chart code is expected as "prefix,base64data"; a code without a comma throws
            // ArrayIndexOutOfBoundsException, which is not caught here.
            String[] url = chatCode.split(",");
            String u = url[1];
            // The MIME decoder ignores line separators and characters outside the base64 alphabet
            // instead of rejecting them.
            Base64.Decoder decoder = Base64.getMimeDecoder();
            File file=new File(filedir);
            // mkdir creates only the last directory level, so a missing parent makes the write
            // below fail with a logged IOException.
            if(!file.exists()){//如果文件不存在，创建文件夹
                file.mkdir();
            }
            // The file name is returned even when this write fails, and exportBjl then meets the
            // missing file when it reads it.
            try (OutputStream imageOut = new FileOutputStream(new File(filedir+"\\"+ fileName))){
                byte[] b = decoder.decode(u);
                imageOut.write(b);
                imageOut.flush();
            } catch (IOException e) {
                logger.error(e.toString()+"_"+e.getMessage(), e);
            }
        }
        return fileName;
    }

    @Override
    public List<Map<String, Object>> getNodeBjlList(Map<String, Object> param) {
        // Unchecked cast; the caller must put a List of XtRegion, or nothing, under
        // "subareaRegionList".
        List<XtRegion> subareaRegionList = (List<XtRegion>) param.get("subareaRegionList");
        List<Map<String, Object>> nodeList = null;
        Map<String, String> xzqh = new HashMap<>();
        nodeList = tjLcjktzMapper.getLcNodeByPage(param);

        // Builds a lookup from region code (qhdm) to region name (qhmc).
        if( CollectionUtils.isNotEmpty( subareaRegionList ) ){
            for ( XtRegion xtRegion : subareaRegionList ){
                xzqh.put( xtRegion.getQhdm(), xtRegion.getQhmc() );
            }
        }
        // Names replace codes only when both the rows and the lookup are non-empty; otherwise rows
        // are returned untouched.
        if( CollectionUtils.isNotEmpty( nodeList ) && MapUtils.isNotEmpty( xzqh ) ){
            for ( Map<String, Object> node : nodeList ){
                // A known code is swapped for its name, an unknown code is kept as is, and a null
                // code becomes "".
                String qhmc = node.get("XZQDM") != null ? node.get("XZQDM").toString():"";
                qhmc = xzqh.get( qhmc ) != null ? xzqh.get( qhmc ):qhmc;
                node.put("XZQDM", qhmc );
            }
        }
        return nodeList;
    }

    @Override
    public void exportRuleLog(HttpServletResponse response, Map<String, String> map) throws IOException {
        List<JgRuleLog> jgRuleLogList = monitorMapper.getJgRuleLogByPage( map );
        List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
        Map<String,String> map2;
        // A new formatter is created on each call, so no SimpleDateFormat is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if ( CollectionUtils.isNotEmpty(jgRuleLogList) ){
            for ( int i = 0; i < jgRuleLogList.size(); i ++ ){
                // LinkedHashMap keeps insertion order, so the seven keys iterate in the order they
                // are put.
                map2 = new LinkedHashMap<String, String>(5);
                map2.put("规则类型", jgRuleLogList.get(i).getRuleType() );
                map2.put("规则名称", jgRuleLogList.get(i).getRuleCode() );
                if( null == jgRuleLogList.get(i).getIrregularityNum() ){
                    map2.put("违规数（条）", "");
                }else{
                    map2.put("违规数（条）", jgRuleLogList.get(i).getIrregularityNum().toString() );
                }
                map2.put("规则执行信息", jgRuleLogList.get(i).getRuleMessage() );
                // "1" maps to running and "2" to success; any other state, null included, is shown
                // as failure.
                if( "1".equals( jgRuleLogList.get(i).getRuleState() ) ){
                    map2.put("执行状态","运行中" );
                }else if( "2".equals( jgRuleLogList.get(i).getRuleState() ) ){
                    map2.put("执行状态","成功" );
                }else{
                    map2.put("执行状态","失败" );
                }
                if( null == jgRuleLogList.get(i).getExcuteTime() ){
                    map2.put("最后执行时长(秒)", "");
                }else{
                    map2.put("最后执行时长(秒)", jgRuleLogList.get(i).getExcuteTime().toString() );
                }
                if( null == jgRuleLogList.get(i).getCheckTime() ){
                    map2.put("最后检查时间", "");
                }else{
                    map2.put("最后检查时间", sdf.format( jgRuleLogList.get(i).getCheckTime() ) );
                }
                list2.add(map2);
            }
        }else{
            // With no logs, one row of blank values with the same seven keys is added, so the list
            // passed on is never empty.
            map2 = new LinkedHashMap<String, String>(5);
            map2.put("规则类型", "");
            map2.put("规则名称", "" );
            map2.put("违规数（条）", "");
            map2.put("规则执行信息", "" );
            map2.put("执行状态","");
            map2.put("最后执行时长(秒)", "" );
            map2.put("最后检查时间", "" );
            list2.add(map2);
        }
        ExportUtils.ExportExcel(response, "规则日志", list2 );
    }
}
