/*
 * Declares MyBatis statements over NmgYlxm150000 records and their Ljz, Djh and Fwhs rows: paged
 * and map-filtered reads, statistics into TjYlxmfl and NmgYlxm150000, plus a clear and an entity
 * update. Filters travel as raw maps whose keys the statements read.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxm150000Qo;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmDjh;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjz;
import cn.syvatec.realestate.supervise.platform.model.report.NmgYlxmLjzQo;
import cn.syvatec.realestate.supervise.platform.model.report.TjYlxmfl;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgFdcYlxm2ServiceImpl, NmgFdcYlxmController, NmgFdcYlxmServiceImpl, NmgYlxmLjzController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgFdcYlxmMapper {
    /**
     * Returns raw rows keyed by column label for one ljzid.
     */
    List<Map> getNmgYlxmFwhsList(@Param("ljzid") String ljzid);
    List<NmgYlxmLjzQo> getNmgYlxmLjzByMap(Map map);
    List<NmgYlxmLjz> getNmgYlxmLjzNewByMap(Map map);
    /**
     * Returns the affected-row count, so zero means no row matched the map.
     */
    int clearNmgFdcYlxmByMap(Map map);
    List<NmgYlxmDjh> getBaNmgYlxmDjh(Map map);
    /**
     * Single result: null when none match; several rows make MyBatis throw.
     */
    NmgYlxmDjh getMaxBaNmgYlxmDjh(Map map);
    List<NmgYlxm150000Qo> getNmgFdcYlxmByPage(Map map);
    List<Map> getNmgYlxmFwhsLlTsByMap(Map llMap);
    List<TjYlxmfl> getTjYlxmflByMap(Map map);
    List<NmgYlxm150000> statisticsNmgFdcYlxmByMap(Map map);
    /**
     * Void update reading NmgYlxm150000 properties by name; the affected-row count is discarded.
     */
    void updateNmgFdcYlxmByMap(NmgYlxm150000 nmgYlxm150000);
    List<Map> getNmgYlxmLjzFhqkByXmxh(@Param("xmxh") String xmxh);
}
