/*
 * MyBatis mapper for statistics: unfiltered jrcg and jrsb lists, a region list, Province, Ds and
 * Qx variants of each that take a filter map, and several day-count queries that take an inoutJson
 * map.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface BaTjfxMapper {
    List<Map<String, String>> getjrcg();

    List<Map<String, String>> getjrsb();

    List<Map<String, String>> getresgionbyqhjb();

    List<Map<String, String>> getProvinceJrcg(Map<String, String> map);

    List<Map<String, String>> getDsJrcg(Map<String, String> map);

    List<Map<String, String>> getQxJrcg(Map<String, String> map);

    List<Map<String, String>> getProvinceJrsb(Map<String, String> map);

    List<Map<String, String>> getDsJrsb(Map<String, String> map);

    List<Map<String, String>> getQxJrsb(Map<String, String> map);

    List<Map<String, String>> obtainDbrzwjrDays(Map<String, String> inoutJson);

    /**
     * 获取接入点未接入的天数
     * @param inoutJson
     * @return
     */
    String obtainDbrzwjrDaysTwoArea(Map<String, String> inoutJson);

    /**
     * 获取接入点未接入的天数
     * @param inoutJson
     * @return
     */
    String obtainDbrzwjrDaysXiXian(Map<String, String> inoutJson);

    List<Map<String, String>> obtainBwwjrDays(Map<String, String> inoutJson);

    List<Map<String, String>> obtainDblIsZero(Map<String, String> inoutJson);
}
