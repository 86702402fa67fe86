/*
 * Returns the GxJgYwlbRel record for a cxjgbs and ywlbdm pair by delegating to its mapper.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxJgYwlbRelMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxJgYwlbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxJgYwlbRelService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxJgYwlbRelServiceImpl implements GxJgYwlbRelService {

    @Autowired
    GxJgYwlbRelMapper gxJgYwlbRelMapper;
    /**
     * Both arguments are passed through unchanged, and the mapper's result, including null, is
     * returned as is.
     */
    @Override
    public GxJgYwlbRel getJgYwlbRelInfos(String cxjgbs, String ywlbdm) {
        return gxJgYwlbRelMapper.getJgYwlbRelInfos(cxjgbs,ywlbdm);
    }
}
