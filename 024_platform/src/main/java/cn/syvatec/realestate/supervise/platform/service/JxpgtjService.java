/*
 * Returns rows for a date range limited to a list of region names, and exports for the same
 * arguments to the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 监管平台
 */
public interface JxpgtjService {

    List<Map<String, String>> getJxpgtjXx(String startDate, String endDate, List<String> regionNamesConvert);

    void jxpgtjxxExport(HttpServletResponse response, String startDate, String endDate, List<String> regionNamesConvert);
}
