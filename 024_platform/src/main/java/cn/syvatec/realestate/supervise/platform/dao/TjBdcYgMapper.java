package cn.syvatec.realestate.supervise.platform.dao;

import org.springframework.stereotype.Repository;

/**
 * Statements of no caller yet; the SQL lives in the mapper XML under the method names.
 */
@Repository
public interface TjBdcYgMapper {
}
