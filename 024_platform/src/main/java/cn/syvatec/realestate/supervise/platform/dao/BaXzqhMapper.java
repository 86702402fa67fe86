package cn.syvatec.realestate.supervise.platform.dao;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of NmgXzbwxxController, XzbwxxController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface BaXzqhMapper {
    String getFDMByqhdm(@Param("yjxzq") String yjxzq);
}
