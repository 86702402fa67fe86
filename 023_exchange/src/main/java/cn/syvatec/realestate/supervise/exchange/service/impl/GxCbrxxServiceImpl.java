/*
 * Forwards GxCbrxx inserts, updates and lookups by gzzbh straight to GxCbrxxMapper and returns the
 * mapper's result unchanged.
 */
package cn.syvatec.realestate.supervise.exchange.service.impl;

import cn.syvatec.realestate.supervise.exchange.dao.mapper.GxCbrxxMapper;
import cn.syvatec.realestate.supervise.exchange.entity.GxCbrxx;
import cn.syvatec.realestate.supervise.exchange.service.GxCbrxxService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GxCbrxxServiceImpl implements GxCbrxxService {
    @Autowired
    GxCbrxxMapper gxCbrxxMapper;

    /**
     * The three write methods are synchronized on this service instance, so inserts and both kinds
     * of update go through it one at a time. selectCbrxxByGzzbh takes no lock and can run
     * alongside them.
     */
    @Override
    public synchronized int insertCbrxx(Map map){
        return gxCbrxxMapper.insertCbrxx(map);
    }

    @Override
    public synchronized int updateCbrxx(Map map){
        return gxCbrxxMapper.updateCbrxx(map);
    }

    @Override
    public synchronized int updateCbrxxLj(Map map){
        return gxCbrxxMapper.updateCbrxxLj(map);
    }

    @Override
    public GxCbrxx selectCbrxxByGzzbh(String gzzbh){
        return gxCbrxxMapper.selectCbrxxByGzzbh(gzzbh);
    }
}
