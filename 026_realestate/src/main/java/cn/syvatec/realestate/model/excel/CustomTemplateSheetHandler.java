/*
 * An EasyExcel sheet handler that does nothing before a sheet is created and, once it is, renames
 * the workbook's sheet at sheetNo to sheetName.
 */
package cn.syvatec.realestate.model.excel;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

/**
 * 模板sheet重命名
 */
public class CustomTemplateSheetHandler implements SheetWriteHandler {

    private final Integer sheetNo;
    private final String sheetName;

    public CustomTemplateSheetHandler(Integer sheetNo, String sheetName) {
        this.sheetNo = sheetNo;
        this.sheetName = sheetName;
    }

    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        // A null sheetNo falls back to index 0, so new CustomTemplateSheetHandler(null, "汇总")
        // renames the first sheet of the workbook.
        writeWorkbookHolder.getWorkbook().setSheetName(null != sheetNo ? sheetNo : 0, sheetName);
    }
}
