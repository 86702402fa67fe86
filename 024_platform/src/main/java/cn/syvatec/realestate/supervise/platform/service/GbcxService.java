/*
 * Paged query by date range, Excel resolution by initial date, and export of a date range to the
 * HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

public interface GbcxService {

    Object getGbcxxxByPage(String startDate, String endDate, Pageable pageable);

    Object resolveExcel(String initDate, Pageable pageable);

    void export(HttpServletResponse response, String startDate, String endDate);
}
