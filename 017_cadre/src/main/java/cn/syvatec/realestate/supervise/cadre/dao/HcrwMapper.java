/*
 * Mapper for GbHcrw: one row by zpch, argument-free int counts, map-in map-out summary queries,
 * and calls that return fresh ypch and zpch strings.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbHcrw;

import java.util.List;
import java.util.Map;

/**
 * 核查任务 (gb_hcrw)
 */
public interface HcrwMapper {

    GbHcrw getHcrw(String zpch);

    List<Map<String, String>> getHcrwsbsl(Map<String, String> map);

    int getHcrwwfk();

    int getHcrwwjs();

    Map<String, String> getHcrwzs(Map<String, String> map);

    String getNewYpch();

    String getNewZpch();
}
