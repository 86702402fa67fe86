/*
 * MyBatis mapper for region records looked up by qhdm or qhmc. It also lists cities, districts and
 * jrd entries, inserts and updates Qxtjxx rows, and counts over a kssj to jssj window. Most
 * results come back as column maps or single Strings.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import cn.syvatec.realestate.supervise.server.entity.Qxtjxx;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface BaXzqhMapper {

    List<Map<String,String>> getXzqhDatas(Map<String, String> map);

    List<Map<String,Object>> getZlInfos();

    List<Map<String,Object>> getGeocoord(Map map);

    List<Map<String, Object>> getDqtjxx(@Param("qhmc") String qhmc);

    Qxtjxx getQxtjxx(Map<String, Object> where);

    List<Map<String,Object>> getDsxx(String qhdm);

    List<Map<String,Object>> getQxxxByFdm(String qhdm);

    String getCityInfoByqhdm(String qhdm);

    List<Map<String,Object>> getCityInfos(Map map);

    List<Map<String,String>> getJrdxx();

    List<Map<String,String>> getJrdxxByQhdm(String qhdm);

    List<Map<String,Object>> getXzqhxx(@Param("qhdm") String qhdm);

    /**
     * Here kssj and jssj are bound as Strings, while getRocketMqWscsjqx binds them as
     * java.util.Date, so each statement must handle its own type.
     */
    int getWscsjqx(@Param("qhdm") String qhdm, @Param("kssj") String kssj, @Param("jssj") String jssj);

    List<Map<String, String>> getJrdQxxxByQhdm(String qhdm);

    void insertQxtjxx(Qxtjxx qxtjxx);

    void updateQxtjxx(Qxtjxx qxtjxx);

    List<Map<String, String>> getXtregion();

    List<Map<String, Object>> getDsxxByQhmc(String qhmc);

    int getRocketMqWscsjqx(@Param("qhdm") String qhdm, @Param("kssj") Date kssj, @Param("jssj") Date jssj);

    int getZjrl(@Param("qhdm") String cityCode);

    String getQhmcByqhdm(String qhdm);

    String getFDMByqhdm(String qhdm);

    String getSumJrzl(Map param);

    String getCgjrsl(Map<String, String> params);

    String getQhdmByMc(@Param("qhmc") String qhmc);
}
