package cn.syvatec.realestate.domain.accept.service;

import cn.syvatec.realestate.domain.accept.entity.BdcGzyz;

/**
 * 受理验证
 */
public interface BdcSlyzService {

    /**
     * 受理验证
     *
     * @param bdcGzyz 规则验证信息
     */
    void bdcSlyz(BdcGzyz bdcGzyz);
}
