package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @description 权利变动趋势信息导出
 */
public interface QlbdqsXxService {

    /**
     * 下载模板
     *
     * @param response
     * @param map
     */
    void export(HttpServletResponse response, List<Map<String, Object>> map) throws IOException;

}
