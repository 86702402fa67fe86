/*
 * Fills Excel templates with data through EasyExcel and returns the workbook as bytes or writes it
 * to a file. The main path is exportExcel with an ExportSheet: it builds a writer over an
 * in-memory stream, calls WriteSheet to choose the sheet, register handlers and fill the list and
 * head data, then finishes the writer before taking the bytes. The deprecated overloads fill a
 * list and an optional object into the default sheet without ExportSheet settings. In every
 * variant the writer's finish() runs in a finally block so the workbook is written out even if
 * filling fails.
 */
package cn.syvatec.realestate.util;

import cn.syvatec.realestate.model.excel.CustomMergeStrategy;
import cn.syvatec.realestate.model.excel.CustomTemplateSheetHandler;
import cn.syvatec.realestate.model.excel.ExportSheet;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import org.apache.commons.collections4.CollectionUtils;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 按模板导出excel工具
 */
public class ExportExcelUtil {

    /**
     * 按模板导出sheet页数据
     * @param templateFilePath 模板路径
     * @param exportSheet 导出数据信息
     * @throws IOException
     */
    public static byte[] exportExcel(String templateFilePath,ExportSheet exportSheet) throws IOException {
        ExcelWriter excelWriter = null;
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still works after the
        // finally block.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (null != exportSheet.getCls()){
                excelWriter = EasyExcel.write(bos,exportSheet.getCls()).withTemplate(templateFilePath).build();
            }else{
                excelWriter = EasyExcel.write(bos).withTemplate(templateFilePath).build();
            }
            // 填充当前sheet页数据
            WriteSheet(excelWriter,exportSheet);
        }finally {
            if (null != excelWriter){
                // finish() writes the filled workbook into bos; reading the bytes before it would
                // give an incomplete file.
                excelWriter.finish();
            }
            bos.close();
        }
        return bos.toByteArray();
    }

    /**
     * 导出之前当前sheet设置信息
     * @param excelWriter
     * @param exportSheet
     */
    public static void WriteSheet(ExcelWriter excelWriter,ExportSheet exportSheet){
        ExcelWriterSheetBuilder sheetBuilder;
        // Sheet choice: rename by number when asked and a name is given, otherwise select by name,
        // otherwise the default sheet.
        if(exportSheet.isUpdateSheetName() && !isEmpty(exportSheet.getSheetName())){
            sheetBuilder = EasyExcel.writerSheet(exportSheet.getSheetNo()).registerWriteHandler(new CustomTemplateSheetHandler(exportSheet.getSheetNo(),exportSheet.getSheetName()));
        }else if (!isEmpty(exportSheet.getSheetName())){
            sheetBuilder =EasyExcel.writerSheet(exportSheet.getSheetName());
        }else{
            sheetBuilder =EasyExcel.writerSheet();
        }
        if (exportSheet.isMergeCol()){
            // The row count lets the merge strategy find the last data row; a null list gives 0.
            sheetBuilder.registerWriteHandler(new CustomMergeStrategy(exportSheet.getMergeColIndexs(),null != exportSheet.getBodys() ? exportSheet.getBodys().size() : 0));
        }
        WriteSheet writeSheet = sheetBuilder.build();
        if (!CollectionUtils.isEmpty(exportSheet.getBodys())){
            // Without a key the rows fill the template's plain list placeholders; with one,
            // FillWrapper binds them to placeholders prefixed by that key.
            if (isEmpty(exportSheet.getBodyKey())){
                excelWriter.fill(exportSheet.getBodys(),writeSheet);
            }else{
                excelWriter.fill(new FillWrapper(exportSheet.getBodyKey(), exportSheet.getBodys()),writeSheet);
            }
        }
        if (null != exportSheet.getHead()){
            // The head object is filled after the list on the same sheet, so single-value
            // placeholders are set in a separate fill call.
            excelWriter.fill(exportSheet.getHead(),writeSheet);
        }
    }

    /**
     * 单个模板导出
     * @param templateFilePath 模板路径
     * @param list 导出数据
     * @param obj 导出数据
     * @throws IOException
     */
    @Deprecated
    public static byte[] exportExcel(String templateFilePath, List list, Object obj) throws IOException {
        ExcelWriter excelWriter = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Fills the default sheet of the template; an empty or null list is skipped, and obj
            // only when non-null.
            excelWriter = EasyExcel.write(bos).withTemplate(templateFilePath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            if (!CollectionUtils.isEmpty(list)){
                excelWriter.fill(list,writeSheet);
            }
            if (null != obj){
                excelWriter.fill(obj,writeSheet);
            }
        }finally {
            if (null != excelWriter){
                excelWriter.finish();
            }
            bos.close();
        }
        return bos.toByteArray();
    }
    /**
     * 单个模板导出
     * @param filePath 模板路径
     * @param list 导出数据
     * @throws IOException
     */
    @Deprecated
    public static byte[] exportExcel(String filePath, List list) throws IOException {
        ExcelWriter excelWriter = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Same as the overload above but with no single-object fill.
            excelWriter = EasyExcel.write(bos).withTemplate(filePath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            if (!CollectionUtils.isEmpty(list)){
                excelWriter.fill(list,writeSheet);
            }
        }finally {
            if (null != excelWriter){
                excelWriter.finish();
            }
            bos.close();
        }
        return bos.toByteArray();
    }
    /**
     * 单个模板导出
     * @param filePath 模板路径
     * @param resultFilePath 生成文件路径
     * @param list 导出数据
     */
    @Deprecated
    public static void  exportExcel(String filePath, String resultFilePath, List list) {
        ExcelWriter excelWriter = null;
        try {
            // Writes straight to resultFilePath, so there is no in-memory stream to return or
            // close.
            excelWriter = EasyExcel.write(resultFilePath).withTemplate(filePath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            if (!CollectionUtils.isEmpty(list)){
                excelWriter.fill(list,writeSheet);
            }
        }finally {
            if (null != excelWriter){
                excelWriter.finish();
            }
        }
    }

    /**
     * 单个模板导出
     * @param filePath 模板路径
     * @param resultFilePath 生成文件路径
     * @param list 导出数据
     */
    @Deprecated
    public static void  exportExcel(String filePath, String resultFilePath, List list,Object obj) {
        ExcelWriter excelWriter = null;
        try {
            // File-writing variant that also fills obj after the list when it is non-null.
            excelWriter = EasyExcel.write(resultFilePath).withTemplate(filePath).build();
            WriteSheet writeSheet = EasyExcel.writerSheet().build();
            if (!CollectionUtils.isEmpty(list)){
                excelWriter.fill(list,writeSheet);
            }
            if (null != obj){
                excelWriter.fill(obj,writeSheet);
            }
        }finally {
            if (null != excelWriter){
                excelWriter.finish();
            }
        }
    }

    /**
     * EasyExcel's StringUtils.isEmpty takes an Object in 2.x (024's EasyExcel) and a CharSequence in 3.x.
     */
    private static boolean isEmpty(String text) {
        // Null and "" count as empty; a string of spaces does not.
        return text == null || text.isEmpty();
    }
}
