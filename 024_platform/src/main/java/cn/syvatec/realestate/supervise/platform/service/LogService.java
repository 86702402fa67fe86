/*
 * LogExport and LogExportNt have identical signatures, each writing from a raw params map into the
 * response and able to throw IOException.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface LogService {

    /**
     * 记录导出
     * @param params
     * @return
     */
    void LogExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 记录导出
     * @param params
     * @return
     */
    void LogExportNt(HttpServletResponse response, Map params) throws IOException;

}
