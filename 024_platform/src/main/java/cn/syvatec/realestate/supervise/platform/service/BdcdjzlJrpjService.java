package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 不动产登记质量评价
 * </p>
 *
 */
public interface BdcdjzlJrpjService {
    /**
     * 表格数据获取
     *
     * @param startTime
     * @param endTime
     * @return
     */
    Map<String, Object> getTableData(String startTime, String endTime);

    /**表格数据导出
     *
     * @param response
     * @param startTime
     * @param endTime
     */
    void exportTableData(HttpServletResponse response, String startTime, String endTime);
}
