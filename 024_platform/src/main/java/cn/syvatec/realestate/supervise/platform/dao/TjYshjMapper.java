/*
 * MyBatis region and statistics lookups: most take a raw Map or a single String, and one accepts a
 * List<String>.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface TjYshjMapper {

   List<String> getXqhdmList(Map params);

   List<String> getSqhdmList();

   List<Map> getGxYshjEsfblsctjDataList(Map params);

   List<Map<String, String>> getRegion(Map<String, String> params);

   String getQhmcByQhdm(String sqhdm);

   List<Map> getQhmcByFdm(String fdm);

   List<String> getSbjQhmcByFdm(String fdm);

   Map<String,String> getXzq(Map<String,String> params);

    List<Map> getGxYshjEsfblDataByXqhdm(String xqhdm);

   List<Map> getGxYshjEsfblDataByXqhdms(@Param("sbjQxs") List<String> sbjQxs);

   Date getLastTime();
}
