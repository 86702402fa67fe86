/*
 * Declares MyBatis statements that delete, check and list ZsDl rows.
 */
package cn.syvatec.realestate.supervise.certificate.dao;

import cn.syvatec.realestate.supervise.certificate.entity.ZsDl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * @description 证书代领
 */
@Repository
public interface ZsDlMapper {

    void deleteZsDls(Map params);

    /**
     * A single-object result is null for no row and makes MyBatis throw if several match.
     */
    ZsDl checkSj(Map params);

    List<ZsDl> getDlInfoByDlr(String proid);

}
