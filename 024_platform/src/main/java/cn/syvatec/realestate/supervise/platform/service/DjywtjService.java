/*
 * getYwtjData returns statistics as a string-keyed map for a date and sort type, and export takes
 * the same two arguments and writes into the HTTP response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface DjywtjService {
    /**
     * 获取登记业务数量统计
     * @param initDate,sortType
     * @return
     */
    Map<String,Object> getYwtjData(String initDate,String sortType);

    /**
     * 导出登记业务统计导出
     * @param response,initDate,sortType
     * @return
     */
    void export(HttpServletResponse response,String initDate,String sortType);
}
