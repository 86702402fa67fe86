/*
 * Every method takes no arguments, so any filtering, such as by the current month, must come from
 * inside the implementation; all return lists of String-to-Object maps except getYwlbmcList, which
 * returns plain Strings.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import java.util.List;
import java.util.Map;

public interface IndexService {
        List<Map<String, Object>> listXzqh();

        //调用remote RealTimeService ,查询“AAAA”+区县+机构信息
        List<Map<String, Object>> listJgxx();

        //调用数据库，查询本月每天日志查询数量
        List<Map<String, Object>> listCxjgMonthRc();

        //调用remote RealTimeService,查询数据分析区县及查询数量
        List<Map<String, Object>> listSjfxRegionRc();

        //根据GxCxrz按照查询状态，查询当前本月各查询机构的查询数据及日志查询数量
        List<Map<String, Object>> listTableCxjgMonthRc();

        //根据GxCxrz每个数据分析的结果，调用RealTimeService返回的value列为小区县的所有结果，及各个小区县的日志查询数量
        List<Map<String, Object>> listTableSjfxRegionRc();

        List<Map<String, Object>> listYwlbAndYwlbmc();

        //获取个人申请，企业申请，本日查询，本周查询，本月查询，本年查询
        List<Map<String, Object>> getYwlxZj();

        List<String> getYwlbmcList();

}
