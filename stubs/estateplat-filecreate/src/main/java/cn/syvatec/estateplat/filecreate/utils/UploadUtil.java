/*
 * Stand-in for cn.syvatec.estateplat.filecreate.utils.UploadUtil, the maker's Excel reader (not on Maven Central);
 * 026's UploadExcelUtil does the reading.
 */
package cn.syvatec.estateplat.filecreate.utils;

import cn.syvatec.realestate.util.UploadExcelUtil;

import java.io.InputStream;
import java.util.List;

public final class UploadUtil {

    private UploadUtil() {
    }

    /** The first sheet's rows after one header row, as objects of the header class. */
    public static <T> List<T> syncReadEaseExcel(InputStream in, Class<T> headerClass) {
        return UploadExcelUtil.syncReadEaseExcel(in, headerClass);
    }

    /** The first sheet's rows after headRowNumber header rows, as objects of the header class. */
    public static <T> List<T> syncReadEaseExcel(InputStream in, Class<T> headerClass, int headRowNumber) {
        return UploadExcelUtil.syncReadEaseExcel(in, headerClass, headRowNumber);
    }
}
