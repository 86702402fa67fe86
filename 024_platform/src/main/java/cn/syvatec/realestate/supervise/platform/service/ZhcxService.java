/*
 * Contract for one query area: a paged search over many string filters, a paged read of the file
 * at filePath, and an export and a template download written straight to the HTTP response. It
 * also has a tab search returning a raw map and two calls that take service URLs and return
 * strings.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.core.support.mybatis.page.model.Page;

import java.util.Map;
import javax.servlet.http.HttpServletResponse;

import org.springframework.data.domain.Pageable;

/**
 * 综合查询服务
 */
public interface ZhcxService {
    /**
     * All filters, including the kssj and jssj dates, arrive as strings, so their format is fixed
     * by the implementation.
     */
    Page<Map<String, Object>> getzhcxByPage(String qllx,String cxfw, String xm, String zjhm, String zjzl,String fwyt, String zl, String tdyt, String kssj, String jssj,String bdcdyh, String qszt, String bdcqzh, Pageable pageable);
    Object resolveExcel(String filePath, Pageable pageable);
    void export(HttpServletResponse response,String qllx, String cxfw, String xm, String zjhm,String zjzl, String fwyt, String zl, String tdyt, String kssj, String jssj,String bdcdyh,String qlarr,String qlrarr,String xzqlarr);
    void downTemplate(HttpServletResponse response);
    Map searchTab(String bdcdyh,String qhdm, String qllx,String page);
    String dzzzcx(String tokenUrl, String dzzzcxUrl,String yymc,String bdcqzh, String dzzzxzUrl);
    String qszmpdf(String tokenUrl, String qszmpdfUrl,String xmid, String bdcqzh);
}
