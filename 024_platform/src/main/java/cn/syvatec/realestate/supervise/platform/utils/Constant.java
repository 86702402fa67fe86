/*
 * File suffixes and a regex used for Word-to-PDF conversion.
 */
package cn.syvatec.realestate.supervise.platform.utils;

/**
 * The regex tries .docx before .doc, so a .docx name matches its full suffix.
 */
public class Constant {
    /**
     * word转换pdf文件后缀名
     */
    public final static String DOC_SUF = ".doc";
    public final static String DOCX_SUF = ".docx";
    public final static String PDF_SUF = ".pdf";
    /**
     * 匹配word文件后缀的正则
     */
    public final static String CONVERT_SUF = "(\\.docx)|(\\.doc)";
}
