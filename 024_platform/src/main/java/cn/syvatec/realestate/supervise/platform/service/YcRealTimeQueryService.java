/*
 * Declares a query that takes a sql string, query types and a kssj to jssj range, and an export of
 * rows in the shape of that query's result.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 超时件统计 单独服务
 */
public interface YcRealTimeQueryService {

    List<Map<String,Object>> queryRealTime(String sql,String queryTypes,String kssj,String jssj);

    void ycJqcxExport(HttpServletResponse response,List<Map<String,Object>> exprotList)throws IOException;

    List<Map<String, Object>> queryGxJgcczdRel();
}
