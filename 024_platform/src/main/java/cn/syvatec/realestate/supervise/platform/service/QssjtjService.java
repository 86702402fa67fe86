/*
 * Declares a table query with no parameters and an export that takes an area code.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 权属数据统计
 */
public interface QssjtjService {

    Map<String, Object> getTableData();

    void exportTableData(HttpServletResponse response, String areaCode);
}
