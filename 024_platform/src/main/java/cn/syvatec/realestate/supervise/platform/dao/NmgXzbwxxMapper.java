package cn.syvatec.realestate.supervise.platform.dao;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Statements of NmgXzbwxxController; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface NmgXzbwxxMapper {
    List<String> getAllDs();
}
