package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * @description 共享机构接口调用信息统计
 */
public interface NtGxJkTjService {

    /**
     * 获取共享接口调用情况
     *
     * @param startdate
     * @param enddate
     * @return
     */
    Map<String, Object> queryGxjkInfo(String startdate, String enddate, String jkdm);

    /**
     * 查询最近一周的调用数据
     *
     * @return
     */
    Map<String, Object> queryLastWeekData(String jkdm);


    /**
     * 查询不动产表信息
     *
     * @param slsj
     * @return
     */
    List<String>  queryBdcTableList(String slsj);

    /**
     * 查询不动产表数量数据
     *
     * @param tableName
     * @return
     */
    List<Map<String, String>> queryBdcTbsjbd(String tableName, String tqbjz, String ksrq, String jzrq);
    /**
     * 获取县（市）级不动产行政区code和name
     *
     * @return
     */
    List<Map> queryBdcXzqList();

    /**
     * 查询不动产项目表信息
     *
     * @param tableName
     * @return
     */
    List<Map<String, String>> queryBdcXmTbsjbd(String tableName, String ksrq, String jzrq);
}
