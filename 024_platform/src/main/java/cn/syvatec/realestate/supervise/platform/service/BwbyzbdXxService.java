package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description:    报文不一致比对信息业务
 */
public interface BwbyzbdXxService {

    /**
     * @Method exportBwByzBdXx
     * @Description 导出报文不一致比对信息
     * @param response 导出response
     * @param dataList 导出数据
     */
    void exportBwByzBdXx(HttpServletResponse response, List<Map<String, Object>> dataList) throws IOException;
}
