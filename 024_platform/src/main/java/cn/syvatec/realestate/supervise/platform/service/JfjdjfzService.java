package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Table query and export share startDate, endDate and regionCode. Export writes to the response
 * and may throw IOException.
 */
public interface JfjdjfzService {


    /**
     * 不动产登记数据接入统计
     *
     * @param startDate
     * @param endDate
     * @param regionCode
     * @return
     */
    List<Map<String, Object>> getJfjdjfzTable(String startDate, String endDate, String regionCode);

    /**
     * 不动产数据接入统计 导出
     *
     * @param response
     * @param startDate
     * @param endDate
     * @param regionCode
     * @return
     */
    void export(HttpServletResponse response, String startDate, String endDate, String regionCode) throws IOException;
}
