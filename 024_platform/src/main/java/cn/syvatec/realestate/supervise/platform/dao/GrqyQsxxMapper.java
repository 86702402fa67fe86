package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of GrqyQsxxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface GrqyQsxxMapper {
    Map<String, Object> selectByBjInfBase(@Param("fcqh") String fcqh, @Param("zl") String zl);
    List<Map<String, Object>> selectList(@Param("list") List list);
}
