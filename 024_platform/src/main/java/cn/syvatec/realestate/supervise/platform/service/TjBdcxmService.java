package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 不动产项目统计
 */

public interface TjBdcxmService {

    /**
     * 随机获取不动产项目信息
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getBdcxmByPage(Map<String, String> params);

    /**
     * 导出项目信息
     * @param response
     * @param params
     */
    void bdcxmExport(HttpServletResponse response, Map params) throws IOException;

    /**
     * 获取权利人信息
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getQlr(Map<String, Object> params);
}
