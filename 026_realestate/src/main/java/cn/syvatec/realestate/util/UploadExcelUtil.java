package cn.syvatec.realestate.util;

import com.alibaba.excel.EasyExcel;

import java.io.InputStream;
import java.util.List;

/**
 * Excel文件上传读取工具
 */
public class UploadExcelUtil{

    /**
     * 同步读取上传文件
     * @param fileInputStream 上传文件输入流
     * @param headerClass 上传的excel的表头对应的对象（一行数据多个字段）
     * @param headRowNumber 上传的excel表头行数
     * @return List<T>
     */
    public static<T> List<T> syncReadEaseExcel(InputStream fileInputStream,Class headerClass,int headRowNumber){
        // headRowNumber header rows are skipped before data rows are mapped. Only the first sheet
        // is read, and all rows are held in memory.
        return EasyExcel.read(fileInputStream).head(headerClass).sheet().headRowNumber(headRowNumber).doReadSync();
    }

    /**
     * 同步读取上传文件
     * @param fileInputStream 上传文件输入流
     * @param headerClass 上传的excel的表头对应的对象（一行数据多个字段）
     * @return List<T>
     */
    public static<T> List<T> syncReadEaseExcel(InputStream fileInputStream,Class headerClass){
        // Uses EasyExcel's default header row count.
        return EasyExcel.read(fileInputStream).head(headerClass).sheet().doReadSync();
    }

    /**
     * 同步读取上传文件
     * @param fileInputStream 上传文件输入流
     * @return List<T>
     */
    public static<T> List<T> syncReadEaseExcel(InputStream fileInputStream){
        // With no head class, rows come back in EasyExcel's default form, not as a bean type.
        return EasyExcel.read(fileInputStream).sheet().doReadSync();
    }
}
