package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 登记节点查询service
 */
public interface TjDjjdQueryService {
    /**
     * 业务办理统计
     *
     * @param queryType 数据查询类型
     * @param kssj
     * @param jssj
     * @return
     */
    List getYwblTj(String queryType, String kssj, String jssj);

    /**
     * 业务办理统计明细
     *
     * @param startTime
     * @param period
     * @param status
     * @return
     */
    List getYwblDetail(String startTime, String period, String status);

    /**
     * 日完转率统计
     *
     * @param queryType 数据查询类型
     * @param kssj
     * @param jssj
     * @return
     */
    List getRwzl(String queryType, String kssj, String jssj);

    /**
     * 办结量统计
     *
     * @param queryType 数据查询类型
     * @param kssj
     * @param jssj
     * @return
     */
    List getBjlTj(String queryType, String kssj, String jssj);
    /**
     * Takes the same queryType, kssj and jssj arguments as getBjlTj above and, like it, returns a
     * raw List, so callers cast each element themselves. Both dates are Strings, so their format
     * is whatever the implementation parses.
     */
    List getBjlTjDc(String queryType, String kssj, String jssj);

    /**
     * 不见面统计
     *
     * @param queryType 数据查询类型
     * @param kssj
     * @param jssj
     * @return
     */
    List getBmjc(String queryType, String kssj, String jssj);

    /**
     * 不见面统计明细
     *
     * @param time
     * @param period
     * @param status
     * @return
     */
    List getBmjcDetail(String time, String period, String status,String queryType);

    /**
     * 间隔年份上升率统计
     *
     * @param kssj
     * @param jssj
     * @param queryType 查询类型
     * @param qxdm      区县代码
     * @return
     */
    List getJgywTj(String kssj, String jssj, String queryType, String qxdm);


    /**
     * 流程统计
     *
     * @return
     */
    List getLcTj(String kssj, String jssj, String qxdm, String type);

    /**
     * 业务办理统计明细（区县使用）
     *
     * @param startTime
     * @param period
     * @param status
     * @return
     */
    List<Map> getYwblDetailByQhdm(String startTime, String period, String status);

    /**
     * Takes no arguments, so the result is not narrowed by date or region. getAllYwblqhmcs below
     * is the variant that takes a qhdm. Each element is a plain String.
     */
    List<String> getYwblDjlxs();

    /**
     * 获取区县汇总信息的所有状态数据
     *
     * @param qhdm
     * @return List
     */
    List<String> getAllYwblqhmcs(String qhdm);

    /**
     * 查询业务办理中的受理时间
     *
     * @param sqlbh
     * @param gzlslid
     * @param qddm
     * @return
     */
    String getBlsxDate(Object sqlbh, Object gzlslid, Object qddm);

    /**
     * 获取登记机构
     *
     * @param condition
     * @return
     */
    List<Map<String, Object>> getDjjg(String condition);


    /**
     * 校验权利人信息
     *
     * @param djxmList
     * @return
     */
    void dealDjxmQlrxx(List<Map<String,Object>> djxmList);

    /**
     * 获取地籍调查核查流程中的附件
     *
     * @param proInsId
     * @return
     */
    Object getFjList(String proInsId);

    /**
     * 获取流程中的附件地址
     *
     * @param fj
     * @return
     */
    Object getFjdz(String fj,String fjmc);
}
