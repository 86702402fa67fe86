package cn.syvatec.realestate.util;

import com.alibaba.excel.EasyExcel;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReadExcelUtil {

    /**
     * 读取excel，返回List<T>集合
     *
     * @param file      Excel文件路径
     * @param headClass Excel注解实体类
     */
    public static <T> List<T> readExcel(File file, Class headClass) {
        // Reads only the first sheet and keeps every row in memory until the call returns.
        return EasyExcel.read(file).head(headClass).sheet().doReadSync();
    }

    /**
     * 读取excel，返回List<Map<Integer, String>>集合
     * <p>
     * （适用于不确定表头和内容格式使用）
     *
     * @param file Excel文件路径
     */
    public static List<Map<Integer, String>> readExcel(File file) {
        // With no head class, each row maps its zero-based column index to the cell text.
        return EasyExcel.read(file).sheet().doReadSync();
    }

}
