/*
 * Empty MyBatis mapper interface registered as a repository bean; it declares no queries.
 */
package cn.syvatec.realestate.supervise.server.dao.mapper;

import org.springframework.stereotype.Repository;

@Repository
public interface BaJrdxzqhMapper {
}
