/*
 * Declares MyBatis mapper methods that add and update JGYJBB and JgYjbbxx records, add JgYjbbFjxx
 * attachments, read them back by ywid or bbxxid, and update a status from a string map. The two
 * update methods return the affected row count MyBatis reports, so a caller can tell whether any
 * row matched.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.entity.JGYJBB;
import cn.syvatec.realestate.supervise.entity.JgYjbbFjxx;
import cn.syvatec.realestate.supervise.entity.JgYjbbxx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of GzbbController, GzbbServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface GzbbMapper {
    int addYjbbxx(JgYjbbxx jgYjbbxx);
    JgYjbbxx getYjbb(@Param("bbxxid") String bbxxid);
    void addFjxx(JgYjbbFjxx jgYjbbFjxx);
    void addyjbb(JGYJBB yjbb);
    List<JgYjbbFjxx> obtainAllFjxx(@Param("ywid") String ywid);
    /**
     * Returns one bbxxid String for a ywid, which getYjbb can then take. No match gives null, and
     * more than one match makes MyBatis throw.
     */
    String obtainBbxxidByYwid(@Param("ywid") String ywid);
    int updYjbb(JGYJBB jgyjbb);
    int updYjbbxx(JgYjbbxx jgYjbbxx);
    void updzfzt(Map<String, String> paramMap);
}
