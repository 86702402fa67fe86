/*
 * Declares two single-row MyBatis lookups of ZsPhjl driven by parameter maps.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsPhjl;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface ZsPhjlMapper {

    /**
     * Null when no row matches; MyBatis throws if there are several.
     */
    ZsPhjl asyncGetZsPhjl(Map params);

    ZsPhjl getPhJlByHd(Map params);

}
