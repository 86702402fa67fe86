package cn.syvatec.realestate.supervise.platform.dao;

import cn.syvatec.realestate.supervise.platform.model.JgGzxx;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Statements of JgGzxxServiceImpl; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface JgGzxxMapper {
    List<JgGzxx> getGzxxByjcType(@Param("jcType") String jcType);
}
