package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.gbcxdjxx.JgGbcxJbxx;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of GbcxDjXxServiceImpl, GbcxDjxxTask; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface GbcxDjXxMapper {
    String getQhdmByGbcxmc(@Param("fccxd") String fccxd);
    List<Map<String, String>> queryGbcxDjxxByPage(Map param);
    List<JgGbcxJbxx> getJgGbcxJbxxByPch(@Param("pch") String pch);
}
