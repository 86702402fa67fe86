/*
 * Declares MyBatis queries for periodic figures. Most are bounded by a month or year string plus
 * nowMonth and often narrowed by a district code qhdm. The file also reads and updates a Bagzjbxx
 * record. Results come back as Double values, int counts, single-row maps and lists of row maps,
 * each under the null and row-count rules MyBatis applies to that return type.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.Bagzjbxx;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JobBriefController, JobBriefQuartz, JrdbzlpjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JobBriefMapper {
    /**
     * Takes no argument and returns one Bagzjbxx. No row gives null, and more than one row throws
     * TooManyResultsException.
     */
    Bagzjbxx getBagzjbXx();
    /**
     * Double is a wrapper, so a null result reaches the caller as null, and unboxing it into a
     * double would throw NullPointerException.
     */
    Double getClfzydjmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    /**
     * Its first argument is bound as year, not month. getSpfzydjts and getSumJrdblByDate use the
     * same name.
     */
    Double getClfzydjts(@Param("year") String year, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getClfzyjj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    /**
     * A primitive int return makes a null result throw BindingException. The name param3 sits
     * third, which is also the generic name MyBatis gives that position, so both spellings reach
     * the same value.
     */
    int getCountFwdbl(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map getDjlxByQxdm(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    List<Map> getDjlxtjByDate(@Param("month") String month, @Param("nowMonth") String nowMonth);
    Map getDyaDblByDate(@Param("month") String month, @Param("nowMonth") String nowMonth);
    int getDyazxNum(@Param("month") String month, @Param("nowMonth") String nowMonth);
    int getDydblByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map getDyjeByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map getDymjByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    List<Map> getFwxzCounts(@Param("month") String month, @Param("nowMonth") String nowMonth);
    /**
     * Each getGfqtsl query reads one row as a map, with no date or district passed from Java.
     */
    Map getGfqtslBdr();
    Map getGfqtslDhx();
    Map getGfqtslFbdr();
    Map getGfqtslNl1();
    Map getGfqtslNl2();
    Map getGfqtslNl3();
    Map getGfqtslNl4();
    Map getGfqtslXhx();
    Map getGfqtslZhx();
    List<Map> getGhytCounts(@Param("month") String month, @Param("nowMonth") String nowMonth);
    String getQkczq(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Map<String, Object> getQllxByQxdm(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    List<Map> getQllxtjByDate(@Param("month") String month, @Param("nowMonth") String nowMonth);
    int getQlzs(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    int getQtQlzs(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    String getQxmcByQxdm(@Param("dm") String dm);
    Double getSpfdjmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfkcl(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfkcmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfydjmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfydjts(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfzydjmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfzydjts(@Param("year") String year, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfzyjj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfzzDjmj(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    Double getSpfzzDjts(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("qhdm") String qhdm);
    int getSumJrdblByDate(@Param("year") String year, @Param("nowMonth") String nowMonth);
    /**
     * The single argument is named param1, which is also MyBatis's generic name for the first
     * argument, so either name reaches it.
     */
    List<Map> getXtRegion(@Param("param1") String param1);
    int getZxDydblByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map getZxDyjeByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    Map getZxDymjByDate(@Param("month") String month, @Param("nowMonth") String nowMonth, @Param("param3") String param3, @Param("qhdm") String qhdm);
    /**
     * These three counts take a kssj and jssj window instead of month and nowMonth, still as
     * strings.
     */
    int getJrbwlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
    int getXzdblByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
    int getXzywlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
    Bagzjbxx getBagzjbXxById(@Param("id") String id);
    /**
     * Writes a java.util.Date, so the driver receives a timestamp value rather than the strings
     * the queries above pass.
     */
    void updateBagzjbXxById(@Param("id") String id, @Param("date") Date date);
}
