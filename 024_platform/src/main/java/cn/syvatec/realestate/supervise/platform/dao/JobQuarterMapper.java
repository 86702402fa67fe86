/*
 * Declares MyBatis queries for quarterly figures, mostly over a yearStartMonth and quarterEnd
 * window given as strings, plus a read and an update of a Babzjdbgxx record. Most return a list of
 * row maps. Some bind their window under other names, such as quarterStart, nowMonth,
 * lastYearMonth2 or lastQuarterMonth, and the statement must read the names declared here.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.Babzjdbgxx;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JobQuarterController, JobQuarterServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JobQuarterMapper {
    Babzjdbgxx getBabzjdbgXx();
    /**
     * param1 and param2 sit first and second, so they agree with the generic names MyBatis adds.
     * qhdm, xhkssj and xhjssj follow as positions three to five.
     */
    String getQkczq(@Param("param1") String param1, @Param("param2") String param2, @Param("qhdm") String qhdm, @Param("xhkssj") String xhkssj, @Param("xhjssj") String xhjssj);
    List<Map<String, Object>> getSpfdjmj(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSpfydjmj(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSumBdcDjzmByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSumCzspfcjqkEsfByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("param3") String param3);
    List<Map<String, Object>> getSumCzspfcjqkYsfByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("param3") String param3);
    List<Map<String, Object>> getSumDblByDate(@Param("yearStartMonth") String yearStartMonth, @Param("lastYearMonth2") String lastYearMonth2);
    List<Map<String, Object>> getSumDbrzlByDate(@Param("quarterStart") String quarterStart, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSumDybdcdysByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("param3") String param3);
    List<Map<String, Object>> getSumGfhxfxByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    /**
     * This is the only query here that returns a single Map instead of a list, so more than one
     * row throws rather than returning them all.
     */
    Map<String, Object> getSumGfrqfxByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    /**
     * Takes seven name-bound strings. param3 to param7 sit in third to seventh place, matching
     * MyBatis's generic names, so a reordered call sends values to different placeholders.
     */
    List<Map<String, Object>> getSumSpfDjByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd, @Param("param3") String param3, @Param("param4") String param4, @Param("param5") String param5, @Param("param6") String param6, @Param("param7") String param7);
    List<Map<String, Object>> getSumXzspfzzByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSumYgdjByDate(@Param("yearStartMonth") String yearStartMonth, @Param("quarterEnd") String quarterEnd);
    List<Map<String, Object>> getSumYwPjblscByDate(@Param("yearStartMonth") String yearStartMonth, @Param("nowMonth") String nowMonth);
    List<Map<String, Object>> getXtRegion(@Param("regionQhdm") String regionQhdm);
    List<Map<String, Object>> getXzczzzyddj(@Param("lastQuarterMonth") String lastQuarterMonth, @Param("quarterEnd") String quarterEnd);
    Babzjdbgxx getBaJdbgXxById(@Param("id") String id);
    /**
     * The Date reaches the driver as a timestamp, and the record is chosen by id, as in
     * getBaJdbgXxById.
     */
    void updateBabzjdbgXxById(@Param("id") String id, @Param("date") Date date);
}
