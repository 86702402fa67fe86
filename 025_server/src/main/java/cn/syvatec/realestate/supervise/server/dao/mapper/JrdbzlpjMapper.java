/*
 * Holds MyBatis queries for statistics by region and period. There are list and count lookups
 * filtered by qhdm, kssj and jssj, two void writes keyed by the same period, region lookups, and a
 * family of get*Ywh methods that each return ywh strings from a string map. @Param names are what
 * the SQL uses to refer to each argument.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface JrdbzlpjMapper {
    List<Map<String,String>> getJrzlpjData(Map<String,String> map);
    List<Map<String,String>> getJrzlpjHzByCity(Map<String,String> map);

    List<Map<String,String>> getWscsjqx(@Param("kssj") String kssj,@Param("jssj")String jssj);
    List<Map<String,String>> getWdbqxsl(@Param("kssj") String kssj,@Param("jssj")String jssj);

    Map<String,String> getRegion(@Param("qhdm") String qhdm);

    /**
     * Both this and updateTjczrz return void, so callers get no affected-row count and cannot tell
     * from the result whether anything was written.
     */
    void saveCountData(@Param("kssj") String kssj, @Param("jssj") String jssj);

    List<Map<String, String>> getCity(@Param("qhdm") String qhdm);

    void updateTjczrz(@Param("kssj") String kssj, @Param("jssj") String jssj);

    /**
     * With a primitive int result, MyBatis throws a binding error instead of returning if the
     * statement yields null, so the SQL must always produce a number.
     */
    int getWscsjqxCount(@Param("qhdm") String qhdm, @Param("kssj") String kssj, @Param("jssj")String jssj);
    int getWdbqxslCount(@Param("qhdm") String qhdm, @Param("kssj") String kssj, @Param("jssj")String jssj);

    List<Map<String,String>> getDetail(Map<String, String> map);

    List<String> getDbywh(Map<String, String> map);

    /**
     * Each of these takes a map holding only string values, so dates or numbers must be formatted
     * as strings before the call.
     */
    List<String> getCfdjYwh(Map<String, String> map);
    List<String> getDyaqYwh(Map<String, String> map);
    List<String> getDyiqYwh(Map<String, String> map);
    List<String> getFdcq1Ywh(Map<String, String> map);
    List<String> getFdcq2Ywh(Map<String, String> map);
    List<String> getGjzwsyqYwh(Map<String, String> map);
    List<String> getHysyqYwh(Map<String, String> map);
    List<String> getJsydsyqYwh(Map<String, String> map);
    List<String> getLqYwh(Map<String, String> map);
    List<String> getNydsyqYwh(Map<String, String> map);
    List<String> getQtxgqlYwh(Map<String, String> map);
    List<String> getTdsyqYwh(Map<String, String> map);
    List<String> getYgdjYwh(Map<String, String> map);
    List<String> getYydjYwh(Map<String, String> map);

    List<String> getCfdj2Ywh(Map<String, String> map);
    List<String> getDyaq2Ywh(Map<String, String> map);
    List<String> getYgdj2Ywh(Map<String, String> map);
    List<String> getYydj2Ywh(Map<String, String> map);
    List<String> getZxdjYwh(Map<String, String> map);

    List<Map<String,String>> getQx();

    List<Map<String,String>> getDs(String qxdm);

    List<Map<String,String>> getAllRegion();

    List<Map<String,String>> getAllDJRegion();
}
