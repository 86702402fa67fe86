package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 登记类型备件率统计Service
 */
public interface DjlxBjlTjService {

    /**
     * 登记类型备件率统计
     * @param djlx,beginDate,endDate
     * @return
     */
    List<Map<String, String>>getDjlxBjlTjXx(String djlx, String beginDate, String endDate);

    /**
     * 登记类型备件率统计 - 导出
     * @param djlx,beginDate,endDate
     * @return
     */
    void djlxBjlTjxxExport(HttpServletResponse response, String djlx, String beginDate, String endDate);

    /**
     * 业务备件率统计
     * @param djlx,beginDate,endDate
     * @return
     */
    List<Map<String,String>>getDjywbjltj(String djlx, String beginDate, String endDate);
}
