/*
 * Declares statistics queries that each take a map of filter criteria and return typed report
 * rows. It also declares a query-then-calculate pair, queryDbxxFhData and
 * getDbxxFhCalculationData.
 */
package cn.syvatec.realestate.supervise.platform.service;

import cn.syvatec.realestate.supervise.platform.model.report.TjKxlB;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlDbSl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlQlsl;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZm;
import cn.syvatec.realestate.supervise.platform.model.report.TjKxlZs;

import java.util.List;
import java.util.Map;

public interface BdcKxlService {
    /**
     * 查询证书统计数据
     * @param queryMap
     * @return
     */
    List<TjKxlZs> getZsgjzDataByMap(Map<String,Object> queryMap);
    /**
     * 查询证明统计数据
     * @param queryMap
     * @return
     */
    List<TjKxlZm> getZmgjzDataByMap(Map<String,Object> queryMap);
    /**
     * 查询登记数量统计数据
     * @param queryMap
     * @return
     */
    List<TjKxlDbSl> getDjbyslgjzDataByMap(Map<String,Object> queryMap);
    /**
     * 查询权利类别数量统计数据
     * @param queryMap
     * @return
     */
    List<TjKxlQlsl> getGqlbslDataByMap(Map<String,Object> queryMap);
    /**
     * 查询统计数据
     * @param queryMap
     * @return
     */
    List<TjKxlB> getBkxlDataByMap(Map<String,Object> queryMap);

    /**
     * Returns raw map rows selected by the untyped params map.
     */
    List<Map> queryDbxxFhData(Map params);

    /**
     * Takes two Double values, newJd and newWd, together with rows such as those from
     * queryDbxxFhData, and returns a list of strings.
     */
    List<String> getDbxxFhCalculationData(Double newJd, Double newWd, List<Map> dbxxFhData);
}
