/*
 * MyBatis mapper that reads the GxYwlb records and their relation entities, and runs the void
 * statements that create and alter a bdm's table, its columns and their comments. Most of these
 * statements take their inputs from the keys of a Map. The checks checkBEx and checkBIsBlank
 * return counts a caller can test before it runs the create, rename, update or delete statements.
 */
package cn.syvatec.realestate.supervise.exchange.dao.mapper;

import cn.syvatec.realestate.supervise.exchange.entity.GxYwlb;
import cn.syvatec.realestate.supervise.exchange.entity.GxBzdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgccbRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgcczdRel;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import java.util.List;
import java.util.Map;

@Repository
public interface GxYwlbMapper {

    /**
     * A single-object return is null when no row matches, and MyBatis throws if the statement
     * yields more than one row; the same holds for getJgywlb, getYwlbbInfos and getBzdInfo.
     */
    GxYwlb getGxYwlbByYwlb(@Param("ywlbdm") String ywlbdm);

    List<Map<String, String>> getGxywZd();

    List<Map> getOldCcb(Map<String, String> param);

    List<Map<String, Object>> queryGxyw(@Param("ywlbdm") String ywlbdm);

    /**
     * 出参表是否已存在（bdm）
     */
    int checkBEx(Map<String, String> param);

    /**
     * 出参表中字段 zdmc 非空的行数（bdm, zdmc）
     */
    int checkBIsBlank(Map<String, String> param);

    /**
     * None of these void statements reports a row count, so a caller learns of failure only
     * through an exception from MyBatis or the database.
     */
    void createCcb(Map<String, String> param);

    void addTableComment(Map<String, String> param);

    void addmiCczd(Map<String, String> param);

    void addComment(Map<String, String> param);

    void renameCczd(Map<String, String> param);

    void updateCczd(Map<String, String> param);

    void deleteCczd(Map<String, String> param);

    void updateCcb(Map<String, String> param);

    List<GxYwlb> getYwlbByParam(Map param);

    GxJgYwlbRel getJgywlb(@Param("ywlbdm") String ywlbdm, @Param("cxjgbs") String cxjgbs);

    void delJgccb(Map<String, Object> param);

    void delJgcczd(Map<String, Object> param);

    /**
     * The parameter names match entity fields, so the lookups can be chained: (cxjgbs, ywlbdm)
     * gives GxJgccbRel rows, each with a bdm; that bdm and the same pair give GxJgcczdRel rows,
     * each with a zddm; and (bdm, zddm) gives one GxBzdRel.
     */
    List<GxJgccbRel> getJgccbInfos(@Param("cxjgbs") String cxjgbs, @Param("ywlbdm") String ywlbdm);

    GxYwlbbRel getYwlbbInfos(@Param("bdm") String bdm, @Param("ywlbdm") String ywlbdm);

    List<GxJgcczdRel> getJgcczdInfos(@Param("cxjgbs") String cxjgbs, @Param("ywlbdm") String ywlbdm, @Param("bdm") String bdm);

    GxBzdRel getBzdInfo(@Param("bdm") String bdm, @Param("zddm") String zddm);
}
