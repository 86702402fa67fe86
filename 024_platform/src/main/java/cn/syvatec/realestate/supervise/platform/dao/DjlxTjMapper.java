package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of DjlxTjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface DjlxTjMapper {
    Map<String, Object> getDjlxTjDataAll(@Param("kssj") String kssj, @Param("jssj") String jssj, @Param("qxdm") String qxdm, @Param("sjdm") String sjdm);
    String getQhmcByQhdm(@Param("regionQhdm") String regionQhdm);
}
