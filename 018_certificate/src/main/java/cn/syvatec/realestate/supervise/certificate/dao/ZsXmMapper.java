/*
 * Declares two MyBatis lookups by proid: a ZsXm entity and a single String value.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsXm;

import org.springframework.stereotype.Component;

@Component
public interface ZsXmMapper {

    ZsXm getXmByProid(String proid);

    /**
     * Null when no row matches the proid.
     */
    String getMaxXmmc(String proid);
}
