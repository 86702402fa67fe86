/*
 * Serves GxYwlbbRel lookups by ywlb by handing the argument straight to
 * GxYwlbbRelMapper.getGxYwlbbRelByYwlb and returning its list unchanged, with no checks or
 * transaction of its own.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxYwlbbRelMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxYwlbbRel;
import cn.syvatec.realestate.supervise.exchange.service.GxYwlbbRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxYwlbbRelServiceImpl implements GxYwlbbRelService {

    @Autowired
    private GxYwlbbRelMapper gxYwlbbRelMapper;

    @Override
    public List<GxYwlbbRel> getGxYwlbbRelByYwlb(String ywlb) {
        return gxYwlbbRelMapper.getGxYwlbbRelByYwlb(ywlb);
    }
}
