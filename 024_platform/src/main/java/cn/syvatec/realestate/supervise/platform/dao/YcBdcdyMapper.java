/*
 * Declares no query methods; an empty interface carrying only the annotation.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import org.springframework.stereotype.Repository;

@Repository
public interface YcBdcdyMapper {
}
