package cn.syvatec.realestate.supervise.platform.service;

import javax.servlet.http.HttpServletResponse;

/**
 * The export returns nothing. It writes its result straight to the HTTP response.
 */
public interface YwblscTjService {
    /**
     * 导出统计明细
     *
     * @param response  响应
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param xzqdm     行政区代码
     * @param tjlx      统计类型
     * @param xqdm     辖区代码
     */
    public void exportTableData(HttpServletResponse response, String startTime, String endTime, String xzqdm, String tjlx,String xqdm);
}
