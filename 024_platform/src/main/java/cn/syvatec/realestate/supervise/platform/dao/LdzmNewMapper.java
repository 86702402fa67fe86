/*
 * Declares MyBatis statistics queries, many in pairs: a method keyed only by today and a ...Sj
 * twin that also takes qhdm and returns one map per row. The rest read a keyed parameter map or a
 * date string, or list regions and their levels. Single-row methods return a raw Map or a scalar,
 * so callers must expect null when nothing matches.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.XtRegion;
import cn.syvatec.realestate.supervise.platform.model.ldzm.Jrrzpj;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of LdzmNew, LdzmNewController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface LdzmNewMapper {
    List<Map> getBwjrTj(@Param("today") String today);
    /**
     * Primitive int, so a null result from the statement makes MyBatis throw; CountSb has the same
     * return type.
     */
    int CountJrzs(Map<String, String> paramJrMap);
    /**
     * Takes the same parameter map shape as CountJrzs but returns one raw row per group rather
     * than a single total.
     */
    List<Map> CountJrzsBySj(Map<String, String> paramJrMap);
    int CountSb(Map<String, String> paramSbMap);
    List<Map> CountSbSj(Map<String, String> paramSbMap);
    /**
     * A single-row select into a Map: no row gives null, and more than one row makes MyBatis throw
     * TooManyResultsException.
     */
    Map getDateInfo(@Param("dateStr") String dateStr);
    Map getDbrzTj(@Param("dateStr") String dateStr, @Param("qxdm") String qxdm);
    List<Map<String, String>> getDisconnectData(Map<String, String> parammap);
    List<Map> getDjlxToday(@Param("today") String today);
    List<Map> getDjlxTodaySj(@Param("today") String today, @Param("qhdm") String qhdm);
    /**
     * Returns one Map, while its Sj twin returns a list for the given qhdm; the same split holds
     * for each ...Tj and ...TjSj pair below.
     */
    Map getDyaqScTj(@Param("today") String today);
    List<Map> getDyaqScTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getDyaqZxTj(@Param("today") String today);
    List<Map> getDyaqZxTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    List<Map> getJkdyzsToday(@Param("today") String today);
    List<Map> getJrBwWdx(@Param("kssj") String kssj, @Param("jssj") String jssj);
    List<Map> getJrDbWdx(@Param("kssj") String kssj, @Param("jssj") String jssj);
    Map getJrFwTj(@Param("today") String today);
    List<Map> getJrFwTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getJrLdTj(@Param("today") String today);
    List<Map> getJrLdTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getJrTdTj(@Param("today") String today);
    List<Map> getJrTdTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map<String, String> getJrjsxBySql(Map<String, String> paramtMap);
    List<Map<String, Object>> getJryzxData(Map<String, String> paramMap);
    List<Map<String, Object>> getJryzxDataByShi(Map<String, String> paramMap);
    /**
     * The raw Map carries the filter keys the statement reads, and each row is mapped into a
     * Jrrzpj.
     */
    List<Jrrzpj> getNmgDbrzTjByMap(Map map1);
    List<Map> getNmgQxList();
    /**
     * MyBatis converts its row list into the declared LinkedList type, so callers get a LinkedList
     * of XtRegion.
     */
    LinkedList<XtRegion> getQxByFdm(@Param("qhdm") String qhdm);
    List<Map> getQxList();
    /**
     * param2 is typed Object, so whatever the caller passes reaches the statement unchanged; the
     * int return throws on a null result.
     */
    int getRunDate(@Param("serviceRunTime") String serviceRunTime, @Param("param2") Object param2);
    /**
     * One String per call: null when no row matches.
     */
    String getXzqhjb(@Param("fdm") String fdm);
    Map getYwgkFwqyTj(@Param("today") String today);
    List<Map> getYwgkFwqyTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getYwgkFwqzTj(@Param("today") String today);
    List<Map> getYwgkFwqzTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    List<Map> getYwzsToday(@Param("today") String today);
    List<Map> getYwzsTodaySj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getZmlTj(@Param("today") String today);
    List<Map> getZmlTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
    Map getZslTj(@Param("today") String today);
    List<Map> getZslTjSj(@Param("today") String today, @Param("qhdm") String qhdm);
}
