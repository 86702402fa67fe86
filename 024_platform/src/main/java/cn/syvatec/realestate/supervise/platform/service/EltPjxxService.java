package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * The scheduled method takes a single startDate and returns nothing. The query methods filter by a
 * beginDate/endDate range plus a type or wdmc value.
 */
public interface EltPjxxService {

    /**
     * 评价信息定时任务
     *
     * @param startDate
     * @return
     */
    void getEltPjxxByDate(String startDate);

    /**
     * 获取评价信息 - 评价统计
     *
     * @param type
     * @return
     */

    Map<String, Object> getPjxxByDate(String beginDate, String endDate, String type);

    /**
     * 获取评价信息不满意情况
     *
     * @param type
     * @return
     */

    List<Map<String, String>> getPjxxInfo(String beginDate, String endDate, String type, String wdmc);

    /**
     * 评价信息 - 评价人员统计
     *
     * @return
     */

    Map<String, Object> getPjxxBlryTj(String beginDate, String endDate, String wdmc);

    /**
     * 获取评价信息基本信息
     *
     * @param id
     * @return
     */

    Map<String, Object> getPjxxJbxx(String id);

    /**
     * 获取网点名称
     *
     * @param regionCode
     * @return
     */

    List<Map<String, String>> getWdmcList(String regionCode);
}
