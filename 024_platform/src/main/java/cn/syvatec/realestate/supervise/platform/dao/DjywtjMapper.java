package cn.syvatec.realestate.supervise.platform.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of DjywtjServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface DjywtjMapper {
    Map<String, Object> getDateByQuarter(@Param("year") String year, @Param("param2") String[] param2);
}
