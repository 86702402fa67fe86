package cn.syvatec.realestate.supervise.platform.service;

import java.util.List;
import java.util.Map;

/**
 * 第五代宽带每日一测
 */
public interface NewKxlService {

    /**
     * 查询系统上次更新时间
     *
     * @return
     */
    String getlastJssj();
    /**
     * 查询上次更新时间平均速率
     *
     * @return
     */

    List<Map<String, Object>> listCityAndCountyData(Map<String,Object> map, boolean b);

    /**
     * 获取各类业务宽带访问时段
     * @return
     */
    List<Map<String, Object>> getKxlpf(String kssj, String type, String sjdm);
}
