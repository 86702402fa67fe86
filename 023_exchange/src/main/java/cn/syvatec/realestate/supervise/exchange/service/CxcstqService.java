/*
 * Supplies a list of GxJg institution records, taking no filter argument.
 */
package cn.syvatec.realestate.supervise.exchange.service;

import cn.syvatec.realestate.supervise.exchange.entity.GxJg;

import java.util.List;

public interface CxcstqService {

    /**
     * 提供机构信息
     *
     * @return
     */
    List<GxJg> getJgxxList();
}
