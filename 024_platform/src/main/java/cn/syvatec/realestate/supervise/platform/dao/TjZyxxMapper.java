/*
 * Returns two BigDecimal totals for a qhdm; either can come back null.
 */
package cn.syvatec.realestate.supervise.platform.dao;

import java.math.BigDecimal;

import org.springframework.stereotype.Repository;

@Repository
public interface TjZyxxMapper {

    BigDecimal getAllZyxx(String qhdm);

    BigDecimal getUsedZyxx(String qhdm);
}
