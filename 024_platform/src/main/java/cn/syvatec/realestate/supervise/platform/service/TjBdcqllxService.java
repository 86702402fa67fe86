package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 不动产权利统计
 */

public interface TjBdcqllxService {

    /**
     * 随机获取不动产权利信息
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getBdcqllxByPage(Map<String, String> params);

    /**
     * 导出权利类型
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
