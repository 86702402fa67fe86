/*
 * Declares MyBatis lookups that test a ywh or bdcdyh against a startTime–endTime window. They
 * return a matching number as a String or a count as an Integer. getInfo lists Main rows from a
 * start time alone.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.Main;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of SelfInspection; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface SelfInspectionMapper {
    /**
     * A single String: null when nothing matches, and more than one row makes MyBatis throw
     * TooManyResultsException; the other String lookups behave alike.
     */
    String getCfYwh(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    String getDyaqYwh(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    List<Main> getInfo(@Param("startTime") String startTime);
    /**
     * Returns Integer, so null is possible; unboxing it into an int throws NullPointerException.
     */
    Integer getNum(@Param("bdcdyh") String bdcdyh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    String getYgYwh(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    String getZxywh(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    Integer getywNum(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
    String getyyywh(@Param("ywh") String ywh, @Param("startTime") String startTime, @Param("endTime") String endTime);
}
