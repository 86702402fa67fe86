/*
 * Describes one header cell for the styled export: its text, an optional column width, and the
 * alignment, font and border used when CustomExportExcelUtil builds that cell's style. Fields left
 * unset keep the defaults declared below: centered both ways, size 11, bold and bordered. The key
 * field has a getter and setter, but the export reads only title, width, alignment, font and
 * border.
 */
package cn.syvatec.realestate.model.excel;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;

/**
 * 导出Head定义
 */
public class CustomExportHead {
    private String title;
    /**
     * Column width in POI units of 1/256 of a character; null leaves the sheet's column width as
     * it is.
     */
    private Integer colWidth;
    private String key;

    private HorizontalAlignment horizontalAlignment = HorizontalAlignment.CENTER;
    private VerticalAlignment verticalAlignment = VerticalAlignment.CENTER;
    /**
     * Passed to setFontHeightInPoints after unboxing, so it must be non-null when a header is
     * exported.
     */
    private Short fontSize = 11;
    private String fontName = "宋体";
    private boolean blod = true;
    private boolean border = true;// 分割线

    public CustomExportHead() {
    }

    public CustomExportHead(String title) {
        this.title = title;
    }

    /**
     * An int literal such as new CustomExportHead("A", 20) selects the Integer width overload
     * below, so this font-size form needs an explicit (short) cast.
     */
    public CustomExportHead(String title, Short fontSize) {
        this.title = title;
        this.fontSize = fontSize;
    }

    public CustomExportHead(String title, Integer colWidth) {
        this.title = title;
        this.colWidth = colWidth;
    }

    public CustomExportHead(String title, Integer colWidth, Short fontSize) {
        this.title = title;
        this.fontSize = fontSize;
        this.colWidth = colWidth;
    }

    /**
     * Width stays null here, so the export does not change the column width.
     */
    public CustomExportHead(String title, Short fontSize, boolean border) {
        this.title = title;
        this.fontSize = fontSize;
        this.border = border;
    }

    /**
     * Note the argument order: border comes before blod.
     */
    public CustomExportHead(String title, Short fontSize, boolean border,boolean blod) {
        this.title = title;
        this.fontSize = fontSize;
        this.blod = blod;
        this.border = border;
    }

    /**
     * Sets alignment both ways and the bold flag but not border, which keeps its default of true.
     */
    public CustomExportHead(String title, Integer colWidth, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, Short fontSize, boolean blod) {
        this.title = title;
        this.colWidth = colWidth;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.fontSize = fontSize;
        this.blod = blod;
    }

    /**
     * Vertical alignment keeps its default of CENTER here.
     */
    public CustomExportHead(String title, HorizontalAlignment horizontalAlignment, Short fontSize, boolean border, boolean blod) {
        this.title = title;
        this.horizontalAlignment = horizontalAlignment;
        this.fontSize = fontSize;
        this.blod = blod;
        this.border = border;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getColWidth() {
        return colWidth;
    }

    public void setColWidth(Integer colWidth) {
        this.colWidth = colWidth;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public Short getFontSize() {
        return fontSize;
    }

    public void setFontSize(Short fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public boolean isBlod() {
        return blod;
    }

    public void setBlod(boolean blod) {
        this.blod = blod;
    }

    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

}
