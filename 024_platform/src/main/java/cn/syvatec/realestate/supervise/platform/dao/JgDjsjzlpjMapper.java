/*
 * Declares MyBatis mapper methods that compute data quality figures for a region and time range,
 * read a JgBdcdjSjzlpj result, delete one by id and save a result map. Each read takes a region
 * code and an sjdm. The two Qkbd reads bind sjdkssj and sjdjssj where the others bind kssj and
 * jssj, so their XML placeholders differ.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.JgBdcdjSjzlpj;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgDjsjzlpjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgDjsjzlpjMapper {
    void delDjsjzlpjById(@Param("id") String id);
    Map<String, String> getBjjkYcs(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("sjdm") String sjdm);
    JgBdcdjSjzlpj getDjsjzlpjTjByDate(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qxdm") String qxdm, @Param("sjdm") String sjdm);
    Map<String, String> getGxxzfkXxByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("sjdm") String sjdm);
    /**
     * Declared with Integer values, but erasure leaves each value as whatever class the driver
     * returned for its column.
     */
    Map<String, Integer> getQkbdbyzslByQhdm(@Param("sjdkssj") String sjdkssj, @Param("sjdjssj") String sjdjssj, @Param("qhdm") String qhdm, @Param("sjdm") String sjdm);
    /**
     * Returns a primitive int, so the statement must yield one non-null value or MyBatis throws
     * instead of giving 0.
     */
    int getQkbdslByQhdm(@Param("sjdkssj") String sjdkssj, @Param("sjdjssj") String sjdjssj, @Param("qhdm") String qhdm, @Param("sjdm") String sjdm);
    /**
     * Takes a raw Map, so the XML reads its keys by name and the compiler checks none of them.
     */
    void saveJkwdxInfo(Map param);
}
