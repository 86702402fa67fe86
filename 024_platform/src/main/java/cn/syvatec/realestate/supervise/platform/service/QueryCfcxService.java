package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.BdcBaCfcx;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * cf查询服务
 */
public interface QueryCfcxService {
    /**
     * 随机获取cf查询数据
     * @param params
     * @return
     */
    List<BdcBaCfcx> getCfcxByPage(Map params);


    /**
     * 导出cf查询数据
     * @param response
     * @param params
     */
    void cfcxExport(HttpServletResponse response, Map params) throws IOException;



}
