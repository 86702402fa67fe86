/*
 * Bundles what one styled export needs: a sheet name, header rows written from row 0, a body whose
 * rows follow right after them, and cell ranges merged once all rows exist. A null sheet name lets
 * POI choose its default name.
 */
package cn.syvatec.realestate.model.excel;

import java.util.List;

/**
 * 导出Sheet定义
 */
public class CustomExportSheet {
    private String sheetName;
    private List<CustomExportHeadRow> heads;

    private CustomExporBody body;
    /**
     * Each array is {firstRow, lastRow, firstCol, lastCol}, zero-based; arrays of any other length
     * are skipped. Example: {0,0,0,3} merges the first four cells of row 0.
     */
    private List<Integer[]> merges;

    public CustomExportSheet() {
    }

    public CustomExportSheet(List<CustomExportHeadRow> heads, CustomExporBody body) {
        this.heads = heads;
        this.body = body;
    }

    public CustomExportSheet(String sheetName, List<CustomExportHeadRow> heads, CustomExporBody body) {
        this.sheetName = sheetName;
        this.heads = heads;
        this.body = body;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public List<CustomExportHeadRow> getHeads() {
        return heads;
    }

    public void setHeads(List<CustomExportHeadRow> heads) {
        this.heads = heads;
    }

    public List<Integer[]> getMerges() {
        return merges;
    }

    public void setMerges(List<Integer[]> merges) {
        this.merges = merges;
    }

    public CustomExporBody getBody() {
        return body;
    }

    public void setBody(CustomExporBody body) {
        this.body = body;
    }
}
