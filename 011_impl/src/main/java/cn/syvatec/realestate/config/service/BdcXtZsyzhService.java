/*
 * Service contract for certificate print numbers: paged listing, generating a range, saving one
 * number and two forms of delete.
 */
package cn.syvatec.realestate.config.service;

import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhDO;
import cn.syvatec.realestate.common.core.domain.certificate.BdcYzhsymxDO;
import cn.syvatec.realestate.common.core.qo.config.BdcYzhQO;
import cn.syvatec.realestate.common.core.vo.config.ui.BdcYzhVO;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

/**
 * 系统配置-证书印制号
 */
public interface BdcXtZsyzhService {

    Page<BdcYzhDO> listBdcXtZsyzh(Pageable pageable, BdcYzhQO bdcYzhQO);

    int generateBdcZsyzh(BdcYzhVO bdcYzhVO);

    int saveBdcZsyzh(BdcYzhDO bdcYzhDO);

    int deleteBdcZsyzh(List<BdcYzhDO> bdcYzhDOList);

    /**
     * Takes a usage record instead of a list. The tests use this form to void one number and
     * record its use.
     */
    void deleteBdcZsyzh(BdcYzhsymxDO bdcYzhsymxDO);
}
