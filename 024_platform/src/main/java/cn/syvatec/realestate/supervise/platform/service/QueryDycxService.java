package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.BaDycx;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * dy查询服务
 */
public interface QueryDycxService {
    /**
     * 随机获取dy查询数据
     * @param params
     * @return
     */
    List<BaDycx> getDycxByPage(Map params);


    /**
     * 导出dy查询数据
     * @param response
     * @param params
     */
    void dycxExport(HttpServletResponse response, Map params) throws IOException;



}
