package cn.syvatec.realestate.supervise.platform.service;

import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

/**
 * 证后查询
 **/
public interface ZhcxZtService {

    /**
     * 查询证后查询表格数据
     *
     * @param startDate
     * @param endDate
     * @param xzqhdm     行政区划代码
     * @param sqhdm      登记所代码
     * @param keyword    查询关键字
     * @param queryType
     * @param pageable
     * @return
     */
    Object getzhcxByPage(String startDate, String endDate, String xzqhdm, String sqhdm, String keyword, String queryType, Pageable pageable);

    /**
     * 解析文件
     *
     * @param filePath 文件路径
     * @param pageable 分页对象
     * @return
     */
    Object resolveExcel(String filePath, Pageable pageable);

    /**
     * 导出表格数据
     *
     * @param response
     * @param startDate
     * @param endDate
     * @param xzqdm     行政区划代码
     * @param sqhdm     登记所
     * @param keyword   关键字
     * @param queryType queryType
     */
    void export(HttpServletResponse response, String startDate, String endDate, String xzqdm, String sqhdm, String keyword, String queryType);

    /**
     * 下载模板
     *
     * @param response
     */
    void downTemplate(HttpServletResponse response);
}
