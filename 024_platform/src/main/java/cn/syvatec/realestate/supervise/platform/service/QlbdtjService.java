/*
 * Declares a table query by area code and an Excel export for the same area code.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 权利变动趋势，显示
 */
public interface QlbdtjService {

    List<Map<String,Object>> showTableData(String areaCode);

    void exportExcel(HttpServletResponse response, String areaCode) throws IOException;
}
