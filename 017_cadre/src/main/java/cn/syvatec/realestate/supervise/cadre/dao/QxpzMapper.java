/*
 * Mapper for GbQxpz lookups by qxmc, by qxyh, or by jymm and qxyh together, plus a list of maps
 * and the latest Date.
 */
package cn.syvatec.realestate.supervise.cadre.dao;

import cn.syvatec.realestate.supervise.cadre.entity.GbQxpz;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 区县配置 (gb_qxpz)
 */
public interface QxpzMapper {

    List<Map<String, String>> getDsInfos();

    Date getMaxDate();

    GbQxpz getQxpzByMc(String qxmc);

    GbQxpz getQxpzByQxyh(String qxyh);

    GbQxpz getQxpzByYhmm(@Param("jymm") String jymm, @Param("qxyh") String qxyh);
}
