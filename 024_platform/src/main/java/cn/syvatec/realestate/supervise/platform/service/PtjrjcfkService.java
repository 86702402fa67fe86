/*
 * Declares a table query over a date range and an export that writes the same range to a servlet
 * response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface PtjrjcfkService {

    Map<String, Object> getTableData(String startDate, String endDate);

    void exportTableData(HttpServletResponse response, String startDate, String endDate);
}
