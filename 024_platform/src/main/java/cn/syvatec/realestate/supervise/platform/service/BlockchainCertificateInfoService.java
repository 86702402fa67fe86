/*
 * Declares a paged query of blockchain certificate data. It takes string filter parameters and a
 * Spring Pageable and returns a result map.
 */
package cn.syvatec.realestate.supervise.platform.service;

import java.util.Map;

import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
public interface BlockchainCertificateInfoService {

    /***
     *
     * 查询区块链电子证照数据
     * @param params
     * @param pageable
     * @return
     */
    Map<String, Object> getBlockchainCertificateInfo(Map<String, String> params, Pageable pageable);
}
