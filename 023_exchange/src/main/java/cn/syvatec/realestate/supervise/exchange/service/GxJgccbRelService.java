/*
 * Declares three lookups keyed by ywlbbs and jgbs, two of which also take cxlx, returning entities
 * or raw maps.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface GxJgccbRelService {
    List<GxJgccbRel> getJgccbRelInfos(String ywlbbs, String jgbs);

    List<Map<String,String>> getAllTableInfos(String ywlbbs, String jgbs, String cxlx);

    List<Map<String, Object>> getTableInfos(@Param(value = "bmc") String bmc, String ywlbbs, String jgbs, String cxlx);
}
