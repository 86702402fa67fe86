/*
 * Fills an EasyExcel template, either into a byte array or into a file, from an ExportSheet. Both
 * entry points build a template writer and delegate to writeSheet, which fills the head object,
 * the main body list and then each extra table, all into the same sheet.
 */
package cn.syvatec.realestate.commons.utils;

import cn.syvatec.realestate.model.excel.ExportSheet;
import cn.syvatec.realestate.model.excel.ExportSheetTable;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.excel.write.metadata.fill.FillWrapper;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class ExportExcelUtil {

    public static byte[] exportExcel(String templateFilePath, ExportSheet exportSheet) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // try-with-resources closes the writer before toByteArray runs, so the buffer holds the
        // finished file.
        try (ExcelWriter excelWriter = EasyExcel.write(bos).withTemplate(templateFilePath).build()) {
            writeSheet(excelWriter, exportSheet);
            excelWriter.finish();
        }
        return bos.toByteArray();
    }

    public static void exportExcel(String templateFilePath, String filePath, ExportSheet exportSheet) {
        // Same flow as above, but the output goes straight to filePath.
        try (ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(templateFilePath).build()) {
            writeSheet(excelWriter, exportSheet);
            excelWriter.finish();
        }
    }

    public static void writeSheet(ExcelWriter excelWriter, ExportSheet exportSheet) {
        // A single WriteSheet serves every fill call, so the head, the body and all extra tables
        // land on one template sheet.
        WriteSheet writeSheet = EasyExcel.writerSheet().build();

        //标题
        if (null != exportSheet.getHead()) {
            excelWriter.fill(exportSheet.getHead(), writeSheet);
        }
        //表体
        if (!CollectionUtils.isEmpty(exportSheet.getBodys())) {
            // Without a key, the list fills unprefixed list placeholders. With a key, FillWrapper
            // ties the list to placeholders prefixed by that key, which lets several lists coexist
            // in one template.
            if (StringUtils.isEmpty(exportSheet.getBodyKey())) {
                excelWriter.fill(exportSheet.getBodys(), writeSheet);
            } else {
                excelWriter.fill(new FillWrapper(exportSheet.getBodyKey(), exportSheet.getBodys()), writeSheet);
            }
        }

        //其它表格
        List<ExportSheetTable> sheetTables = exportSheet.getSheetTables();
        if (!CollectionUtils.isEmpty(sheetTables)) {
            for (ExportSheetTable sheetTable : sheetTables) {
                //标题
                if (null != sheetTable.getHead()) {
                    excelWriter.fill(sheetTable.getHead(), writeSheet);
                }
                // forceNewRow makes EasyExcel insert a new row for each list item instead of
                // writing over the template rows below.
                if (StringUtils.isNotBlank(sheetTable.getBodyKey()) && sheetTable.isForceNewRow()) {
                    FillConfig fillConfig = FillConfig.builder().forceNewRow(Boolean.TRUE).build();
                    excelWriter.fill(new FillWrapper(sheetTable.getBodyKey(), sheetTable.getBodys()), fillConfig, writeSheet);
                } else if (StringUtils.isNotBlank(sheetTable.getBodyKey()) && !sheetTable.isForceNewRow()) {
                    excelWriter.fill(new FillWrapper(sheetTable.getBodyKey(), sheetTable.getBodys()), writeSheet);
                } else {
                    // A blank bodyKey fills the list without a prefix, whatever forceNewRow is set
                    // to.
                    excelWriter.fill(sheetTable.getBodys(), writeSheet);
                }
            }
        }
    }
}
