package cn.syvatec.realestate.supervise.platform.utils;

/**
 * Document conversion for the report preview; the work is done by {@link WordToPdfUtils}.
 */
public class FileConvertUtil {

    public static void doc2pdf(String docPath, String pdfPath) {
        WordToPdfUtils.msOfficeToPdf(docPath, pdfPath);
    }
}
