/*
 * Declares MyBatis mapper methods that count, score and list records for a region code and time
 * range, return TjJrdbzlpj rows, and look up a region name from a code. An int return reads one
 * value, a Map return reads one row of columns, and a List return reads every row. Arguments reach
 * the XML statements through their @Param names, so renaming one means renaming its placeholder
 * too.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.TjJrdbzlpj;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of BzYshjServiceImpl, JobQuarterServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BzYshjMapper {
    /**
     * Returns a primitive int, so the statement must yield one non-null value; a null result makes
     * MyBatis throw a BindingException instead of returning 0.
     */
    int getBzDbrzlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("xqQhmc") String xqQhmc);
    Map getBzDrfzlZm(@Param("qhdm") String qhdm);
    Map getBzDrfzlZs(@Param("qhdm") String qhdm);
    List<String> getBzJgsjtjFromDJk(@Param("kssj") String kssj, @Param("sjwd") String sjwd, @Param("qhdm") String qhdm);
    /**
     * getBzJrcgbwlByQhdm takes the same five arguments in the same order, so a caller can get both
     * counts from one set of values.
     */
    int getBzJrbwlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm1") String qhdm1, @Param("qhdm") String qhdm, @Param("sfsbj") String sfsbj);
    int getBzJrcgbwlByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm1") String qhdm1, @Param("qhdm") String qhdm, @Param("sfsbj") String sfsbj);
    /**
     * param5 is typed Object, so it is bound with whatever Java type the caller passes, while the
     * other four arguments are Strings.
     */
    List<Map<String, Object>> getBzQybjscZydj(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("param4") String param4, @Param("param5") Object param5);
    List<Map> getBzYshjBlsx(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("sfsbj") String sfsbj);
    List<Map<String, String>> getBzYshjUrls(@Param("kssj") String kssj, @Param("qhdm1") String qhdm1, @Param("qhdm") String qhdm, @Param("sfsbj") String sfsbj);
    Map getBzZmfzl(@Param("qhdm") String qhdm);
    Map getBzZsfzl(@Param("qhdm") String qhdm);
    /**
     * Takes only the time range. getJrdbzlpjByQhdm below returns the same row type but also
     * filters by qhdm and xqQhmc.
     */
    List<TjJrdbzlpj> getJrdbzlpjByBz(@Param("kssj") String kssj, @Param("jssj") String jssj);
    List<TjJrdbzlpj> getJrdbzlpjByQhdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm, @Param("xqQhmc") String xqQhmc);
    String getQhmcByQhdm(@Param("qhdm") String qhdm);
    List<Map> getZhpfByFdm(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qhdm") String qhdm);
    /**
     * Unlike getBzJgsjtjFromDJk, which takes sjwd and returns a single column as Strings, this
     * variant takes bdczlx and returns each row as a map.
     */
    List<Map<String, String>> getBzJgsjtjFromDJkBuQhdm(@Param("kssj") String kssj, @Param("bdczlx") String bdczlx, @Param("qhdm") String qhdm);
}
