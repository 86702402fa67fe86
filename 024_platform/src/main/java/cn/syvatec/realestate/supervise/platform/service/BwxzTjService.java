package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description:    报文统计业务类
 */
public interface BwxzTjService {

    /**
     * @Method getBwxzTjTableData
     * @Description 获取表格数据
     * @param region 区域
     * @param scale 规模
     * @return java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    List<Map<String, Object>> getBwxzTjTableData(String region, String scale);

    /**
     * @Method exportBwxzTjTableData
     * @Description 导出
     * @param response 导出response
     * @param region 区域
     * @param scale 导出规模
     */
    void exportBwxzTjTableData(HttpServletResponse response, String region, String scale);
}
