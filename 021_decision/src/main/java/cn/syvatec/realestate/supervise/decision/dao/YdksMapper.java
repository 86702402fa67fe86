package cn.syvatec.realestate.supervise.decision.dao;

import org.springframework.stereotype.Repository;

/**
 * 类名:YdksMapper
 */
@Repository
public interface YdksMapper {
}
