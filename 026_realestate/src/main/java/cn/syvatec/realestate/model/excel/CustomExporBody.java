package cn.syvatec.realestate.model.excel;

import java.util.List;

/**
 * 导出内容定义
 */
public class CustomExporBody {

    /**
     * Column j of each data row takes the value under keys[j]: a map key or a field name.
     */
    private String[] keys;
    private List datas;
    private String fontName;
    /**
     * Font size in points.
     */
    private Short fontSize;

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Short getFontSize() {
        return fontSize;
    }

    public void setFontSize(Short fontSize) {
        this.fontSize = fontSize;
    }
}
