package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.entity.TjZfqk;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 征费情况统计
 */
public interface TjZfqkService {

    /**
     * 权属数据统计-征费监管-征费情况统计1
     *
     * @return
     */
    List<TjZfqk> getZf(Map params);

    /**
     * 权属数据统计-征费监管 导出
     *
     * @param response
     * @param param
     */
    void zfqkExport(HttpServletResponse response, Map param) throws IOException;

    /**
     * 权属数据统计-征费监管-国有建设用地使用权出让金标准缴纳统计导出
     *
     * @param response
     * @param param
     */
    void gbExport(HttpServletResponse response, Map param) throws IOException;
}
