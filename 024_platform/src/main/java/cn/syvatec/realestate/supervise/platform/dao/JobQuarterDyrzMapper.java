/*
 * Declares MyBatis queries that each return one row as a Map<String, Object>, following selectOne
 * rules: null when no row matches, and an exception when more than one does. They take date bounds
 * as strings named yearStartMonth, quarterStart, quarterEnd, nowMonth or lastQuarterMonth, and
 * several also take a district code qhdm.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JobQuarterServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JobQuarterDyrzMapper {
    /**
     * Besides qhdm, this query takes param3 in third place, where MyBatis's generic name param3
     * also points, so the statement can use either spelling.
     */
    Map<String, Object> getDyZdxx(@Param("yearStartMonth") String yearStartMonth, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map<String, Object> getDyqrDyXx(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("qhdm") String qhdm);
    /**
     * Filters by qlrmc instead of qhdm, with lastQuarterMonth and quarterStart as its window.
     */
    Map<String, Object> getDyxxByQlrmc(@Param("lastQuarterMonth") String lastQuarterMonth, @Param("quarterStart") String quarterStart, @Param("qlrmc") String qlrmc);
    Map<String, Object> getFdcDyxx(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    Map<String, Object> getFjrjgDyXx(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    Map<String, Object> getFwDyxx(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("qhdm") String qhdm);
    /**
     * The three getQyDy queries take identical bound names, so only the statement id chosen
     * decides which result comes back.
     */
    Map<String, Object> getQyDyFiveYear(@Param("yearStartMonth") String yearStartMonth, @Param("nowMonth") String nowMonth);
    Map<String, Object> getQyDyOneToFiveYear(@Param("yearStartMonth") String yearStartMonth, @Param("nowMonth") String nowMonth);
    Map<String, Object> getQyDyOneYear(@Param("yearStartMonth") String yearStartMonth, @Param("nowMonth") String nowMonth);
    Map<String, Object> getQyDyxx(@Param("quarterStart") String quarterStart, @Param("quarterEnd") String quarterEnd, @Param("qhdm") String qhdm);
    Map<String, Object> getTdJzwDyXx(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("qhdm") String qhdm);
    Map<String, Object> getZgBdcje(@Param("quarterStart") String quarterStart, @Param("quarterEnd") String quarterEnd);
    Map<String, Object> getZgBdcsl(@Param("quarterStart") String quarterStart, @Param("quarterEnd") String quarterEnd);
    Map<String, Object> getZrrDyxx(@Param("quarterStart") String quarterStart, @Param("quarterEnd") String quarterEnd, @Param("qhdm") String qhdm);
}
