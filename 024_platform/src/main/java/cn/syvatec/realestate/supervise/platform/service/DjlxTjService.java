/*
 * Registration-type statistics contract: one method returns table data as a string-keyed map, and
 * the other takes the same region code and year and writes to the response.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface DjlxTjService {
    /**
     * 获取登记类型统计数据
     * @param regionCode,year
     * @return
     */
    Map<String,Object> getDjlxTjTableData(String regionCode, String year);

    /**
     * 导出登记类型统计数据
     * @param response,regionCode,year
     * @return
     */
    void exportDjlxTjTableData(HttpServletResponse response, String regionCode, String year);
}
